/*
 * Builds the welfare mall screen. It sets the title, shows a points line, and attaches a coupon
 * adapter and a mall adapter to two grid views, sizing only the coupon grid against the screen
 * width. The three text views named in the click handler are bound to one method.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.me.T3PersonalCouponAdapter;
import com.pritalio.qxzst.erp.ui.adapter.me.T3PersonalMallAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * 福利商城
 */

public class T3WelFareMallFragment extends ContainerHeadFragment {

    @BindView(R.id.txt_integral)
    TextView txt_integral;
    @BindView(R.id.gridView)
    GridView grd_coupon;
    @BindView(R.id.grd_mall)
    GridView grd_mall;

    private T3PersonalCouponAdapter mAdapterCoupon;
    private T3PersonalMallAdapter mAdapterMall;

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_welfare_mall, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("福利商城");

        // Html.fromHtml draws the number in #ff9944 followed by the points label in #999999. The
        // number shown is always the literal 0.
        txt_integral.setText(Html.fromHtml("<font color=#ff9944>" + 0 + "  </font><font color=#999999>积分</font>"));

        // Both adapters are built with no data source here, so the grids show whatever the
        // adapters supply by themselves.
        mAdapterCoupon = new T3PersonalCouponAdapter();
        mAdapterMall = new T3PersonalMallAdapter();

        grd_coupon.setAdapter(mAdapterCoupon);
        grd_mall.setAdapter(mAdapterMall);
        // Only the coupon grid goes through initGridViewScreenWidth, with 5 and after its adapter
        // is set. The mall grid keeps its layout sizing.
        ViewUtil.initGridViewScreenWidth(grd_coupon, 5);
    }


    @OnClick({R.id.txt_integral, R.id.tv_growth, R.id.tv_points})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_integral:
                break;
            case R.id.tv_growth:
                break;
            case R.id.tv_points:
                break;
            default:
                break;
        }
    }
}
