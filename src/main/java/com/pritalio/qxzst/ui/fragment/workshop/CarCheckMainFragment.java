/*
 * Lets an inspector pass or send back repaired items of the current order. loadOrder requests the
 * order by the orderUuid held in BusinessOrderSingle, and showOrder resets the selection and
 * rebuilds a read-only RepairItemAdapter that is given a CheckMessageHandler. The package-visible
 * toggleItem, showReasonDialog and showPictures act on item positions in the order's item list.
 * Both action buttons first check inspection rights through UserSingle. Passing POSTs the selected
 * items to checkPassUrl; rework opens a type picker instead. notifyRepairResult sends messages
 * about the current selection, and onActivityResult adds a taken photo to the shared imgList
 * before opening the upload dialog.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.model.workshop.RepairResult;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.android_service.SendMsgService;
import com.pritalio.qxzst.erp.service.android_service.WorkshopRepairService;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.ui.adapter.workshop.RepairItemAdapter;
import com.pritalio.qxzst.ui.dialog.common.ImagePreviewDialog;
import com.pritalio.qxzst.ui.dialog.common.TroubleDialog;
import com.pritalio.qxzst.ui.dialog.workshop.PhotoUploadDialog;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.ui.popup.ReasonPopup;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CarCheckMainFragment extends ProceduresHeadFragment {

	@ViewInject(R.id.itemList)
	ExpandableListView itemList;

	@ViewInject(R.id.bottomLayout)
	ViewGroup bottomLayout;

	@ViewInject(R.id.rightButton)
	TextView rightButton;

	@ViewInject(R.id.leftButton)
	TextView leftButton;
	
	@ViewInject(R.id.yuyinButton)
	TextView yuyinButton;
	
	@ViewInject(R.id.orderTrouble)
	TextView orderTrouble;

	@ViewInject(R.id.inFactoryTime)
	TextView inFactoryTime;

	@ViewInject(R.id.countdownText)
	TextView countdownText;

	@ViewInject(R.id.recNameValue)
	TextView recNameValue;
	
	/**
	 * Never assigned by the methods here, yet the click handlers, showOrder and the position-based
	 * methods all read it, so each of them needs a loaded order.
	 */
	RepairResult repairResult;

	/**
	 * Reset to false by showOrder every time the order is shown, together with the button label.
	 */
	boolean allChecked;
	RepairItemAdapter adapter;
	/**
	 * Declared but not assigned by any method in this class.
	 */
	StaffService staffSelector;

	@ViewInject(R.id.checkAll)
	TextView checkAllButton;

	@ViewInject(R.id.troubleLayout)
	ViewGroup troubleLayout;
	
	List<String> troubleFiles;
	
	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.workshop_check_repair,
				container);
		ViewUtils.inject(this, rootView);
		rightText1.setText("历史维修");
		rightButton.setText("检验通过");
		leftButton.setText("返修");

		rightText1
				.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.trans_bg_reg));
		ViewShowHideAnimUtil.initScrollHide(itemList, bottomLayout);
		middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
		loadOrder();
		
		return rootView;
	}

	List<RepairItemResult> selectedItems = new ArrayList<RepairItemResult>();
	/**
	 * Reused for every pass submission; notifyRepairResult builds its own instance instead.
	 */
	WorkshopRepairService paramBuilder = new WorkshopRepairService();
	/**
	 * Handed to RepairItemAdapter and to PhotoUploadDialog, so both can post messages that reach
	 * this fragment.
	 */
	Handler handler = new CheckMessageHandler(this);

	@OnClick({ R.id.leftButton, R.id.rightButton, R.id.checkAll,
			R.id.trouble, R.id.yuyinButton })
	public void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.leftButton:
			// Rights depend on the order's rescue flag and receiver id; a refusal returns before
			// the selection is even checked.
			if (!UserSingle.getInstance().detectItemAble(repairResult.getOrder().getIsRescue(),
					repairResult.getOrder().getReceiveId())) {
				showDialog(-1, "您没有质检的权限");
				return;
			}
			// Rework needs at least one selected item; the pass path checks this again inside
			// submitSelected.
			if (selectedItems.size() > 0) {
				chooseBackType();
			} else {
				showDialog(-1, "请选择项目");
			}

			break;
		case R.id.rightButton:
			if (!UserSingle.getInstance().detectItemAble(repairResult.getOrder().getIsRescue(),
					repairResult.getOrder().getReceiveId())) {
				showDialog(-1, "您没有质检的权限");
				return;
			}

			submitSelected();
			break;
		case R.id.checkAll:
			toggleCheckAll();
			break;
		case R.id.yuyinButton:
			playVoice();
			break;
		case R.id.trouble:
			showTroubleDialog();
			break;
		}
	}

	final void loadOrder() {
		showLoading();
		// The query starts with uuid= appended directly, so checkOrderUrl must already end with ?
		// or &.
		String url = requestKeys.checkOrderUrl + "uuid="
				+ BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid();
		HttpClient.request(HttpMethod.GET, url,
				new CheckOrderCallback(this));
	}

	/**
	 * One method serves both pass and any other operation path; CheckOperateCallback gets this
	 * fragment, the path and the param.
	 */
	void submitOperate(SpOrderItemOperateParam repairOrder, String path) {
		showLoading();
		HttpClient.request(HttpMethod.POST, path,
				repairOrder, new CheckOperateCallback(this, path,
						repairOrder));
	}

	/**
	 * Clearing the selection and the check-all state first means a freshly shown order starts with
	 * nothing selected, so a stale item from an earlier load cannot be submitted.
	 */
	final void showOrder() {
		selectedItems.clear();
		allChecked = false;
		checkAllButton.setText("全选");
		adapter = new RepairItemAdapter(handler, repairResult.getOrderItems(),
				selectedItems);
		// Items are shown with editing turned off; selection still goes through selectedItems and
		// toggleItem.
		adapter.setEditable(false);
		itemList.setAdapter(adapter);
		orderTrouble.setText(repairResult.getOrder().getTrouble());
		
		troubleFiles=loadTroubleVoices();

		if (troubleFiles == null || troubleFiles.size() == 0) {
			yuyinButton.setVisibility(View.GONE);
		}
		
		// The trouble area is hidden only when there is neither text nor a recording.
		if (TextUtils.isEmpty(repairResult.getOrder().getTrouble())
				&& (troubleFiles == null || troubleFiles.size() == 0)) {
			troubleLayout.setVisibility(View.GONE);
		}
		
		inFactoryTime.setText(DateUtil.formatDateTime(new Date(repairResult.getOrder()
				.getReceiveTime())));
		// Concatenation turns the value into text; a bare int passed to setText would be read as a
		// resource id.
		countdownText.setText("" + (repairResult.getOrder().getEstimateTime()));
		recNameValue.setText(repairResult.getOrder().getReceiveName());

		troubleFiles=loadTroubleVoices();
		
		if (troubleFiles == null || troubleFiles.size() == 0) {
			yuyinButton.setVisibility(View.GONE);
		}
		
	}

	private List<String> loadTroubleVoices() {
		FileServerPathService builder = new FileServerPathService();
		return builder.getUrl(requestKeys.voiceBaseUrl,
				repairResult.getOrder().getTroubleVoice());
	}

	private void submitSelected() {
		if (selectedItems.size() > 0) {
			// The request body is built from the selected items and the order uuid by the shared
			// WorkshopRepairService.
			SpOrderItemOperateParam param = paramBuilder.preStartItemParam(selectedItems,
					repairResult.getOrder().getOrderUuid());
			submitOperate(param, requestKeys.checkPassUrl);
		} else {
			showDialog(-1, "请选择项目");
		}
	}

	private void chooseBackType() {
		showCoveImageView();
		// The picked rework type is delivered to ReworkTypeListener.
		String[] brands = ResourceUtils.getArray(R.array.backRepairArray);
		// The picker is anchored on the inherited rootView field, not on the local variable of
		// onNewCreateView.
		new BrandPickerDialog(new ReworkTypeListener(this),
				brands, "选择返修类型").show(rootView);
	}

	/**
	 * Relies on showOrder having created the adapter. Selecting all copies every order item; a
	 * null item list leaves the selection empty while the label still switches to cancel.
	 */
	private void toggleCheckAll() {
		if (!allChecked) {
			checkAllButton.setText("取消");
			allChecked = true;
			selectedItems.clear();
			if (repairResult.getOrderItems() != null) {
				selectedItems.addAll(repairResult.getOrderItems());
			}
			adapter.notifyDataSetChanged();
		} else {
			allChecked = false;
			checkAllButton.setText("全选");
			selectedItems.clear();
			adapter.notifyDataSetChanged();
		}
	}

	private void playVoice() {
		// troubleFiles is passed as it is; when it holds nothing, showOrder has already hidden
		// this button.
		MsgPlayInstance.getInstance().play(troubleFiles);
	}
	
	private void showTroubleDialog(){
		// The dialog shows the same voice URLs and trouble text as the header.
		CarTrouble trouble =new CarTrouble();
		trouble.setFiles(troubleFiles);
		trouble.setTrouble(repairResult.getOrder().getTrouble());
		TroubleDialog troubleDialog=new TroubleDialog(getActivity(),trouble);
		troubleDialog.show();
	}
	
	@Override
	protected int configCourseRes() {
		return R.string.CheckCar;
	}

	/**
	 * Defaults to 0; whatever value it holds is passed to PhotoUploadDialog when a photo result
	 * arrives.
	 */
	int type;

	/**
	 * Runs only when the resultCode is RESULT_OK. picPath is added only when both it and the stored list
	 * exist. The list is written back even when null, and the upload dialog always opens with the
	 * current type.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		// picPath is an inherited field; the cast assumes ErpMap holds a List<String> under the
		// imgList key, which other code can read back.
		List<String> imgs = (List<String>) ErpMap.getValue("imgList");
		if (imgs != null && picPath != null) {
			imgs.add(picPath);
		}
		ErpMap.putValue("imgList", imgs);
		PhotoUploadDialog cuDialog = new PhotoUploadDialog(
				type, getActivity(), handler);
		cuDialog.show();
		
	}
	
	// msg.obj holds the item position and the view to anchor the popup on
	void showReasonDialog(Message msg) {
		// obj[0] must be an Integer position and obj[1] the anchor View; any other shape throws
		// ClassCastException.
		Object obj[] = (Object[]) msg.obj;
		int position = (Integer) obj[0];
		// The position indexes orderItems directly, so a value outside the list throws.
		RepairItemResult item = repairResult.getOrderItems()
				.get(position);
		View v = (View) obj[1];
		showCoveImageView();
		// The popup is filled with the item's stored rework reason and pictures, and
		// ReworkReasonListener is its listener.
		ReasonPopup pop = new ReasonPopup("返修原因",
				item.getInWorkReason(), item.getInReworkPics(),
				new ReworkReasonListener(this));

		pop.show(v, Gravity.CENTER);

	}

	/**
	 * Flips one item's membership by equals. Example: if the item at position 2 is not selected,
	 * the first call adds it and a second call removes it; the adapter is refreshed after either
	 * change.
	 */
	void toggleItem(int position) {
		RepairItemResult item = repairResult.getOrderItems().get(position);
		if (selectedItems.contains(item)) {
			selectedItems.remove(item);
		} else {
			selectedItems.add(item);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Both picture strings become URLs under imageBaseUrl. Example: two before photos and one
	 * after photo give three entries, before photos first, each labelled as before or after
	 * repair.
	 */
	void showPictures(Integer position) {
		String beforePics = repairResult.getOrderItems().get(position)
				.getBeforePics();
		String afterPics = repairResult.getOrderItems().get(position)
				.getAfterPics();
		List<ImgModel> files = new ArrayList<ImgModel>();
		FileServerPathService builder = new FileServerPathService();
		List<String> beforePicList = builder.getUrl(
				requestKeys.imageBaseUrl, beforePics);
		List<String> afterPicList = builder.getUrl(
				requestKeys.imageBaseUrl, afterPics);
		if (beforePicList != null) {
			for (String url : beforePicList) {
				ImgModel model = new ImgModel();
				model.setUrl(url);
				model.setDis("修理前的照片");
				files.add(model);
			}
		}
		if (afterPicList != null) {
			for (String url : afterPicList) {
				ImgModel model = new ImgModel();
				model.setUrl(url);
				model.setDis("修理后的照片");
				files.add(model);
			}
		}

		// With no photos at all, no preview dialog opens.
		if (files.size() > 0) {
			new ImagePreviewDialog(files).show();
		}
	}
	
	/**
	 * 0 sends rework messages; any other value counts as a pass and also messages department type
	 * 1. The text counts selectedItems at call time, so calling this after showOrder clears the
	 * selection would report 0 items.
	 */
	void notifyRepairResult(int state) {
		WorkshopRepairService paraBuilder = new WorkshopRepairService();
		if (state == 0) {
			// Recipients are the repair principals of the selected items; being a set, each
			// employee gets one message even when they own several items.
			Set<Integer> empIds = paraBuilder.getRepairPrincipalId(selectedItems);
			if (empIds != null) {
				for (Integer empId : empIds) {
					SendMsgService notifier = new SendMsgService();
					// Example: with 3 selected items, each principal's message carries the plate
					// number followed by a count of 3.
					notifier.sendMsg(
							empId,
							BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo() + "的"
									+ selectedItems.size() + "个维修项目返修了");
				}
			}
		} else {
			Set<Integer> empIds = paraBuilder.getRepairPrincipalId(selectedItems);
			if (empIds != null) {
				for (Integer empId : empIds) {
					SendMsgService notifier = new SendMsgService();
					notifier.sendMsg(
							empId,
							BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo() + "的"
									+ selectedItems.size() + "个维修检验通过了");
				}
			}
			SendMsgService notifier = new SendMsgService();
			notifier.sendMsgByDeptType(
					1,
					BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo() + "的"
							+ selectedItems.size() + "个维修项目检验通过");
		}

	}

}
