/*
 * Shows one page of purchase orders for the purchase list, chosen by the constructor's pos (1, 2
 * or 3), in a refreshable list that loads more pages as the user scrolls. Each request goes
 * through processPurchaseOrders, which builds a paged URL from pageIndex and pageSize, and the
 * reply comes back through onReqSuccess into handlePurchaseData. The isLoading flag, set by the
 * load-more and refresh paths before each request, tells handlePurchaseData whether to append the
 * page or replace the list. Tapping a row stores the order and pos in ErpMap and opens the order
 * detail fragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3PurchaseListDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @descrip: 仓库采购列表下级content页面
 */
public class T3PurchaseListDetailFragment extends TabMenuFragment {

	private T3PurchaseListDetailAdapter mAdapter;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	/**
	 * The 1-based page number sent with each request; refresh sets it back to 1 and each load-more
	 * raises it by one.
	 */
	private int pageIndex = 1;
	private int pageSize = 30;
	private List<SpPurchaseResult> mData = new ArrayList<SpPurchaseResult>();
	/**
	 * True while the last request was a load-more, so its reply is appended rather than replacing
	 * the list.
	 */
	private boolean isLoading;
	/**
	 * Selects the URL and HTTP method in processPurchaseOrders and is passed on to the adapter and
	 * to the order detail page.
	 */
	private int pos;

	public T3PurchaseListDetailFragment() {
	}

	@SuppressLint("ValidFragment")
	public T3PurchaseListDetailFragment(int pos) {
		this.pos = pos;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.t3_stock_purchase_list_detail, null);
		mUnbinder = ButterKnife.bind(this, view);
		initView();
		return view;
	}

	private void initView() {

		initAdapter();
		setListener();
		setPullListener();
	}

	private void initAdapter() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new T3PurchaseListDetailAdapter(pos, mData);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.openLoadAnimation(2);// 列表加载效果
		mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
	}

	private void setListener() {
		mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int i) {
				// The detail page reads the tapped order and the list type from these ErpMap keys,
				// so both are stored before the page is opened.
				ErpMap.putValue("purchaseResult", T3PurchaseListDetailFragment.this.mAdapter.getData().get(i));
				ErpMap.putValue("type", pos);
				T3PurchaseListDetailFragment.this.rightIn(new T3PurchaseOrderDetailFragment(), 1);
			}
		});
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Resetting to page 1 and clearing isLoading makes the reply replace the
						// list.
						pageIndex = 1;
						isLoading = false;
						processPurchaseOrders();
						// Drops the end-of-list footer that a load-more with an empty reply may
						// have added.
						mAdapter.removeAllFooterView();
						mSwipeRefreshLayout.setRefreshing(false);
					}
				}, Constans.DelayMillis);

			}
		});
	}

	/**
	 * 上拉加载
	 */
	private void setPullListener() {
		// 打开上拉加载
		mAdapter.openLoadMore(pageSize, true);
		// Each load-more asks for the next page, for example pageIndex 2 with pageSize 30 for rows
		// 31 to 60.
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								pageIndex++;
								isLoading = true;
								processPurchaseOrders();
							}
						}, Constans.DelayMillis);
					}
				});
			}
		});
		// Fetches the first page once the list and its listeners are set up.
		processPurchaseOrders();
	}

	private void processPurchaseOrders() {

		String url = null;
		AppHttpMethod hMethod = null;
		// Tab 1 reads "purchaseings", tab 2 reads "completed", and tab 3 sends a DELETE to the
		// base URL, all with the same paging query.
		switch (pos) {
		case 1:
			hMethod = AppHttpMethod.GET;
			url = HttpServerConfig.PURCHAE_LIST_URL + "purchaseings" + "?pageIndex=" + pageIndex + "&pageSize="
					+ pageSize;
			break;
		case 2:
			hMethod = AppHttpMethod.GET;
			url = HttpServerConfig.PURCHAE_LIST_URL + "completed" + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
			break;
		case 3:
			hMethod = AppHttpMethod.DELETE;
			url = HttpServerConfig.PURCHAE_LIST_URL + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
			break;
		}
		addHttpReqLoad(hMethod, url, SpPurchaseResult.class);

	}

	/**
	 * 成功返回
	 */
	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		// Only replies to the purchase list URL with GET or DELETE, the methods
		// processPurchaseOrders uses, are taken as list data.
		if (whatUrl.startsWith(HttpServerConfig.PURCHAE_LIST_URL)
				&& (httpMethod == AppHttpMethod.GET || httpMethod == AppHttpMethod.DELETE)) {
			handlePurchaseData(response);
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private void handlePurchaseData(Object response) {
		List<SpPurchaseResult> list = (List<SpPurchaseResult>) response;
		if (isLoading) {
			if (null != list && list.size() > 0) {
				mAdapter.addData(list);
				mAdapter.notifyDataChangedAfterLoadMore(true);
			} else {
				// An empty or null page ends load-more and adds a footer showing that nothing more
				// can be loaded.
				mAdapter.notifyDataChangedAfterLoadMore(false);
				mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
			}
		} else {
			if (null != list && list.size() > 0) {
				mAdapter.setNewData(list);
			} else {
				// An empty first page empties the list so the adapter shows its empty view.
				mData.clear();
				mAdapter.setNewData(mData);
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean updateFragmentUI(Object obj) {
		return false;
	}

	/**
	 * 失败返回
	 */
	@Override
	public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
		// Stops the load-more indicator so a failed page does not leave it spinning.
		mAdapter.notifyDataChangedAfterLoadMore(false);
		return super.onReqFailure(httpMethod, whatUrl, code, message, response);
	}

}
