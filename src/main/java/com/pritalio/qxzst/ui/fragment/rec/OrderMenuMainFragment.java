/*
 * Runs the menu screen for one received car order. On view creation it fetches the order using the
 * uuid cached in BusinessOrderSingle, then fills in the owner, mileage, trouble and
 * customer-source fields and builds the business-menu grid. Later edits go into the shared order
 * field and are PUT back to the same order URL: a customer source chosen from a list loaded on
 * first use, or an estimate time posted to messageHandler. After a successful PUT the cached copy
 * is replaced. Cancelling posts a reason to messageHandler, which sends a DELETE and finishes the
 * activity on a 204 reply. Most handlers dereference order, so they depend on loadOrder having
 * completed.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.model.rec.CarorderResult;
import com.pritalio.qxzst.erp.model.rec.SpCustSourceResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.model.rec.param.CancleReceiveParam;
import com.pritalio.qxzst.erp.service.android_reciever.CommonSystemService;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.ui.adapter.order.BusinessMenuAdapter;
import com.pritalio.qxzst.ui.dialog.common.ConfirmTradeDialog;
import com.pritalio.qxzst.ui.dialog.common.DoTradeListener;
import com.pritalio.qxzst.ui.dialog.common.TroubleDialog;
import com.pritalio.qxzst.ui.dialog.order.CancelReasonDialog;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.Date;
import java.util.List;

public class OrderMenuMainFragment extends ProceduresHeadFragment {

	@ViewInject(R.id.bunisessMenu)
	GridView menuGrid;
	@ViewInject(R.id.countdownText)
	TextView countdownText;
	@ViewInject(R.id.orderName)
	TextView orderNameText;
	@ViewInject(R.id.userPhone)
	TextView userPhoneText;
	@ViewInject(R.id.orderMeargle)
	TextView mileageText;
	@ViewInject(R.id.orderRecommend)
	TextView recommendText;
	@ViewInject(R.id.yuyinButton)
	TextView voiceButton;
	@ViewInject(R.id.orderTrouble)
	TextView troubleText;
	@ViewInject(R.id.customSource)
	TextView sourceText;
	@ViewInject(R.id.troubleLayout)
	ViewGroup troubleLayout;

	/**
	 * Null until loadOrder's callback runs; every listener, saveOrder and the cancel path read or
	 * modify this same object.
	 */
	CarorderResult order;
	/**
	 * Voice URLs built in fillOrderInfo; the trouble dialog and voice playback both use this list.
	 */
	List<String> troubleFiles;
	
	/**
	 * Hands the host activity this fragment, the increaseItemAble result for the order's rescue
	 * flag and IMainActivity.curReceivedId, and the tapped position; the host must implement
	 * IMainActivity or the cast throws.
	 */
	private OnItemClickListener menuItemListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			((IMainActivity)getActivity()).switchContent(OrderMenuMainFragment.this, 
					UserSingle.getInstance().increaseItemAble(order.getIsRescue(), IMainActivity.curReceivedId), position);
		}

	};
	
	/**
	 * Index-aligned with customSources; it stays null until loadSourceList first succeeds, and
	 * onViewClicked uses that null to decide between fetching and just showing the picker.
	 */
	String[] sourceNames;
	List<SpCustSourceResult> customSources;
	
	private OnItemClickListener sourceItemListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// One position serves both arrays because loadSourceList fills them in the same loop,
			// so position 2 gives the third source's name and id.
			sourceText.setText(sourceNames[position]);
			order.setCustSourceId(customSources.get(position).getId());
			dismissCoveImageView();
			// Every pick is saved right away with a PUT of the whole order.
			saveOrder();
		}

	};
	
	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle rawBundle) {
		View view = inflater.inflate(R.layout.rec_menu_main, container);
		ViewUtils.inject(this, view);
		menuGrid.setOnItemClickListener(menuItemListener);
		// Shows only the plate number until fillOrderInfo replaces it with the brand plus plate.
		middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
		loadOrder();
		
		return view;
	}

	@Override
	public boolean handleResult(int tag, String url, int code, String result, String json) {
		// Ignores all its arguments, redraws the source name from order and reports the result as
		// handled.
		sourceText.setText(order.getSourceName());
		return true;
	}

	@Override
	protected int configCourseRes() {
		return R.string.OrderMenuMainFragment;
	}

	/**
	 * 待接车-订车管理界面：显示包含故障描述和故障图片故障音频的对话框
	 */
	private void showTrouble() {
		CarTrouble troubleObj = new CarTrouble();
		troubleObj.setFiles(troubleFiles);
		troubleObj.setTrouble(order.getTrouble());
		(new TroubleDialog(getActivity(), troubleObj)).show();
	}

	/**
	 * Resolves the order's trouble voice value against VOICE_BASE; the list may be null or empty,
	 * which fillOrderInfo checks before showing the voice button.
	 */
	private List<String> loadTroubleVoice() {
		FileServerPathService helper = new FileServerPathService();
		return helper.getUrl(ApiUrls.VOICE_BASE, order.getTroubleVoice());
	}

	Double prepayAmount;

	private void onTimeSet(Message msg) {
		// msg.obj must be a "yyyy-MM-dd HH:mm" string; the countdown label then shows the raw
		// epoch milliseconds of that time, and the same number becomes the estimate time before
		// saving.
		Date endTime = DateUtil.parseDate(msg.obj.toString(), "yyyy-MM-dd HH:mm");
		countdownText.setText(endTime.getTime()+"");
		order.setEstimateTime(endTime.getTime());
		saveOrder();
	}

	@Override
	public boolean handleListResult(int queryId, String url, List resultList) {
		// Any list result is answered with the same success message.
		showDialog(-1, "设置成功");
		return true;
	}
	
	/**
	 * 取消接车
	 */
	private void cancelReceive(CancleReceiveParam cancelReceiveParam) {
		showLoading();
		// Only status 204 counts as success: it clears ServiceId in ErpMap and finishes the host
		// activity; any other status shows result_error and the screen stays open.
		HttpClient.request(HttpMethod.DELETE, ApiUrls.CANCEL_RECEIVE_URL, cancelReceiveParam, new NormalCallback<String>(this) {
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode == 204) {
					ErpMap.putValue("ServiceId", "");
					getActivity().finish();
				} else {
					showDialog(-1, getResources().getString(
							R.string.result_error));
				}
			}
		});
	}
	
	private void cancelOrder(String reason){
		CancleReceiveParam cancelReceiveParam = new CancleReceiveParam();
		cancelReceiveParam.setOrderUuid(order.getUuid());
		cancelReceiveParam.setReason(reason);
		cancelReceive(cancelReceiveParam);
	}
	
	/**
	 * 弹出客户来源选择列表
	 */
	private void showSourcePicker(String[] arrData, View view) {
		// An empty array gives a toast instead of an empty picker; the cover shown here is removed
		// by sourceItemListener once a source is picked.
		if (arrData.length > 0) {
			this.showCoveImageView();
			(new BrandPickerDialog(this.sourceItemListener, arrData, "客户来源"))
					.showAt(rootView);
		} else {
			ToastUtil.showShort("没有可选择的客户来源");
		}
	}
	
	private void loadOrder(){
		showLoading();
		// The reply is a list whose first element is taken as the order, so it must hold at least
		// one entry.
		HttpClient.request(HttpMethod.GET, ApiUrls.ORDER_URL+BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(), 
				new NormalCallback<List<CarorderResult>>(this) {
			
			@Override
			protected void onReferResult(ResponseInfo<List<CarorderResult>> responseInfo, List<CarorderResult> result) {
				order = result.get(0);
				// fillOrderInfo reads order, so the assignment has to come first.
				fillOrderInfo();
				BusinessOrderSingle.getInstance().setCarorderResult(order);
			}
		});
	}
	
	private void saveOrder(){
		showLoading();
		// The cache in BusinessOrderSingle is only updated in the success callback.
		HttpClient.request(HttpMethod.PUT, ApiUrls.ORDER_URL+BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(), 
				order, new StringCallback(this) {
			
			@Override
			protected void onReferResult(ResponseInfo<String> responseInfo) {
				BusinessOrderSingle.getInstance().setCarorderResult(order);
			}
		});
	}

	final void fillOrderInfo() {
		String[] menuItems=ResourceUtils.getArray(R.array.businessMenuArray);
		BusinessMenuAdapter item=new BusinessMenuAdapter(menuItems,getActivity(),order);
		menuGrid.setAdapter(item);

		// The estimate time is shown as a plain number, the same form onTimeSet writes.
		countdownText.setText(order.getEstimateTime() + "");
		orderNameText.setText(order.getOwnerName());
		mileageText.setText(order.getMileage() + "KM");
		userPhoneText.setText(order.getOwnerMobile());
		troubleText.setText(order.getTrouble());
		sourceText.setText(order.getSourceName());
		troubleFiles = loadTroubleVoice();
		// The voice button is hidden when no voice URL exists.
		if (troubleFiles == null || troubleFiles.size() == 0) {
			voiceButton.setVisibility(View.GONE);
		}
		// The whole trouble block hides only when both the text is empty and there are no voice
		// URLs; text without voice hides just the button.
		if(TextUtils.isEmpty(order.getTrouble()) && (troubleFiles == null || troubleFiles.size() == 0)){
			troubleText.setVisibility(View.GONE);
			troubleLayout.setVisibility(View.GONE);
		}
		middleTitle.setText(order.getCarBrand()+" "+BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
	}

	@OnClick({R.id.orderTrouble, R.id.yuyinButton, R.id.sourceLayout, R.id.userPhone})
	public void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.orderTrouble:
			showTrouble();
			break;
		case R.id.yuyinButton:
			playTroubleVoice();
			break;
		case R.id.userPhone:
			CommonSystemService helper = new CommonSystemService();
			helper.callPhone(order.getOwnerMobile());
			break;
		case R.id.sourceLayout:
			// The first tap fetches the list, and the fetch opens the picker itself; later taps
			// reuse the cached names.
			if (sourceNames == null) {
				loadSourceList();
			} else{
				showSourcePicker(sourceNames, sourceText);
			}
			break;
		default:
			break;
		}

	}

	private void loadSourceList() {
		showLoading();
		HttpClient.request(HttpMethod.GET, ApiUrls.CUST_SOURCES, new NormalCallback<List<SpCustSourceResult>>(this) {
			@Override
			protected void onReferResult(ResponseInfo<List<SpCustSourceResult>> responseInfo,
					List<SpCustSourceResult> result) {
				// Kept so sourceItemListener can map a picked position back to a source id.
				customSources = result;
				sourceNames = new String[result.size()];
				for (int i = 0; i < sourceNames.length; i++) {
					sourceNames[i] = customSources.get(i).getName();
				}
				showSourcePicker(sourceNames, sourceText);
			}
		});
	}

	final void loadServiceItems(){
		showLoading();
		HttpClient.request(HttpMethod.GET, ApiUrls.ALL_SERVICE_ITEMS+order.getUuid(), 
				new NormalCallback<List<SpServiceItemResult>>(this) {
			@Override
			protected void onReferResult(ResponseInfo<List<SpServiceItemResult>> responseInfo,
					List<SpServiceItemResult> result) {
			}
		});
	}

	/**
	 * Dispatches on arg1: 0 carries a cancel reason and 1 carries a time string in msg.obj;
	 * messages with a null obj are dropped before either branch.
	 */
	private Handler messageHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.obj == null) {
				return;
			}
			switch (msg.arg1) {
			case 0:
				cancelOrder(msg.obj.toString());
				break;
			case 1:
				onTimeSet(msg);
				break;
			default:
				break;
			}
		};
	};
	
	final void onRefundClick(){
		// With no prepayment (null or zero) the reason dialog opens directly; otherwise a
		// confirmation showing the amount comes first, and confirming it opens the same reason
		// dialog.
		if (prepayAmount == null || prepayAmount == 0) {
			showPrepayDialog();
		} else{
			showRefundConfirm();
		}
	}
	
	final void showPrepayDialog(){
		// The dialog gets messageHandler, whose arg1 0 branch turns the reason into cancelOrder.
		new CancelReasonDialog(getActivity(), messageHandler).show();
	}
	
	private void showRefundConfirm(){
		// The amount is concatenated as a Double, so 50 prints as "¥ 50.0".
		String message = order.getPlateNo()+"  "+"有预收款:"+"\n\n"+"¥ " + prepayAmount + "\n\n"+"请及时退还";
		new ConfirmTradeDialog(getActivity(), 
				message,
				"确定取消", 
				new DoTradeListener() {
					@Override
					protected void onConfirm(DialogInterface dialog) {
						showPrepayDialog();
					}
				}).show();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// These two ErpMap keys are dropped whenever the fragment is destroyed.
		ErpMap.removeValue("IsRescue");
		ErpMap.removeValue("ReceiveId");
	}
	
	private void playTroubleVoice() {
		MsgPlayInstance.getInstance().play(troubleFiles);
	}

}
