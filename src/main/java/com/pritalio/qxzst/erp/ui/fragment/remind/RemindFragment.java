/*
 * Hosts the remind tabs. It fetches per-type counts from REMIND_TODAY_NUM and builds one
 * RemindDetailFragment per type, plus an all-types tab at position 0 whose title carries the
 * summed count. Each child gets mHandler. After a child deletes records, its what-0 message runs
 * the count request again, and onReqSuccess rebuilds the pager and tab titles while trying to keep
 * the current page. The right toolbar title and the options menu item both open
 * RemindDetailBatchFragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.RemindNumResult;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.NewAppointmentFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RemindFragment extends ToolBarFragment {

    @BindView(R.id.viewPager) ViewPager mViewPager;
    @BindView(R.id.tabLayout) TabLayout mTabLayout;

    private List<TabLazyFragment> fragments;
    private T3FragmentAdapter adapter;
    private List<String> titles;

    /**
     * Passed to every child tab. onDestroy removes its pending messages.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the fragment weakly, so a count-refresh message that arrives after the fragment is
     * collected does nothing.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RemindFragment> mWeakReference;
        public MyHandler(RemindFragment fragment) {
            mWeakReference =new WeakReference<RemindFragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            final RemindFragment fragment = mWeakReference.get();
            if(fragment != null) {
                switch (msg.what) {
                    case 0:
                        fragment.fetchRemindNum();
                        break;
                    default:
                        break;
                }
            }
        }

    }


    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {
        initView();

    }
    private void fetchRemindNum() {
        addHttpReqLoad(AppHttpMethod.GET,HttpServerConfig.REMIND_TODAY_NUM, RemindNumResult.class);
    }

    private void initView() {
        setMiddleTitle("提醒");
        setRightTitle("已删除提醒");
        // Hides the toolbar's left image on this screen.
        getLeftImage().setVisibility(View.GONE);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        fetchRemindNum();
    }

    @Override
    public void onClickRight() {
        super.onClickRight();

        rightIn(new RemindDetailBatchFragment(),1);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_remind, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_remind:

                rightIn(new RemindDetailBatchFragment(),1);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);

    }


    /**
     * For counts A=3 and B=5, titles become [total(8), A(3), B(5)], and fragments become [type -1,
     * A's type, B's type]. Index 0 is inserted after the loop so it can carry the total.
     */
    private void initViewPager(List<RemindNumResult> results) {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        int total =0;
        for (RemindNumResult remind: results) {
            titles.add(remind.getRemindTypeName()+"("+remind.getNums()+")");
            total += remind.getNums();
            fragments.add(new RemindDetailFragment(remind.getRemindType(),mHandler));
        }
        //添加全部的类型
        titles.add(0,"今日提醒("+total+")");
        fragments.add(0,new RemindDetailFragment(-1,mHandler));



        //添加tabLayout
        int len = titles.size();
        // Tabs are added here from titles. setupWithViewPager below then links the TabLayout to
        // the adapter's pages.
        for (int i = 0; i < len; i++){
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }

        // Read before the adapter is replaced so the same page can be shown again after a count
        // refresh.
        int current = mViewPager.getCurrentItem();
        adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(),fragments,titles);

        mViewPager.clearOnPageChangeListeners();
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting a tab moves the pager to that position.
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
            }
        });
        // Pages within three positions of the current one keep their fragments instead of being
        // destroyed.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // Restores the previous page only if it still exists. If a refresh returns fewer tabs, the
        // pager keeps the position the new adapter starts on.
        if (current < len) {
            mViewPager.setCurrentItem(current);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Every successful response is cast to the count list without checking whatUrl.
        List<RemindNumResult> numResults = (List<RemindNumResult>)response;
        initViewPager(numResults);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued messages so no count request is started after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
