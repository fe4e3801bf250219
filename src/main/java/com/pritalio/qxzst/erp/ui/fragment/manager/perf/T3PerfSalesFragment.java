/*
 * Shows one employee's performance records of a single type for a chosen period: a header with
 * totals above a paged, pull-to-refresh list. onCreateView binds the views, reads empId from
 * ErpMap and builds the list, then init reads the period from ErpMap and sends two GET requests.
 * One goes to EMP_PERF/car/{perfType} for a page of records, the other to
 * EMP_PERF/total/{perfType} for the totals. Both answers arrive in onReqSuccess, which tells them
 * apart by URL prefix. isLoading decides whether a list page is appended or replaces the list:
 * load-more sets it, while refresh and updateFragmentUI clear it and reset pageIndex to 1.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.perf;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.manage.perf.CarPerfByTypeResult;
import com.pritalio.qxzst.erp.ui.adapter.manage.perf.T3PerfEmpAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class T3PerfSalesFragment extends TabMenuFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Header totals, filled by the /total response; they are looked up once in
     * initRecyclerHeadView.
     */
    private TextView txt_maoli;
    private TextView txt_taici;
    private TextView txt_zongcanzi;
    private TextView txt_xiaoshoujixiao;
    private TextView txt_perfType;

    /**
     * These get the same totals as the fields above, rendered as a label followed by the value, in
     * two coloured font spans.
     */
    private TextView txt_taiciHide;
    private TextView txt_zongcanziHide;
    private TextView txt_totalPerfHide;

    /**
     * True while the pending list request is a load-more page, so onReqSuccess appends instead of
     * replacing.
     */
    private boolean isLoading;
    private T3PerfEmpAdapter mAdapter;
    private String startDate;
    private String endDate;
    /**
     * Picks the URL segment of both requests and the header labels. The header switch unboxes it,
     * so the one-argument constructor must have set it before onCreateView runs.
     */
    private Integer perfType;
    /**
     * One-based page number. pageSize is also passed to openLoadMore, so the adapter's page size
     * matches the request size.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private int empId;

    public T3PerfSalesFragment() {
    }

    @SuppressLint("ValidFragment")
    public T3PerfSalesFragment(Integer perfType) {
        super();
        this.perfType = perfType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the header below is inflated separately and handed to the
        // adapter, so it scrolls with the rows.
        View view = inflater.inflate(R.layout.t3_common_recyclerview_ptr, null);
        // 添加列表头
        View headView = inflater.inflate(R.layout.t3_perf_emp_header, null);
        // Binding must come before initRecyclerView, which uses mRecyclerView and
        // mSwipeRefreshLayout, and empId must be read before init, since both requests send it.
        mUnbinder = ButterKnife.bind(this, view);
        empId = (Integer) ErpMap.getValue("empId", false);
        initRecyclerView(headView);
        init();
        return view;
    }

    /**
     * 员工绩效合计情况
     */
    private void fetchTotalPertDdata() {
        // Carries no paging parameters; the answer is a map read by key in onReqSuccess.
        HashMap<String, String> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("empId", "" + empId);
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.EMP_PERF + "/total/" + perfType, params, new HashMap());
    }

    private void fetchEmpPerfData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("empId", "" + empId);
        // Each page is requested with the current pageIndex, e.g. page 2 with size 30 asks for the
        // second block of 30 records.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.EMP_PERF + "/car/" + perfType, params, CarPerfByTypeResult.class);
    }

    private void fetchEmpPerfDataNoLoading() {
        HashMap<String, String> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("empId", "" + empId);
        // Sends the same request as fetchEmpPerfData, but through addHttpReqNoLoad; only the
        // refresh and load-more callbacks use it.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.EMP_PERF + "/car/" + perfType, params, CarPerfByTypeResult.class);
    }

    //读取日期并加载数据
    private void init() {
        // The period is reread on every call, so updateFragmentUI picks up a changed range.
        startDate = (String) ErpMap.getValue("startDate", false);
        endDate = (String) ErpMap.getValue("endDate", false);
        // The two requests are independent and may finish in either order; onReqSuccess routes
        // each one by its URL.
        fetchEmpPerfData();
        fetchTotalPertDdata();
    }


    //初始化recyclerview
    private void initRecyclerView(View headerView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3PerfEmpAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0));
        mAdapter.openLoadAnimation(2);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.addHeaderView(headerView);
        // Runs before init, so the header fields exist before any response can fill them.
        initRecyclerHeadView(headerView);
        setPullToListener();
        setListener();
    }

    private void initRecyclerHeadView(View headerView) {
        ViewGroup lyt_maoliShow = (ViewGroup) headerView.findViewById(R.id.lyt_maoliShow);
        ViewGroup lyt_maoliHide = (ViewGroup) headerView.findViewById(R.id.lyt_maoliHide);
        txt_maoli = (TextView) headerView.findViewById(R.id.txt_maoli);
        txt_taici = (TextView) headerView.findViewById(R.id.txt_taici);
        txt_zongcanzi = (TextView) headerView.findViewById(R.id.txt_zongcanzi);
        txt_xiaoshoujixiao = (TextView) headerView.findViewById(R.id.txt_xiaoshoujixiao);
        txt_perfType = (TextView) headerView.findViewById(R.id.txt_perfType);

        txt_taiciHide = (TextView) headerView.findViewById(R.id.txt_taiciHide);
        txt_zongcanziHide = (TextView) headerView.findViewById(R.id.txt_zongcanziHide);
        txt_totalPerfHide = (TextView) headerView.findViewById(R.id.txt_totalPerfHide);

        TextView txt_taiciType = (TextView) headerView.findViewById(R.id.txt_taiciType);
        // 有绩效权限时才显示毛利
        if (UserSingle.getInstance().performanceAble()) {
            lyt_maoliShow.setVisibility(View.VISIBLE);
            lyt_maoliHide.setVisibility(View.GONE);
        } else {
            lyt_maoliShow.setVisibility(View.GONE);
            lyt_maoliHide.setVisibility(View.VISIBLE);
        }
        String typeStr = "";
        String typeTaici = "";
        // For example, perfType 2 sets the two labels to 施工绩效 and 施工台次; any value outside 1–4
        // leaves both labels empty.
        switch (perfType) {
            case 1:
                typeStr = "销售绩效";
                typeTaici = "接车台次";
                break;
            case 2:
                typeStr = "施工绩效";
                typeTaici = "施工台次";
                break;
            case 3:
                typeStr = "检查绩效";
                typeTaici = "检查台次";
                break;
            case 4:
                typeStr = "售卡绩效";
                typeTaici = "售卡台次";
                break;
            default:
                break;
        }
        txt_perfType.setText(typeStr);
        txt_taiciType.setText(typeTaici);
    }

    private void setPullToListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis, refresh restarts from page 1 and refetches only the
                // list, not the totals. It stops the spinner without waiting for the response and
                // removes any no-more-data footer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        fetchEmpPerfDataNoLoading();
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);
            }
        });

        // Load-more is enabled with the same pageSize the requests use.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isLoading is set before the request goes out, so the matching response is
                // appended; pageIndex moves from 1 to 2 after the first page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = true;
                        pageIndex++;
                        fetchEmpPerfDataNoLoading();
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    //监听点击recyclerview item
    private void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked record and perfType are passed through ErpMap to the detail fragment
                // opened next.
                ErpMap.putValue("order", mAdapter.getData().get(position));
                ErpMap.putValue("perf_type", perfType);
                rightIn(new T3PerfEmpInfosFragment(), 1);
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Prefix matching lets the query string and the perfType suffix vary while still picking
        // the right branch.
        if (whatUrl.startsWith(HttpServerConfig.EMP_PERF + "/car")) {// 员工绩效
            List<CarPerfByTypeResult> mData = (List<CarPerfByTypeResult>) response;
            // 按时间倒序排列
            Collections.sort(mData, new Comparator<CarPerfByTypeResult>() {
                @Override
                public int compare(CarPerfByTypeResult carPerf1, CarPerfByTypeResult carPerf2) {
                    return Long.compare(carPerf2.getTime(), carPerf1.getTime());
                }
            });
            if (isLoading) {
                // An empty load-more page ends paging: load-more is told there is no more data,
                // and a footer is added that stays until refresh or updateFragmentUI removes it.
                if (mData != null && mData.size() > 0) {
                    mAdapter.addData(mData);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                }
            } else {
                if (mData != null && mData.size() > 0) {
                    mAdapter.setNewData(mData);
                } else {
                    // An empty replacement list clears old rows, so the adapter's empty view can
                    // show.
                    mAdapter.setNewData(new ArrayList<CarPerfByTypeResult>());
                }
            }
        } else if (whatUrl.startsWith(HttpServerConfig.EMP_PERF + "/total")) { // 员工绩效合计
            // String.valueOf turns a missing key into the text "null", which is then shown as is.
            HashMap<String, Object> mRespond = (HashMap) response;
            String amount = String.valueOf(mRespond.get("amount"));
            String totalFee = String.valueOf(mRespond.get("totalFee"));
            String totalProfit = String.valueOf(mRespond.get("totalProfit"));
            String totalPerf = String.valueOf(mRespond.get("totalPerf"));

            txt_taici.setText(amount);
            txt_zongcanzi.setText(totalFee);
            txt_maoli.setText(totalProfit);
            txt_xiaoshoujixiao.setText(totalPerf);

            txt_taiciHide.setText(Html.fromHtml("<font color=#999999>台次  </font><font color=#ff9944>" + amount + "</font>"));
            txt_zongcanziHide.setText(Html.fromHtml("<font color=#999999>总产值  </font><font color=#ff9944>" + totalFee + "</font>"));
            txt_totalPerfHide.setText(Html.fromHtml("<font color=#999999>绩效  </font><font color=#ff9944>" + totalPerf + "</font>"));
        }
        // Reports every success as handled, whichever branch ran.
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Runs for failures of both the list and the totals requests, and ends any pending
        // load-more with no further pages.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        // Rereads the period and fetches both the list and the totals again, from the first page
        // and replacing the list, as a refresh does.
        pageIndex = 1;
        isLoading = false;
        mAdapter.removeAllFooterView();
        init();
        return false;
    }
}
