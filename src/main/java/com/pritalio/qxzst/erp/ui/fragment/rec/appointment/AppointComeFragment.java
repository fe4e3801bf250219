/*
 * Lists appointment records fetched from the appointment manager "audit/" path, loading pages as
 * the user scrolls and opening a detail screen on tap. The first load, refresh, load-more and
 * update all call processCome, passing whether the page should be appended. processCome stores
 * that choice in the isUp field, which onReqSuccess reads when the reply arrives. Every request
 * here goes through addHttpReqLoad.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.appointment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.manage.AppointQueryResult;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointAuditResult;
import com.pritalio.qxzst.erp.ui.adapter.manage.AppoinComeAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointComeFragment extends TabFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * This field records the mode of the latest request: true means append, false means replace.
     * It is set only by processCome.
     */
    boolean isUp;
    private List<SpOwnerAppointAuditResult> mData = new ArrayList<>();
    private AppoinComeAdapter mAdapter;
    /**
     * The page number starts at 1. Refresh and update reset it to 1, and load-more adds one before
     * the request.
     */
    private int pageIndex = 1;
    private int pageSize = 30;

    @Override
    public int setLayoutId() {
        return R.layout.appoint_come;
    }

    @Override
    public void init() {
        initView();
    }


    /**
     * 初始化视图
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AppoinComeAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh goes back to page 1 in replace mode, then hides the spinner and
                        // drops any "not loading" footer.
                        pageIndex = 1;
                        processCome(false);
                        mSwipeRefreshLayout.setRefreshing(false);//关闭刷新进度条
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);
            }
        });
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is incremented before processCome(true), so the request asks
                        // for the next page and its rows are appended.
                        pageIndex++;

                        processCome(true);
                    }
                }, Constans.DelayMillis);
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped record is shared with the detail fragment through ErpMap under
                // "appointObject".
                ErpMap.putValue("appointObject",mAdapter.getData().get(position));
                rightIn(new AppointAuditDetailFragment(false),1);
            }
        });
        processCome(false);
    }

    private void processCome(boolean isUp ) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        // The mode is stored before the request is queued so that onReqSuccess handles the reply
        // in the mode of the latest request.
        this.isUp=isUp;
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.APPOINTMENT_MANAGER_URL + "audit/" + 2, params, AppointQueryResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod type, String whatUrl, Object result) {
        // Only the first element's results are used. A null or empty response leaves re null.
        List<AppointQueryResult> dateList = (List<AppointQueryResult>) result;

        List<SpOwnerAppointAuditResult> re = null;
        if (dateList != null && dateList.size() > 0) re = dateList.get(0).getResults();
        // In append mode, a non-empty page is added and load-more continues. An empty page stops
        // load-more and shows the "not loading" footer.
        if (isUp) {
            if (re != null && re.size() > 0) {
                mData.addAll(re);
                mAdapter.addData(re);
                //既然确认要加载更多，那么在成功获取下面一组数据后，再刷新一次，并设置以请求完成
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }

        } else {

            // The list is cleared before the check, so an empty reply leaves nothing from the
            // previous load.
            mData.clear();
            if (re != null && re.size() > 0) {
                mData.addAll(re);
                mAdapter.setNewData(re);
            } else {
                // mData is empty at this point, so the adapter is given an empty list and the
                // empty view is shown.
                mAdapter.setNewData(mData);
                mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
            }


        }


        return super.onReqSuccess(type, whatUrl, result);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpType, String whatUrl, int errorNo, String strMsg, String retMsg) {
        // A failure ends the pending load-more state with false. pageIndex stays where it was.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpType, whatUrl, errorNo, strMsg, retMsg);
    }

    /**
     * Reloads in replace mode starting again from page 1.
     */
    @Override
    public boolean updateFragmentUI(Object object) {
        // Passing false to processCome makes the reply replace the list.
        pageIndex = 1;
        processCome(false);
        return false;
    }


}
