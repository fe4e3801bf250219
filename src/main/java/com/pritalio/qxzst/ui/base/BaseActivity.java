/*
 * Hosts the app's screens as fragments swapped into one FrameLayout, applies a stored theme
 * background, and shows loading and cover overlays. showFragmentAtLevel replaces whatever is in
 * the container and records it as currentFragment. That fragment later gets activity results,
 * passed down through its child fragments, and the first chance to handle Back. onCreate must run
 * before any overlay or background method, since it looks up every view they use.
 */
package com.pritalio.qxzst.ui.base;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.common.constant.ThemeColors;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.util.PrefUtil;
import com.pritalio.qxzst.util.ResourceUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.widget.dialog.LoadingDialog2;
import com.pritalio.qxzst.ui.widget.dialog.MessageDialog;

import java.util.List;

public class BaseActivity extends SlidingFragmentActivity implements CarCheckedChangeListener,
		LossDistributionCallback {
	/**
	 * The fragment last placed in the container; onActivityResult and handleBack reach it.
	 * Swapping fragments without showFragmentAtLevel or setCurrentFragment leaves it stale.
	 */
	protected BaseFragment currentFragment;
	protected String className = getClass().getName();
	protected final int containerId = R.id.activity_continer;
	protected FrameLayout container;

    protected LoadingDialog2 loadingDialog;

    private FragmentManager fragmentManager;

    protected ImageView loadingImage;
    protected ImageView coverImage;
    protected TextView emptyView;
	/**
	 * Time of the last Back press that was not treated as an exit. It is 0 until the first press.
	 */
	private long lastBackTime = 0;

    /**
     * Works depth-first. The fragment gets the masked result first, then so does each non-null
     * child in the list from g() of its child fragment manager. Example: requestCode 0x20003
     * arrives as 3.
     */
    private void dispatchActivityResult(Fragment fragment, int requestCode,
			int resultCode, Intent data) {

		// nested fragments get the request code without the fragment index bits
		fragment.onActivityResult(requestCode & 0xffff, resultCode, data);

		List<Fragment> fragmentList = fragment.getChildFragmentManager().g();
		if (fragmentList != null) {
			for (Fragment childFragment : fragmentList) {
				if (childFragment != null) {
					dispatchActivityResult(childFragment, requestCode,
							resultCode, data);
				}
			}
			return;
		}
	}

	private FrameLayout applyThemeBackground() {
		// A stored -1 selects ThemeColors.THEME_BG_DEFAULT, and any other value goes to
		// ResourceUtil.getDrawable. API levels above 15 use setBackground; older ones use
		// setBackgroundDrawable.
		int bgColor = PrefUtil.getInt("THEME_BG");
		if (bgColor != -1) {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				container.setBackground(ResourceUtil
						.getDrawable(bgColor));
			} else
				container.setBackgroundDrawable(ResourceUtil
						.getDrawable(bgColor));
		} else {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				container.setBackground(ResourceUtil
						.getDrawable(ThemeColors.THEME_BG_DEFAULT));
			} else
				container.setBackgroundDrawable(ResourceUtil
						.getDrawable(ThemeColors.THEME_BG_DEFAULT));
		}

		return container;
	}

    protected void showMessage(int msgType, String msg) {
        new MessageDialog(this, msgType, msg).show();
    }

	@Override
	public void openActivity(BaseActivity activity) {
		openActivityWithAnim(activity, android.R.anim.slide_out_right,
				android.R.anim.slide_in_left);
	}

	@Override
	public void openActivityWithAnim(BaseActivity activity, int outAnim,
			int enterAnim) {

		Intent intent = new Intent();
		// Only the class of the passed activity is used, and a new instance of that class is
		// started.
		intent.setClass(this, activity.getClass());
		startActivity(intent);
		// The transition is overridden only when both animations are given.
		if (outAnim != -1 && enterAnim != -1)
			overridePendingTransition(enterAnim, outAnim);
	}

	@Override
	public void showFragment(BaseFragment fragment, int level) {
		showFragmentAtLevel(fragment, android.R.anim.slide_out_right,
				android.R.anim.slide_in_left, level);
	}

	@Override
	public void showFragmentAtLevel(BaseFragment fragment, int outAnim,
			int enterAnim, int level) {
		// level is ignored here. The manager from i() is fetched once and cached.
		if (fragmentManager == null)
			fragmentManager = i();
		FragmentManager manager = fragmentManager;
		FragmentTransaction transaction = manager.a();
		// One animation other than -1 is enough to set custom animations.
		if (outAnim != -1 || enterAnim != -1)
			transaction.setCustomAnimations(outAnim, enterAnim);
		transaction.b(containerId, fragment).i();
		currentFragment = fragment;
	}

	@Override
	public void openActivityLeft(BaseActivity activity) {
		openActivityWithAnim(activity, R.anim.activity_out_left,
				R.anim.activity_in_right);
	}

	public void setCurrentFragment(BaseFragment fragment){
		currentFragment = fragment;
	}

	@Override
	public void showFragmentReverse(BaseFragment fragment, int bottom) {
		showFragmentAtLevel(fragment, R.anim.activity_out_left,
				R.anim.activity_in_right, bottom);
	}

	@Override
	public void openActivityNoAnim(BaseActivity activity) {
		openActivityWithAnim(activity, -1, -1);
	}

	@Override
	public void showFragmentNoAnim(BaseFragment fragment) {
		showFragmentAtLevel(fragment, -1, -1, 0);
	}

	public void showLoading(){
		loadingImage.setVisibility(View.VISIBLE);
		// loadingImage must hold an AnimationDrawable.
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
		animationDrawable.start();
	}

	public void showCover(){
		coverImage.setVisibility(View.VISIBLE);
	}

	public void hideLoading(){
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        animationDrawable.stop();
		loadingImage.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (currentFragment != null) {
			dispatchActivityResult(currentFragment, requestCode, resultCode,
					data);
		}
	}

	@Override
	public void onBackPressed() {
		long now = System.currentTimeMillis();
		// a second press within 600 ms exits the app
		if (now - lastBackTime > 600) {
			lastBackTime = now;
			if (!handleBack())
				super.onBackPressed();
		} else {
			XDYApplication.getInstance().exitApp();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
		setContentView(R.layout.common_activity);
		// These lookups must follow setContentView, and applyThemeBackground needs container to be
		// set.
		container = (FrameLayout) findViewById(containerId);
        loadingImage = (ImageView) findViewById(R.id.loadingImageView);
        coverImage = (ImageView) findViewById(R.id.coveImageView);
        emptyView = (TextView) findViewById(R.id.emptyText);
		applyThemeBackground();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng session tracking, paired with the call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

	public void hideCover() {
		coverImage.setVisibility(View.GONE);
	}

	public void showProgress() {
		showLoading();
	}

	public void hideProgress() {
		hideLoading();
	}

	public BaseFragment getCurrentFragment() {
		return currentFragment;
	}

	@Override
	public boolean handleBack() {
		// Both paths return true, so onBackPressed never reaches super.onBackPressed.
		if (currentFragment != null && currentFragment.handleBack())
			return true;
		return true;
	}

}
