/*
 * Shows a paged list of workshop order cancellations for a time range, fetched with GET requests
 * built from startTime, endTime, pageIndex and pageSize. init reads the range from the arguments
 * or falls back to today, requests page one, then wires the adapter and its listeners.
 * Pull-to-refresh and the calendar menu reset to page one and replace the rows, while load-more
 * increments pageIndex and appends. The shared isLoading flag tells onReqSuccess which of these
 * two modes an arriving response belongs to, so it is set before each fetch.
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
import com.pritalio.qxzst.erp.model.business.summary.WorkShopCancelResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.business.summary.WorkshopStaticsCancelAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkshopStatisticsCancelFragment extends ToolBarFragment{
    /**
     * One-based page number sent to the server; reset to 1 on refresh and on a date change,
     * incremented on each load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * True when the latest request is a load-more page, so onReqSuccess appends instead of
     * replacing.
     */
    private boolean isLoading;
    /**
     * Range bounds as long values from DateUtil.getLongtime, written into the query string as
     * plain numbers.
     */
    private long startTime;
    private long endTime;
    /**
     * Pattern for the two date strings the calendar dialog returns; the fallback range in init
     * uses yyyy-MM-dd instead.
     */
    private String format= "yyyy年MM月dd日";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WorkshopStaticsCancelAdapter mAdapter;

    /**
     * Takes the range already converted to long values, so init reads them back without parsing.
     */
    public static WorkshopStatisticsCancelFragment newInstance(long startTime,long endTime){
        WorkshopStatisticsCancelFragment fm= new WorkshopStatisticsCancelFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("startTime",startTime);
        bundle.putLong("endTime",endTime);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview_ptr;
    }

    @Override
    public void init() {
        setMiddleTitle("取消明细");
        // Without arguments both bounds come from today's date, so the list covers a single day.
        if(getArguments()!=null){
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
        }else{
            startTime= DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
            endTime= DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
        }
        fetchWorkshopStatisticsCancelDetails(true);
        initRecyclerView();
    }

    private void fetchWorkshopStatisticsCancelDetails(boolean isShowLoading){
        // Example: the second page at the default size ends the URL with &pageIndex=2&pageSize=30
        // after the two range parameters.
        String url =HttpServerConfig.BUSINESS_WORK_SHOP_CANCEL_URL+"?startTime="+startTime+"&endTime="+endTime+"&pageIndex="+pageIndex+"&pageSize="+pageSize;
        // Only the first load and a date change pass true; refresh and load-more use the no-load
        // variant.
        if(isShowLoading){
            addHttpReqLoad(AppHttpMethod.GET,url, WorkShopCancelResult.class);
        }else{
            addHttpReqNoLoad(AppHttpMethod.GET,url, WorkShopCancelResult.class);
        }
    }

    private void initRecyclerView() {
        mAdapter = new WorkshopStaticsCancelAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        setRecyclerViewListener();
    }

    private void setRecyclerViewListener() {
        //设置刷新时动作
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset runs after Constans.DelayMillis; removing footers clears the empty
                // view that onReqSuccess adds when a load-more page comes back empty.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading=false;
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                        fetchWorkshopStatisticsCancelDetails(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        // Uses the same pageSize as the request parameter.
        mAdapter.openLoadMore(pageSize,true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            // isLoading is set before the fetch so its response is appended; it
                            // stays true until a refresh or date change clears it.
                            pageIndex++;
                            isLoading=true;
                            fetchWorkshopStatisticsCancelDetails(false);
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
        // A prefix match, because the request URL carries query parameters after the base address.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_WORK_SHOP_CANCEL_URL)) {
            List<WorkShopCancelResult> list =(List<WorkShopCancelResult>)response;
            // Load-more: a non-empty page is appended, while an empty or null page adds an empty
            // view as footer and reports that no more data follows.
            if(isLoading){
                if(list!=null && list.size()>0){
                    mAdapter.addData(list);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                }else{
                    mAdapter.addFooterView(ViewUtil.getEmptyView(mRecyclerView));
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }else{
                // First page: the rows are replaced, with an empty list when nothing came back, so
                // rows from an earlier range never remain.
                if(list!=null && list.size()>0){
                    mAdapter.setNewData(list);
                }else{
                    mAdapter.setNewData(new ArrayList<WorkShopCancelResult>());
                }
            }
        }
        // The base class still receives every response, including ones this fragment does not
        // match.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * 重写要创建的菜单
     *
     * @param menu     菜单
     * @param inflater 填充器
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.business_summary_calendar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The callback gets a String[] holding the start and end dates; a null result leaves the
        // current range untouched.
        if (item.getItemId() == R.id.action_calendar) {
            BussinessSummaryTimeSelectDialog dlg = new BussinessSummaryTimeSelectDialog(getHoldingActivity());
            dlg.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    if (obj != null) {
                        String[] timeStrs = (String[]) obj;
                        startTime= DateUtil.getLongtime(timeStrs[0],format);
                        endTime= DateUtil.getLongtime(timeStrs[1],format);
                        // Same reset as pull-to-refresh, but the request uses the loading variant.
                        pageIndex = 1;
                        isLoading=false;
                        mAdapter.removeAllFooterView();
                        fetchWorkshopStatisticsCancelDetails(true);
                    }
                    return null;
                }
            });
            dlg.show();
        }
        // Delegates to the base class for every item, including the calendar item handled above.
        return super.onOptionsItemSelected(item);
    }
}
