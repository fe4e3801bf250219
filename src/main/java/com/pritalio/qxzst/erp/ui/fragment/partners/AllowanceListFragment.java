/*
 * Shows a paged ranking list together with the user's own rank, personal count and team count.
 * initView sets up the RecyclerView and its listeners, then fetches page 1 with a loading
 * indicator. Pull-to-refresh and load-more each post a delayed task that changes the shared paging
 * fields pageIndex, isLoading and isFirst, then fetch again without the indicator. onReqSuccess
 * reads the first element of the response and fills the header from its own-rank part only while
 * isFirst is false. It then hands that element's list to doRankList, which appends or replaces
 * adapter data depending on isLoading.
 */
package com.pritalio.qxzst.erp.ui.fragment.partners;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.partners.PartnerRankResult;
import com.pritalio.qxzst.erp.ui.adapter.partner.AllowanceListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 补贴排行榜
 * </p>
 */


public class AllowanceListFragment extends ContainerFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.txt_ranking)
    TextView mTxtRanking;
    @BindView(R.id.txt_personage_Num)
    TextView mTxtPersonageNum;
    @BindView(R.id.txt_team_Num)
    TextView mTxtTeamNum;
    private AllowanceListAdapter mAdapter;
    /**
     * True after a load-more request and false after a refresh; tells doRankList whether to append
     * the page or replace the list.
     */
    private boolean isLoading;
    /**
     * Starts false, so the first response fills the own-rank header; refresh and load-more set it
     * to true and nothing here sets it back, so later responses leave the header as it was.
     */
    private boolean isFirst;
    /**
     * Pages start at 1; refresh resets to 1 and each load-more adds one, so the third load-more
     * after a refresh asks for page 4.
     */
    private int pageIndex = 1;
    /**
     * Passed both to the request query and to openLoadMore, so the adapter and the server use the
     * same page size.
     */
    private int pageSize = 30;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allowance_list, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mTxtMiddleTitle.setText("排行榜");
        initRecyclerView();
        setListener();
        // Only this first load shows the loading indicator; every later fetch goes through
        // addHttpReqNoLoad.
        fetchAwardanceList(true);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AllowanceListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, 0));
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Going back to page 1 with isLoading false makes doRankList replace the
                        // list instead of appending; the footer removed below is the no-more-data
                        // view that a finished load-more may have added.
                        pageIndex = 1;
                        isLoading = false;
                        isFirst = true;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        fetchAwardanceList(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        // Load-more is set on the adapter created in initRecyclerView, so initRecyclerView must
        // run before setListener.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The index advances before the fetch so the request asks for the next
                        // page, and isLoading true makes the result be appended.
                        pageIndex++;
                        isLoading = true;
                        isFirst = true;
                        fetchAwardanceList(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    private void fetchAwardanceList(boolean isShowLoading) {
        // Example: on the first call the query reads pageIndex=1&pageSize=30.
        String url = HttpServerConfig.PARTNER_RANK + "?pageIndex=" + pageIndex
                + "&pageSize=" + pageSize;
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, PartnerRankResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, PartnerRankResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The response is read as a list whose first element holds both the own-rank block and the
        // page of rows; a null or empty list changes nothing on screen.
        List<PartnerRankResult> list = (List<PartnerRankResult>) response;
        if (list != null && list.size() > 0) {
            if (!isFirst) {
                PartnerRankResult.MyRankBean my = list.get(0).getMy();
                doMyRankData(my);
            }
            List<PartnerRankResult.RankListBean> listRank = list.get(0).getList();
            doRankList(listRank);
        }
        return true;
    }

    private void doRankList(List<PartnerRankResult.RankListBean> listRank) {
        // A null or empty page leaves the adapter as it is, except after load-more, where it ends
        // loading.
        if (isLoading || (listRank != null && listRank.size() > 0)) {
            if (isLoading) {
                if (listRank != null && listRank.size() > 0) {
                    mAdapter.addData(listRank);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    // An empty page after load-more ends loading and adds the no-more-data footer,
                    // which the refresh handler later removes.
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                }
            } else {
                if (listRank != null && listRank.size() > 0) {
                    mAdapter.setNewData(listRank);
                } else {
                    mAdapter.setNewData(new ArrayList());
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void doMyRankData(PartnerRankResult.MyRankBean my) {
        mTxtRanking.setText(my.getRank() + "");
        mTxtPersonageNum.setText(my.getDirectNum() + "");
        mTxtTeamNum.setText(my.getDirectNum() + my.getIndirectNum() + "");
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        returnBack();
    }
}
