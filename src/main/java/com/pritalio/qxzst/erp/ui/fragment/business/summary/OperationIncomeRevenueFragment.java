/*
 * Shows a paged, pull-to-refresh list of revenue detail rows for a start–end time range. The range
 * comes from the fragment arguments or defaults to today, and each request sends the range plus
 * pageIndex and pageSize to the detail URL. onReqSuccess either replaces the list or appends a
 * page, chosen by the isLoading flag. Pull-to-refresh and a range picked from the calendar menu
 * both reset to page 1, and load-more moves to the next page.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.OperationIncomeDetlsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.business.summary.OperationIncomeRevenueAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营利润--营收
 */
public class OperationIncomeRevenueFragment extends ToolBarFragment {

	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Range bounds as long time values, sent as-is in the query string.
	 */
	private long startTime;
	private long endTime;
	private OperationIncomeRevenueAdapter mAdapter;
	/**
	 * 1-based page number; reset to 1 on refresh and on a new range, incremented by load-more.
	 */
	private int pageIndex = 1;
	private int pageSize = 30;
	/**
	 * Must match the pattern of the strings the time-select dialog returns, since they are parsed
	 * with it.
	 */
	private String format = "yyyy年MM月dd日";
	/**
	 * True while the last request was a load-more, so its response is appended; false means the
	 * response replaces the whole list.
	 */
	private boolean isLoading;

	public static OperationIncomeRevenueFragment newInstance(long startTime, long endTime) {
		OperationIncomeRevenueFragment f = new OperationIncomeRevenueFragment();
		Bundle b = new Bundle();
		b.putLong("startTime", startTime);
		b.putLong("endTime", endTime);
		f.setArguments(b);
		return f;
	}

	@Override
	public int setLayoutId() {
		return R.layout.t3_common_recyclerview_ptr;
	}

	@Override
	public void init() {
		setMiddleTitle("营业明细");
		// Without arguments both bounds default to the current day, parsed as yyyy-MM-dd, so start
		// and end are the same value.
		if(getArguments() != null) {
			startTime = getArguments().getLong("startTime");
			endTime = getArguments().getLong("endTime");
		}else {
			startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
			endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
		}
		// onReqSuccess uses mAdapter, which is only created by initRecyclerView.
		fetchOperationIncomeRevenueDetails(true);
		initRecyclerView();
	}

	private void fetchOperationIncomeRevenueDetails(boolean isShowLoading) {
		// For startTime=1000, endTime=2000, pageIndex=2 this gives
		// ...?startTime=1000&endTime=2000&pageIndex=2&pageSize=30&timeFlag=1.
		String url = HttpServerConfig.BUSINESS_OPERATION_INCOME_DETLS_URL + "?startTime=" + startTime + "&endTime=" + endTime
				+ "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&timeFlag=1";
		if(isShowLoading) {
			addHttpReqLoad(AppHttpMethod.GET, url, OperationIncomeDetlsResult.class);
		}else {
			addHttpReqNoLoad(AppHttpMethod.GET, url, OperationIncomeDetlsResult.class);
		}
	}

	private void initRecyclerView() {
		mAdapter = new OperationIncomeRevenueAdapter();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
		mRecyclerView.setAdapter(mAdapter);
		// Shown by the adapter when its list is empty, including after an empty first page.
		mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
		setRecyclerViewListener();
	}

	private void setRecyclerViewListener() {
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Refresh starts over: page 1, replace mode, and the "no more data" footer
						// left by an earlier load-more is removed.
						pageIndex = 1;
						isLoading = false;
						mAdapter.removeAllFooterView();
						// The refresh spinner stops before the request goes out, and the request
						// is sent without the loading dialog.
						mSwipeRefreshLayout.setRefreshing(false);
						fetchOperationIncomeRevenueDetails(false);
					}
				}, Constans.DelayMillis);
			}
		});
		// Passes the same page size the requests use to the adapter's load-more setup.
		mAdapter.openLoadMore(pageSize, true);
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// The page number moves forward before the request, so the URL built next
						// asks for the following page.
						pageIndex ++;
						isLoading = true;
						fetchOperationIncomeRevenueDetails(false);
					}
				}, Constans.DelayMillis);
			}
		});
		mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				
			}
		});
	}

	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		//营业利润--营收
		if(whatUrl.startsWith(HttpServerConfig.BUSINESS_OPERATION_INCOME_DETLS_URL)) {
			@SuppressWarnings("unchecked")
			List<OperationIncomeDetlsResult> list = (List<OperationIncomeDetlsResult>) response;
			if(isLoading) {
				//加载更多
				if(list != null && list.size() > 0) {
					mAdapter.addData(list);
					mAdapter.notifyDataChangedAfterLoadMore(true);
				}else {
					// An empty page ends paging: an empty-view footer is added and false tells the
					// adapter there is no more to load.
					mAdapter.addFooterView(ViewUtil.getEmptyView(mRecyclerView));
					mAdapter.notifyDataChangedAfterLoadMore(false);
				}
			}else {
				if(list != null && list.size() > 0) {
					mAdapter.setNewData(list);
				}else {
					// An empty first page still replaces the old rows, so results from a previous
					// range are not left on screen.
					mAdapter.setNewData(new ArrayList<OperationIncomeDetlsResult>());
				}
			}
		}
		return super.onReqSuccess(httpMethod, whatUrl, response);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.business_summary_calendar, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the calendar item opens the dialog; every item, handled or not, is still passed to
		// super.
		if(item.getItemId() == R.id.action_calendar) {
			BussinessSummaryTimeSelectDialog dlg = new BussinessSummaryTimeSelectDialog(getHoldingActivity());
			dlg.setCallBack(new CallBackInterface() {
				@Override
				public Object callBack(Object obj) {
					if(obj != null) {
						// The dialog hands back two strings, start then end, both in the format
						// field's pattern.
						String[] timeStrs = (String[]) obj;
						startTime = DateUtil.getLongtime(timeStrs[0], format);
						endTime = DateUtil.getLongtime(timeStrs[1], format);
						// a new date range starts again from the first page
						pageIndex = 1;
						isLoading = false;
						// Removes any end-of-list footer before the new range's first page is
						// requested with the loading dialog.
						mAdapter.removeAllFooterView();
						fetchOperationIncomeRevenueDetails(true);
					}
					return null;
				}
			});
			dlg.show();
		}
		return super.onOptionsItemSelected(item);
	}

}
