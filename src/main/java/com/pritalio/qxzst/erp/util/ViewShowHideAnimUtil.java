/*
 * Animates views for list rows and floating panels. A removed row shrinks its height or width to
 * zero over a fixed duration and then passes its index to a callback, while a revealed row grows
 * from zero to its layout height. The slide helpers load XML animations, and the two hide variants
 * leave the view GONE when they finish. initScrollHide pads a ListView with a footer and toggles a
 * panel by comparing scroll offsets between idle states, using the static isAnim flag to block a
 * second hide while one is running. scrollTopViewHide resizes a header panel with the finger and
 * keeps its state in instance fields, so it needs an instance.
 */
package com.pritalio.qxzst.erp.util;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.service.CallBackInterface;

public class ViewShowHideAnimUtil {
	/**
	 * Duration in milliseconds shared by the three hand-built size animations: collapse,
	 * collapseWidth and display.
	 */
	private static int ANIMATION_DURATION = 300;
	/**
	 * Touch-down Y position and the panel's full height, read and written only by
	 * scrollTopViewHide's touch listener.
	 */
	int actionStart;
	int initHeight;
	/**
	 * True from the start of hideUpToDown until its onAnimationEnd, so initScrollHide does not
	 * restart a hide when the list settles mid-animation.
	 */
	public static boolean isAnim = false;

	/**
	 * 删除gridview/listview 快速删除动画
	 * 
	 * @param v
	 * @param index
	 */
	public static void deleteCell(final View v, final int index,
			final CallBackInterface callBack) {
		// The measured height is 0 if the view has not been laid out yet, and then the collapse
		// has nothing to shrink.
		int initialHeight = v.getMeasuredHeight();

		AnimationListener al = new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				// Runs once the collapse ends. When callBack is null, collapse hides the view
				// itself instead.
				if (callBack != null) {
					callBack.callBack(index);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}
		};

		collapse(v, al, initialHeight, callBack);

	}

	public static void deleteCellByWidth(final View v, final int index,
			final CallBackInterface callBack) {
		int initialWidth = v.getMeasuredWidth();

		AnimationListener al = new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				if (callBack != null) {
					callBack.callBack(index);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}
		};

		collapseWidth(v, al, initialWidth, callBack);

	}

	private static void collapseWidth(final View v, AnimationListener al,
			final int initialWidth, final CallBackInterface callBack) {
		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				// The last frame puts the full width back, so the view would reappear at full
				// size. With no callback it is set GONE here, and with a callback, what happens to
				// the view is left to the callback.
				if (interpolatedTime == 1) {
					v.getLayoutParams().width = initialWidth;
					v.requestLayout();
					if (v.getVisibility() != View.GONE && callBack == null) {
						v.setVisibility(View.GONE);
					}
				} else {
					// Width shrinks linearly; for example, initialWidth 200 at interpolatedTime
					// 0.25 gives 200 - 50 = 150.
					v.getLayoutParams().width = initialWidth
							- (int) (initialWidth * interpolatedTime);
					v.requestLayout();
					if (v.getVisibility() != View.VISIBLE && callBack == null) {
						v.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		if (al != null) {
			anim.setAnimationListener(al);
		}
		anim.setDuration(ANIMATION_DURATION);
		v.startAnimation(anim);
	}

	private static void collapse(final View v, AnimationListener al,
			final int initialHeight, final CallBackInterface callBack) {
		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				// Same as collapseWidth but on height. The full height comes back on the last
				// frame, and the view is hidden only when no callback was given.
				if (interpolatedTime == 1) {
					v.getLayoutParams().height = initialHeight;
					v.requestLayout();
					if (v.getVisibility() != View.GONE && callBack == null) {
						v.setVisibility(View.GONE);
					}
				} else {
					// For example, initialHeight 120 at time 0.5 gives 60.
					v.getLayoutParams().height = initialHeight
							- (int) (initialHeight * interpolatedTime);
					v.requestLayout();
					if (v.getVisibility() != View.VISIBLE && callBack == null) {
						v.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		if (al != null) {
			anim.setAnimationListener(al);
		}
		anim.setDuration(ANIMATION_DURATION);
		v.startAnimation(anim);
	}

	/**
	 * 展开动画
	 * 
	 * @param v
	 * @param index
	 */
	public static void displayCell(final View v, final int index,
			final CallBackInterface callBack) {
		if (v.getVisibility() != View.VISIBLE) {
			v.setVisibility(View.VISIBLE);
		}
		// Reads the layout parameter, not the measured size, so the view's params must hold a
		// fixed pixel height. MATCH_PARENT or WRAP_CONTENT are negative constants and would scale
		// to negative heights.
		int initialHeight = v.getLayoutParams().height;
		AnimationListener al = new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				if (callBack != null) {
					callBack.callBack(index);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}
		};
		display(v, al, initialHeight);
	}

	/**
	 * 展开动画
	 * 
	 * @param v
	 * @param al
	 * @param initialHeight
	 */
	private static void display(final View v, AnimationListener al,
			final int initialHeight) {
		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				// Height grows from 0 to initialHeight; for example, 120 at time 0.5 gives 60, and
				// 120 at time 1 gives the full 120.
				v.getLayoutParams().height = (int) (initialHeight * interpolatedTime);
				v.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		if (al != null) {
			anim.setAnimationListener(al);
		}
		anim.setDuration(ANIMATION_DURATION);
		// Collapses the view before the first frame so it does not draw once at full height.
		v.getLayoutParams().height = 0;
		v.requestLayout();
		v.startAnimation(anim);
	}

	/**
	 * 隐藏动画
	 * 
	 * @param view
	 */
	public static void hideUpToDown(final View view) {
		view.setVisibility(View.VISIBLE);
		// Set before the animation starts and cleared in onAnimationEnd.
		isAnim = true;
		Animation animation = AnimationUtils.loadAnimation(
				XDYApplication.getInstance(), R.anim.trans_up_to_down_hide);
		// Stops any running animation so its end listener does not fire after this one begins.
		view.clearAnimation();
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
				isAnim = false;
			}
		});
		view.startAnimation(animation);
	}

	/**
	 * 从下到上显示
	 * 
	 * @param view
	 */
	public static void showDownToUp(View view) {
		// Leaves isAnim untouched and adds no listener, so the view stays VISIBLE afterwards.
		view.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(
				XDYApplication.getInstance(), R.anim.trans_down_to_up_show);
		view.clearAnimation();
		view.startAnimation(animation);
	}

	/**
	 * 从上到下显示
	 * 
	 * @param view
	 */
	public static void showUpToDown(View view) {
		view.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(
				XDYApplication.getInstance(), R.anim.trans_up_to_down_show);
		view.clearAnimation();
		view.startAnimation(animation);
	}

	/**
	 * 从下到上隐藏
	 * 
	 * @param view
	 */
	public static void hideDownToUp(final View view) {
		// Unlike hideUpToDown, this does not set isAnim, so initScrollHide's guard does not cover
		// it.
		view.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(
				XDYApplication.getInstance(), R.anim.trans_down_to_up_hide);
		view.clearAnimation();
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
		});
		view.startAnimation(animation);
	}

	/**
	 * listview 滚动隐藏
	 * 
	 * @param listView
	 * @param hideView
	 */
	public static void initScrollHide(final ListView listView,
			final View hideView) {
		// Inflating with the list as parent but not attaching it gives the footer layout params.
		// Its height is the panel height plus 50 px so the last rows can scroll clear of the
		// panel. getHeight is 0 if the panel has not been laid out.
		View view = LayoutInflater.from(XDYApplication.getInstance()).inflate(
				R.layout.common_list_empty_foot, listView, false);
		if(view.getLayoutParams() != null) {
			view.getLayoutParams().height = hideView.getHeight()+50;
		}
		listView.addFooterView(view);

		listView.setOnScrollListener(new OnScrollListener() {
			int startY = 0;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Offsets are compared only when scrolling stops; startY holds the offset from the
				// previous stop. For example, stopping at 300 after 0 hides the panel, and
				// stopping at 100 after that shows it again.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					int nowY = getScrollY(listView);
					if (nowY > startY) {
						if(!isAnim&&hideView.getVisibility() == View.VISIBLE) {
							hideUpToDown(hideView);
						}
					} else {
						// Only a fully hidden panel is shown, because hideUpToDown ends at GONE.
						if (hideView.getVisibility() == View.GONE) {
							showDownToUp(hideView);
						}
					}
					startY = nowY;
				}

			}

			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

			}
		});

	}

	/**
	 * 获取 scrollY 的易位y
	 * 
	 * @return
	 */
	public static int getScrollY(ListView mListView) {
		// An empty list has no first child, so the offset is 0.
		View c = mListView.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = mListView.getFirstVisiblePosition();
		int top = c.getTop();
		// Assumes every row is as tall as the first visible one. For example, first visible
		// position 3, row height 100 and top -40 give 340.
		return -top + firstVisiblePosition * c.getHeight();

	}

	/**
	 * The listener returns false, so the list still gets every touch and scrolls normally.
	 */
	public void scrollTopViewHide(final ListView listView, final View hideView) {
		listView.setOnTouchListener(new View.OnTouchListener() {
			int lastY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					actionStart = (int) event.getY();
					lastY = actionStart;
					// The panel's height is captured on the first touch-down while initHeight is
					// still 0 and serves as the upper clamp from then on.
					if (initHeight == 0) {
						ViewGroup.LayoutParams layoutParams = hideView
								.getLayoutParams();
						initHeight = layoutParams.height;
					}
				}

				if (action == MotionEvent.ACTION_MOVE) {
					int end = (int) event.getY();
					// del is measured from the previous move, so each ACTION_MOVE adds only the
					// distance dragged since then.
					int del = end - lastY;
					lastY = end;
					// Dragging down grows the panel only while the list is at its top; dragging up
					// shrinks it at any position.
					if (del > 0) {
						if (listView.getFirstVisiblePosition() == 0
								&& listView.getScrollY() == 0) {
							ViewGroup.LayoutParams layoutParams = hideView
									.getLayoutParams();
							layoutParams.height += del;
							// Clamped to the range 0 to initHeight; for example, height 80 plus
							// del 30 gives 110, which is cut to 100 when initHeight is 100.
							if (layoutParams.height < 0) {
								layoutParams.height = 0;
							} else if (layoutParams.height > initHeight) {
								layoutParams.height = initHeight;
							}
							hideView.setLayoutParams(layoutParams);
						}
					} else {
						ViewGroup.LayoutParams layoutParams = hideView
								.getLayoutParams();
						layoutParams.height += del;
						if (layoutParams.height < 0) {
							layoutParams.height = 0;
						} else if (layoutParams.height > initHeight) {
							layoutParams.height = initHeight;
						}
						hideView.setLayoutParams(layoutParams);
					}

				}
				// Snaps on the total drag since touch-down: any net upward drag closes the panel,
				// and zero or a downward drag opens it fully.
				if (action == MotionEvent.ACTION_UP) {
					int end = (int) event.getY();
					int del = end - actionStart;
					ViewGroup.LayoutParams layoutParams = hideView
							.getLayoutParams();
					if (del < 0) {
						layoutParams.height = 0;
					} else {
						layoutParams.height = initHeight;
					}
					hideView.setLayoutParams(layoutParams);
				}
				// A cancelled gesture snaps the same way as a release.
				if (action == MotionEvent.ACTION_CANCEL) {
					int end = (int) event.getY();
					int del = end - actionStart;
					ViewGroup.LayoutParams layoutParams = hideView
							.getLayoutParams();
					if (del < 0) {
						layoutParams.height = 0;
					} else {
						layoutParams.height = initHeight;
					}
					hideView.setLayoutParams(layoutParams);
				}
				return false;
			}
		});
	}

	/**
	 * 设置View的动画
	 */
	public static void startViewAnim(View view, int animId) {
		// Delegates with no listener.
		startViewAnim(view, animId, null);
	}

	/**
	 * 设置View的动画
	 */
	public static void startViewAnim(View view, int animId,
			AnimationListener animationListener) {
		// The resource is loaded through the application context.
		Animation animation = AnimationUtils.loadAnimation(
				XDYApplication.getInstance(), animId);
		view.clearAnimation();
		if (animationListener != null) {
			animation.setAnimationListener(animationListener);
		}
		view.startAnimation(animation);
	}

}
