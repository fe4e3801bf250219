/*
 * Builds a two-page screen of a car's order history. init reads the CarOrderResult that an earlier
 * screen stored in ErpMap under "mCarOrderResult", republishes its car uuid under "carUuid" and
 * titles the toolbar with plate and owner. initView then links a TabLayout to a ViewPager that
 * holds two TabMenuFragment pages. A counter kept in SPUtil decides whether the remark text starts
 * visible. The two buttons forward "example" or "history" to whichever page is current, through
 * the mCurItem index that the tab listener keeps up to date.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rec.CarOrderResult;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryRecordFragment extends ToolBarFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.txt_remark)
    TextView mTxtRemark;
    private T3OrderHistoryRecordFragment mOrderHistoryRecordFragment;
    private CustomHistoryRecordFragment mCustomHistoryRecordFragment;
    private int mClickCount; // 点击查看老系统数据的次数
    private List<TabMenuFragment> mFragments;
    /**
     * Index of the selected page, 0 or 1. It starts at 0, so the buttons target the first page
     * until a tab is chosen.
     */
    private int mCurItem;
    private CarOrderResult mCarOrderResult;

    @Override
    public int setLayoutId() {
        return R.layout.order_history_record_fragment;
    }

    @Override
    public void init() {
        // Expects mCarOrderResult to be stored before this fragment starts; a null value would
        // make getCarUuid below throw NullPointerException.
        mCarOrderResult = (CarOrderResult) ErpMap.getValue("mCarOrderResult", false);
        ErpMap.putValue("carUuid", mCarOrderResult.getCarUuid());
        setMiddleTitle(mCarOrderResult.getPlateNo() + "-" + mCarOrderResult.getOwnerName());
        initView();
    }

    private void initView() {
        // A stored count of 3 or more hides the remark on entry. For example, after the second tab
        // was selected three times on earlier visits, the fourth visit starts with it gone.
        mClickCount = SPUtil.readSPInt("CLICK_COUNT_CUSTOM_HISTORY");

        if (mClickCount >= 3) {
            mTxtRemark.setVisibility(View.GONE);
        } else {
            mTxtRemark.setVisibility(View.VISIBLE);
        }

        mOrderHistoryRecordFragment = new T3OrderHistoryRecordFragment();
        mCustomHistoryRecordFragment = new CustomHistoryRecordFragment();

        List<String> titles = new ArrayList<>();
        mFragments = new ArrayList<>();

        titles.add("历史维修");
        titles.add("老系统数据");

        mFragments.add(mOrderHistoryRecordFragment);
        mFragments.add(mCustomHistoryRecordFragment);

        // titles and mFragments are filled in the same order, so tab i, page i and title i stay
        // aligned.
        int len = titles.size();
        // 添加tab
        for (int i = 0; i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), mFragments, titles);
        mViewPager.setAdapter(adapter);

        //将 TabLayout 和 ViewPager 关联，实现联动
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting a tab moves the pager and records mCurItem. Each selection of index 1 adds one
        // to the count and writes it at once, but visibility only follows the count the next time
        // initView runs.
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                mCurItem = tab.getPosition();
                mViewPager.setCurrentItem(mCurItem);
                if (mCurItem == 1) {
                    mClickCount++;
                    SPUtil.writeSPInt("CLICK_COUNT_CUSTOM_HISTORY", mClickCount);
                }
            }
        });
        // Keeps the selected tab in step when the user swipes between pages.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        // Both pages receive the single remark view owned by this fragment.
        mOrderHistoryRecordFragment.setViewRemark(mTxtRemark);
        mCustomHistoryRecordFragment.setViewRemark(mTxtRemark);
    }

    /**
     * Both buttons act on the page at mCurItem. For example, with index 1 selected, btn_example
     * calls updateFragmentUI("example") on the CustomHistoryRecordFragment.
     */
    @OnClick({R.id.btn_example, R.id.btn_repair_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_example:
                mFragments.get(mCurItem).updateFragmentUI("example");
                break;
            case R.id.btn_repair_history:
                mFragments.get(mCurItem).updateFragmentUI("history");
                break;
        }
    }
}
