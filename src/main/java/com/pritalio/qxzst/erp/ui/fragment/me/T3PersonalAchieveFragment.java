/*
 * Shows the achievements screen: a header with a back icon, a title and a ranking-list button,
 * above a paged card gallery. initView styles the header and sets up the pager with its adapter, a
 * zoom-out page transformer and this fragment as the page listener. The right button opens the
 * ranking list fragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.me.T3PersonalAchievePagerAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.view.gallycard.CustomViewPager;
import com.pritalio.qxzst.erp.ui.view.gallycard.ZoomOutPageTransformer;
import com.pritalio.qxzst.erp.util.MobileUtil;

/**
 *  我的成就
 */

public class T3PersonalAchieveFragment extends ContainerHeadFragment implements ViewPager.OnPageChangeListener{
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.lyt_ViewPager)
    ViewGroup lyt_ViewPager;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_personal_achieve, null);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }
    private void initView() {
        initBuleTheme();
        initLeftText(R.drawable.t3_back_white, "", leftText1);
        middleTitle.setText("我的成就");
        rightText1.setText("排行榜");
        rightText1.setVisibility(View.VISIBLE);

        //头部左边按钮
        leftImage1.setVisibility(View.GONE);
        ViewGroup.LayoutParams viewPagerParams = mViewPager.getLayoutParams();
        //得到屏幕的宽度 和 高度
        int width = 1*MobileUtil.getScreenWidth() / 2;
        int height = 1*MobileUtil.getScreenHeight() / 3;
        if(viewPagerParams==null) {
            viewPagerParams = new ViewGroup.LayoutParams(width, height);
        } else {
            viewPagerParams.width= width;
            viewPagerParams.height = height;
        }

        mViewPager.setAdapter(new T3PersonalAchievePagerAdapter());
        // Keeps up to three pages on each side of the current one alive, so the neighbours stay
        // built for the transformer.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageTransformer(false,new ZoomOutPageTransformer());
        mViewPager.addOnPageChangeListener(this);
    }
    @Override
    protected void clickRightButton(View view) {
        //排行榜
        rightIn(new T3PersonalRankListFragment(), 1);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
        // Before KitKat the container is redrawn on every scroll step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            lyt_ViewPager.invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
