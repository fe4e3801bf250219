/*
 * Shows the unrepaired items of the current order and dispatches the chosen ones to an employee.
 * On creation it requests the order by the orderUuid held in BusinessOrderSingle, and fillView
 * fills the item list and header from repairResult. The selectedItems list is given to
 * UnrepairItemAdapter and changed in place by toggleCheckAll. The dispatch button works only when
 * that list has items: it opens a StaffService that is built on first use. DispatchStaffCallback,
 * DispatchCallback and DispatchOrderCallback each receive this fragment and can reach its
 * package-visible members, such as buildOperateParam, submitOperate, fillView and repairResult.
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
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.model.workshop.RepairResult;
import com.pritalio.qxzst.erp.model.workshop.UnrepairItemResult;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.ui.adapter.workshop.UnrepairItemAdapter;
import com.pritalio.qxzst.ui.dialog.common.TroubleDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.fragment.rec.OrderHistoryMainFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AllcoteMainFragment extends ContainerHeadFragment {

	@ViewInject(R.id.itemList)
	ExpandableListView itemList;

	@ViewInject(R.id.bottomLayout)
	ViewGroup bottomLayout;

	@ViewInject(R.id.createOrderButton)
	Button createOrderButton;
	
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
	 * Never assigned by the methods here, yet fillView, buildOperateParam, toggleCheckAll and
	 * showTroubleDialog all dereference it, so none of them may run before it holds a loaded
	 * order.
	 */
	RepairResult repairResult;

	/**
	 * Starts false, so the first press of the check-all button selects every item.
	 */
	boolean allChecked;
	UnrepairItemAdapter adapter;

	@ViewInject(R.id.checkAll)
	TextView checkAllButton;

	@ViewInject(R.id.troubleLayout)
	ViewGroup troubleLayout;

	/**
	 * Voice recording URLs for the order's trouble description; null or empty means there are no
	 * recordings, and the voice button is then hidden.
	 */
	List<String> troubleFiles;

	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// With a non-null container, this two-argument inflate attaches the layout to the
		// container and returns the container itself, so injection searches inside it.
		View rootView = inflater.inflate(R.layout.workshop_wait_repair,
				container);
		ViewUtils.inject(this, rootView);
		loadOrder();
		rightText1.setText("历史维修");
		createOrderButton.setText("派工");
		rightImage1.setVisibility(View.GONE);

		rightText1.setBackgroundDrawable(ResourceUtils
				.getDrawable(R.drawable.trans_bg_reg));
		rightText1.setVisibility(View.VISIBLE);
		ViewShowHideAnimUtil.initScrollHide(itemList, bottomLayout);
		// BusinessOrderSingle must already hold a receive result, or this line throws before the
		// view is returned.
		middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
		return rootView;
	}

	/**
	 * The same list object is handed to UnrepairItemAdapter in fillView, and the methods here
	 * change it in place, so the adapter and buildOperateParam work from one selection.
	 */
	List<RepairItemResult> selectedItems = new ArrayList<RepairItemResult>();

	@Override
	protected void clickRightButton(View v) {
		rightIn(new OrderHistoryMainFragment());
	}

	@OnClick({ R.id.createOrderButton, R.id.trouble, R.id.checkAll,
			R.id.yuyinButton })
	public void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.createOrderButton:
			// An empty selection stops here with a prompt, so neither the staff selector nor a
			// dispatch request runs without item ids.
			if (selectedItems.size() == 0) {
				showDialog(-1, "请选择项目");
				return;
			}

			showStaffSelector();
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

	private void showStaffSelector() {
		// the employee selector is created once and reused
		if (staffSelector == null) {
			// The employee list is requested with station=2; rootView below is the inherited
			// field, not the local variable of onNewCreateView.
			String teachUrl = requestKeys.employeeListUrl + "?station=2";
			staffSelector = new StaffService(getActivity(), teachUrl, rootView, "选择员工",
					callback);
		}
		showCoveImageView();
		staffSelector.getStaff();
	}

	/**
	 * Field initialisers run at construction, so this exists before any click reaches
	 * showStaffSelector, even though it is declared below it.
	 */
	CallBackInterface callback = new DispatchStaffCallback(this);
	StaffService staffSelector;

	/**
	 * Sends param as a POST body; DispatchCallback receives both this fragment and the param that
	 * was sent.
	 */
	void submitOperate(SpOrderItemOperateParam param) {
		showLoading();
		String url = requestKeys.dispatchItemsUrl;
		HttpClient.request(HttpMethod.POST, url,
				param, new DispatchCallback(this, param));

	}

	/**
	 * Needs repairResult and a selection. Example: selected items with ids 5 and then 9 give
	 * spOrderItemIds [5, 9], in selection order, together with the order uuid and the employee id.
	 */
	SpOrderItemOperateParam buildOperateParam(SpEmpInfoResult emp) {
		SpOrderItemOperateParam param = new SpOrderItemOperateParam();
		param.setOrderUuid(repairResult.getOrder().getOrderUuid());
		param.setOperateId(emp.getEmpId());

		Integer[] ids = new Integer[selectedItems.size()];
		int p = 0;
		for (RepairItemResult result : selectedItems) {
			// Each selected item must be an UnrepairItemResult; any other RepairItemResult throws
			// ClassCastException here.
			ids[p] = ((UnrepairItemResult) result).getId();
			p++;
		}
		param.setSpOrderItemIds(ids);
		return param;
	}

	final void loadOrder() {
		showLoading();
		// The uuid is appended directly, so unrepairOrderUrl must end exactly where the uuid
		// belongs.
		String url = requestKeys.unrepairOrderUrl
				+ BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid();
		HttpClient.request(HttpMethod.GET, url,
				new DispatchOrderCallback(this));
	}

	/**
	 * Builds a fresh adapter on every call over the order items and the shared selection; the
	 * selection itself is not cleared.
	 */
	final void fillView() {
		adapter = new UnrepairItemAdapter(repairResult.getOrderItems(),
				selectedItems);
		itemList.setAdapter(adapter);

		orderTrouble.setText(repairResult.getOrder().getTrouble());

		troubleFiles = loadTroubleVoices();

		if (troubleFiles == null || troubleFiles.size() == 0) {
			yuyinButton.setVisibility(View.GONE);
		}

		// The trouble area is hidden only when there is neither text nor a recording; either one
		// keeps it visible.
		if (TextUtils.isEmpty(repairResult.getOrder().getTrouble())
				&& (troubleFiles == null || troubleFiles.size() == 0)) {
			troubleLayout.setVisibility(View.GONE);
		}

		// receiveTime is taken as epoch milliseconds by java.util.Date.
		inFactoryTime.setText(DateUtil.formatDateTime(new Date(repairResult.getOrder()
				.getReceiveTime())));
		// Concatenating with an empty string turns the value into text; a bare int passed to
		// setText would be read as a string resource id.
		countdownText.setText("" + (repairResult.getOrder().getEstimateTime()));
		recNameValue.setText(repairResult.getOrder().getReceiveName());

		troubleFiles = loadTroubleVoices();

		if (troubleFiles == null || troubleFiles.size() == 0) {
			yuyinButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Builds URLs under voiceBaseUrl from the order's troubleVoice value; callers treat a null
	 * result as no recordings.
	 */
	private List<String> loadTroubleVoices() {
		FileServerPathService builder = new FileServerPathService();
		return builder.getUrl(requestKeys.voiceBaseUrl,
				repairResult.getOrder().getTroubleVoice());
	}

	/**
	 * Relies on fillView having created the adapter. Selecting all copies every order item into
	 * selectedItems; a null item list leaves the selection empty while the button already shows
	 * the cancel label.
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
		// troubleFiles is passed as it is; when it holds nothing, fillView has already hidden this
		// button.
		MsgPlayInstance.getInstance().play(troubleFiles);
	}

	private void showTroubleDialog() {
		// The dialog shows the same voice URLs and trouble text as the header.
		CarTrouble trouble = new CarTrouble();
		trouble.setFiles(troubleFiles);
		trouble.setTrouble(repairResult.getOrder().getTrouble());
		TroubleDialog troubleDialog = new TroubleDialog(getActivity(), trouble);
		troubleDialog.show();
	}

	/**
	 * Returns 0, whereas CarCheckMainFragment returns a string resource id here.
	 */
	@Override
	protected int configCourseRes() {
		return 0;
	}

}
