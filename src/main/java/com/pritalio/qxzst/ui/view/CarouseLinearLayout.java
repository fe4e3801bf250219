/*
 * Lays out a horizontal row of fixed-width FrameLayout slots that host fragments, keeping at most
 * visibleCount slots. The constructors build five empty slots, then reset pageCount so it counts
 * slots filled rather than slots made. Each addFragment fills the next slot; once all are used it
 * appends a new slot, drops the first slot and its fragment, and scrolls to keep the row aligned.
 * Every add ends with startScrollAnimation, which runs a 500 ms linear animator from 0 to
 * itemWidth.
 */
package com.pritalio.qxzst.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.an;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritalio.qxzst.util.ScreenUtils;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CarouseLinearLayout extends LinearLayout {
	/**
	 * Half the screen width per slot; with startMargin of a quarter, the first slot sits in the
	 * middle, e.g. on a 1080 px screen it spans 270 to 810.
	 */
	int itemWidth = ScreenUtils.getScreenWidth() / 2;
	int pageCount = 0;
	private int visibleCount = 5;

	List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	private int startMargin = (ScreenUtils.getScreenWidth() / 4);
	float scaleFactor = 0.6F;

	public CarouseLinearLayout(Context context) {
		super(context);
		addInitialViews();
	}

	public CarouseLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		addInitialViews();
	}

	public CarouseLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addInitialViews();
	}

	private void addInitialViews() {

		for (int i = 0; i < visibleCount; i++) {
			FrameLayout fl = createItemLayout();
			addView(fl);
		}

		// The loop gave the slots ids 1 to visibleCount, so the reset lets addFragment reuse those
		// ids as pageCount climbs from 1.
		pageCount = 0;
	}

	private void removeFragment(int index) {
		// The fragment leaves its manager when it has one, then leaves the list, so the list stays
		// aligned with the children.
		FragmentManager manager = fragments.get(index).getFragmentManager();
		if (manager != null)
			manager.beginTransaction().remove(fragments.get(index)).commitAllowingStateLoss();
		fragments.remove(index);
	}

	private FrameLayout createItemLayout() {
		// The incremented pageCount becomes the frame's view id, the same value addFragment passes
		// along with each fragment.
		pageCount++;
		FrameLayout newFl = new FrameLayout(getContext());
		// -1 is LayoutParams.MATCH_PARENT, so each slot fills the row's height.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(itemWidth,
				-1);
		if (pageCount == 1) {
			p.leftMargin = startMargin;
		}
		newFl.setLayoutParams(p);
		newFl.setId(pageCount);
		return newFl;
	}

	private void startScrollAnimation() {

		// Past visibleCount every slot is filled, so the last two children are fixed; otherwise
		// they are the children at pageCount-1 and pageCount-2, e.g. children 2 and 1 when
		// pageCount is 3.
		if (pageCount > visibleCount) {
			lastView = getChildAt(visibleCount - 1);
			secondLastView = getChildAt(visibleCount - 2);
		} else {
			if (pageCount >= 1)
				lastView = getChildAt(pageCount - 1);
			if (pageCount >= 2)
				secondLastView = getChildAt(pageCount - 2);
		}

		// Fewer than two filled slots leaves nothing to animate.
		if (secondLastView == null || lastView == null) {
			return;
		}

		lastView.clearAnimation();
		secondLastView.clearAnimation();

		ValueAnimator scrollA = ValueAnimator.ofInt(0, itemWidth);
		scrollA.setDuration(500);
		scrollA.addUpdateListener(new ScrollUpdateListener(this));
		scrollA.setInterpolator(new LinearInterpolator());
		scrollA.start();

	}

	View secondLastView = null, lastView = null;

	public void addFragment(BaseFragment fragment, an ft) {

		// When every slot is filled the row rotates: the new slot gets id pageCount+1, the oldest
		// slot and its fragment (both at index 0) go, and the new first child takes the start
		// margin the removed one had.
		if (pageCount >= getChildCount()) {
			FrameLayout fl = createItemLayout();
			addView(fl);

			removeViewAt(0);
			removeFragment(0);
			View tempView = getChildAt(0);
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tempView
					.getLayoutParams();
			p.leftMargin = startMargin;
			Log.e("View", "leftMargin" + p.leftMargin + "scrollx:" + getScrollX());
			tempView.setLayoutParams(p);
			// Scrolls so the child at index visibleCount-3 sits startMargin from the left edge.
			scrollTo(getChildAt(visibleCount - 3).getLeft() - startMargin, 0);

		} else {
			pageCount++;
		}
		ft.a().b(pageCount, fragment).i();

		fragments.add(fragment);

		startScrollAnimation();

	}
}
