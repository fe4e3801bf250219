/*
 * Fetches one vehicle's reminders for an order and plate number, then builds four tabs from the
 * first result. The tabs are project, insurance, traffic service and other reminders, each titled
 * with its item count. The order and plate come from the arguments, or from SPUtil when there are
 * no arguments. The request runs in init, and again each time global callback 3 fires; each
 * successful reply rebuilds the pager. The selected tab is cached for an hour in ACache and
 * restored whenever the pager is built.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind.car;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.remind.RemindCarResult;
import com.pritalio.qxzst.erp.model.remind.RemindCarTrafficChargeResult;
import com.pritalio.qxzst.erp.model.remind.RemindTodayResult;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.callback.CallbackManager;
import com.pritalio.qxzst.erp.util.callback.IGlobalCallback;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class RemindCarFragment extends ToolBarFragment {
    /**
     * ACache key for the last selected tab index, stored as a string.
     */
    private static final String REMIND_CAR = "REMIND_CAR";

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String orderUuid;
    private String plateNo;
    private int mCurPos = 0;
    /**
     * Filled from the response before the tabs are built, because the traffic tab takes it in its
     * arguments when it is created.
     */
    private String mCheWuDealUrl;

    public static RemindCarFragment newInstance(String orderUuid, String plateNo) {
        final Bundle args = new Bundle();
        args.putString("orderUuid", orderUuid);
        args.putString("plateNo", plateNo);
        final RemindCarFragment fragment = new RemindCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            orderUuid = args.getString("orderUuid");
            plateNo = args.getString("plateNo");
        } else {
            // Fallback used only when the fragment was made without arguments.
            orderUuid = SPUtil.readSP("ORDER_UUID");
            plateNo = SPUtil.readSP("PLATE_NO");
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_remind_car;
    }

    @Override
    public void init() {
        setMiddleTitle("车辆提醒");
        fetchRemindCarData();

        // 收到回调后重新加载车辆提醒
        CallbackManager.getInstance().addCallback(3, new IGlobalCallback() {
            @Override
            public void executeCallback(@NonNull Object args) {
                fetchRemindCarData();
            }
        });
    }

    private void fetchRemindCarData() {
        // Both values are appended as they are, without URL encoding.
        String path = HttpServerConfig.REMIND_TODAY_CAR + "?orderUuid=" + orderUuid + "&plateNo=" + plateNo;
        addHttpReqLoad(AppHttpMethod.GET, path, RemindCarResult.class);
    }

    private void setViewPager(RemindCarResult result) {
        // Each of the four lists must be non-null, because size is called on each one for the
        // titles.
        List<RemindTodayResult> mProjectReminds = result.getXiangMuTiXing();
        List<RemindTodayResult> mInsuranceReminds = result.getBaoXianTiXing();
        List<RemindCarTrafficChargeResult> mTrafficReminds = result.getCheWuDaiBan();
        List<RemindTodayResult> mOtherReminds = result.getOtherTiXing();

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("项目提醒(" + mProjectReminds.size() + ")");
        tabTitles.add("车险提醒(" + mInsuranceReminds.size() + ")");
        tabTitles.add("车务代办(" + mTrafficReminds.size() + ")");
        tabTitles.add("其他提醒(" + mOtherReminds.size() + ")");
        List<TabFragment> fragments = new ArrayList<>();
        fragments.add(RemindCustomFragment.newInstance(mProjectReminds));
        fragments.add(RemindCustomFragment.newInstance(mInsuranceReminds));
        fragments.add(RemindCarContentFragment.newInstance(mTrafficReminds, mCheWuDealUrl));
        fragments.add(RemindCustomFragment.newInstance(mOtherReminds));

        // Titles and fragments are added in the same order, so title i labels fragment i.
        T3FragmentAdapter tabAdapter = new T3FragmentAdapter(getSupportManagerFragment(), fragments, tabTitles);
        mViewPager.setAdapter(tabAdapter);

        mTabLayout.setViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position);
                mCurPos = position;
                // Saves the index with a lifetime of 3600 seconds. A rebuild within that hour
                // reopens the same tab.
                ACache.get(getHoldingActivity()).put(REMIND_CAR, String.valueOf(position), 60 * 60);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // For example, a cached "2" reopens the traffic-service tab, while a missing or expired
        // entry falls back to the first tab. The value is parsed with parseInt and is not
        // range-checked.
        String strPos = ACache.get(getHoldingActivity()).getAsString(REMIND_CAR);
        if (!TextUtils.isEmpty(strPos)) {
            mCurPos = Integer.parseInt(strPos);
        } else {
            mCurPos = 0;
        }
        mViewPager.setCurrentItem(mCurPos);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Uses startsWith because the request path carries the query string after the base path.
        if (whatUrl.startsWith(HttpServerConfig.REMIND_TODAY_CAR)) {
            List<RemindCarResult> result = (List<RemindCarResult>) response;
            // A null or empty reply leaves the pager as it was. Only the first element is used.
            if (result != null && result.size() > 0) {
                RemindCarResult carResult = result.get(0);
                // This assignment must run before setViewPager so the traffic tab receives the
                // URL.
                mCheWuDealUrl = carResult.getCheWuDealUrl();
                setViewPager(carResult);
            }
        }
        // Every reply, matched or not, also goes on to the base class handler.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
}
