/*
 * Lists reward or fine records for a period as a paged, pull-to-refresh list with a button that
 * opens a dialog to add one. init reads every input from ErpMap and maps the rewardOrFine label to
 * 0 or 1. It then decides whether the button is visible, builds the adapter and listeners, and
 * requests page 1 from EMP_REWARD. Refresh, load-more and the dialog's callback all go through
 * fetchRewardData, and onReqSuccess appends or replaces rows according to isLoading. The
 * emp_or_all value decides whether empId is sent and whether the button can appear.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.perf;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.manage.perf.SpEmpRewardEntity;
import com.pritalio.qxzst.erp.model.manage.perf.SpEmpSalaryDetailEntity;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.manage.perf.T3PerfRewardOrFineAdapter;
import com.pritalio.qxzst.erp.ui.dialog.workshop.T3PerfRewardDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//奖惩
public class T3RewardOrFineFragment extends ContainerHeadFragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_rewardorfine)
    Button mBtnRewardorfine;

    private T3PerfRewardOrFineAdapter mAdapter;
    private boolean isLoading;
    /**
     * The adapter is built over this list; the empty-response branch of onReqSuccess clears it.
     */
    private List<SpEmpRewardEntity> mData = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = 30;
    private String rewardType;
    /**
     * 0 for 扣款 and 1 for 奖励; any other label leaves it at 0.
     */
    private int rewardOrFine;
    private SpEmpSalaryDetailEntity empSalaryDetailEntity;
    private String startDate = null;
    private String endDate = null;
    private Integer empId;
    /**
     * 1 sends empId, and the button shows only with performance permission; 2 sends empId with the
     * button hidden; 0 omits empId with the button hidden; null or any other value leaves the
     * layout's own visibility.
     */
    private Integer emp_all = 0;

    public T3RewardOrFineFragment() {
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_perf_reward_fine, null);
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        empSalaryDetailEntity = (SpEmpSalaryDetailEntity) ErpMap.getValue("EmpSalaryDetailEntity", false);
        startDate = (String) ErpMap.getValue("startDate", false);
        endDate = (String) ErpMap.getValue("endDate", false);
        String year = (String) ErpMap.getValue("year", false);
        String month = (String) ErpMap.getValue("month", false);
        emp_all = (Integer) ErpMap.getValue("emp_or_all", false);

        empId = (Integer) ErpMap.getValue("empId", false);

        rewardType = (String) ErpMap.getValue("rewardOrFine", false);//类型：奖励or扣款

        // The same label serves as the page title and the button text.
        middleTitle.setText(rewardType);
        if ("扣款".equals(rewardType)) {
            rewardOrFine = 0;
        } else if ("奖励".equals(rewardType)) {
            rewardOrFine = 1;
        }

        if (emp_all != null && emp_all == 1) {// 有绩效权限时才可操作
            if (UserSingle.getInstance().performanceAble()) {
                mBtnRewardorfine.setVisibility(View.VISIBLE);
            } else {
                mBtnRewardorfine.setVisibility(View.GONE);
            }
        } else if (emp_all != null && (emp_all == 0 || emp_all == 2)) {
            mBtnRewardorfine.setVisibility(View.GONE);
        }

        mBtnRewardorfine.setText(rewardType);
        // initRecyclerView must run before setPullToListener, which calls openLoadMore on
        // mAdapter.
        initRecyclerView();
        setPullToListener();
        fetchRewardData();
    }


    private void fetchRewardData() { // 奖励或者扣款
        // Values stay numbers here, unlike the string maps used elsewhere.
        HashMap<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("rewardOrFine", rewardOrFine);// 0：扣款  1：奖励
        if (emp_all != null && (emp_all == 1 || emp_all == 2)) {
            params.put("empId", empId);
        }
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.EMP_REWARD, params, SpEmpRewardEntity.class);
    }


    private void setPullToListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the performance list, refresh runs at once and stops the spinner right
                // after sending the request.
                pageIndex = 1;
                isLoading = false;
                fetchRewardData();
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.removeAllFooterView();
            }
        });

        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more asks for the next page, e.g. from page 1 to page 2 of 30 rows.
                isLoading = true;
                pageIndex++;
                fetchRewardData();
            }
        });
    }

    //初始化recyclerview
    private void initRecyclerView() {
        mAdapter = new T3PerfRewardOrFineAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.openLoadAnimation(2);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Only EMP_REWARD is requested here, so every success is cast to a list without checking
        // the URL.
        List<SpEmpRewardEntity> mRespond = (List<SpEmpRewardEntity>) response;
        if (isLoading) {
            if (mRespond != null && mRespond.size() > 0) {
                mAdapter.addData(mRespond);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            if (mRespond != null && mRespond.size() > 0) {
                mAdapter.setNewData(mRespond);
            } else {
                // An empty or null first page clears the backing list before handing the response
                // to the adapter.
                mData.clear();
                mAdapter.setNewData(mRespond);
            }
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Ends any pending load-more with no further pages, then lets the base class handle the
        // failure.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @OnClick(R.id.btn_rewardorfine)
    public void onClick() {//添加奖励  or 扣款
        // The title defaults to 扣款 and rewardOrFine is derived again from the label, as in init.
        String title = "扣款";
        if ("扣款".equals(rewardType)) {
            title = "扣款";
            rewardOrFine = 0;
        } else if ("奖励".equals(rewardType)) {
            title = "奖励";
            rewardOrFine = 1;
        }
        // After the dialog saves, its callback reloads page 1 and replaces the list; the
        // callback's return value is null.
        T3PerfRewardDialog rewardDialog = new T3PerfRewardDialog(title, rewardOrFine, empSalaryDetailEntity, new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                pageIndex = 1;
                isLoading = false;
                fetchRewardData();
                return null;
            }
        });
        rewardDialog.show();
    }

}
