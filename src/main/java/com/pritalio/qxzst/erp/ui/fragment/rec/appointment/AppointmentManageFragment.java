/*
 * Hosts a toolbar screen with five appointment tabs, each backed by a TabFragment in a ViewPager.
 * Choosing a tab moves the pager and calls that fragment's updateFragmentUI(null), so each
 * selection reloads its list. Swiping the pager updates the selected tab through
 * TabLayoutOnPageChangeListener. The toolbar's right button opens NewAppointmentFragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.appointment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约管理
 */
public class AppointmentManageFragment extends ToolBarFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();

        //隐藏软键盘
        hideCourse();
    }

    private void initView() {

        setMiddleTitle("预约管理");
        setRightTitle("新增");
        getLeftImage().setVisibility(View.GONE);

        initPage();//初始化ViewPage和Fragment
    }

    @Override
    public void onClickRight() {
        super.onClickRight();

        //跳转到新增界面
        rightIn(new NewAppointmentFragment(), 1);
    }

    private void initPage() {

        //顺序不能乱必须按照角标！！
        final List<TabFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("待审核");
        titles.add("未到达");
        titles.add("已逾期");
        titles.add("已到达");
        titles.add("已拒绝");

        fragments.add(new AppointAuditFragment());
        fragments.add(new AppointNotArrivedFragment());
        fragments.add(new AppointAlreadyOverdueFragment());
        fragments.add(new AppointComeFragment());
        fragments.add(new AppointRefuseFragment());
        //添加Table
        for (int i = 0, size = titles.size(); i < size; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }

        //实例化Adapter
        T3FragmentAdapter mAdapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);//viewpager对应的数据源
        mViewPager.setAdapter(mAdapter);//设置数据源
        mTabLayout.setupWithViewPager(mViewPager);

        // A swipe selects the matching tab through the page listener added below, which also
        // reaches onTabSelected, so swiping reloads the page too.
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();//这样当点击哪个标签就会更换fragment了
                mViewPager.setCurrentItem(pos);

                //当选中的时候调用
                TabFragment tabFragment = fragments.get(pos);
                tabFragment.updateFragmentUI(null);
            }
        });
        /**
         * 当我们给TabLayout绑定了ViewPager之后，同时设置了TabLayoutOnPageChangeListener给ViewPager；
         * 那么当TabLayout中Tab的选中状态发生改变的时候会调用setScrollPosition方法。
         * 但是如果此时ViewPager中的当前item在滑动的时候被回收，那么创建对应fragment的时候就会，用默认的数值来恢复之前的状态从而导致滑动冲突。
         */
        mViewPager.setOffscreenPageLimit(3);//保留两侧各3个页面，这样不会闪烁
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));//当左右滑动viewpage时候Tab随着自动变化
    }
}
