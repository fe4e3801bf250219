/*
 * Builds the customer center cover page inside a ContainerHeadFragment header. It sets the title,
 * hides the side header controls, loads a cover image and fills a CircleMenuLayout with four icon
 * and title pairs. Item taps go to a MenuItemClickListener holding this fragment. In onStart it
 * re-enables the host activity's sliding menu.
 */
package com.pritalio.qxzst.ui.fragment.manager.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.ImageLoader;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.view.CircleMenuLayout;

/**
 * 客户控件 中心封面页
 */
public class CustomerMainFragment extends ContainerHeadFragment {
    @ViewInject(R.id.pageCenterImg)
    ImageView centerImage;
    @ViewInject(R.id.id_menulayout)
    private CircleMenuLayout menuLayout;

    /**
     * Paired by index with menuIcons, so both arrays must keep the same length and order; index 2
     * pairs cus_master_anly with its title.
     */
    private String[] menuTitles = {
            "客户满意分析 ",
            "客户消费分析",
            "客户掌握分析",
            "客户营销分析"
    };
    private int[] menuIcons = new int[]{
            R.drawable.cus_satis_anly,
            R.drawable.cus_market_anly,
            R.drawable.cus_master_anly,
            R.drawable.cus_vip_anly

    };

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing container as the root attaches the layout to it and returns the container, so
        // view here is the container itself.
        View view = inflater.inflate(R.layout.manange_boss_center_menu, container);
        ViewUtils.inject(this, view);

        titleText.setText("客户中心");

        leftText.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);

        // Inherited flag, switched off for this page.
        backgroundEnabled = false;


        // 客户中心封面页图片;
        ImageLoader.loadImage(centerImage, R.drawable.cus_center);
        menuLayout.setMenuItems(menuIcons, menuTitles);
        // The listener receives this fragment so it can act on it when a menu item is chosen.
        menuLayout.setOnMenuItemClickListener(new MenuItemClickListener(this));

        return view;
    }

    @Override
    protected int getCourseId() {
        // Returns the inherited currentId unchanged.
        return currentId;
    }

    @Override
    public void onStart() {
        // The cast requires the host activity to be a BlankActivity; any other host makes onStart
        // throw a ClassCastException.
        super.onStart();
        ((BlankActivity) getActivity()).getSlidingMenu().setSlidingEnabled(true);
    }
}
