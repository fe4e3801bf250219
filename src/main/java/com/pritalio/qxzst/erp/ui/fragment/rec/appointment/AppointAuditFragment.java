/*
 * Shows a paged list of appointment records fetched from the appointment manager endpoint, and
 * opens a detail screen when a row is tapped. The first load in initView, pull-to-refresh,
 * load-more and updateFragmentUI each set pageIndex and isLoading before sending the request. When
 * the response arrives, onReqSuccess reads isLoading to decide whether to append the page or
 * replace the whole list. Because that flag is read only when the response comes back, it must be
 * set before each request is sent.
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
import com.pritalio.qxzst.erp.model.manage.AppointAuditResult;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointResult;
import com.pritalio.qxzst.erp.ui.adapter.manage.AppointAuditAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointAuditFragment extends TabFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The adapter is built on this list, and every successful response also writes the fetched
     * rows into it.
     */
    private List<SpOwnerAppointResult> mData = new ArrayList<>();
    private AppointAuditAdapter mAdapter;
    /**
     * The page number starts at 1. Refresh and update reset it to 1, and each load-more adds one,
     * so two load-mores after a refresh send pageIndex=3.
     */
    private Integer pageIndex = 1;
    /**
     * The same 30 is sent as the pageSize parameter and given to openLoadMore as the adapter's
     * page size.
     */
    private int pageSize = 30;


    /**
     * Reloads with the loading indicator, restarting at page 1 and replacing the list.
     */
    @Override
    public boolean updateFragmentUI(Object object) {

        // Setting isLoading to false makes onReqSuccess take the replace branch rather than the
        // append branch.
        pageIndex = 1;
        isLoading = false;
        processAppointMsg();
        return false;
    }


    @Override
    public int setLayoutId() {
        return R.layout.appoint_audit;
    }

    @Override
    public void init() {
        initView();
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AppointAuditAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped record is stored in the shared ErpMap cache under "appointObject"
                // before the detail fragment is pushed. This tab passes true to that fragment,
                // while the other two lists pass false.
                ErpMap.putValue("appointObject",mAdapter.getData().get(position));
                rightIn(new AppointAuditDetailFragment(true),1);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset runs after Constans.DelayMillis. Page and flag are reset before the
                // request goes out, and the footer is removed so that a footer left by an
                // exhausted load-more disappears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        processAppointMsgNoLoad();
                        mSwipeRefreshLayout.setRefreshing(false);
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
                        // The page is incremented before the request so it asks for the next page.
                        // Setting isLoading to true makes the response be appended.
                        pageIndex++;
                        isLoading = true;
                        processAppointMsgNoLoad();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, Constans.DelayMillis);

            }
        });
        // The first fetch is sent once the listeners are in place.
        processAppointMsg();
    }

    private void processAppointMsg() {

        // Values are sent as strings, so the second page sends pageIndex "2" and pageSize "30".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.APPOINTMENT_MANAGER_URL + "appoint/" + 1, params, AppointAuditResult.class);


    }

    /**
     * This is true only for a load-more request and false for refresh or update. It is shared
     * between the code that sends a request and onReqSuccess.
     */
    private boolean isLoading;

    private void processAppointMsgNoLoad() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.APPOINTMENT_MANAGER_URL + "appoint/" + 1, params, AppointAuditResult.class);


    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpType, String whatUrl, Object result) {
        // Only the first element's getResults() is used. A null or empty response leaves re null,
        // which is treated as an empty page.
        List<AppointAuditResult> dateList = (List<AppointAuditResult>) result;
        List<SpOwnerAppointResult> re = null;
        if (dateList != null && dateList.size() > 0) {
            re=dateList.get(0).getResults();
        }
        // In append mode, a non-empty page is added and the adapter is told more may follow. An
        // empty page ends load-more and adds the "not loading" footer.
        if (isLoading) {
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
            // In replace mode, an empty reply clears the list, hands the empty list to the adapter
            // and shows the empty view.
            if (re != null && re.size() > 0) {
                mData.clear();
                mData.addAll(re);
                mAdapter.setNewData(re);
            } else {
                mData.clear();
                mAdapter.setNewData(mData);
                mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
            }
        }
        return super.onReqSuccess(httpType, whatUrl, result);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpType, String whatUrl, int errorNo, String strMsg, String retMsg) {

        // Any failure clears the adapter's pending load-more state with false. pageIndex is left
        // as it was.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpType, whatUrl, errorNo, strMsg, retMsg);
    }


}
