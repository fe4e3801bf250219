/*
 * Shows the boss's order history as five swipeable tabs under the title 历史工单, each tab a
 * BossOrderChildFragment filtered by a type code. init calls initView, which takes the starting
 * tab from the arguments and writes it to ACache under order_pos. initPage then builds the tabs,
 * pager and listeners, and reads that cache entry back to choose the page shown. Tab taps write
 * the new position to the same key.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ACache;

import java.util.ArrayList;
import java.util.List;

public class T3BossAllOrderHistoryMainFragment extends ToolBarFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    /**
     * Serves as both the argument key and the ACache key, so both stores share one name.
     */
    private static final String ORDER_POS = "order_pos";

    private int curPos = 0;

    /**
     * 新建此Fragment的静态方法
     */
    public static T3BossAllOrderHistoryMainFragment newInstance(int pos) {
        T3BossAllOrderHistoryMainFragment fragment = new T3BossAllOrderHistoryMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_POS, pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {

        initView();

    }

    private void initView() {

        setMiddleTitle("历史工单");

        //取出bundle中的数据
        if (getArguments() != null) {
            curPos = getArguments().getInt(ORDER_POS);
        } else {
            curPos = 0;
        }
        // Caches the start index as a string with expiry argument 3600, for initPage to read back;
        // if there are no arguments, "0" is cached.
        ACache.get(getHoldingActivity()).put(ORDER_POS, curPos + "", 3600);

        initPage();
    }

    private void initPage() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置Tab样式
        List<TabMenuFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        titles.add("所有");
        titles.add("内返工单");
        titles.add("外返工单");
        titles.add("延时工单");
        titles.add("取消工单");

        // Type codes -1 to 3 line up by index with the titles above, so -1 backs the 所有 tab; both
        // lists must keep the same order and length.
        fragments.add(BossOrderChildFragment.newInstance(-1));
        fragments.add(BossOrderChildFragment.newInstance(0));
        fragments.add(BossOrderChildFragment.newInstance(1));
        fragments.add(BossOrderChildFragment.newInstance(2));
        fragments.add(BossOrderChildFragment.newInstance(3));

        int len = titles.size();
        for (int i = 0; i < len; i++)
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        // The titles go to the adapter too, and setupWithViewPager takes the tab labels from the
        // adapter's page titles.
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        //设置TabLayout点击事件监听
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
                ACache.get(getHoldingActivity()).put(ORDER_POS, pos + "", 3600);
            }
        });
        // Keeps up to three pages on each side of the current one alive, so most of the five pages
        // stay loaded while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        // This is normally the value written in initView just before; an empty or expired entry
        // falls back to tab 0.
        String strPos = ACache.get(getHoldingActivity()).getAsString(ORDER_POS);
        if (!TextUtils.isEmpty(strPos)) {
            curPos = Integer.parseInt(strPos);
        } else {
            curPos = 0;
        }
        mViewPager.setCurrentItem(curPos);
    }
}
