/*
 * Sets up the extend-warranty screen: a toolbar titled 延保 and four list tabs in a ViewPager linked
 * to a SlidingTabLayout. The selected tab index is saved in ACache for 3600 seconds and restored
 * when the pager is built, so reopening within that time returns to the same tab. One request
 * loads the order counts, and onReqSuccess writes them into the four tab titles by index.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiNumResult;
import com.pritalio.qxzst.erp.util.ACache;

import java.util.ArrayList;
import java.util.List;

/**
 * 延保
 */
public class ExtendWarrantyMainFragment extends ToolBarFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Index of the selected tab; it is restored from the cache and updated on each page change.
     */
    private int mCurPos = 0;
    /**
     * ACache key under which the selected tab index is stored as a string.
     */
    private static final String EXTEND_WARRANTY = "EXTEND_WARRANTY";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_extend_warranty_main;
    }

    @Override
    public void init() {
        setMiddleTitle("延保");
        setViewPager();
        fetchData();
    }

    private void fetchData() {
        String url = HttpServerConfig.EXTEND_WARRANTY_NUM;//数量
        // Fetched with a loading dialog; the counts reach the tabs only through onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, url, AuiNumResult.class);
    }

    private void setViewPager() {
        List<String> mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("已审核");
        mTitles.add("审核中");
        mTitles.add("未通过");

        // The order must match mTitles and the title indexes 0 to 3 used in onReqSuccess.
        List<TabFragment> fragments = new ArrayList<>();
        fragments.add(new ExtendWarrantyAllFragment());
        fragments.add(new ExtendWarrantyAuditedFragment());
        fragments.add(new ExtendWarrantyReviewFragment());
        fragments.add(new ExtendWarrantyNotPassFragment());

        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), fragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position);
                mCurPos = position;
                // Saves the index as a string with a lifetime of 3600 seconds, after which the
                // read below finds nothing and tab 0 is used.
                ACache.get(getHoldingActivity()).put(EXTEND_WARRANTY, String.valueOf(position), 3600);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        String strPos = ACache.get(getHoldingActivity()).getAsString(EXTEND_WARRANTY);
        // A missing or expired entry falls back to the first tab.
        if (!TextUtils.isEmpty(strPos)) {
            mCurPos = Integer.parseInt(strPos);
        } else {
            mCurPos = 0;
        }
        // Runs after the listener is added, so moving to a different tab here also triggers
        // onPageSelected and saves the index again.
        mViewPager.setCurrentItem(mCurPos);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object result) {
        if (whatUrl.startsWith(HttpServerConfig.EXTEND_WARRANTY_NUM)) {
            List<AuiNumResult> list = (List<AuiNumResult>) result;
            if (list != null && list.size() > 0) {
                AuiNumResult numResult = list.get(0);
                // Counts map by position: countA to all, countB to audited, countC to in review,
                // countD to not passed.
                mTabLayout.getTitleView(0).setText("全部(" + numResult.getCountA() + ")");
                mTabLayout.getTitleView(1).setText("已审核(" + numResult.getCountB()+ ")");
                mTabLayout.getTitleView(2).setText("审核中(" + numResult.getCountC() + ")");
                mTabLayout.getTitleView(3).setText("未通过(" + numResult.getCountD() + ")");
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, result);
    }
}
