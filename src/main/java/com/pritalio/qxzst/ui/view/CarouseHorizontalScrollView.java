/*
 * Horizontal carousel of fragment pages. The scroll view's first child is a LinearLayout whose
 * FrameLayout pages are each half the screen wide and each host one fragment, with a
 * quarter-screen padding at both ends so the end pages can reach the centre. The push methods
 * either scroll to a page whose fragment has the same class or add a page at one end, dropping one
 * from the other end when maxVisibleCount pages exist. They then start a stepped scroll through
 * ScrollHandler. Each scroll change recomputes the centre line and tilts and fades the pages by
 * their distance from it. fragments and the page views are kept in the same order, so one index
 * addresses both.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.an;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.pritalio.qxzst.util.ScreenUtils;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.fragment.pad.BasePadFragment;

import java.util.ArrayList;
import java.util.List;

public class CarouseHorizontalScrollView extends HorizontalScrollView {

	/**
	 * Set in onFinishInflate from the first child; every page method needs it.
	 */
	LinearLayout contentLayout;
	private float minAlpha = 0.5f;
	private int maxRotation = 30;
	private int width = ScreenUtils.getScreenWidth() / 2;
	/**
	 * Incremented before each page is made and used as that page's view id, so addFragment must
	 * run after createPageLayout to target the newest page.
	 */
	int layoutIdCounter = 0;
	private int maxVisibleCount = 5;
	private int currentIndex = 0;

	List<BaseFragment> fragments = new ArrayList<BaseFragment>();

	/**
	 * 前后留空间宽度
	 */
	private int placeholderWidth = ScreenUtils.getScreenWidth() / 4;

	private int centerline;

	/**
	 * Start and end positions and the step of the animated scroll; ScrollHandler receives this
	 * view.
	 */
	public int startScrollX;
	public int endScrollX;

	Handler scrollHandler = new ScrollHandler(this);

	public int scrollStep = 50;

	public CarouseHorizontalScrollView(Context context) {
		super(context);
	}

	public CarouseHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CarouseHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void appendPage() {
		if (contentLayout.getChildCount() == maxVisibleCount) {
			contentLayout.removeViewAt(0);
			removeFragmentAt(0);
		}
		FrameLayout layout = createPageLayout();
		contentLayout.addView(layout);

	}

	/**
	 * The fragment goes to the front of the list when bool is true and to the end otherwise, and
	 * the transaction targets the container with id layoutIdCounter.
	 */
	private void addFragment(BaseFragment f, an fragmentManager, boolean bool) {
		fragmentManager.a().b(layoutIdCounter, f).i();// 替换Fragment容器中的Fragment
		if (!bool) {
			fragments.add(f);
		} else {
			fragments.add(0, f);
		}

	}

	private boolean moveToExisting(BaseFragment fragment) {
		if (fragment == null) {
			return false;
		}
		for (int i = 0; i < fragments.size(); i++) {
			// The match is by class only, so the first page holding a fragment of the same class
			// wins.
			if (fragments.get(i).getClass().equals(fragment.getClass())) {
				this.scrollToPage(i);
				return true;
			}
		}
		return false;
	}

	private void prependPage() {
		if (contentLayout.getChildCount() == maxVisibleCount) {
			contentLayout.removeViewAt(contentLayout.getChildCount() - 1);
			removeFragmentAt(maxVisibleCount - 1);
		}
		FrameLayout layout = createPageLayout();
		contentLayout.addView(layout, 0);

	}

	/**
	 * Does nothing for an out-of-range index. The list entry is dropped even when the fragment has
	 * no manager.
	 */
	private void removeFragmentAt(int index) {
		if (fragments.size() > index) {
			FragmentManager manager = fragments.get(index).getFragmentManager();
			if (manager != null)
				manager.beginTransaction().remove(fragments.get(index)).commitAllowingStateLoss();
			fragments.remove(index);
		}
	}

	private FrameLayout createPageLayout() {
		layoutIdCounter++;
		FrameLayout layout = new FrameLayout(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(params);
		layout.setOnClickListener(new PageClickListener(this, layout));
		layout.setId(layoutIdCounter);
		return layout;
	}

	private void updateItemTransforms() {
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			View child = contentLayout.getChildAt(i);
			// With width 540 and placeholder 270, the divisor is 540. A page centred 270px right
			// of the line gets rate 0.5, alpha 0.5 and rotationY 15. At 540px it gets rate 1,
			// alpha clamped to 0.5 and rotationY 30. Rotation is not clamped.
			int childCenter = child.getLeft() + width / 2;
			// A page within 10px of the centre line becomes the current page.
			if (Math.abs(childCenter - centerline) < 10) {
				this.currentIndex = i;
			}
			int dis = childCenter - centerline;
			float rate = dis / (float) (width / 2 + placeholderWidth) * 1.0f;
			Log.e("View", "i:" + i + ",rate:" + rate + ",getLeft:" + child.getLeft() + ",centerLine:" + centerline);
			float alpha = 1.0f - Math.abs(rate);

			if (alpha < minAlpha) {
				alpha = minAlpha;
			}

			child.setRotationY((int) (rate * maxRotation));
			child.setAlpha(alpha);
		}

	}

	@Override
	protected void onFinishInflate() {

		if (getChildCount() > 0) {
			contentLayout = (LinearLayout) getChildAt(0);
			contentLayout.setPadding(placeholderWidth, 0, placeholderWidth, 0);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		Log.e("View", "l:" + l + ",t:" + t + "oldl:" + oldl + ",oldt:" + oldt);
		centerline = this.getScrollX() + ScreenUtils.getScreenWidth() / 2;
		updateItemTransforms();
	}

	public void scrollToPage(int page) {
		if (page > fragments.size() - 1 || page == this.currentIndex) {
			return;
		}
		// The page's left edge minus the padding equals page * width. On a 1080 screen, page 2 has
		// its left at 270 + 1080, giving a scroll of 1080, which puts its centre at 1080 + 540, on
		// the centre line.
		int endScrollX = contentLayout.getChildAt(page).getLeft() - placeholderWidth;

		// A negative result, such as a new page whose left is still 0, falls back to the last
		// slot, or to 0 for the first page.
		if (endScrollX < 0 && page > 0) {
			endScrollX = (maxVisibleCount - 1) * width;
		}
		if (endScrollX < 0 && page == 0) {
			endScrollX = 0;
		}
		if (this.currentIndex < 0) {
			this.currentIndex = 0;
		}
		// The start is assumed to be currentIndex * width, which matches the end formula above.
		this.startScrollX = this.currentIndex * width;
		this.endScrollX = endScrollX;
		Log.e("View", "end:" + endScrollX);

		if (this.startScrollX > this.endScrollX) {
			this.scrollStep = -30;
		} else {
			this.scrollStep = 30;
		}

		// currentIndex is set to the target before scrolling, and a BasePadFragment target has
		// initContent called on it.
		this.currentIndex = page;
		if (fragments.get(this.currentIndex) instanceof BasePadFragment) {
			((BasePadFragment) fragments.get(this.currentIndex)).initContent();
		}
		scrollHandler.sendEmptyMessage(0);
	}

	public void pushFragmentToEnd(BaseFragment fragment, an fragmentManager) {
		if (!moveToExisting(fragment)) {
			appendPage();
			addFragment(fragment, fragmentManager, false);
			// Setting currentIndex to the page before the new one gets past scrollToPage's
			// equality check and makes the scroll start from that page. With 3 fragments, the
			// scroll runs from 540 to 1080.
			this.currentIndex = fragments.size() - 2;
			int page = fragments.size() - 1;
			this.scrollToPage(page);
		}
	}

	public void pushFragmentToFront(BaseFragment fragment, an fragmentManager) {
		if (!moveToExisting(fragment)) {
			prependPage();
			addFragment(fragment, fragmentManager, true);
			// The page that was first is now at index 1, so the scroll runs from it back to index
			// 0.
			this.currentIndex = 1;
			int page = 0;
			this.scrollToPage(page);
		}
	}

}
