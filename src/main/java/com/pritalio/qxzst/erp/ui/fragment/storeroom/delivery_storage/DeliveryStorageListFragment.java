/*
 * Builds the delivery list screen: two tabs, pending and delivered, each a
 * DeliveryStorageDetailFragment created with status 0 or 1 and shown in a ViewPager linked to a
 * TabLayout. The right toolbar action opens DeliveryStorageOrderFragment. Each tab selection
 * writes the tab index to ACache under "deliveryPos", and initView reads it back, so the screen
 * reopens on the last chosen tab while that cache entry lasts.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ACache;

import java.util.ArrayList;
import java.util.List;

//出库列表 默认叫出库列表
public class DeliveryStorageListFragment extends ToolBarFragment {
    @BindView(R.id.viewPager) ViewPager mViewPager;
    @BindView(R.id.tabLayout) TabLayout mTabLayout;
    /**
     * Tab to show first; it stays 0, the pending tab, when no cached position exists.
     */
    private int mCurPos;
    @Override
    public int setLayoutId() {
        return R.layout.delivery_storage_list_fragment;
    }
    @Override
    public void init() {
        setMiddleTitle("出库列表");
        setRightTitle("出库单");
        initView();
    }
    @Override
    public void onClickRight() {
        super.onClickRight();
        rightIn(new DeliveryStorageOrderFragment(),1);
    }
    private void initView() {
        List<String> titles = new ArrayList<>();
        List<TabLazyFragment> frags = new ArrayList<>();
        titles.add("待出库");
        titles.add("已出库");
        // Titles and fragments are added in matching order: index 0 is pending with status 0, and
        // index 1 is delivered with status 1.
        frags.add(DeliveryStorageDetailFragment.newInstance(0));      //待出库
        frags.add(DeliveryStorageDetailFragment.newInstance(1));      //已出库
        int len = titles.size();
        for (int i = 0; i <len ; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), frags,titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager); //TabLayout和ViewPager关联
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        //监听Tab点击
        mTabLayout.addOnTabSelectedListener(new TabLayoutChangeListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                // The index is stored as a string with a lifetime of 3600 and parsed back to an
                // int below.
                ACache.get(getHoldingActivity()).put("deliveryPos",""+pos, 3600);        //选中的Tab
            }
        });
        // A missing or empty value leaves mCurPos at 0; a stored "1" reopens the delivered tab.
        String strPos = ACache.get(getHoldingActivity()).getAsString("deliveryPos");
        if (!TextUtils.isEmpty(strPos)) {
            mCurPos = Integer.parseInt(strPos);
        }
        mViewPager.setCurrentItem(mCurPos);
    }

}
