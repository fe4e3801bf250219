/*
 * Shows a paged list of integral records and the total from HttpServerConfig.INTEGRAL, in the same
 * way as T3MyGoldCoinsFragment. pageIndex, pageSize and floatType form the query for every
 * request, and isLoading tells onReqSuccess whether to append or replace. Pull-to-refresh is wired
 * in setListener and load-more in setPullListener. Load-more requests go through
 * mRecyclerView.post before the delay. When a load-more page comes back empty, a footer view is
 * added. Tab switches remove all footers before the list is reloaded from page 1.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.me.LogIntegralTotalResult;
import com.pritalio.qxzst.erp.ui.adapter.me.T3MyIntegralAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：我的积分
 */
public class T3MyIntegralFragment extends ContainerFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;            // 下拉刷新需要的SwipeRefreshLayout
    /**
     * Typed as a plain RecyclerView, unlike the SwipeRecyclerView used in the gold-coins screen.
     */
    @BindView(R.id.recyclerViewSwipe)
    RecyclerView mRecyclerView;                   // 可下拉刷新的滑动recyclerView
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.txt_integral)
    TextView mTxtIntegral;
    @BindView(R.id.txt_integralObtainRecord)
    TextView mTxtIntegralObtainRecord;
    @BindView(R.id.txt_integralUseRecord)
    TextView mTxtIntegralUseRecord;
    @BindView(R.id.txt_integralRule)
    TextView mTxtIntegralRule;

    private T3MyIntegralAdapter mAdapter;
    /**
     * pageIndex is 1-based. floatType is 0 for the txt_integralObtainRecord tab and 1 for
     * txt_integralUseRecord. pageSize of 30 is also passed to openLoadMore.
     */
    private int pageIndex = 1, pageSize = 30, floatType = 0;
    /**
     * Set to true only by load-more, and cleared by refresh and tab switches, so onReqSuccess
     * knows whether to append or replace.
     */
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_my_integral, null);
        // The Unbinder returned here is not stored.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * mAdapter must exist before setPullListener uses it, so initRecyclerView runs first. The
     * first page of floatType 0 is then requested with the loading indicator.
     */
    private void init() {
        initRecyclerView();
        setListener();
        setPullListener();
        this.fetchIntegralData();
    }

    private void initRecyclerView() {
        mAdapter = new T3MyIntegralAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0));
        mAdapter.openLoadAnimation(2);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setPullListener() {
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The load-more work is first queued on the RecyclerView's message queue and only
                // then delayed by Constans.DelayMillis. Only after that does it set isLoading and
                // request the next page.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLoading = true;
                                // Example: after page 1 is shown, the first load-more requests
                                // pageIndex 2 with pageSize 30.
                                pageIndex++;
                                fetchIntegralDataNoLoading();
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });
    }

    private void setListener() {
        //下拉刷新数据
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh resets to page 1 and clears isLoading so the reply replaces the
                        // list. The request is issued first, then footers are removed and the
                        // spinner stopped.
                        pageIndex = 1;
                        isLoading = false;
                        fetchIntegralDataNoLoading();
                        mAdapter.removeAllFooterView();            //移除脚布局
                        mSwipeRefreshLayout.setRefreshing(false);  //去除旋转动画
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    /**
     * 获取我的积分数据,有loading提示
     */
    private void fetchIntegralData() {
        // Same query as fetchIntegralDataNoLoading; only the request method with the loading
        // indicator differs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("floatType", floatType);
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.INTEGRAL, map, LogIntegralTotalResult.class);
    }

    /**
     * 获取我的积分数据，无loading提示
     */
    private void fetchIntegralDataNoLoading() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("floatType", floatType);
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.INTEGRAL, map, LogIntegralTotalResult.class);
    }

    @OnClick({R.id.img_back, R.id.txt_integralObtainRecord, R.id.txt_integralUseRecord, R.id.txt_integralRule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.returnBack();
                break;
            case R.id.txt_integralObtainRecord:
                ViewUtil.setTextColor(mTxtIntegralObtainRecord, R.color.t3_blue);
                ViewUtil.setTextColor(mTxtIntegralUseRecord, R.color.t3_black_gray_font);
                // Removes the end-of-list footer a previous empty load-more may have added, so it
                // does not remain under the new tab's records.
                mAdapter.removeAllFooterView();
                floatType = 0;
                pageIndex = 1;
                // Back to page 1 with isLoading false, so the reply for the new floatType replaces
                // the list.
                isLoading = false;
                this.fetchIntegralData();
                break;
            case R.id.txt_integralUseRecord:
                ViewUtil.setTextColor(mTxtIntegralObtainRecord, R.color.t3_black_gray_font);
                ViewUtil.setTextColor(mTxtIntegralUseRecord, R.color.t3_blue);
                mAdapter.removeAllFooterView();
                floatType = 1;
                pageIndex = 1;
                isLoading = false;
                this.fetchIntegralData();
                break;
            case R.id.txt_integralRule:
                // pageTitle and webViewUrl are placed in ErpMap just before the web view fragment
                // is created and shown with rightIn.
                ErpMap.putValue("pageTitle", "积分规则");
                ErpMap.putValue("webViewUrl", HttpServerConfig.INTEGRAL_RULE);
                ComWebViewFragment comWebViewFragment = new ComWebViewFragment();
                rightIn(comWebViewFragment);
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Only replies whose URL starts with INTEGRAL are handled. Others fall through and still
        // return true.
        if (whatUrl.startsWith(HttpServerConfig.INTEGRAL)) {   // 获取我的积分数据成功
            // Only the first element of the reply list is used. A null or empty list changes
            // nothing on screen.
            List<LogIntegralTotalResult> data = (List<LogIntegralTotalResult>) response;
            if (data != null && data.size() > 0) {
                if (isLoading) { // 上拉加载更多
                    // Load-more with records: append them, update the total and pass true to keep
                    // load-more on.
                    if (data.get(0).getLogIntegralRecords() != null && data.get(0).getLogIntegralRecords().size() > 0) {
                        mAdapter.addData(data.get(0).getLogIntegralRecords());
                        mTxtIntegral.setText("" + data.get(0).getTotalIntegral());
                        mAdapter.notifyDataChangedAfterLoadMore(true);
                    } else {
                        // An empty load-more page adds the footer from ViewUtil.getNotLoadingView
                        // and passes false to end load-more. A later tab switch or refresh removes
                        // that footer.
                        mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                        mAdapter.notifyDataChangedAfterLoadMore(false);
                    }
                } else {
                    if (data.get(0).getLogIntegralRecords() != null && data.get(0).getLogIntegralRecords().size() > 0) {
                        mAdapter.setNewData(data.get(0).getLogIntegralRecords());
                        mTxtIntegral.setText("" + data.get(0).getTotalIntegral());
                    } else {
                        // An empty first page clears the list so the empty view shows. The total
                        // text keeps its old value.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int errorNo, String errorMsg, String failureMsg) {
        // A failure ends any pending load-more with false, then defers to the base class.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpMethod, whatUrl, errorNo, errorMsg, failureMsg);
    }
}
