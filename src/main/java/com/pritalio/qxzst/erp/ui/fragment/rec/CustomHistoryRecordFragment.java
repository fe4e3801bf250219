/*
 * Shows a paged list of history records for the car stored in ErpMap under "mCarOrderResult", with
 * pull-to-refresh and load-more. onCreateView reads the car, then initAdapter wires the list and
 * listeners and requests page one with a loading indicator. Refresh resets pageIndex to 1 and
 * isLoading to false, load-more increments pageIndex and sets isLoading, and onReqSuccess reads
 * isLoading to choose between appending and replacing. updateFragmentUI reacts to the tags
 * "history" and "example".
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.TopTrackListener;
import com.pritalio.qxzst.erp.model.rec.CarOrderResult;
import com.pritalio.qxzst.erp.model.rec.CustomHistoryRecordResult;
import com.pritalio.qxzst.erp.service.android_service.CheJianDingService;
import com.pritalio.qxzst.erp.ui.adapter.rec.CustomHistoryRecordAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomHistoryRecordFragment extends TabMenuFragment {

	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;

	private CustomHistoryRecordAdapter mAdapter;
	/**
	 * pageIndex starts at 1; pageSize is both the request size and the threshold given to
	 * openLoadMore.
	 */
	private int pageIndex = 1, pageSize = 30;
	private String carUuid;
	/**
	 * True after any load-more until the next refresh; the first fetch runs with it false, so its
	 * result replaces the list.
	 */
	private boolean isLoading;
	private CarOrderResult mCarOrderResult;
	private TextView mTxtRemark;

	public CustomHistoryRecordFragment() {
	}

	public void setViewRemark(TextView txtRemark) {
		mTxtRemark = txtRemark;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.t3_common_recyclerview_ptr_white, null);
		ButterKnife.bind(this, view);

		mCarOrderResult = (CarOrderResult) ErpMap.getValue("mCarOrderResult", false);
		// carUuid is set only when a car order was found in ErpMap.
		if (mCarOrderResult != null)
			carUuid = mCarOrderResult.getCarUuid();

		initAdapter();

		return view;
	}

	private void initAdapter() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mAdapter = new CustomHistoryRecordAdapter();
		mRecyclerView.setAdapter(mAdapter);
		// 记录滚动距离, 置顶悬浮框
		mRecyclerView.addOnScrollListener(new TopTrackListener(mTxtRemark));

		mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

		setListener();

		// 第一次进入页面的时候显示加载进度条
		fetchCustomHistory(true);

	}

	private void setListener() {

		mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {

			@Override
			public void onItemClick(View view, int i) {
				rightIn(CustomHistoryRecordDetailFragment.newInstance(mAdapter.getData().get(i)), 1);
			}
		});

		// 下拉刷新
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Resetting before the fetch makes onReqSuccess replace the list instead
						// of appending to it.
						pageIndex = 1;
						isLoading = false;
						mSwipeRefreshLayout.setRefreshing(false);
						// Drops the end-of-list footer left by an earlier exhausted load-more.
						mAdapter.removeAllFooterView();
						fetchCustomHistory(false);
					}
				}, Constans.DelayMillis);
			}
		});

		// 加载更多
		mAdapter.openLoadMore(pageSize, true);
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				mSwipeRefreshLayout.post(new Runnable() {
					@Override
					public void run() {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// After the first page, the first load-more requests pageIndex=2,
								// i.e. the next 30 records.
								pageIndex++;
								isLoading = true;

								fetchCustomHistory(false);
							}
						}, Constans.DelayMillis);
					}
				});
			}
		});

	}

	private void fetchCustomHistory(boolean isShowLoading) {

		// For example, page 2 gives "?pageIndex=2&pageSize=30&carUuid=" followed by the car's
		// uuid.
		String url = HttpServerConfig.CUSTOM_HOSTORY_RECORD + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize
				+ "&carUuid=" + carUuid;

		if (isShowLoading) {
			addHttpReqLoad(AppHttpMethod.GET, url, CustomHistoryRecordResult.class);
		} else {

			addHttpReqNoLoad(AppHttpMethod.GET, url, CustomHistoryRecordResult.class);
		}

	}

	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

		// Matched by prefix because whatUrl carries the query string built in fetchCustomHistory.
		if (whatUrl.startsWith(HttpServerConfig.CUSTOM_HOSTORY_RECORD)) {

			List<CustomHistoryRecordResult> list = (List<CustomHistoryRecordResult>) response;
			if (isLoading) {
				if (list != null && list.size() > 0) {
					mAdapter.addData(list);
					mAdapter.notifyDataChangedAfterLoadMore(true);

				} else {

					// An empty page during load-more shows the no-more footer, and passing false
					// stops further load-more requests.
					mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
					mAdapter.notifyDataChangedAfterLoadMore(false);

				}
			} else {
				if (list == null || list.size() == 0) {

					// An empty list rather than null, so the adapter shows its empty view.
					mAdapter.setNewData(new ArrayList<CustomHistoryRecordResult>());
				} else {

					mAdapter.setNewData(list);
				}
			}
		}

		// Returns true for every URL, matched or not.
		return true;
	}

	@Override
	public boolean updateFragmentUI(Object obj) {
		if (obj == null)
			return false;

		// The object is cast to String, so callers must pass a tag string.
		String tag = (String) obj;

		if ("history".equals(tag)) {

			CheJianDingService serv = new CheJianDingService();
			String user = SPUtil.readSP("USER_MOBILE");

			// Without a car order, the "history" tag does nothing.
			if (mCarOrderResult != null) {
				ErpMap.putValue("webViewUrl", serv.getCheckVinUrl(user, mCarOrderResult.getPlateNo(),
						mCarOrderResult.getEngineNo(), mCarOrderResult.getVin()));
				ErpMap.putValue("pageTitle", "维修历史");
				ErpMap.putValue("rightType", 0);
				rightIn(new CheJianDingWebViewFragment(), 1);
			}
		} else if ("example".equals(tag)) {
			List<String> url = new ArrayList<>();
			// The drawable's resource id is passed as a string in the image list.
			url.add(String.valueOf(R.drawable.car_example));
			ImageSliderDialog dlg = new ImageSliderDialog(getHoldingActivity(), url, false);
			dlg.show();
		}

		// Returns false in every branch.
		return false;
	}

}
