/*
 * Slides a view in from the right or out to the left and switches its visibility.
 */
package com.pritalio.qxzst.erp.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pritalio.qxzst.erp.R;

/**
 * 布局管理
 * 
 */
public class LayoutUtils {
	public static void showLayout(Context context, View v) {
		// Clears any running animation so the new one replaces it.
		v.clearAnimation();
		// Made visible first so it is drawn during the slide-in.
		v.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.trans_right_to_left);
		v.setAnimation(animation);
		animation.start();
	}

	public static void hideLayout(Context context, View v) {
		v.clearAnimation();
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.trans_left_to_right);
		v.setAnimation(animation);
		animation.start();
		v.setVisibility(View.GONE);
	}

}
