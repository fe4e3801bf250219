/*
 * Builds a two-tab screen whose pages, a member card list and a coupon list, live in a ViewPager
 * with an indicator image that slides under the two tab labels. On creation it fetches the owner's
 * meal and coupon records by GET, using OWNER_ID read through SPUtil. onReqSuccess passes the
 * whole result list to the first page and the first record's coupons to the second. The header's
 * right button opens GrantCouponDialog, whose callback repeats the fetch so both pages refresh.
 * Tab clicks and page swipes both clear the two label colors through resetTab, then turn the
 * chosen label blue.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealCouponsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.order.GrantCouponDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class T3CustomerMemberFragment extends ContainerHeadFragment {
    @BindView(R.id.txt_member)
    TextView            mTxtMember;
    @BindView(R.id.txt_coupon)
    TextView            mTxtCoupon;
    @BindView(R.id.viewPager)
    ViewPager           mViewPager;
    @BindView(R.id.img_line)
    ImageView           mImgLine;

    private List<TabMenuFragment> fragments;
    private DisplayMetrics        mDisplayMetrics = new DisplayMetrics();
    private int                   mTabWidth;

    @Override protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_member_tab, null);
        ButterKnife.bind(this, view);
        middleTitle.setText("客户会员");
        rightText1.setText("发放优惠券");
        // The grant-coupon button is visible only when UserSingle's sendVipAble check, called with
        // two null arguments, returns true.
        if (!UserSingle.getInstance().sendVipAble(null, null)) {
            rightText1.setVisibility(View.GONE);
        } else rightText1.setVisibility(View.VISIBLE);
        // initView must run before getMealsInfo because onReqSuccess indexes the fragments list
        // that initView fills.
        initView();
        getMealsInfo();
        return view;
    }
    @Override protected void clickRightButton(View v) {
        super.clickRightButton(v);
        // Integer.parseInt throws NumberFormatException if the stored OWNER_ID is not a whole
        // number.
        GrantCouponDialog dialog = new GrantCouponDialog(getHoldingActivity(), Integer.parseInt(SPUtil.readSP("OWNER_ID")));
        dialog.setCallBack(new CallBackInterface() {
            // Called back by the dialog; it re-requests the data so the member card and coupon
            // pages pick up the change.
            @Override public Object callBack(Object o) {
                getMealsInfo();
                return null;
            }
        });
        dialog.show();
    }
    private void initView() {
        mTxtMember.setTextColor(ResourceUtils.getColor(R.color.t3_blue));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // Each tab takes half the screen width, for example 540 px on a 1080 px wide display, and
        // the indicator movement in PageListener is measured in this unit.
        mTabWidth = mDisplayMetrics.widthPixels / 2;
        Bitmap bmpSrc = BitmapFactory.decodeResource(this.getResources(), R.drawable.t3_kehuhuiyuan_tab);
        // The indicator bitmap is scaled to exactly one tab width and 8 px high, so it covers one
        // label at a time.
        Bitmap bmpScale = Bitmap.createScaledBitmap(bmpSrc, mTabWidth, 8, true);
        mImgLine.setImageBitmap(bmpScale);
        fragments = new ArrayList<>();
        // The list order fixes the page indexes: 0 is the member card page and 1 is the coupon
        // page, and onClick, PageListener and onReqSuccess all rely on it.
        fragments.add(new T3MemberCardFragment());
        fragments.add(new T3CouponMsgFragment());
        MyPageAdapter pagerAdaper = new MyPageAdapter(getActivity().getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdaper);
        mViewPager.setOnPageChangeListener(new PageListener());
    }
    private void getMealsInfo() {
        String url = HttpServerConfig.ownermeals + "all/" + SPUtil.readSP("OWNER_ID");
        addHttpReqLoad(AppHttpMethod.GET, url, WorkOrderMealCouponsResult.class);
    }
    @Override public boolean onReqSuccess(AppHttpMethod reqMethod, String whatUrl, Object obj) {
        // The response object is cast to a List without a check, so the request layer must deliver
        // a list for this result class.
        List<WorkOrderMealCouponsResult> results = (List<WorkOrderMealCouponsResult>) obj;
        if (results != null && results.size() > 0) {
            // The member card page gets the full list, while the coupon page gets only the first
            // record's coupons.
            fragments.get(0).updateFragmentUI(results);
            fragments.get(1).updateFragmentUI(results.get(0).getCoupons());
        }
        // The superclass result is returned whether or not the list had data.
        return super.onReqSuccess(reqMethod, whatUrl, obj);
    }
    @Override protected int configCourseRes() {
        return 0;
    }
    /**
     * Resets both labels to the default black, so exactly one label is blue after the caller
     * highlights its own.
     */
    private void resetTab() {
        mTxtMember.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        mTxtCoupon.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
    }
    @OnClick({ R.id.txt_member, R.id.txt_coupon }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_member: {
                resetTab();
                mTxtMember.setTextColor(ResourceUtils.getColor(R.color.t3_blue));
                mViewPager.setCurrentItem(0);
                break;
            }
            case R.id.txt_coupon: {
                resetTab();
                mTxtCoupon.setTextColor(ResourceUtils.getColor(R.color.t3_blue));
                mViewPager.setCurrentItem(1);
                break;
            }
        }
    }
    /**
     * getItem hands the pager the same fragment instances that onReqSuccess updates, and getCount
     * is fixed at the two pages built in initView.
     */
    class MyPageAdapter extends FragmentPagerAdapter {
        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override public int getCount() {
            return fragments.size();
        }
        @Override public Object instantiateItem(View container, int position) {
            return super.instantiateItem(container, position);
        }
        @Override public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
    public class PageListener implements ViewPager.OnPageChangeListener {
        @Override public void onPageScrollStateChanged(int position) {
        }
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Matrix matrix = new Matrix();
            switch (position) {
                case 0: {
                    matrix.setTranslate(0, 0);
                    break;
                }
                case 1: {
                    matrix.setTranslate(mTabWidth, 0);
                    break;
                }
            }
            matrix.postTranslate(mTabWidth * positionOffset, 0);
            mImgLine.setImageMatrix(matrix);
        }
        /**
         * Keeps the label colors in step when the user swipes instead of tapping a label.
         */
        @Override public void onPageSelected(int position) {
            switch (position) {
                case 0: {
                    resetTab();
                    mTxtMember.setTextColor(ResourceUtils.getColor(R.color.t3_blue));
                    mViewPager.setCurrentItem(0);
                    break;
                }
                case 1: {
                    resetTab();
                    mTxtCoupon.setTextColor(ResourceUtils.getColor(R.color.t3_blue));
                    mViewPager.setCurrentItem(1);
                    break;
                }
            }
        }
    }
}
