/*
 * Builds the stock-check screen as two swipeable tabs, the check orders and the profit/loss
 * details. Each tab is backed by its own fragment and shown through a ViewPager linked to a
 * TabLayout, and the back button leaves the screen.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.check;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 库存盘点Fragment
 */
public class StockCheckHomeFragment extends ContainerFragment {
    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_check_home, null);
        ButterKnife.bind(this, view);
        mTxtMiddleTitle.setText("库存盘点");
        initView();
        return view;
    }

    /**
     * Titles and fragments are paired by index, so adding a tab needs an entry in both lists at
     * the same position.
     */
    private void initView() {
        List<String> titles = new ArrayList();
        List<TabMenuFragment> fragments = new ArrayList<>();
        titles.add("盘点单");
        titles.add("盈亏明细");
        fragments.add(new StockCheckOrderFragment());
        fragments.add(new StockCheckProfitLossDetailFragment());
        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // Called after the adapter is set, so the tabs are built from the pager's pages straight
        // away.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                returnBack();
                break;
            default:
                break;
        }
    }


}
