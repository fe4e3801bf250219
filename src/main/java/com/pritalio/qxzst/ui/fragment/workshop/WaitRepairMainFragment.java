/*
 * Screen that loads the repair items that can be claimed for the current business order and shows
 * them with the order's trouble text, voice notes, arrival time, estimate and receiver name. It
 * then posts the selected items as a claim. onNewCreateView injects the views before it calls
 * loadOrder, which passes this fragment to LoadOrderCallback. showOrder rebuilds the list from
 * unrepairResult, which must be set before it runs. The same selectedItems instance is handed to
 * UnrepairItemAdapter and read by buildCreateOrderParams, so check-all and the claim work on one
 * shared list.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.model.workshop.UnrepairItemResult;
import com.pritalio.qxzst.erp.model.workshop.UnrepairResult;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.ui.adapter.workshop.UnrepairItemAdapter;
import com.pritalio.qxzst.ui.dialog.common.TroubleDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.fragment.rec.OrderHistoryMainFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修领取主界面
 */
public class WaitRepairMainFragment extends ContainerHeadFragment {

	@ViewInject(R.id.itemList)
	ExpandableListView itemListView;

	@ViewInject(R.id.bottomLayout)
	ViewGroup bottomLayout;

	@ViewInject(R.id.createOrderButton)
	Button createOrderButton;

	@ViewInject(R.id.yuyinButton)
	TextView yuyinButton;

	@ViewInject(R.id.orderTrouble)
	TextView orderTroubleText;
	@ViewInject(R.id.inFactoryTime)
	TextView inFactoryTimeText;
	@ViewInject(R.id.countdownText)
	TextView countdownText;
	@ViewInject(R.id.recNameValue)
	TextView recNameText;

	@ViewInject(R.id.checkAll)
	TextView checkAllText;

	@ViewInject(R.id.troubleLayout)
	ViewGroup troubleLayout;

	boolean allChecked;
	/**
	 * Voice file paths for the order, also passed to the player and the trouble dialog. A null or
	 * empty list hides the voice button.
	 */
	List<String> troubleFiles;

	UnrepairItemAdapter orderItemAdapter;
	/**
	 * Filled by the load. The claim, check-all and trouble handlers all read it, so they depend on
	 * a finished load.
	 */
	UnrepairResult unrepairResult;
	/**
	 * Cleared in place and never replaced, so the adapter's reference to it stays valid.
	 */
	List<UnrepairItemResult> selectedItems = new ArrayList<>();

	/**
	 * 处理界面上的点击事件
	 */
	@OnClick({ R.id.createOrderButton, R.id.checkAll, R.id.yuyinButton, R.id.trouble })
	public void onFragmentPaddingClicked(View e) {
		switch (e.getId()) {
		case R.id.createOrderButton:
			// 判断领取权限
			if (!UserSingle.getInstance().takeWorkAble(unrepairResult.getOrder().getIsRescue(),
							unrepairResult.getOrder().getReceiveId())) {
				showDialog(-1, "您没有领工的权限");
			} else {
				Map<String, Object> params = buildCreateOrderParams();
				// Null means nothing is selected, so the tap does nothing.
				if (params != null) {
					submitRepairOrder(params);
				}
			}
			break;

		case R.id.checkAll:
			toggleCheckAll();
			break;

		case R.id.yuyinButton:
			playVoiceFiles();
			break;

		case R.id.trouble:
			showTroubleDialog();
			break;

		}
	}

	/**
	 * 提交维修工单
	 * 
	 * @param params
	 */
	private void submitRepairOrder(Map<String, Object> params) {
		// SaveOrderCallback gets this fragment once the POST returns.
		showLoading();
		HttpClient.request(HttpMethod.POST,
				ApiUrls.CLAIM_REPAIR_ITEMS, params,
				new SaveOrderCallback(this));
	}

	/*
	 * 这个方法用于加载可领取的维修项目，调用了维修项目的API
	 */
	final void loadOrder() {
		showLoading();
		StringBuilder sb = new StringBuilder();
		// "uuid=" is appended right after the constant, so UNREPAIR_ITEMS is expected to end with
		// the query separator.
		sb.append(ApiUrls.UNREPAIR_ITEMS).append("uuid=").append(BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid());
		HttpClient.request(HttpMethod.GET, sb.toString(), new LoadOrderCallback(this));
	}

	/**
	 * 根据获得的维修项目刷新界面
	 */
	final void showOrder() {
		// A reload starts with no selection and the check-all label back at its unchecked text.
		this.selectedItems.clear();
		allChecked = false;
		checkAllText.setText("全选");
		// A new adapter is made for each load, wrapping the current items and the shared selection
		// list.
		orderItemAdapter = new UnrepairItemAdapter(unrepairResult.getOrderItems(), selectedItems);
		itemListView.setAdapter(orderItemAdapter);
		orderTroubleText.setText(unrepairResult.getOrder().getTrouble());
		troubleFiles = getTroubleVoiceTexts();
		if (troubleFiles == null || troubleFiles.size() == 0)
			yuyinButton.setVisibility(View.GONE);
		// The whole trouble area is hidden only when the text and the voice list are both empty.
		if (TextUtils.isEmpty(unrepairResult.getOrder().getTrouble())
				&& (troubleFiles == null || troubleFiles.size() == 0)) {
			troubleLayout.setVisibility(View.GONE);
		}
		// receiveTime is treated as epoch milliseconds.
		inFactoryTimeText.setText(DateUtil.formatDateTime(new Date(unrepairResult.getOrder()
				.getReceiveTime())));
		countdownText.setText(unrepairResult.getOrder().getEstimateTime() + "");
		recNameText.setText(unrepairResult.getOrder().getReceiveName());
		troubleFiles = getTroubleVoiceTexts();
		if (troubleFiles == null || troubleFiles.size() == 0) {
			yuyinButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 获得语音文件名称
	 */
	private List<String> getTroubleVoiceTexts() {
		FileServerPathService builder = new FileServerPathService();
		return builder.getUrl(ApiUrls.VOICE_FILE_ROOT, unrepairResult.getOrder().getTroubleVoice());
	}

	/***
	 * 添加订单上的维修项目
	 * 
	 * @return 请求参数，没有选中项目时为null
	 */
	private Map<String, Object> buildCreateOrderParams() {
		if (selectedItems == null || selectedItems.size() == 0) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderUuid", BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid());

		// Copies the ids of the selected items in order, so items with ids 12 and 15 become [12,
		// 15].
		Integer[] integers = new Integer[selectedItems.size()];
		for (int i = 0; i < selectedItems.size(); i++) {
			integers[i] = selectedItems.get(i).getId();
		}
		params.put("spOrderItemIds", integers);
		return params;
	}

	/**
	 * 选择或取消所有维修项目
	 */
	private void toggleCheckAll() {
		// allChecked follows the taps on this button and is reset by each reload. If orderItems is
		// null, the label still flips but the selection stays empty.
		if (!allChecked) {
			checkAllText.setText("取消");
			allChecked = true;
			// Cleared before addAll so that items already picked one by one are not added twice.
			selectedItems.clear();
			if (unrepairResult.getOrderItems() != null) {
				selectedItems.addAll(unrepairResult.getOrderItems());
			}

			orderItemAdapter.notifyDataSetChanged();
		} else {
			allChecked = false;
			checkAllText.setText("全选");
			selectedItems.clear();
			orderItemAdapter.notifyDataSetChanged();
		}
	}

	/** 播放语音文件 */
	private void playVoiceFiles() {
		MsgPlayInstance.getInstance().play(troubleFiles);
	}

	/** 显示故障详情 */
	private void showTroubleDialog() {
		CarTrouble trouble = new CarTrouble();
		trouble.setFiles(this.troubleFiles);
		trouble.setTrouble(unrepairResult.getOrder().getTrouble());
		new TroubleDialog(this.getActivity(), trouble).show();
	}

	/*
	 * 创建界面
	 */
	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// With a non-null root, the two-argument inflate attaches the layout to the container and
		// returns the container, so injection searches the container's tree.
		View fragmentContentView = inflater.inflate(R.layout.workshop_wait_repair, container);
		ViewUtils.inject(this, fragmentContentView);

		// Called after injection so the views exist before any response comes back.
		loadOrder();

		// The header views are inherited from ContainerHeadFragment; the right text becomes the
		// history button that clickRightButton handles.
		rightText1.setText("历史维修");
		createOrderButton.setText("领工");
		rightImage1.setVisibility(View.GONE);
		rightText1.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.trans_bg_reg));
		rightText1.setVisibility(View.VISIBLE);
		// Ties the list's scrolling to showing and hiding the bottom bar.
		ViewShowHideAnimUtil.initScrollHide(itemListView, bottomLayout);
		middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
		return fragmentContentView;
	}

	/** 历史记录界面 **/
	@Override
	protected void clickRightButton(View e) {
		this.showFragment(new OrderHistoryMainFragment());// 历史维修
	}

	@Override
	protected int configCourseRes() {
		return R.string.WaitRepairMain;
	}
}
