/*
 * Shows a paged salary list for one year and month, or for a season, with a header of four totals,
 * and routes taps to detail and reward-or-fine screens. init sets the current year and month,
 * wires pull-to-refresh and load-more, and makes the first request. Each reply reaches
 * onReqSuccess, which either appends a page or replaces the list depending on isLoading, then
 * fills the header totals. The filter dialog and the reward dialog both reset to page 1 and fetch
 * again. Before any screen is opened, the employee, year, month and the month's first and last day
 * are written into ErpMap, which is how the next fragment receives them.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.perf;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.PageData;
import com.pritalio.qxzst.erp.model.manage.perf.SpEmpSalaryDetailEntity;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.manage.perf.T3PerfManagerAdapter;
import com.pritalio.qxzst.erp.ui.dialog.perf.T3PerfFilterDialog;
import com.pritalio.qxzst.erp.ui.dialog.workshop.T3PerfRewardDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.view.SwipeRecyclerView;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class T3PerfManageFragment extends ContainerHeadFragment {

    @BindView(R.id.recyclerViewSwipe)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private T3PerfManagerAdapter mAdapter;
    private Unbinder mUnbiner;

    /**
     * Holds the moment init ran; the filter callback reads the current year and month from it, so
     * init must run before the filter button can be tapped.
     */
    private Calendar calendar;
    /**
     * Filter values are kept as strings and sent unchanged as request parameters; null means "not
     * set", except for deptId, where an empty string means no department.
     */
    private String year = null;
    private String month = null;
    private String season = null;
    private String deptId = "";
    private String empName = null;

    /**
     * pageIndex starts at 1 and is reset to 1 by every refresh or filter change; pageSize of 30 is
     * also given to the adapter for load-more.
     */
    private int pageIndex = 1, pageSize = 30;
    /**
     * True after a load-more has been triggered; onReqSuccess appends when it is true and replaces
     * the list when it is false.
     */
    private boolean isLoading;
    private TextView txt_perfTotal, txt_award, txt_cut_payment, txt_base_pay;
    private String startDate, endDate;//排序条件中的 开始时间、结束时间

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is inflated separately and handed to the adapter rather than kept in the main
        // layout, so it scrolls with the rows.
        View view = inflater.inflate(R.layout.t3_perf_manage, null);
        View headerView = inflater.inflate(R.layout.t3_perf_manager_header, null);
        // Binding must come first because initRecyclerView uses the bound mRecyclerView, and init
        // must follow initRecyclerView because its listeners attach to mAdapter.
        mUnbiner = ButterKnife.bind(this, view);
        initRecyclerView(headerView);
        init();
        return view;
    }

    private void init() {
        calendar = Calendar.getInstance();
        this.year = "" + calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added: a MONTH value of 2 is stored as "3".
        this.month = "" + (calendar.get(Calendar.MONTH) + 1);
        String title = year + "年" + month + "月工资表";
        middleTitle.setText(title);
        rightImage2.setVisibility(View.VISIBLE);
        ViewUtil.showImg(rightImage2, R.drawable.t3_shaixuan);
        leftImage1.setVisibility(View.GONE);

        setPullToListener();
        setListener();
        fetchPerfData();
    }

    /**
     * 点击 搜索
     */
    @Override
    protected void clickRightImg2Button(View view) {
        super.clickRightImg2Button(view);
        // The callback receives a Bundle with the chosen filters, or null, in which case the list
        // is left as it is.
        T3PerfFilterDialog filterDialog = new T3PerfFilterDialog(getHoldingActivity(), new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    Bundle bundle = (Bundle) obj;
                    year = bundle.getString("year", null);
                    month = bundle.getString("month", null);
                    season = bundle.getString("season", null);
                    deptId = bundle.getString("deptId", "");
                    empName = bundle.getString("emp_name", null);
                    // Year falls back to the year held in calendar when the dialog gives none.
                    if (year == null)
                        year = calendar.get(Calendar.YEAR) + "";

                    // Three cases pick the title period. Any season wins: month is reset to the
                    // current month and the title shows, e.g., 3季度. A month alone shows, e.g., 5月.
                    // With neither, the current month is used. Month always ends up set, so the
                    // request still carries a month in season mode.
                    String period = null;
                    if ((month == null && season != null) || (month != null && season != null)) {
                        month = (calendar.get(Calendar.MONTH) + 1) + "";
                        period = season + "季度";
                    }
                    if (month != null && season == null) {
                        period = month + "月";
                    }
                    if (month == null && season == null) {
                        month = (calendar.get(Calendar.MONTH) + 1) + "";
                        period = month + "月";
                    }
                    String title = year + "年" + period + "工资表";
                    middleTitle.setText(title);

                    // A new filter starts over from page 1, so the next reply replaces the list
                    // instead of appending to it.
                    isLoading = false;
                    pageIndex = 1;
                    fetchPerfData();

                }
                return null;
            }
        });
        filterDialog.show();
    }

    private void initRecyclerView(View headerView) {
        mAdapter = new T3PerfManagerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter reports taps on row controls through mHandler, with the row's entity in
        // msg.obj and the tapped view's id in msg.what.
        mAdapter.setHandler(mHandler);
        // 数据为空时
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.addHeaderView(headerView);
        initRecyclerHeadView(headerView);
    }

    private void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's data list directly; the employee id, period and
                // month bounds are stored before the employee screen is opened.
                ErpMap.putValue("empId", mAdapter.getData().get(position).getEmpId());
                ErpMap.putValue("year", year);
                ErpMap.putValue("month", month);
                yearmonthToDate();
                rightIn(new T3PerfEmpFragment(), 1);
            }
        });
    }

    /**
     * Turns year and month into the first and last day of that month, formatted as yyyy-MM-dd, and
     * stores both in ErpMap; missing values default to the current ones. Month "4" yields the 1st
     * to the 30th. Both strings must parse as integers, or parseInt throws.
     */
    private void yearmonthToDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        if (year == null) {
            this.year = c.get(Calendar.YEAR) + "";
        }
        if (month == null) {
            this.month = (c.get(Calendar.MONTH) + 1) + "";
        }
        c.set(Calendar.YEAR, Integer.parseInt(year));
        c.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        c.set(Calendar.DATE, 1);
        startDate = format.format(c.getTime());
        // getActualMaximum uses the year and month just set, so month 2 in a leap year ends on the
        // 29th.
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        endDate = format.format(c.getTime());
        ErpMap.putValue("startDate", startDate);
        ErpMap.putValue("endDate", endDate);
    }


    private void setPullToListener() {
        // 下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs after Constans.DelayMillis; the spinner is stopped and footers
                // are removed before the request, which is sent without the loading indicator.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        fetchPerfDataNoLoading();
                    }
                }, Constans.DelayMillis);
            }
        });


        //设置 加载更多
        mAdapter.openLoadMore(pageSize, true);
        // Each load-more request, after the same delay, sets isLoading and moves to the next page;
        // onReqSuccess then appends the rows.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = true;
                        pageIndex++;
                        fetchPerfDataNoLoading();
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    private void initRecyclerHeadView(View headView) {
        // All four tiles share one listener, which tells them apart by view id.
        ViewGroup lyt_perfTotal = (ViewGroup) headView.findViewById(R.id.lyt_perfTotal);
        ViewGroup lyt_award = (ViewGroup) headView.findViewById(R.id.lyt_award);
        ViewGroup lyt_cut_payment = (ViewGroup) headView.findViewById(R.id.lyt_cut_payment);
        ViewGroup lyt_base_pay = (ViewGroup) headView.findViewById(R.id.lyt_base_pay);

        txt_perfTotal = (TextView) headView.findViewById(R.id.txt_perfTotal);
        txt_award = (TextView) headView.findViewById(R.id.txt_award);
        txt_cut_payment = (TextView) headView.findViewById(R.id.txt_cut_payment);
        txt_base_pay = (TextView) headView.findViewById(R.id.txt_base_pay);

        lyt_perfTotal.setOnClickListener(headViewClick);
        lyt_award.setOnClickListener(headViewClick);
        lyt_cut_payment.setOnClickListener(headViewClick);
        lyt_base_pay.setOnClickListener(headViewClick);
    }

    /**
     * Header tiles concern all employees, marked by emp_or_all 0, while rows use 1 in mHandler.
     * Only the deduction and reward tiles open a screen; the total and base-pay tiles just store
     * the period keys.
     */
    private View.OnClickListener headViewClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ErpMap.putValue("emp_or_all", 0);
            ErpMap.putValue("year", year);
            ErpMap.putValue("month", month);
            yearmonthToDate();
            switch (view.getId()) {
                case R.id.lyt_cut_payment:
                    ErpMap.putValue("rewardOrFine", "扣款");
                    rightIn(new T3RewardOrFineFragment(), 1);
                    break;
                case R.id.lyt_award:
                    ErpMap.putValue("rewardOrFine", "奖励");
                    rightIn(new T3RewardOrFineFragment(), 1);
                    break;
            }
        }
    };


    /**
     * Builds the query from the current filters and page: deptId is added only when non-empty, and
     * season and empName only when set. It shows a loading indicator, unlike
     * fetchPerfDataNoLoading.
     */
    private void fetchPerfData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("year", year);
        map.put("month", month);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        if (!TextUtils.isEmpty(deptId)) {
            map.put("deptId", deptId);
        }
        if (season != null)
            map.put("season", season);
        if (empName != null)
            map.put("empName", empName);
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.EMP_SALARY, map, PageData.class);
    }

    private void fetchPerfDataNoLoading() {
        HashMap<String, String> map = new HashMap<>();
        map.put("year", year);
        map.put("month", month);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        // Here deptId is always sent, including the empty default.
        map.put("deptId", deptId);
        if (season != null)
            map.put("season", season);
        if (empName != null)
            map.put("empName", empName);
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.EMP_SALARY, map, PageData.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The reply is expected to be a list whose first PageData carries the page of rows and the
        // totals; an empty list makes get(0) throw.
        List<PageData> pageData = (List<PageData>) response;
        List<SpEmpSalaryDetailEntity> list = pageData.get(0).getResults();

        if (isLoading) {
            // 加载更多
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                // 完成 加载更多
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                // An empty page tells the adapter there is nothing more to load.
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            // 下拉刷新
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                // An empty list is set, rather than nothing, so the empty view replaces stale
                // rows.
                mAdapter.setNewData(new ArrayList<SpEmpSalaryDetailEntity>());
            }
        }

        initView(pageData);
        return true;
    }

    private void initView(List<PageData> pageData) {
        // Missing totals show as 0.00. AddedField2 fills the total, AddedField3 the award,
        // AddedField4 the deduction and AddedField the base pay.
        txt_perfTotal.setText(pageData.get(0).getAddedField2() == null ? "0.00" : pageData.get(0).getAddedField2());
        txt_award.setText(pageData.get(0).getAddedField3() == null ? "0.00" : pageData.get(0).getAddedField3());
        txt_cut_payment.setText(pageData.get(0).getAddedField4() == null ? "0.00" : pageData.get(0).getAddedField4());
        txt_base_pay.setText(pageData.get(0).getAddedField() == null ? "0.00" : pageData.get(0).getAddedField());
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // msg.obj must be a SpEmpSalaryDetailEntity. It and its employee id are stored before
            // the switch, so every message overwrites them, even one whose what matches no case.
            SpEmpSalaryDetailEntity item = (SpEmpSalaryDetailEntity) msg.obj;
            ErpMap.putValue("EmpSalaryDetailEntity", item);
            ErpMap.putValue("empId", item.getEmpId());
            ErpMap.putValue("emp_or_all", 1);
            switch (msg.what) {
                case R.id.txt_cut_payment:
                    ErpMap.putValue("rewardOrFine", "扣款");
                    ErpMap.putValue("year", year);
                    ErpMap.putValue("month", month);
                    yearmonthToDate();
                    rightIn(new T3RewardOrFineFragment(), 1);
                    break;
                // The swipe actions open the reward dialog in place, passing 1 for a reward and 0
                // for a deduction, while taps on the plain text open the list screen for that
                // employee.
                case R.id.txt_award_swipe:
                    showRewardDialog(item, "奖励", 1);
                    break;
                case R.id.txt_cut_payment_swipe:
                    showRewardDialog(item, "扣款", 0);
                    break;
                case R.id.txt_award:
                    ErpMap.putValue("rewardOrFine", "奖励");
                    ErpMap.putValue("year", year);
                    ErpMap.putValue("month", month);
                    yearmonthToDate();
                    rightIn(new T3RewardOrFineFragment(), 1);
                    break;
                default:
                    break;
            }
        }
    };

    private void showRewardDialog(SpEmpSalaryDetailEntity item, String title, int rewardOrFine) {
        // After the dialog reports back, the list is fetched again with the current filters from
        // the first page.
        T3PerfRewardDialog dialog = new T3PerfRewardDialog(title, rewardOrFine, item, new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                isLoading = false;
                pageIndex = 1;
                fetchPerfData();
                return null;
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onNewCreateView.
        mUnbiner.unbind();
    }
}
