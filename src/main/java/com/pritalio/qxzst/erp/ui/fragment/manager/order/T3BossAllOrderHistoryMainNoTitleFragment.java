/*
 * Shows the same five order-history tabs as a titleless page, using BossOrderChildNoTitleFragment
 * children. onCreateView inflates and binds the layout, then builds the tabs and pager at once.
 * The chosen tab is kept through SPUtil under orderPos, and that stored value sets the start page,
 * so the last tab survives re-creation. filterData, searchForPlate and scanPlate let the host
 * forward toolbar actions to whichever child is showing, and they work only after onCreateView has
 * filled fragments.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.order;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class T3BossAllOrderHistoryMainNoTitleFragment extends ContainerFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    List<TabMenuFragment> fragments;
    /**
     * One Message object is reused for every forwarded action; only its what field changes between
     * calls.
     */
    Message message = Message.obtain();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_tablayout, null);
        // The Unbinder goes into the inherited mUnbinder field, where the base class can release
        // the bindings.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initPage();
    }

    private void initPage() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置Tab样式
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        titles.add("所有");
        titles.add("内返工单");
        titles.add("外返工单");
        titles.add("延时工单");
        titles.add("取消工单");

        // Type codes -1 to 3 match the titles by index, so the two lists must stay the same length
        // and order.
        fragments.add(BossOrderChildNoTitleFragment.newInstance(-1));
        fragments.add(BossOrderChildNoTitleFragment.newInstance(0));
        fragments.add(BossOrderChildNoTitleFragment.newInstance(1));
        fragments.add(BossOrderChildNoTitleFragment.newInstance(2));
        fragments.add(BossOrderChildNoTitleFragment.newInstance(3));

        int len = titles.size();
        for (int i = 0; i < len; i++)
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        //设置TabLayout点击事件监听
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                // Only taps are written here; the stored value is read back on the next initPage.
                SPUtil.writeSPInt("orderPos", pos);
            }
        });

        // Defaults to 0, so the first visit opens the 所有 tab.
        int orderPos = SPUtil.readSPInt("orderPos", 0);
        mViewPager.setCurrentItem(orderPos);
    }

    public void filterData() {
        // what holds the id of the toolbar view that was pressed, which tells the current child
        // which action to run.
        message.what = R.id.rightImage2;
        fragments.get(mViewPager.getCurrentItem()).updateFragmentUI(message);
    }

    public void searchForPlate() {
        message.what = R.id.rightImage1;
        fragments.get(mViewPager.getCurrentItem()).updateFragmentUI(message);
    }

    public void scanPlate() {
        message.what = R.id.rightTabText;
        fragments.get(mViewPager.getCurrentItem()).updateFragmentUI(message);
    }
}
