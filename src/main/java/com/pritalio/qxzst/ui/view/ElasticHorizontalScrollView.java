/*
 * Adds a rubber-band pull to a HorizontalScrollView. When the scroll offset is exactly at the left
 * or right end, finger moves shift the single child sideways by a damped amount, and lifting the
 * finger animates it back over 400 ms. onFinishInflate captures the child, and onTouchEvent routes
 * each event through handleTouch before normal scrolling. originalRect is empty when the child is
 * at rest and holds its resting bounds while it is displaced.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

import com.pritalio.qxzst.erp.ui.view.ScrollScrollView;

/**
 * 带弹性效果的HorizontalScrollView。
 * 继承HorizontalScrollView
 */
public class ElasticHorizontalScrollView extends HorizontalScrollView
{
    private static final int SCROLL_DIVIDER = 2; // 滑动时的阻尼系数

    private View contentView;
    /**
     * X of the previous touch event; each move measures from here and then replaces it.
     */
    private float lastX;
    private float downX;
    /**
     * Saved resting bounds while displaced, empty otherwise; hasMoved tests exactly this.
     */
    private Rect originalRect = new Rect();
    private static final float DAMPING_FACTOR = 0.8f;
    private ScrollScrollView.OnScrollListener scrollListener;

    public ElasticHorizontalScrollView(Context context)
    {
	super(context);
    }

    public ElasticHorizontalScrollView(Context context, AttributeSet attrs)
    {
	super(context, attrs);
    }

    /**
     * 回滚动画
     */
    public void animateReset()
    {
	// 对回弹事件做缓动动画
	TranslateAnimation translateAnimation = new TranslateAnimation(contentView.getLeft(), originalRect.left, 0, 0);
	// The animation goes from the displaced left to the saved left, and the layout call below
	// restores the real bounds at once.
	translateAnimation.setDuration(400);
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
	float nowX = 0, deltaX = 0;
	switch (ev.getAction())
	{
	case MotionEvent.ACTION_DOWN:
	    lastX = ev.getX();
	    break;
	case MotionEvent.ACTION_MOVE:
	    nowX = ev.getX();
	    // Dragging left from x=200 to x=190 gives (200 - 190) * 0.8 = 8, moving the child 8 px
	    // left. The int cast drops fractions, so a move shorter than 1.25 px shifts nothing.
	    deltaX = (int) ((lastX - nowX) * DAMPING_FACTOR);
	    lastX = nowX;

	    // 判断是否需要移动视图
	    if (isAtEdge())
	    {
		// The first edge move only stores the resting bounds and returns; the move after it starts
		// the displacement.
		if (originalRect.isEmpty())
		{
		    originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
			    contentView.getBottom());
		    return;
		}

		// Left and right shift by the same delta, so the width is kept.
		int l = contentView.getLeft() - (int) deltaX;
		int t = contentView.getTop();
		int b = contentView.getBottom();
		int r = contentView.getRight() - (int) deltaX;
		contentView.layout(l, t, r, b);
	    }
	    break;
	case MotionEvent.ACTION_UP:
	    // True once an edge move has saved bounds, even if the child never actually shifted.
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
	// maxX is content width minus viewport width, e.g. 3000 - 1080 = 1920. Only exactly 0 or that
	// value counts as an edge.
	int maxX = contentView.getMeasuredWidth() - getWidth();
	int currentScrollX = getScrollX();
	if (currentScrollX == 0 || currentScrollX == maxX)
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
	if (getChildCount() > 0)
	{
	    // With no child contentView stays null and onTouchEvent passes events straight to the
	    // superclass.
	    contentView = getChildAt(0);
	}
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
	switch (ev.getAction())
	{
	case MotionEvent.ACTION_DOWN:
	    downX = ev.getX();
	}
	return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
	// handleTouch runs first, then HorizontalScrollView still gets the event, so scrolling carries
	// on alongside the pull.
	if (contentView == null)
	{
	    return super.onTouchEvent(ev);
	} else
	{
	    handleTouch(ev);
	    return super.onTouchEvent(ev);
	}
    }

}
