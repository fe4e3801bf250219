/*
 * Shows a paged list of workshop rework records for a time range, in either internal (blRework 0)
 * or external (blRework 1) mode. The mode picks the toolbar title, adds its own flag to every
 * request URL and is handed to the adapter. Paging works as in the cancel list: refresh and
 * calendar changes reset pageIndex to 1 and replace the rows, load-more increments it and appends.
 * The isLoading flag tells onReqSuccess which case a response belongs to.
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
import com.pritalio.qxzst.erp.model.business.summary.WorkShopReturnResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.business.summary.WorkshopStaticsInteralReturnAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkshopStatisticsReturnFragment extends ToolBarFragment{
    /**
     * One-based page number; reset to 1 on refresh and date change, incremented on each load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * True when the latest request is a load-more page, so onReqSuccess appends instead of
     * replacing.
     */
    private boolean isLoading;
    private long startTime;
    private long endTime;
    /**
     * Pattern for the two date strings the calendar dialog returns; the fallback range in init
     * uses yyyy-MM-dd.
     */
    private String format= "yyyy年MM月dd日";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WorkshopStaticsInteralReturnAdapter mAdapter;
    /**
     * Stays 0 when no arguments are given, so a bare instance lists internal returns.
     */
    private int blRework=0;//0为内返明细 ; 1为外返明细

    /**
     * The range comes in as long values already converted by the caller, so init reads them back
     * without parsing.
     */
    public static WorkshopStatisticsReturnFragment newInstance(int blRework,long startTime,long endTime){
        WorkshopStatisticsReturnFragment fm= new WorkshopStatisticsReturnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("blRework",blRework);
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
        if(getArguments()!=null){
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
            blRework=getArguments().getInt("blRework");
        }else{
            startTime= DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
            endTime= DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
        }
        // Any value other than 0 or 1 leaves the title unset, and the request then carries no mode
        // flag.
        if(blRework==0){
            setMiddleTitle("内返明细");
        }else if(blRework==1){
            setMiddleTitle("外返明细");
        }
        fetchWorkshopStatisticsReturnDetails(true);
        initRecyclerView();
    }

    private void fetchWorkshopStatisticsReturnDetails(boolean isShowLoading){
        // Example: blRework 1 on page one gives a URL ending
        // &pageIndex=1&pageSize=30&blOuterRework=1.
        String url =HttpServerConfig.BUSINESS_WORK_SHOP_RETURN_URL+"?startTime="+startTime+"&endTime="+endTime+"&pageIndex="+pageIndex+"&pageSize="+pageSize;
        if(blRework==0){
            url+="&blInnerRework=1";
        }else if(blRework==1){
            url+="&blOuterRework=1";
        }
        // Only the first load and a date change pass true; refresh and load-more use the no-load
        // variant.
        if(isShowLoading){
            addHttpReqLoad(AppHttpMethod.GET,url, WorkShopReturnResult.class);
        }else{
            addHttpReqNoLoad(AppHttpMethod.GET,url, WorkShopReturnResult.class);
        }
    }

    private void initRecyclerView() {
        mAdapter = new WorkshopStaticsInteralReturnAdapter(getHoldingActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // The adapter gets the same mode that picked the title and the URL flag, and it must exist
        // before the listeners below are set.
        mAdapter.setBlRework(blRework);
        setRecyclerViewListener();
    }

    private void setRecyclerViewListener() {
        //设置刷新时动作
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis the list goes back to page one; removing footers
                // clears the empty view that onReqSuccess adds when a load-more page comes back
                // empty.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading=false;
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                        fetchWorkshopStatisticsReturnDetails(false);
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
                        // isLoading is set before the fetch so its response is appended; it stays
                        // true until a refresh or date change clears it.
                        pageIndex++;
                        isLoading=true;
                        fetchWorkshopStatisticsReturnDetails(false);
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
        // A prefix match, since the mode flag and paging parameters follow the base address.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_WORK_SHOP_RETURN_URL)) {
            List<WorkShopReturnResult> list =(List<WorkShopReturnResult>)response;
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
                    mAdapter.setNewData(new ArrayList<WorkShopReturnResult>());
                }
            }
        }
        // The base class still receives every response, matched or not.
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
        if (item.getItemId() == R.id.action_calendar) {
            BussinessSummaryTimeSelectDialog dlg = new BussinessSummaryTimeSelectDialog(getHoldingActivity());
            dlg.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    // The callback gets a String[] holding the start and end dates; a null result
                    // keeps the current range.
                    if (obj != null) {
                        String[] timeStrs = (String[]) obj;
                        startTime= DateUtil.getLongtime(timeStrs[0],format);
                        endTime= DateUtil.getLongtime(timeStrs[1],format);
                        // Same reset as pull-to-refresh, but the request uses the loading variant;
                        // blRework is kept, so the mode does not change.
                        pageIndex = 1;
                        isLoading=false;
                        mAdapter.removeAllFooterView();
                        fetchWorkshopStatisticsReturnDetails(true);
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
