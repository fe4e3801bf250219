/*
 * A horizontal strip that fills its one LinearLayout child with a view for each adapter position
 * and reports item clicks with the adapter position. setAdapter measures the first item once to
 * fix the child size, sizes the container to childWidth times the count and calls fillItems. While
 * dragging, onTouchEvent calls shiftItemToStart or shiftItemToEnd when the scroll offset lands on
 * 0 or on a multiple of the child width. handleDrag then pulls the container past either edge and
 * springs it back on release. currentIndex and lastIndex track the adapter positions of the first
 * and last children.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class ListHorizontalScrollView extends HorizontalScrollView implements
        View.OnClickListener,Observer {
    private static final String TAG = "MyHorizontalScrollView";
    /**
     * 容器LinearLayout
     */
    private LinearLayout container;
    /**
     * 适配器
     */
    BaseAdapter adapter;
    /**
     * 容器内child 对应的点击事件
     */
    private OnItemClickListener itemClickListener;
    /**
     * 一屏加载的item数量
     */
    private int countOneScreen;
    /**
     * 当前第一个Image的顺序
     */
    private int currentIndex;
    /**
     * 每个child的宽度
     */
    private int childWidth;
    /**
     * 每个child的高度
     */
    private int childHeight;
    /**
     * 当前屏幕的宽度
     */
    private int screenWidth;
    /**
     * 固定的额外加载item数量
     */
    private final static int extraItems = 2;
    /**
     * 和adapter绑定的数据观察者
     */
    DataSetObserver dataObserver;

    private float lastTouchX;
    /**
     * container child Image 对应点击事件返回的顺序和View map
     */
    private Map<View, Integer> viewPositions = new HashMap<View, Integer>();

    public ListHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
    }

    private View childElement;

    private void updateContainerWidth() {
        // The width assumes every child is childWidth wide, the size taken from the first item in
        // setAdapter.
        int totalWith = childWidth * adapter.getCount();
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp == null) {
            // LayoutParams here resolves to the inherited FrameLayout type that
            // HorizontalScrollView gives its child.
            lp = new LayoutParams(totalWith, LayoutParams.WRAP_CONTENT);
        } else {
            lp.width = totalWith;
        }
        container.setLayoutParams(lp);
    }

    /**
     * 右边加载一个后一位置item
     */
    protected void shiftItemToEnd() {
        // Stops once the last adapter position is already showing.
        if (lastIndex == adapter.getCount() -1 ){
            return;
        }
        // The scroll resets to 0 before the first child is removed, and that child is passed to
        // the adapter as the convert view for the next position.
        scrollTo(0, 0);
        View view = container.getChildAt(0);
        container.removeView(view);
        lastIndex++;
        currentIndex++;
        View view2 = adapter.getView(lastIndex, view, container);
        view2.setOnClickListener(this);
        container.addView(view2);
        viewPositions.put(view2, lastIndex);
        if (imageChangeListener != null) {
            notifyImageChanged();
        }

    }

    /**
     * 每个ChildView width/height 需要一致
     */
    public void fillItems(int j) {
        // Adds one view per adapter position, 0 through count - 1, leaving lastIndex at the final
        // position.
        container.removeAllViews();
        viewPositions.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, container);
            view.setOnClickListener(this);
            container.addView(view);
            lastIndex = i;
            viewPositions.put(view, lastIndex);
        }
        if (imageChangeListener != null) {
            notifyImageChanged();
        }
    }

    private int lastIndex;
    private static final float dragFactor = 0.8f;

    /**
     * 对滑动ScrollView 设置位移动动画
     */
    public void handleDrag(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (hasOffset()) {
                    animateBackToOrigin();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float lastX = lastTouchX;
                float curX = ev.getX();
                // Only 80% of the finger movement is applied. Example: moving from x 100 to 150
                // gives (100 - 150) * 0.8 = -40, so the container shifts 40 px right.
                int scrolledX = (int) ((lastX - curX) * dragFactor);
                lastTouchX = curX;
                if (isAtEdge()){
                    // The first MOVE at an edge only records the container's resting bounds. Later
                    // MOVEs shift it from there, and hasOffset reports true until
                    // animateBackToOrigin empties the rect.
                    if (originalBounds.isEmpty()) {
                        originalBounds.set(container.getLeft(),container.getTop(), container.getRight(), container.getBottom());
                    } else {
                        int l = container.getLeft() - scrolledX;
                        container.layout(l, container.getTop(),container.getRight() - scrolledX, container.getBottom());
                    }
                }
                break;
        }
    }


    /**
     * 左边加载一个前一位置item
     */
    protected void shiftItemToStart() {

        // Position 0 already leads, so there is nothing earlier to load.
        if (currentIndex == 0 || currentIndex < 0) {
            return;
        }
        View view = container.getChildAt(container.getChildCount() - 1);
        container.removeView(view);
        lastIndex--;
        currentIndex--;
        View view2 = adapter.getView(currentIndex, view, container);
        container.addView(view2, 0);
        viewPositions.put(view2, currentIndex);
        view2.setOnClickListener(this);
		/*
		 * 头部添加后向右滚动一个child宽度，保持显示位置不变
		 */
        scrollTo(childWidth, 0);

        if (imageChangeListener != null) {
            notifyImageChanged();
        }
    }


    /**
     * 通知当前的第一个Item
     */
    public void notifyImageChanged() {
        // There is no null check here, so callers must test imageChangeListener first, as every
        // caller in this class does.
        imageChangeListener.onCurrentImageChanged(currentIndex, container.getChildAt(0));
    }

    private Rect originalBounds = new Rect();

    /**
     * 每次滑动需要重置原容器layout
     */
    public void animateBackToOrigin() {
        TranslateAnimation anim = new TranslateAnimation(container.getLeft(),
                originalBounds.left, 0, 0);
        anim.setDuration(400);
        container.startAnimation(anim);
        // The container is laid out straight back at its recorded bounds, while the animation only
        // shows the slide from its dragged left. Emptying the rect arms handleDrag to record fresh
        // bounds on the next edge drag.
        container.layout(originalBounds.left, originalBounds.top,
                originalBounds.right, originalBounds.bottom);
        originalBounds.setEmpty();
    }

    public boolean hasOffset() {
        return !originalBounds.isEmpty();
    }

    /**
     * 是否在边界
     */
    public boolean isAtEdge() {
        // rightEdge is the largest scroll offset, the container's width minus this view's width.
        int rightEdge = container.getMeasuredWidth() - getWidth();
        int x = getScrollX();
        return x == 0 || x == rightEdge;

    }

    public BaseAdapter getmAdapter() {
        return adapter;
    }

    @Override
    public void onClick(View v) {
        Log.e(TAG, "onClick");
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, this.viewPositions.get(v));
        }
    }

    @Override
    protected void onFinishInflate() {
        if (this.getChildCount() > 0) {
            container = (LinearLayout) this.getChildAt(0);
        }
    }

    private float downX2;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX2 = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (container == null) {
            container = (LinearLayout) this.getChildAt(0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int x = getScrollX();
                // The x == 0 test runs first because 0 is also a multiple of childWidth.
                if (x == 0) {
                    shiftItemToStart();
                } else if (x % childWidth == 0) {
                    shiftItemToEnd();
                }
                break;
        }
        if (container != null) {
            handleDrag(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 根据第一个View中的内容初始化item Width、height
     */
    public void setAdapter(BaseAdapter adapter) {
        BaseAdapter oldAdapter = this.adapter;
        this.adapter = adapter;
        // One observer instance is kept for the life of the view. When update passes the same
        // adapter back in, it is unregistered and then registered again, so it is never registered
        // twice. Exceptions from unregistering are ignored.
        if (adapter != null) {
            if (dataObserver == null) {
                dataObserver = new ScrollViewDataObserver(this);
            } else {
                try {
                    if (oldAdapter != null) {
                        oldAdapter.unregisterDataSetObserver(dataObserver);
                    }
                }catch (Exception e){

                }
            }
            this.adapter.registerDataSetObserver(dataObserver);
        }
        if (adapter != null && adapter.getCount() > 0) {
            container = (LinearLayout) this.getChildAt(0);
            View view = adapter.getView(0, null, container);
            // The child size is measured only once, so later adapters keep the first one's size.
            // screenWidth passed as a raw spec has zero mode bits, which makes it UNSPECIFIED with
            // that size.
            if (childWidth == 0 && childHeight == 0) {
                view.measure(screenWidth,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));

                childHeight = view.getMeasuredHeight();
                childWidth = view.getMeasuredWidth();
                Log.e(TAG,view.getMeasuredWidth() + "," + view.getMeasuredHeight());
                childHeight = view.getMeasuredHeight();
                // If the width divides the screen exactly, 2 extra items are added, otherwise 4.
                // Example: 1080 / 360 gives 3 + 2 = 5, and 1080 / 400 gives 2 + 4 = 6. A first
                // item that measures zero wide makes this modulo throw ArithmeticException.
                countOneScreen = screenWidth % childWidth == 0 ? screenWidth/ childWidth + extraItems: screenWidth / childWidth + extraItems * 2;
                Log.e(TAG,"mCountOneScreen = " + countOneScreen + " ,mChildWidth = "+ childWidth);
            }
            updateContainerWidth();
            fillItems(countOneScreen);
        }

    }

    private OnImageChangeListener imageChangeListener;
    /**
     * 图片切换监听
     */
    public void setCurrentImageChangeListener(OnImageChangeListener imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
    }

    /**
     * Container处child 点击事件设置
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Called as a java.util.Observer, it rebuilds all children from the current adapter.
        setAdapter(adapter);
    }

}
