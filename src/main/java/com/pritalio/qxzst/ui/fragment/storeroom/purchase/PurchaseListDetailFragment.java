/*
 * Shows one purchase list loaded page by page, its kind fixed by listType. Types 1 and 2 fetch
 * in-progress and completed purchases with GET, and type 3 requests the cancelled list with DELETE
 * on the base purchase URL. initList attaches the adapter, turns on pull-to-refresh at both ends
 * and loads the first page. For a cancel, handleCancelReason takes the item stored under
 * cancelItem and a reason carried by the message. It then either cancels an online order or saves
 * the reason as a remark.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.OrderCancelParam;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.ui.adapter.storeroom.PurchaseListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 采购列表-采购中、采购完成、采购取消
 *
 */
public class PurchaseListDetailFragment extends TabMenuFragment {
	PurchaseListAdapter adapter;
	List<SpPurchaseResult> purchaseList;

	@ViewInject(R.id.tv_empty)
	private TextView emptyView;

	@ViewInject(R.id.ptrlistView)
	PullToRefreshListView listView;

	/**
	 * Passed to the adapter so rows can send messages to this fragment through PurchaseRowHandler.
	 */
	private Handler handler = new PurchaseRowHandler(this);;

	private int listType;

	private SpPurchaseResult selectedPurchase;

	/**
	 * Page numbers start at 1; pageIndex and pageSize go into every list URL.
	 */
	int pageIndex = 1;

	int pageSize = 30;

	public PurchaseListDetailFragment(int listType) {
		this.listType = listType;
	}

	/**
	 * 取消采购申请单
	 *
	 * @param reason
	 */
	private void cancelOrder(String reason) {
		OrderCancelParam cancelParam = new OrderCancelParam();

		// An online order is cancelled by its online number and supplier, not by its local id.
		cancelParam.setOrderId(selectedPurchase.getOnlineNo());
		cancelParam.setSupplierId(selectedPurchase.getSupplierId());
		cancelParam.setReason(reason);

		// No loading indicator is shown here; handleCancelReason shows it before calling this or
		// updateRemark.
		HttpClient.request(HttpRequest.HttpMethod.POST, requestKeys.orderCancelUrl,
				cancelParam, new CancelOrderCallback(this));
	}

	/**
	 * The clear flag is only passed on to PurchasePageCallback together with the response.
	 */
	void loadPurchases(boolean clear) {
		showLoading();

		HttpRequest.HttpMethod method = null;
		String requestUrl = null;

		switch (this.listType) {
		case 1:
			method = HttpRequest.HttpMethod.GET;
			// With the defaults this gives purchaseUrl followed by
			// purchaseings?pageIndex=1&pageSize=30.
			requestUrl = requestKeys.purchaseUrl
					+ "purchaseings" + "?pageIndex="
					+ pageIndex + "&pageSize=" + pageSize;
			break;
		case 2:
			method = HttpRequest.HttpMethod.GET;
			requestUrl = requestKeys.purchaseUrl
					+ "completed" + "?pageIndex=" + pageIndex
					+ "&pageSize=" + pageSize;
			break;
		case 3:
			method = HttpRequest.HttpMethod.DELETE;
			requestUrl = requestKeys.purchaseUrl
					+ "?pageIndex=" + pageIndex + "&pageSize="
					+ pageSize;
			break;
		}
		HttpClient.request(method, requestUrl, new PurchasePageCallback(this,
				clear));
	}

	/**
	 * 更新采购备注
	 *
	 * @param remark
	 */
	private void updateRemark(String remark) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The remark path identifies the purchase by its local id, unlike cancelOrder.
		params.put("id", selectedPurchase.getId());
		params.put("remark", remark);
		HttpClient.request(HttpRequest.HttpMethod.PUT, requestKeys.purchaseUrl,
				params, new CancelReasonCallback(this));

	}

	private void initList() {
		listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
		purchaseList = new ArrayList<SpPurchaseResult>();
		adapter = new PurchaseListAdapter(getActivity(), purchaseList,
				this.listType, handler);
		listView.setAdapter(adapter);
		// BOTH allows pulling down and pulling up, each reported to PurchaseRefreshListener.
		listView.setMode(Mode.BOTH);
		PullRefreshHelper.setup(listView);
		listView.setOnRefreshListener(new PurchaseRefreshListener(this));
		loadPurchases(false);
	}

	protected void handleCancelReason(Message msg) {
		selectedPurchase = (SpPurchaseResult) ErpMap.getValue("cancelItem",
				false);
		String reason = (String) msg.obj;
		// An empty or null reason sends nothing and shows a dialog asking for one.
		if (!TextUtils.isEmpty(reason)) {
			showLoading();
			// Only an isOnline value of 1 cancels through the order-cancel URL; every other value
			// stores the reason as the purchase's remark.
			if (selectedPurchase.getIsOnline() == 1) {
				cancelOrder(reason);
			} else {
				updateRemark(reason);
			}
		} else {
			showDialog(-1, "请输入取消原因");
		}

	}

	@Override
	public boolean updateFragmentUI(Object paramMessage) {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		View view = paramLayoutInflater.inflate(
				R.layout.stock_purchase_list_detail, null);
		ViewUtils.inject(this, view);
		initList();
		return view;
	}
}
