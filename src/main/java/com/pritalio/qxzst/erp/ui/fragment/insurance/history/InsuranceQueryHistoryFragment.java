/*
 * Shows the paged list of past insurance queries, with pull-to-refresh, load-more and a right-side
 * drawer of filters. Filter choices (dates as millisecond values, status, company) collect in
 * mFilterMap. fetchInsuranceHistory sends that map with a GET request whose URL carries pageIndex
 * and pageSize. onReqSuccess routes each reply by URL prefix either to the company grid or to
 * doInsuranceHistoryData. isLoading tells that handler whether to append a page or replace the
 * list, so every entry point sets pageIndex and isLoading before requesting. Ignore taps in the
 * list arrive through MyHandler, which starts a fresh query with its own filters.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance.history;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ContentFrameLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.insurance.InsuranceCompanyResult;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.insurance.details.CarInsuranceDetailsFragment;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class InsuranceQueryHistoryFragment extends ToolBarFragment {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.txt_query_start_time)
    AppCompatTextView mTxtQueryStartTime;

    @BindView(R.id.txt_business_expiration_time)
    AppCompatTextView mTxtBusinessExpirationTime;

    @BindView(R.id.txt_term_expiration_time)
    AppCompatTextView mTxtTermExpirationTime;

    @BindView(R.id.btn_query_status)
    AppCompatButton mBtnQueryStatus;

    @BindView(R.id.txt_query_status_select)
    AppCompatTextView mTxtQueryStatusSelect;

    @BindView(R.id.btn_insurance_select)
    AppCompatButton mBtnInsuranceSelect;

    @BindView(R.id.txt_insurance_select)
    AppCompatTextView mTxtInsuranceSelect;

    @BindView(R.id.btn_reset)
    AppCompatButton mBtnReset;

    @BindView(R.id.btn_confirm)
    AppCompatButton mBtnConfirm;

    @BindView(R.id.lyt_query_status)
    ContentFrameLayout mLytQueryStatus;

    @BindView(R.id.lyt_query_status_result)
    LinearLayoutCompat mLytQueryStatusResult;

    @BindView(R.id.btn_query_success)
    AppCompatButton mBtnQuerySuccess;

    @BindView(R.id.btn_query_fail)
    AppCompatButton mBtnQueryFail;

    @BindView(R.id.lyt_insurance_select)
    ContentFrameLayout mLytInsuranceSelect;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.recyclerview_insurance)
    RecyclerView mRecyclerviewInsurance;

    /**
     * Created once in setRecyclerView and reused for every page, so each history reply is written
     * into this single adapter.
     */
    private MultipleHistoryAdapter mAdapterMultiple;

    /**
     * Parameter names used as keys in mFilterMap. The drawer widgets write or remove company,
     * biEndDate, ciEndDate, createTime and status; ignore and updateTime are written only by
     * MyHandler.
     */
    private final String key_company = "company";
    private final String key_biEndDate = "biEndDate";
    private final String key_ciEndDate = "ciEndDate";
    private final String key_createTime = "createTime";
    private final String key_updateTime = "updateTime";
    private final String key_status = "status";
    private final String key_ignore = "ignore";

    /**
     * True while the pending history request is a load-more page, so doInsuranceHistoryData
     * appends instead of replacing. It stays true after that reply until a page-1 path (refresh,
     * confirm, ignore) clears it.
     */
    private boolean isLoading;

    /**
     * Pages start at 1. Pull-to-refresh, confirming filters and ignore set it back to 1 and clear
     * isLoading; load-more advances it before each request.
     */
    private int pageIndex = 1;
    /**
     * The same value is handed to openLoadMore and sent as the pageSize query parameter, so the
     * adapter and the server work with one page size.
     */
    private int pageSize = 30;

    /**
     * Current filter values keyed by the key_ fields. When it is empty, fetchInsuranceHistory
     * calls the request overload that takes no parameter map.
     */
    private WeakHashMap<String, Object> mFilterMap = new WeakHashMap<>();

    /**
     * Passed to the list adapter, which posts ignore taps to it; it reaches this fragment only
     * through a weak reference.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    public int setLayoutId() {
        return R.layout.fragment_insurance_query_history;
    }

    @Override
    public void init() {
        setMiddleTitle("查询历史");
        setRightTitle("高级筛选");

        setRecyclerView();

        //将抽屉和toolbar关联
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getHoldingActivity(), mDrawerLayout, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.setDrawerListener(drawerToggle);

        fetchInsuranceHistory(true);
        fetchInsuranceCompany();
    }

    private void setRecyclerView() {
        mAdapterMultiple = new MultipleHistoryAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapterMultiple);

        //监听
        mAdapterMultiple.setHandler(mHandler);

        //设置空布局
        mAdapterMultiple.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        // Only rows whose status equals SUCCESS open the details screen for their plate number;
        // taps on failed rows do nothing. The Integer status is unboxed in this comparison, so
        // every row must carry a status.
        mAdapterMultiple.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int i) {
                InsuranceHistoryResult insuranceHistoryResult = mAdapterMultiple.getData().get(i);
                if (insuranceHistoryResult.getStatus() == InsuranceHistoryResult.SUCCESS) {
                    rightIn(CarInsuranceDetailsFragment.newInstance(insuranceHistoryResult.getPlateNo()));
                }
            }
        });

        //设置下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        //延时后停止刷新
                        UIUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After the delay, the list restarts from page 1 with isLoading
                                // cleared, so the reply replaces the list rather than appending to
                                // it. The spinner is stopped, and the footer added when no more
                                // pages remained is removed before the request goes out.
                                pageIndex = 1;
                                isLoading = false;
                                mSwipeRefreshLayout.setRefreshing(false);
                                //正常处理
                                mAdapterMultiple.removeAllFooterView();
                                // Uses the request variant without the loading overlay.
                                fetchInsuranceHistory(false);
                            }
                        }, Constans.DelayMillis);
                    }
                });

        mAdapterMultiple.openLoadMore(pageSize, true);
        mAdapterMultiple.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is advanced before the request, so after page 1 the first load-more
                // asks for pageIndex=2. Setting isLoading makes the reply append.
                pageIndex += 1;
                isLoading = true;
                fetchInsuranceHistory(false);
            }
        });
    }

    /**
     * 开启右边
     */
    @Override
    public void onClickRight() {
        // Every tap on the right title clears all filters, whether it opens or closes the drawer.
        // Choices that were picked but never confirmed are dropped, and so are confirmed ones.
        super.onClickRight();
        resetQuery();

        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    @OnClick({R.id.txt_query_start_time, R.id.txt_business_expiration_time, R.id.txt_term_expiration_time, R.id.btn_query_status, R.id.txt_query_status_select, R.id.btn_query_success, R.id.btn_query_fail, R.id.btn_insurance_select, R.id.txt_insurance_select, R.id.btn_confirm, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_query_start_time:
                DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1, and nothing is
                        // zero-padded: month index 0, day 7 gives text ending in "-1-7". The
                        // string is parsed by DateUtil.getLongtime with pattern yyyy-MM-dd, and
                        // the resulting long is stored as the createTime filter.
                        String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                        mTxtQueryStartTime.setText(time);

                        long longtime = DateUtil.getLongtime(time, "yyyy-MM-dd");
                        mFilterMap.put(key_createTime, longtime);
                    }
                });
                break;
            case R.id.txt_business_expiration_time:
                DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Built the same way as the start-time picker, but stored under biEndDate.
                        String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                        mTxtBusinessExpirationTime.setText(time);

                        long longtime = DateUtil.getLongtime(time, "yyyy-MM-dd");
                        mFilterMap.put(key_biEndDate, longtime);
                    }
                });
                break;
            case R.id.txt_term_expiration_time:
                DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Built the same way as the start-time picker, but stored under ciEndDate.
                        String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                        mTxtTermExpirationTime.setText(time);

                        long longtime = DateUtil.getLongtime(time, "yyyy-MM-dd");
                        mFilterMap.put(key_ciEndDate, longtime);
                    }
                });
                break;
            case R.id.txt_query_status_select:
                // Only shows or hides the status options; it does not change the filter.
                if (mLytQueryStatus.getVisibility() == View.VISIBLE) {
                    mLytQueryStatus.setVisibility(View.GONE);
                } else {
                    mLytQueryStatus.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_query_status:
                // Tapping the chosen status chip undoes doQueryStatus: it removes the status
                // filter, hides the chip and shows the prompt and the options again.
                mFilterMap.remove(key_status);
                mBtnQueryStatus.setText("");
                mBtnQueryStatus.setVisibility(View.GONE);
                mTxtQueryStatusSelect.setVisibility(View.VISIBLE);
                mLytQueryStatusResult.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_query_success:
                // The filter carries the numeric code SUCCESS (3), while the chip shows the
                // button's own label. The fail branch below stores FAIL (1) the same way.
                mFilterMap.put(key_status, InsuranceHistoryResult.SUCCESS);
                doQueryStatus(mBtnQuerySuccess.getText().toString());
                break;
            case R.id.btn_query_fail:
                mFilterMap.put(key_status, InsuranceHistoryResult.FAIL);
                doQueryStatus(mBtnQueryFail.getText().toString());
                break;
            case R.id.txt_insurance_select:
                // Only shows or hides the company grid; it does not change the filter.
                if (mLytInsuranceSelect.getVisibility() == View.VISIBLE) {
                    mLytInsuranceSelect.setVisibility(View.GONE);
                } else {
                    mLytInsuranceSelect.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_insurance_select:
                // Tapping the company chip reverses a grid selection: it removes the company
                // filter and brings back the grid and the prompt.
                mFilterMap.remove(key_company);
                mBtnInsuranceSelect.setText("");
                mBtnInsuranceSelect.setVisibility(View.GONE);

                mRecyclerviewInsurance.setVisibility(View.VISIBLE);
                mTxtInsuranceSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_reset:
                resetQuery();
                break;
            case R.id.btn_confirm:
                // Sends the current filters from page 1, replacing the list.
                pageIndex = 1;
                isLoading = false;
                fetchInsuranceHistory(true);
                // The drawer closes right after the request is queued; the reply then replaces the
                // list.
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    /**
     * 重置查询条件
     */
    private void resetQuery() {
        // Returns every filter widget to its unselected state, with chips hidden and prompts and
        // option lists shown. It does not refetch, so the list keeps its last results until
        // confirm, refresh or load-more.
        mFilterMap.clear();
        mTxtQueryStartTime.setText("");
        mTxtTermExpirationTime.setText("");
        mTxtBusinessExpirationTime.setText("");

        mBtnQueryStatus.setText("");
        mBtnQueryStatus.setVisibility(View.GONE);
        mTxtQueryStatusSelect.setVisibility(View.VISIBLE);
        mLytQueryStatusResult.setVisibility(View.VISIBLE);

        mBtnInsuranceSelect.setText("");
        mBtnInsuranceSelect.setVisibility(View.GONE);
        mTxtInsuranceSelect.setVisibility(View.VISIBLE);
        mRecyclerviewInsurance.setVisibility(View.VISIBLE);
    }

    /**
     * 查询条件的状态
     *
     * @param text
     */
    private void doQueryStatus(String text) {
        // The prompt is made INVISIBLE rather than GONE, so it keeps its space in the layout while
        // the chip shows the chosen label.
        mBtnQueryStatus.setVisibility(View.VISIBLE);
        mLytQueryStatusResult.setVisibility(View.GONE);
        mTxtQueryStatusSelect.setVisibility(View.INVISIBLE);
        mBtnQueryStatus.setText(text);
    }

    /**
     * Holds the fragment only through a WeakReference, so a message handled after the fragment has
     * been collected does nothing.
     */
    private static class MyHandler extends Handler {
        private WeakReference<InsuranceQueryHistoryFragment> mWeakReference;

        public MyHandler(InsuranceQueryHistoryFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The base dispatch runs first (a message callback or handleMessage); the ignore case
            // below is handled after it.
            super.dispatchMessage(msg);
            InsuranceQueryHistoryFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    // For an ignore tap, msg.obj is the tapped record. All drawer filters are
                    // replaced by ignore=1 plus updateTime set to that record's queryTime, and the
                    // list is reloaded from page 1 with the loading indicator.
                    case R.id.txt_ignore:
                        fragment.mFilterMap.clear();
                        InsuranceHistoryResult insuranceHistoryResult = (InsuranceHistoryResult) msg.obj;
                        fragment.mFilterMap.put(fragment.key_ignore, 1);
                        fragment.mFilterMap.put(fragment.key_updateTime, insuranceHistoryResult.getQueryTime());

                        fragment.pageIndex = 1;
                        fragment.isLoading = false;
                        fragment.fetchInsuranceHistory(true);
                        break;
                }
            }
        }
    }

    /**
     * 查询保险查询历史记录
     *
     * @param isShowLoading
     */
    private void fetchInsuranceHistory(boolean isShowLoading) {
        // Paging goes into the URL, while filters travel as the separate parameter map. For
        // example, pageIndex 2 and pageSize 30 give INSURANCE_HISTORY +
        // "?pageIndex=2&pageSize=30". Because of this query suffix, onReqSuccess matches replies
        // with startsWith.
        String url = HttpServerConfig.INSURANCE_HISTORY + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        // isShowLoading chooses between addHttpReqLoad and addHttpReqNoLoad. The empty-map check
        // chooses the overload without parameters.
        if (isShowLoading) {
            if (!mFilterMap.isEmpty()) {
                addHttpReqLoad(AppHttpMethod.GET, url, mFilterMap, InsuranceHistoryResult.class);
            } else {
                addHttpReqLoad(AppHttpMethod.GET, url, InsuranceHistoryResult.class);
            }
        } else {
            if (!mFilterMap.isEmpty()) {
                addHttpReqNoLoad(AppHttpMethod.GET, url, mFilterMap, InsuranceHistoryResult.class);
            } else {
                addHttpReqNoLoad(AppHttpMethod.GET, url, InsuranceHistoryResult.class);
            }

        }
    }

    private void fetchInsuranceCompany() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.INSURANCE_COMPANY, InsuranceCompanyResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Replies are routed by URL prefix. The unchecked casts expect the response to be a list
        // of the class passed with the request. A null or empty company list leaves the grid
        // without an adapter.
        if (whatUrl.startsWith(HttpServerConfig.INSURANCE_COMPANY)) {
            List<InsuranceCompanyResult> list = (List<InsuranceCompanyResult>) response;
            if (list != null && list.size() > 0) {
                setRecyclerViewInsurance(list);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.INSURANCE_HISTORY)) {
            List<InsuranceHistoryResult> list = (List<InsuranceHistoryResult>) response;
            doInsuranceHistoryData(list);
        }
        // The base class result is returned unchanged after the data has been applied.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }


    /**
     * 处理历史查询
     *
     * @param list
     */
    private void doInsuranceHistoryData(List<InsuranceHistoryResult> list) {
        // In load-more mode, a non-empty page is appended and the adapter is told another page may
        // follow. A null or empty page adds the no-more footer and passes false instead. Otherwise
        // the list is replaced; a null or empty reply becomes an empty list, so the adapter's
        // empty view shows.
        if (isLoading) {
            if (list != null && list.size() > 0) {
                mAdapterMultiple.addData(list);
                mAdapterMultiple.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapterMultiple.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapterMultiple.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            if (list != null && list.size() > 0) {
                mAdapterMultiple.setNewData(list);
            } else {
                mAdapterMultiple.setNewData(new ArrayList<InsuranceHistoryResult>());
            }
        }
    }


    /**
     * 设置保险公司
     *
     * @param list
     */
    private void setRecyclerViewInsurance(List<InsuranceCompanyResult> list) {
        //保险公司的适配器
        InsuranceSelectAdapter adapter = new InsuranceSelectAdapter();
        // Lays the companies out in three vertical columns. A new adapter is built each time the
        // company list arrives.
        GridLayoutManager manager = new GridLayoutManager(getHoldingActivity(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerviewInsurance.setLayoutManager(manager);
        mRecyclerviewInsurance.setAdapter(adapter);

        adapter.setNewData(list);

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Choosing a company stores its name as the company filter, shows that name on the
                // chip and hides the grid. The btn_insurance_select case in onViewClicked reverses
                // this.
                InsuranceCompanyResult insuranceCompanyResult = adapter.getData().get(i);
                String insurance = insuranceCompanyResult.getCompany();
                mFilterMap.put(key_company, insurance);
                mBtnInsuranceSelect.setText(insurance);
                mBtnInsuranceSelect.setVisibility(View.VISIBLE);
                mRecyclerviewInsurance.setVisibility(View.GONE);
                mTxtInsuranceSelect.setVisibility(View.INVISIBLE);
            }
        });
    }
}
