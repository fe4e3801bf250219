/*
 * Lists a car's check history from PRE_CHECK_HISTORY, keyed by the stored CAR_UUID, in pages of
 * 30. Pull-to-refresh resets to page 1 and load-more moves to the next page. The isLoading field
 * decides whether a response is appended to the list or replaces it. Tapping an item stores a
 * report preview URL and title in ErpMap, then opens the common web view.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.workshop.DetectRecordHistoryResult;
import com.pritalio.qxzst.erp.ui.adapter.workshop.T3CheckHistoryAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
* 车间-检查-检查历史
*/
public class T3CheckHistoryFragment extends ToolBarFragment {

	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;

	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	private T3CheckHistoryAdapter mAdapter;

	/**
	 * pageIndex starts at 1. pageSize is sent with each request and also passed to openLoadMore.
	 */
	private Integer pageSize=30, pageIndex=1;

	/**
	 * True while a load-more response is expected, which tells onReqSuccess to append. It is
	 * separate from getPreCheckData's parameter of the same name, which only picks the request
	 * style.
	 */
	private boolean isLoading;
	@Override
	public int setLayoutId() {
		return R.layout.t3_common_recyclerview_ptr;
	}

	@Override
	public void init() {
		setMiddleTitle("检查历史");
		initView();
	}

	private void initView() {
		mAdapter = new T3CheckHistoryAdapter();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addItemDecoration(new RecyclerViewDivider(
				getHoldingActivity(), 0));
		mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh resets to page 1, switches back to replace mode and removes the "no
				// more" footer.
				pageIndex = 1;
				isLoading = false;
				// The spinner is hidden at once; the request itself goes out without a loading
				// indicator.
				mSwipeRefreshLayout.setRefreshing(false);
				mAdapter.removeAllFooterView();
				getPreCheckData(false);
			}
		});

		mAdapter.openLoadMore(pageSize, true);
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Moves to the next page, for example from page 1 to page 2 after the first load.
				pageIndex++;
				isLoading = true;
				getPreCheckData(false);
			}
		});

		mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Long detectReportId = mAdapter.getData().get(position).getDetectReportId();
				// The report id and app=1 are appended to the preview URL. The web view reads that
				// URL and the page title from the ErpMap keys set here.
				String url = HttpServerConfig.PREVIEW_CHECK_REPORT_HTML + "u="+detectReportId+"&app=1";
				ErpMap.putValue("webViewUrl", url);
				ErpMap.putValue("pageTitle", "检查历史详情");
				rightIn(new ComWebViewFragment(), 1);
			}
		});
		// The first load is the only request made with a loading indicator.
		getPreCheckData(true);
	}

	private void getPreCheckData(boolean isLoading){
		WeakHashMap<String, String> param = new WeakHashMap<>();
		// 添加分页的参数
		param.put("pageIndex", "" + pageIndex);
		param.put("pageSize", "" + pageSize);
		param.put("carUuid", SPUtil.readSP("CAR_UUID") + "");
		// The parameter chooses addHttpReqLoad, which shows the loading indicator, or
		// addHttpReqNoLoad.
		if (isLoading) {
			addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.PRE_CHECK_HISTORY,
					param, DetectRecordHistoryResult.class);
		} else {
			addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.PRE_CHECK_HISTORY,
					param, DetectRecordHistoryResult.class);
		}

	}

	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		List<DetectRecordHistoryResult> list = (List<DetectRecordHistoryResult>) response;

		if(isLoading){
			// For load-more, a non-empty page is appended and more loading stays open. An empty
			// page ends loading and adds the "no more" footer.
			if (list != null && list.size() > 0) {
				mAdapter.addData(list);
				mAdapter.notifyDataChangedAfterLoadMore(true);
			}else{
				mAdapter.notifyDataChangedAfterLoadMore(false);
				mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
			}
		}else{
			// For the first load or a refresh the data is replaced. An empty result clears the
			// list so the empty view set in initView appears.
			if (list != null && list.size() > 0) {
				mAdapter.setNewData(list);
			}else{
				mAdapter.setNewData(new ArrayList<DetectRecordHistoryResult>());
			}
		}

		return super.onReqSuccess(httpMethod, whatUrl, response);
	}
}
