/*
 * Builds the customer centre page: a circular menu of four analysis entries over a background
 * image, under a transparent header with the blue theme. onNewCreateView inflates and configures
 * the content. onCreateView takes the root view from the parent class and binds it again. Only the
 * third menu entry opens a page; the other three show a reminder dialog.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.view.CircleMenuLayout;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class CustomerMainFragment extends ContainerHeadFragment {


    @BindView(R.id.pageCenterImg)
    ImageView pageCenterImg;
    @BindView(R.id.id_menulayout)
    CircleMenuLayout mCircleMenuLayout;

    //客户中心标题
    private String[] mItemTexts = new String[]{"客户满意分析 ", "客户消费分析",
            "客户掌握分析", "客户营销分析"};
    //客户中心图标
    private int[] mItemImgs = new int[]{R.drawable.cus_satis_anly,
            R.drawable.cus_market_anly, R.drawable.cus_master_anly,
            R.drawable.cus_vip_anly};

    @Override
    protected View onNewCreateView(LayoutInflater inflater,final ViewGroup container, Bundle savedInstanceState) {
        // Passing container as the root attaches the inflated layout to it and returns container
        // itself, so view and the binding below refer to the container.
        View view = inflater.inflate(R.layout.manange_boss_center_menu, container);
        ButterKnife.bind(this, view);
        middleTitle.setText("客户中心");

        initBuleTheme();
        leftImage1.setVisibility(View.GONE);
        initLeftText(R.drawable.t3_back_white,"",leftText1);
        splitLine.setVisibility(View.GONE);
        headView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        configNormalViewBg=false;

        //设置背景圈
        ViewUtil.showImg(pageCenterImg,R.drawable.cus_center);
        mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);

        mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {

            @Override
            public void itemClick(View view, int pos) {
                // Positions 0, 1 and 3 only show the dialog with code -1, and position 2 pushes
                // CustomerMasteryDegreeFragment. Any other position does nothing.
                switch (pos) {
                    case 0:
                        showRemaindDialog(-1,"对不起您的积分不够");
                        break;
                    case 1:
                        showRemaindDialog(-1,"对不起您的积分不够");
                        break;
                    case 2:
                        rightIn(new CustomerMasteryDegreeFragment(),1);
                        break;

                    case 3:
                        showRemaindDialog(-1,"对不起您的积分不够");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void itemCenterClick(View view) {
            }

        });


        return view;
    }

    @Override
    protected int configCourseRes() {
        return NULL_Course;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the parent's full root view, a second binding after the one in
        // onNewCreateView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
