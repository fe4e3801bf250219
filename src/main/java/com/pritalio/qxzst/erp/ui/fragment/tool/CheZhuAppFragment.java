/*
 * Shows a headed page whose card pager is sized to two thirds of the screen in each direction,
 * uses a zoom-out page transformer, and hides two unused header controls.
 */
package com.pritalio.qxzst.erp.ui.fragment.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.me.CardPagerAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.view.gallycard.CustomViewPager;
import com.pritalio.qxzst.erp.ui.view.gallycard.ZoomOutPageTransformer;
import com.pritalio.qxzst.erp.util.MobileUtil;

public class CheZhuAppFragment extends ContainerHeadFragment {

	@BindView(R.id.view_pager)
	CustomViewPager view_pager;

	@Override
	protected int configCourseRes() {
		return 0;
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With container passed as root, LayoutInflater attaches the layout to container and
		// returns container, so ButterKnife binds against that returned view.
		View view = inflater.inflate(R.layout.t3_tool_chezhu, container);
		ButterKnife.bind(this, view);

		middleTitle.setText("专属车主端");

		LayoutParams layout = view_pager.getLayoutParams();
		// Multiplying before dividing keeps integer precision: a 1080 by 1920 screen gives 720 by
		// 1280.
		int width = MobileUtil.getScreenWidth() * 2 / 3;
		int height = MobileUtil.getScreenHeight() * 2 / 3;
		// Missing params are created, and existing ones are changed in place; setLayoutParams runs
		// in both cases so the pager applies the new size.
		if (layout == null) {
			layout = new LayoutParams(width, height);
		} else {
			layout.width = width;
			layout.height = height;
		}

		view_pager.setLayoutParams(layout);
		view_pager.setAdapter(new CardPagerAdapter());
		view_pager.setPageTransformer(true, new ZoomOutPageTransformer());

		// 隐藏不用按钮
		leftText2.setVisibility(View.GONE);
		leftImage1.setVisibility(View.GONE);
		return view;
	}

}
