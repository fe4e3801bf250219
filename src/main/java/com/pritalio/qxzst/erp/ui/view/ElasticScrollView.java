/*
 * Adds a rubber-band pull to a vertical ScrollView. While the scroll position sits exactly at the
 * top or bottom, finger moves shift the single child's layout by a damped amount, and lifting the
 * finger animates the child back. onFinishInflate captures the child, and onTouchEvent passes each
 * event to handleTouch before normal scrolling runs. originalRect is the shared state: when empty
 * the child is not displaced, otherwise it holds the resting bounds that animateReset restores. A
 * listener, if set, hears every scroll change.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 带弹性效果的ScrollView。
 * 继承ScrollView
 */
public class ElasticScrollView extends ScrollView
{
    private static final int SCROLL_DIVIDER = 4;// 滑动时的阻尼系数

    private View contentView;
    /**
     * Y of the previous touch event; each move measures its delta from here and then overwrites
     * it.
     */
    private float lastY;
    private float downY;
    /**
     * Resting bounds of the child while it is displaced and empty otherwise, so its emptiness
     * doubles as the moved flag.
     */
    private Rect originalRect = new Rect();
    /**
     * Scales finger travel before the child is moved: a 10 px drag moves the content 8 px.
     */
    private static final float DAMPING_FACTOR = 0.8f;
    private ScrollViewListener scrollListener;

    public ElasticScrollView(Context context)
    {
	super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs)
    {
	super(context, attrs);
    }

    /**
     * 回滚动画
     */
    public void animateReset()
    {
	// 对回弹事件做缓动动画
	TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
	// The animation runs from the displaced top to the saved top over 200 ms, while the layout
	// call below puts the real bounds back at once, so the animation only smooths the visible
	// return.
	translateAnimation.setDuration(200);
	contentView.startAnimation(translateAnimation);
	// 设置回到正常的布局位置
	contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);

	// 重置
	originalRect.setEmpty();
    }

    /**
     * 检测手指移动、抬起事件
     */
    public void handleTouch(MotionEvent ev)
    {
	float nowY = 0, deltaY = 0;
	switch (ev.getAction())
	{
	case MotionEvent.ACTION_DOWN:
	    // 获取原点Y坐标
	    lastY = ev.getY();
	    break;
	// Delta is previous Y minus current Y, damped and cut to an int. Moving from 100 to 110 gives
	// (100 - 110) * 0.8 = -8, which shifts the child down 8 px. An upward drag gives a positive
	// delta and shifts it up.
	case MotionEvent.ACTION_MOVE:
	    // 获取当前的Y坐标
	    nowY = ev.getY();
	    // 获取变化值
	    deltaY = (int) ((lastY - nowY) * DAMPING_FACTOR);
	    // 重置最新的坐标
	    lastY = nowY;

	    // 判断是否需要移动视图
	    if (isAtEdge())
	    {
		// 保存正常的布局位置
		if (originalRect.isEmpty())
		{
		    // The first move at an edge only records the resting bounds and returns without
		    // moving. lastY was already updated, so that move's distance is not applied.
		    originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
			    contentView.getBottom());
		    return;
		}

		int l = contentView.getLeft();
		// Top and bottom shift together, so the height is kept: top 0 with delta -8 becomes top 8.
		int t = contentView.getTop() - (int) deltaY;
		int b = contentView.getBottom() - (int) deltaY;
		int r = contentView.getRight();
		// 移动布局
		contentView.layout(l, t, r, b);
	    }
	    break;
	// hasMoved is true once an edge move has saved the bounds, even if no later move shifted the
	// child.
	case MotionEvent.ACTION_UP:
	    // 回滚动画
	    if (hasMoved())
	    {
		animateReset();
	    }
	default:
	    break;
	}
    }

    /**
     * 是否移动了布局
     */
    public boolean hasMoved()
    {
	return !originalRect.isEmpty();
    };

    /**
     * 判断是否滚动到边界
     */
    public boolean isAtEdge()
    {
	// maxY is the largest scroll offset, e.g. content 1500 minus viewport 1000 gives 500. Equality
	// is exact, so only offsets of exactly 0 or maxY count as edges.
	int maxY = contentView.getMeasuredHeight() - getHeight();
	int curScrollY = getScrollY();
	if (curScrollY == 0 || curScrollY == maxY)
	{
	    return true;
	}
	return false;
    }

    /**
     * 重写方法：得到ScrollView的contentView
     */
    @Override
    protected void onFinishInflate()
    {
	// 获取ScrollView唯一的子视图(容器布局)
	if (getChildCount() > 0)
	{
	    // Only the first child is used. With no children contentView stays null and onTouchEvent
	    // skips the elastic handling.
	    contentView = getChildAt(0);
	}
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
	switch (ev.getAction())
	{
	case MotionEvent.ACTION_DOWN:
	    downY = ev.getY();
	}
	return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
	super.onScrollChanged(l, t, oldl, oldt);

	// The listener is optional and is called after the superclass has handled the change, with the
	// new and old offsets.
	if (scrollListener != null)
	{
	    scrollListener.onScrollChanged(this, l, t, oldl, oldt);
	}
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
	// Without a child nothing can be displaced. Otherwise handleTouch runs first and the event
	// still reaches ScrollView, so ordinary scrolling goes on.
	if (contentView == null)
	{
	    return super.onTouchEvent(ev);
	} else
	{
	    handleTouch(ev);
	    return super.onTouchEvent(ev);
	}
    }

    public void setScrollViewListener(ScrollViewListener l)
    {
	scrollListener = l;
    }

    /**
     * Hears the scroll position after each change.
     */
    public interface ScrollViewListener
    {
	/**
	 * l and t are the new horizontal and vertical scroll offsets, and oldl and oldt are the
	 * previous ones, as View.onScrollChanged supplies them.
	 */
	void onScrollChanged(ElasticScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
