/*
 * Shows a partner's allowance in two tabs: a summary panel filled from MY_ALLOWANCE and a paged
 * list of detail rows from ALLOWANCE_DETAIL. initView builds the list, attaches listeners and
 * requests both at once, keeping the list hidden until its tab is chosen. Paging state lives in
 * pageIndex and isLoading: pull-to-refresh resets to page 1 and replaces the list, while load-more
 * advances the page and appends. onReqSuccess routes each reply by URL. The click handler switches
 * tabs, opens the withdrawal, progress and how-to pages, or shows an explanation popup beside an
 * allowance item.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.partners.AllowanceDetailResult;
import com.pritalio.qxzst.erp.model.partners.MyAllowanceResult;
import com.pritalio.qxzst.erp.ui.adapter.partner.AllowanceDetailsAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.TipsPopupDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AllowanceFragment extends ContainerFragment {
    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.txt_my_allowance)
    TextView mTxtMyAllowance;
    @BindView(R.id.txt_allowance_details)
    TextView mTxtAllowanceDetails;
    /**
     * Held so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.txt_level)
    TextView mTxtLevel;
    @BindView(R.id.txt_award)
    TextView mTxtAward;
    @BindView(R.id.txt_register_award)
    TextView mTxtRegisterAward;
    @BindView(R.id.txt_basic_allowance)
    TextView mTxtBasicAllowance;
    @BindView(R.id.txt_standard_reward)
    TextView mTxtStandardReward;
    @BindView(R.id.txt_manager_allowance)
    TextView mTxtManagerAllowance;
    @BindView(R.id.lyt_my_allowance)
    LinearLayout mLytMyAllowance;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_common)
    Button mBtnCommon;
    @BindView(R.id.img_register_award)
    ImageView mImgRegisterAward;
    @BindView(R.id.img_basic_allowance)
    ImageView mImgBasicAllowance;
    @BindView(R.id.img_standard_reward)
    ImageView mImgStandardReward;
    @BindView(R.id.img_manager_allowance)
    ImageView mImgManagerAllowance;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txt_register_award_title)
    TextView mTxtRegisterAwardTitle;
    @BindView(R.id.txt_basic_allowance_title)
    TextView mTxtBasicAllowanceTitle;
    @BindView(R.id.txt_standard_reward_title)
    TextView mTxtStandardRewardTitle;
    @BindView(R.id.txt_manager_allowance_title)
    TextView mTxtManagerAllowanceTitle;

    private AllowanceDetailsAdapter mAdapter; // 津贴明细适配器
    /**
     * Page requested next; starts at 1 and is the number sent in the query string.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, sent to the server and also given to the adapter's load-more setup.
     */
    private int pageSize = 30;
    /**
     * Becomes true once a load-more has run, telling onReqSuccess to append rather than replace;
     * only a refresh sets it back to false.
     */
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allowance, null);

        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        mBtnCommon.setText("申请提现");
        mTxtMiddleTitle.setText("我的津贴");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("提现进度");

        // The summary tab is shown first, so the detail list stays hidden until its tab is tapped.
        mRecyclerView.setVisibility(View.GONE);

        initRecyclerView();

        setListener();
        // Both requests start together; the detail request shows the loading indicator, and
        // because isLoading is false its reply fills the list from scratch.
        fetchMyAwardance();
        fetchAwardanceDetail(true);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AllowanceDetailsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, 0));
        // The empty view appears whenever the adapter holds no rows, including after an empty
        // first page.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh work is posted to run after Constans.DelayMillis rather than at
                // once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the view was destroyed during the delay, unbind has cleared the bound
                        // fields, so the runnable stops here.
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        // Resetting both fields makes the reply replace the list with page 1
                        // instead of appending to it.
                        pageIndex = 1;
                        isLoading = false;
                        fetchAwardanceDetail(false);

                        // Drops the end-of-list footer that an earlier load-more may have added,
                        // then hides the spinner without waiting for the reply.
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        // 开启上拉加载功能
        mAdapter.openLoadMore(pageSize, true);
        // 上拉加载监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after page 1, the next call asks for pageIndex=2&pageSize=30,
                        // and isLoading makes its rows append to the list.
                        pageIndex++;
                        isLoading = true;
                        fetchAwardanceDetail(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    private void fetchMyAwardance() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.MY_ALLOWANCE, MyAllowanceResult.class);
    }

    private void fetchAwardanceDetail(boolean isShowLoading) {
        // The page values go into the query string, so replies to this request are matched with
        // startsWith rather than equals.
        String url = HttpServerConfig.ALLOWANCE_DETAIL
                + "?pageIndex=" + pageIndex
                + "&pageSize=" + pageSize;

        // Only the first load shows the loading indicator; refresh and load-more use the request
        // without it.
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, AllowanceDetailResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, AllowanceDetailResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The summary URL has no query, so an exact match is used. Only the first element of the
        // reply is displayed, and an empty or null list leaves the panel unchanged.
        if (whatUrl.equals(HttpServerConfig.MY_ALLOWANCE)) {
            List<MyAllowanceResult> listMy = (List<MyAllowanceResult>) response;
            if (listMy != null && listMy.size() > 0)
                initMyAllowanceData(listMy.get(0));

        } else if (whatUrl.startsWith(HttpServerConfig.ALLOWANCE_DETAIL)) {
            List<AllowanceDetailResult> listAddition = (List<AllowanceDetailResult>) response;
            // Load-more reply: rows are appended and further loading stays allowed. An empty or
            // null page ends loading and adds the no-more footer; for example, 30 rows on page 1
            // and then 0 on page 2.
            if (isLoading) {
                if (listAddition != null && listAddition.size() > 0) {
                    mAdapter.addData(listAddition);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                }else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                }
            } else {
                // Initial or refresh reply: the list is replaced, with an empty list when nothing
                // came back, so earlier rows are cleared.
                if (listAddition != null && listAddition.size() > 0)
                    mAdapter.setNewData(listAddition);
                else{
                    mAdapter.setNewData(new ArrayList<AllowanceDetailResult>());
                }
            }

        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * 我的津贴数据填充
     *
     * @param myAllowanceResult
     */
    @SuppressLint("SetTextI18n")
    private void initMyAllowanceData(MyAllowanceResult myAllowanceResult) {
        mTxtLevel.setText(myAllowanceResult.getLevel());
        // The remaining amount is shown without a unit and the other amounts with 元 appended. Each
        // BigDecimal is printed through doubleValue, so 12.50 displays as 12.5.
        mTxtAward.setText("" + myAllowanceResult.getRemainSubsidy().doubleValue());
        mTxtRegisterAward.setText(myAllowanceResult.getRegSubsidy().doubleValue() + "元");
        mTxtBasicAllowance.setText(myAllowanceResult.getInviteSubsidy().doubleValue() + "元");
        mTxtStandardReward.setText(myAllowanceResult.getStandardSubsidy().doubleValue() + "元");

        // 管理津贴
        BigDecimal mgrAward = myAllowanceResult.getDirectMgrSubsidy().add(myAllowanceResult.getIndirectMgrSubsidy());
        // mgrAward is the sum of the direct and indirect manager parts; for example, 12.5 plus 7.5
        // shows as 20.0元.
        mTxtManagerAllowance.setText(mgrAward.doubleValue() + "元");
    }

    @OnClick({R.id.img_back,R.id.txt_right, R.id.txt_my_allowance, R.id.txt_allowance_details,
            R.id.btn_common,
            R.id.img_register_award,
            R.id.img_basic_allowance,
            R.id.img_standard_reward,
            R.id.img_manager_allowance,
            R.id.txt_register_award_title,
            R.id.txt_basic_allowance_title,
            R.id.txt_standard_reward_title,
            R.id.txt_manager_allowance_title,
            R.id.txt_how_to_withdraw
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                returnBack();
                break;
            case R.id.txt_how_to_withdraw:
                //如何提现规则
                ErpMap.putValue("pageTitle", "如何提现");
                ErpMap.putValue("webViewUrl", HttpServerConfig.PARTNER_HOW_WITHDRAWAL);
                rightIn(new ComWebViewFragment(), 1);
                break;
            case R.id.txt_right:
                //提现进度
                rightIn(new WithdrawalScheduleFragment(), 1);
                break;
            case R.id.txt_my_allowance:
                // Marks this tab as chosen through the text colour and the compound-image call,
                // then shows the summary panel and hides the list. The details case below mirrors
                // it.
                mTxtMyAllowance.setTextColor(ResourceUtils.getColor(R.color.t3_white));
                mTxtAllowanceDetails.setTextColor(ResourceUtils.getColor(R.color.t3_white_trans70));

                ViewUtil.showCompoundImg(mTxtMyAllowance, R.drawable.t4_hehuo_tab_choosed, 3);
                ViewUtil.showCompoundImg(mTxtAllowanceDetails, R.drawable.t4_hehuo_tab_choosed, -1);

                mLytMyAllowance.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.txt_allowance_details:
                mTxtMyAllowance.setTextColor(ResourceUtils.getColor(R.color.t3_white_trans70));
                mTxtAllowanceDetails.setTextColor(ResourceUtils.getColor(R.color.t3_white));

                ViewUtil.showCompoundImg(mTxtMyAllowance, R.drawable.t4_hehuo_tab_choosed, -1);
                ViewUtil.showCompoundImg(mTxtAllowanceDetails, R.drawable.t4_hehuo_tab_choosed, 3);

                mLytMyAllowance.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_common:
                // 申请提现
                rightIn(new RequestWithdrawalsFragment(), 1);
                break;
            // The icon and its title text open the same popup, which is anchored to the icon in
            // both cases.
            case R.id.img_register_award:
            case R.id.txt_register_award_title:
                showTipsDialog(mImgRegisterAward,  "注册奖励",
                        ResourceUtils.getString(R.string.register_award));
                break;
            case R.id.img_basic_allowance:
            case R.id.txt_basic_allowance_title:
                showTipsDialog(mImgBasicAllowance,  "基础津贴",
                        ResourceUtils.getString(R.string.basic_allowance));
                break;
            case R.id.img_standard_reward:
            case R.id.txt_standard_reward_title:
                showTipsDialog(mImgStandardReward, "达标奖励",
                        ResourceUtils.getString(R.string.standard_reward));
                break;
            case R.id.img_manager_allowance:
            case R.id.txt_manager_allowance_title:
                showTipsDialog(mImgManagerAllowance, "管理津贴",
                        ResourceUtils.getString(R.string.manager_allowance));
                break;
        }
    }

    /**
     * 在指定控件旁显示提示弹窗
     */
    private void showTipsDialog(View view, String title, String content) {
        TipsPopupDialog dlgTips = new TipsPopupDialog();
        dlgTips.showPopupWindow(view, title, content);
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings, which sets the bound views to null; the delayed
        // refresh runnable checks for that.
        super.onDestroyView();
        unbinder.unbind();
    }
}
