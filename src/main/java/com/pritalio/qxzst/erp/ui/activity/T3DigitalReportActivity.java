/*
 * Shows an order's check report, repair report and digital balance statement as three pager tabs,
 * and shares whichever tab is selected. initView reads the order cached in ErpMap under
 * ORDER_RESULT and builds the pages only when that order exists; every page URL is built from the
 * order uuid. Selecting a tab records its index in shareType. The right toolbar button turns that
 * index into a link, title, summary and message text, then opens the share dialog. Share SDK
 * results come back through onActivityResult.
 */
package com.pritalio.qxzst.erp.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.CarOrderResult;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewTabFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3DigitalBalanceBillFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：电子报告（检查报告、维修报告、电子结算单）
 */

public class T3DigitalReportActivity extends ToolBarActivity{

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    public static final String SHARE_CONTENT = "share_content";
    public static final String SHARE_TITLE = "share_title";
    /**
     * The tab listener keeps this equal to the selected tab index, so the tab order in initPage
     * must match the branches in doShare.
     */
    private int shareType;//分享类型 0:预览 1:电子报告 2:电子结算单
    /**
     * doShare rebuilds url, title, text and sendMsg on each share, and the dialog listener reads
     * them later and may rewrite url and sendMsg.
     */
    private String url;
    private String title;
    private String text;
    private String sendMsg;
    public final static String ORDER_RESULT = "order_result";
    private CarOrderResult orderResult;
    private String orderUuid;//订单id
    /**
     * Starting page, read from ErpMap under DigitalReport_POS; a missing value means the first
     * tab.
     */
    private Integer curPos;

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        setMiddleTitle("电子报告");
        getRightView().setText("分享");
        // Without a cached order no tabs are built, and doShare returns at once.
        orderResult = (CarOrderResult) ErpMap.getValue(ORDER_RESULT, false);
        if (orderResult != null) {
            orderUuid = orderResult.getUuid();
            initPage();
        }
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        doShare();
    }

    private void doShare() {
        if (orderResult == null) return;
        // Each branch builds the link for one tab; with orderUuid abc the balance branch yields
        // DIGITAL_BALANCE + "?u=abc". Unlike the page URLs in initPage, the shared links carry no
        // &app=1.
        if (shareType == 0) {
            url = HttpServerConfig.PREVIEW_CHECK_REPORT_HTML + "o=" + orderUuid;
            title = UserSingle.getInstance().getSpEmpResult().getShopName() + "的" +
                    orderResult.getCarBrand() + "检查报告";
            text = UserSingle.getInstance().getSpEmpResult().getShopName() + "完成了一台\"" +
                    orderResult.getCarBrand() + "\"车的检查";
            // sendMsg embeds url verbatim, so the dialog listener can swap in a rewritten link
            // with String.replace.
            sendMsg = orderResult.getOwnerName() + "," +
                    "您好，请及时查看您的爱车" + orderResult.getCarBrand() + orderResult.getPlateNo() +
                    "的电子检查报告：" + url +
                    "  --" + UserSingle.getInstance().getSpEmpResult().getShopName();
            share(false);
        } else if (shareType == 1) {
            url = HttpServerConfig.DIGITAL_REPORT + orderUuid;
            title = UserSingle.getInstance().getSpEmpResult().getShopName() + "的" +
                    orderResult.getCarBrand() + "维修电子报告";
            text = UserSingle.getInstance().getSpEmpResult().getShopName() + "完成了一台\"" +
                    orderResult.getCarBrand() + "\"车的维修";
            sendMsg = orderResult.getOwnerName() + "您好，请及时查看您的爱车" +
                    orderResult.getCarBrand() + orderResult.getPlateNo() +
                    "的电子维修报告：" + url +
                    "  --" + UserSingle.getInstance().getSpEmpResult().getShopName();
            share(false);
        } else if (shareType == 2) {
            url = HttpServerConfig.DIGITAL_BALANCE + "?u=" + orderUuid;
            title = UserSingle.getInstance().getSpEmpResult().getShopName() + "的" +
                    orderResult.getCarBrand() + "结算单";
            text = UserSingle.getInstance().getSpEmpResult().getShopName() + "完成了一台\"" +
                    orderResult.getCarBrand() + "\"车的结算";
            sendMsg = orderResult.getOwnerName() + "您好，请及时查看您的爱车" +
                    orderResult.getCarBrand() + orderResult.getPlateNo() +
                    "的电子结算单：" + url +
                    "  --" + UserSingle.getInstance().getSpEmpResult().getShopName();
            // Only the balance statement passes true to the share dialog builder.
            share(true);
        }
    }

    private void share(boolean isBalance) {
        T3DialogUtil.buildShareDialog(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MobclickAgent.onEvent(T3DigitalReportActivity.this, "Share_Digital_Report");
                // In RUN_MODE 1 the link gets a path prefix before app/. oldUrl is kept so the
                // same link inside sendMsg is replaced too, which keeps the message and the shared
                // link identical.
                if (APKRunConfig.RUN_MODE == 1) {
                    String oldUrl = url;
                    url = url.replace("/app/", "/qxzst-sp-apis/html/app/");
                    sendMsg = sendMsg.replace(oldUrl, url);
                }
                // Positions 0 to 3 share url, text and title to a social platform through the
                // Umeng share API. Position 4 hands the owner's mobile number and sendMsg to
                // sendMsg. Any other position does nothing.
                switch (position) {
                    case 0:
                        UMShare(SHARE_MEDIA.WEIXIN, url, text, title);
                        break;
                    case 1:
                        UMShare(SHARE_MEDIA.WEIXIN_CIRCLE, url, text, title);
                        break;
                    case 2:
                        UMShare(SHARE_MEDIA.QQ, url, text, title);
                        break;
                    case 3:
                        UMShare(SHARE_MEDIA.QZONE, url, text, title);
                        break;
                    case 4:
                        // If the order has no mobile number, nothing is sent and a toast is shown
                        // instead.
                        if (!TextUtils.isEmpty(orderResult.getOwnerMobile())) {
                            sendMsg(orderResult.getOwnerMobile(), sendMsg);
                        } else {
                            ToastUtil.showLong("未获取到手机号");
                        }
                        break;
                }
            }
        }, isBalance);
    }

    private void initPage() {
        List<TabMenuFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("车辆检查报告");
        titles.add("车辆维修报告");
        titles.add("电子结算单");
        // The order of these pages fixes the tab indexes that shareType and doShare depend on.
        fragments.add(new ComWebViewTabFragment(HttpServerConfig.PREVIEW_CHECK_REPORT_HTML
                + "o=" + orderUuid));
        fragments.add(new ComWebViewTabFragment(HttpServerConfig.orderdetl
                + orderUuid + "&app=1"));
        fragments.add(new T3DigitalBalanceBillFragment(HttpServerConfig.DIGITAL_BALANCE
                + "?u=" + orderUuid + "&app=1", orderResult.getBalanceAttId()));

        for (int i = 0, len = titles.size(); i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }

        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportFragmentManager(),
                fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // The listener moves the pager itself and stores the tab index as shareType, so the next
        // share uses the visible tab.
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
                shareType = pos;
            }
        });
        // With three pages, a limit of 3 keeps every page's fragment in place while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        // Swiping the pager selects the matching tab, which runs the listener above and updates
        // shareType.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        curPos = (Integer) ErpMap.getValue("DigitalReport_POS");
        if (curPos == null) {
            curPos = 0;
        }
        // Selecting a page other than 0 here also selects its tab, so shareType follows the
        // restored position.
        mViewPager.setCurrentItem(curPos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Umeng share SDK so share callbacks from apps launched
        // here can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
