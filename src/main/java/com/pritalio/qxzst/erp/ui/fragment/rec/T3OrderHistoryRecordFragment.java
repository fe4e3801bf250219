/*
 * Shows a paged list of order-history records for the car whose UUID is stored in shared
 * preferences, loading them with POST requests to the historical-records endpoint. The first page
 * is requested with a loading indicator when the view is created; pull-to-refresh re-requests page
 * 1, and reaching the list end requests the next page. onReqSuccess either appends or replaces the
 * adapter data, depending on the isLoading flag set by whichever listener made the request.
 * Tapping a record passes it through ErpMap to a detail fragment. updateFragmentUI reacts to
 * "history" and "example" tags: "history" opens a web page built from the last response, and
 * "example" shows a sample image.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.TopTrackListener;
import com.pritalio.qxzst.erp.model.rec.SpHyInfoResult;
import com.pritalio.qxzst.erp.model.rec.param.SpHyOrderParam;
import com.pritalio.qxzst.erp.service.android_service.CheJianDingService;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3OrderHistoryMainAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class T3OrderHistoryRecordFragment extends TabMenuFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private T3OrderHistoryMainAdapter mAdapter;

    /**
     * Chooses append (true) or replace (false) in onReqSuccess; load-more sets it to true and only
     * pull-to-refresh sets it back to false.
     */
    private boolean isLoading;
    /**
     * One-based page number sent with pageSize in every request; refresh resets it to 1 and each
     * load-more adds 1, so the third load-more asks for page 4 with 30 rows.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private TextView mTxtRemark;

    /**
     * Must be called before onCreateView, because initAdapter hands the current value to the
     * scroll listener once; a later call does not reach that listener.
     */
    public void setViewRemark(TextView txtRemark) {
        mTxtRemark = txtRemark;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_recyclerview_ptr_white, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initAdapter();
        setListener();
        // Only this first request shows the loading indicator; refresh and load-more use the
        // no-loading variant.
        getHistoryInfo(createParam(), true);
    }

    private void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail fragment reads the tapped record and the button flag from these
                // ErpMap keys, so both are stored before it is pushed.
                ErpMap.putValue("orderResult", mAdapter.getData().get(position));
                ErpMap.putValue("isShowButton", true);
                rightIn(T3OrderHistoryRecordDetailFragment.newInstance(-1), 1);

            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both fields first makes the response replace the list instead of
                // appending to it.
                pageIndex = 1;
                isLoading = false;
                getHistoryInfo(createParam(), false);
                // The spinner is hidden right after the request is queued, not when the response
                // arrives.
                mSwipeRefreshLayout.setRefreshing(false);
                // Drops the no-more-data footer that a previous empty load-more added, so paging
                // can show again after the refresh.
                mAdapter.removeAllFooterView();
            }
        });
        // Enables the adapter's load-more trigger with the same page size of 30 used in the
        // request parameters.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                isLoading = true;
                getHistoryInfo(createParam(), false);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3OrderHistoryMainAdapter();
        mRecyclerView.setAdapter(mAdapter);
        //监听布局滚动
        mRecyclerView.addOnScrollListener(new TopTrackListener(mTxtRemark));
        // Shown by the adapter whenever its data list is empty, including after an empty
        // non-paging response.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private SpHyOrderParam createParam() {
        SpHyOrderParam parameter = new SpHyOrderParam();
        // The car UUID is read again on every call, so each page request uses whatever is
        // currently stored.
        parameter.setCarUuid(SPUtil.readSP("CAR_UUID"));
        parameter.setPageIndex(pageIndex);
        parameter.setPageSize(pageSize);
        return parameter;
    }

    private void getHistoryInfo(SpHyOrderParam param, boolean isShowLoading) {
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.historicalrecords, param, new SpHyInfoResult());
        } else {
            addHttpReqNoLoad(AppHttpMethod.POST, HttpServerConfig.historicalrecords, param, new SpHyInfoResult());
        }
    }

    /**
     * Holds the most recent successful response; updateFragmentUI reads its plate number, engine
     * number and VIN.
     */
    SpHyInfoResult spHyInfoResult;

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        spHyInfoResult = ((SpHyInfoResult) response);
        // A load-more response with rows is appended and paging stays enabled; an empty or null
        // list adds the no-data footer and stops paging.
        if (isLoading) {//加载更多
            if (spHyInfoResult.getSpHyOrderResults() != null && spHyInfoResult.getSpHyOrderResults().size() > 0) {
                mAdapter.addData(spHyInfoResult.getSpHyOrderResults());
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                //显示没有数据view
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            // A refresh or first load replaces the whole list; a null or empty result becomes an
            // empty list so the empty view appears.
            if (spHyInfoResult.getSpHyOrderResults() != null && spHyInfoResult.getSpHyOrderResults().size() > 0) {
                mAdapter.setNewData(spHyInfoResult.getSpHyOrderResults());
            } else {
                mAdapter.setNewData(new ArrayList<>());
            }
        }
        return true;

    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Ends any pending load-more with no further data before the base class handles the
        // failure.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        if (obj != null) {
            String tag = (String) obj;
            // Does nothing until at least one response has arrived, because the URL needs the
            // plate, engine number and VIN from spHyInfoResult.
            if ("history".equals(tag)) {
                CheJianDingService service = new CheJianDingService();
                String user = SPUtil.readSP("USER_MOBILE");
                if (spHyInfoResult != null) {
                    ErpMap.putValue("webViewUrl", service.getCheckVinUrl(user, spHyInfoResult.getPlateNo(), spHyInfoResult.getEngineNo(), spHyInfoResult.getVin()));
                    ErpMap.putValue("pageTitle", "维修历史");
                    ErpMap.putValue("rightType", 0);
                    rightIn(new CheJianDingWebViewFragment(), 1);
                }
            } else if ("example".equals(tag)) {
                //查看车辆检查单例子
                List<String> url = new ArrayList<>();
                // The slider receives a drawable resource id written as a string in place of a
                // URL.
                url.add(R.drawable.examplecheckvinorder + "");
                ImageSliderDialog dlg = new ImageSliderDialog(getHoldingActivity(), url, false);
                dlg.show();
            }
        }
        // Returns false for every tag, including after it has handled "history" or "example".
        return false;
    }
}
