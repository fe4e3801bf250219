/*
 * Lists remind records fetched page by page from the REMIND_TODAY_DEL endpoint with status=1, with
 * pull-to-refresh and load-more. init builds the RecyclerView and adapter, then issues the first
 * request with a loading indicator. The refresh and load-more listeners set pageIndex and
 * isLoading before they request again. onReqSuccess reads isLoading to decide whether the returned
 * page replaces or extends the list. Taps inside the adapter come back as Messages on MyHandler,
 * which dials the row's mobile number.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.remind.RemindTodayResult;
import com.pritalio.qxzst.erp.ui.adapter.remind.RemindDetailBatchAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RemindDetailBatchFragment extends ToolBarFragment {

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    private RemindDetailBatchAdapter mAdapter;
    /**
     * True while the latest request came from load-more, so onReqSuccess appends the page.
     * Pull-to-refresh sets it back to false so the response replaces the list.
     */
    private boolean isLoading;
    /**
     * 1-based page number sent as pageIndex. Refresh resets it to 1, and each load-more increments
     * it before the URL is built.
     */
    private int pageIndex =1;
    /**
     *分页的每一页数据
     */
    private int pageSize =30;

    /**
     * Given to the adapter so row taps arrive as Messages. handleMessage reads what as a view id
     * and obj as that row's RemindTodayResult.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Reaches the fragment only through a WeakReference, so queued messages do not keep it
     * reachable. A message that arrives after the fragment is collected is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RemindDetailBatchFragment> mWeakReference;
        public MyHandler(RemindDetailBatchFragment fragment) {
            mWeakReference =new WeakReference<RemindDetailBatchFragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            final RemindDetailBatchFragment fragment = mWeakReference.get();
            if(fragment != null) {
                // The cast runs before the switch, so obj must be a RemindTodayResult or null for
                // every message, including ids the switch ignores.
                RemindTodayResult item = (RemindTodayResult) msg.obj;
                switch (msg.what) {
                    case R.id.txt_phone: {
                        // Only a null mobile shows the toast. Any non-null value, even an empty
                        // string, goes to startTel.
                        if (item.getMobile() != null) {
                            fragment.startTel(item.getMobile());
                        } else {
                            ToastUtil.showLong("拨号器不可用");
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        }

    }


    public RemindDetailBatchFragment() {
    }
    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview_ptr;
    }

    @Override
    public void init() {
        setMiddleTitle("已删除提醒");
        setRecyclerView();
        fetchRemindData(true);

    }

    private void setRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RemindDetailBatchAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Shown whenever the adapter holds no rows, for example after onReqSuccess sets an empty
        // list.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.setHandler(mHandler);
        setRecyclerViewListener();

    }
    private void fetchRemindData(boolean isShowLoading) {
        // With pageIndex 2 and pageSize 30 the query is ?pageIndex=2&pageSize=30&status=1. Because
        // of that query, onReqSuccess matches on the prefix alone.
        String url=HttpServerConfig.REMIND_TODAY_DEL+"?pageIndex="+pageIndex+"&pageSize="+pageSize+"&status=1";
        // Only the call from init passes true. Refresh and load-more request without the loading
        // indicator.
        if(isShowLoading){
            addHttpReqLoad(AppHttpMethod.GET,url, RemindTodayResult.class);
        }else{
            addHttpReqNoLoad(AppHttpMethod.GET,url, RemindTodayResult.class);
        }


    }

    private void setRecyclerViewListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isLoading = false;
                fetchRemindData(false);
                // The spinner is stopped as soon as the request is queued, not when the response
                // arrives.
                mSwipeRefreshLayout.setRefreshing(false);
                // Drops the no-more-data footer that an earlier empty load-more page added, so
                // paging can continue after a refresh.
                mAdapter.removeAllFooterView();
            }
        });
        // Load-more uses the same pageSize of 30 that the request sends.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before fetching, so the first load-more after the initial page asks
                // for page 2.
                pageIndex++;
                isLoading = true;
                fetchRemindData(false);
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if(whatUrl.startsWith(HttpServerConfig.REMIND_TODAY_DEL)) {
            List<RemindTodayResult> recordResults = (List<RemindTodayResult>) response;


            if (isLoading) {
                // A non-empty page is appended. A null or empty page ends paging and adds the
                // no-more-data footer.
                if (recordResults != null && recordResults.size() > 0) {
                    mAdapter.addData(recordResults);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    View notLoadingView = ViewUtil.getNotLoadingView(mRecyclerView);
                    mAdapter.addFooterView(notLoadingView);
                }
            } else {

                // A first load or refresh replaces all rows. A null or empty result becomes a new
                // empty list, so the empty view appears.
                if (recordResults != null && recordResults.size() > 0) {
                    mAdapter.setNewData(recordResults);
                } else {
                    mAdapter.setNewData(new ArrayList<RemindTodayResult>());
                }

            }
       }
        // Returns true for every URL, including ones this fragment does not handle.
        return true;
    }
}
