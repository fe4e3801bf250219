/*
 * Shows every item of a BaseAdapter as a horizontal row inside the LinearLayout that is the scroll
 * view's first child, and reports item clicks with their adapter position. setAdapter measures the
 * first item once, widens the container to item width times item count, and then creates all
 * items. The attached DataSetObserver, or the Observer update call, reapplies the same adapter to
 * rebuild the row. Touch handling shares mContainer, the index fields and the normal rectangle: a
 * move at scroll 0 or at a multiple of the item width recycles a child from one end to the other,
 * and a drag past either scroll edge shifts the container directly, bouncing back on finger up.
 * The container must exist, from inflation or measuring, before setAdapter is called.
 */
package com.pritalio.qxzst.erp.ui.view;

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
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 说明：自定义水平滑动组件
 */

public class ListHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener , Observer {
    /**
     * Fraction of the finger's horizontal travel that is applied to the container while dragging
     * past an edge.
     */
    private static final float SCROLL_RATIO = 0.8f;
    private BaseAdapter mAdapter;
    private LinearLayout mContainer;
    private int mChildWidth;
    private View mFirstView;
    private int mScreenWitdh;
    private int mChildHeight;
    private static final String TAG = "MyHorizontalScrollView";
    /**
     * Adapter position of the container's first child; loadPreImg stops once it reaches 0.
     */
    private int mFristIndex;
    /**
     * Adapter position of the most recently appended child; after initFirstScreenChildren it
     * equals the adapter count minus one.
     */
    private int mCurrentIndex;
    private com.pritalio.qxzst.erp.ui.view.ListHorizontalScrollView.CurrentImageChangeListener mListener;
    private com.pritalio.qxzst.erp.ui.view.ListHorizontalScrollView.OnItemClickListener mOnClickListener;
    /**
     * Maps each item view to its adapter position so onClick can report it; recycled views are put
     * again under their new position.
     */
    private Map<View, Integer> viewPos = new HashMap<View, Integer>();
    DataSetObserver mDataSetObserver;
    private float x;
    /**
     * Empty means no edge drag is in progress; otherwise it holds the container's bounds from
     * before the drag, which are restored on finger up.
     */
    private Rect normal = new Rect();//矩形(用于判断是否需要动画);
    private float touchx;
    public BaseAdapter getmAdapter() {
        return mAdapter;
    }
    /**
     * 计算一屏子View数量时额外增加的个数
     */
    private static final int size = 2;
    private int mCountOneScreen;


    public ListHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the display width once; setAdapter uses it as the measuring width for items and to
        // work out mCountOneScreen.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mScreenWitdh = outMetrics.widthPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Picks up the first child as container if onFinishInflate has not already done so, since
        // that callback only runs after inflation.
        if (mContainer == null) {
            mContainer = (LinearLayout) getChildAt(0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void loadNextImg() {
        //如果检测到当前已到最后一张
        if (mCurrentIndex == mAdapter.getCount() - 1)
            return;
        //移除第一Item
        scrollTo(0, 0);
        View tmpView = mContainer.getChildAt(0);
        //从Layout中移出该View
        mContainer.removeView(tmpView);
        // Both indexes advance together, so the range of adapter positions held by the container
        // stays in step with its children.
        mCurrentIndex++;
        mFristIndex++;
        //获取下一个View
        View view = mAdapter.getView(mCurrentIndex, tmpView, mContainer);
        view.setOnClickListener(this);
        mContainer.addView(view);
        viewPos.put(view, mCurrentIndex);
        if (mListener != null) {
            notifyCurrentImgChanged();
        }

    }


    /**
     * 加载前一张图片
     */
    protected void loadPreImg() {
        if (mFristIndex == 0 || mFristIndex < 0) {
            return;
        }
        int oldViewPos = mContainer.getChildCount() - 1;
        //取最后一个Item
        View tmpView = mContainer.getChildAt(oldViewPos);
        //从Layout中移除最后一个Item
        mContainer.removeView(tmpView);
        mCurrentIndex--;
        mFristIndex--;
        // Mirror of loadNextImg: the last child is recycled as convertView for the position just
        // before the old first child and is inserted at index 0.
        View view = mAdapter.getView(mFristIndex, tmpView, mContainer);
        mContainer.addView(view, 0);
        viewPos.put(view, mFristIndex);
        view.setOnClickListener(this);
        // Inserting one item at the front pushes the content right by one item width; scrolling to
        // mChildWidth keeps the same items on screen.
        scrollTo(mChildWidth, 0);
        if (mListener != null) {
            notifyCurrentImgChanged();
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (arg0.getAction() == MotionEvent.ACTION_DOWN) {
            touchx = arg0.getX();
        }
        return super.onInterceptTouchEvent(arg0);
    }

    @Override
    protected void onFinishInflate() {
        //取布局中填入的LinearLayout作为容器
        if (getChildCount() > 0) {
            mContainer = (LinearLayout) getChildAt(0);
        }
    }

    //当图片发生变化时回调
    public void notifyCurrentImgChanged() {
        // Callers must check mListener first, as every internal call does; it reports mFristIndex
        // together with the view that is currently first in the container.
        mListener.onCurrentImgChanged(mFristIndex, mContainer.getChildAt(0));
    }

    public void setAdapter(BaseAdapter mAdapter) {
        BaseAdapter oldAdapter = this.mAdapter;
        this.mAdapter = mAdapter;
        // Old item views are dropped before anything else, so a null or empty adapter leaves an
        // empty row.
        mContainer.removeAllViews();
        //初始化第一个界面的item view
        if (mAdapter != null) {
            // A single observer instance is created lazily and reused across adapters.
            if (mDataSetObserver == null) {
                mDataSetObserver = new HDataSetObserver();
            } else {
                // Unregister from the previous adapter first because DataSetObservable rejects an
                // observer that is already registered. HDataSetObserver calls back into setAdapter
                // with the same adapter, so the same observer comes through here again.
                try {
                    if (oldAdapter != null) {
                        oldAdapter.unregisterDataSetObserver(mDataSetObserver);
                    }
                } catch (Exception e) {
                }
            }
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mContainer = (LinearLayout) getChildAt(0);
            View view = mAdapter.getView(0, null, mContainer);
            // Item size is measured only the first time; later calls reuse it, even for a
            // different adapter.
            if (mChildWidth == 0 && mChildHeight == 0) {
                int w = mScreenWitdh;
                // UNSPECIFIED height lets the item report its natural height.
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(w, h);
                mChildHeight = view.getMeasuredHeight();
                mChildWidth = view.getMeasuredWidth();
                Log.e(TAG, view.getMeasuredWidth() + "," + view.getMeasuredHeight());
                mChildHeight = view.getMeasuredHeight();
                // For a 1080 px screen, 360 px items divide evenly and give 3 + 2 = 5; 400 px
                // items leave a remainder and give 2 + 4 = 6.
                mCountOneScreen = mScreenWitdh % mChildWidth == 0 ? mScreenWitdh / mChildWidth + size : mScreenWitdh / mChildWidth + (size + 2);
                Log.e(TAG, "mCountOneScreen = " + mCountOneScreen + " ,mChildWidth = " + mChildWidth);
            }
            //重置视图大小
            initViewWidth();
            //初始化第一屏的view
            initFirstScreenChildren(mCountOneScreen);
        }
    }

    /**
     * 重置视图大小
     */
    private void initViewWidth() {
        // Example: eight 360 px items give a 2880 px wide container, so the scroll range covers
        // every item.
        int width = mChildWidth * mAdapter.getCount();
        ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
        //重新设置宽高
        if (layoutParams == null) {
            // A container without params gets FrameLayout params, the type HorizontalScrollView,
            // being a FrameLayout, lays its child out with.
            layoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = width;
        }
        mContainer.setLayoutParams(layoutParams);
    }

    public void initFirstScreenChildren(int mCountOneScreen) {
        //添加适配器中的全部item
        mContainer.removeAllViews();
        viewPos.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View view = mAdapter.getView(i, null, mContainer);
            view.setOnClickListener(this);
            mContainer.addView(view);
            mCurrentIndex = i;
            viewPos.put(view, mCurrentIndex);
        }
        if (mListener != null) {
            notifyCurrentImgChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // At scroll 0 the previous item is pulled in at the front; at an exact multiple of
                // the item width, such as 720 with 360 px items, the next item is appended. The
                // edge-drag handling below runs afterwards either way.
                int scrollX = getScrollX();
                //如果当前已经到头,scrollX=0
                if (scrollX == 0) {
                    loadPreImg();
                } else if (scrollX % mChildWidth == 0) {
                    loadNextImg();
                }
                break;
        }
        // mContainer stays null until a child exists, so the bounce logic is skipped before then.
        if (mContainer != null) {
            commOnTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void commOnTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                break;

            case MotionEvent.ACTION_UP:
                // 手指离开后恢复图片
                if (isNeedAnimation()) {
                    animation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float preX = x;// 触摸状态下x的坐标
                float nowX = ev.getX();
                // The finger's leftward travel is scaled by SCROLL_RATIO: moving from x 200 to 150
                // gives (200 - 150) * 0.8 = 40, so the container shifts 40 px left.
                int deltaX = (int) ((preX - nowX)* SCROLL_RATIO);
                // Stored on every move so the next delta is measured from this event rather than
                // from the press.
                x = nowX;
                // 是否应该移动
                if (isNeedMove()) {
                    // The first qualifying move only records the resting bounds and shifts
                    // nothing, so normal always holds the position before the drag.
                    if (normal.isEmpty()) {
                        // 拖动时，需要记录矩形rect
                        normal.set(mContainer.getLeft(), mContainer.getTop(),
                                mContainer.getRight(), mContainer.getBottom());
                        break;
                    }
                    // 移动布局
                    int xx = mContainer.getLeft() - deltaX;
                    mContainer.layout(xx, mContainer.getTop(),
                            mContainer.getRight() - deltaX,
                            mContainer.getBottom());
                }
                break;
        }
    }

    /*
     * 回弹至初始位置的动画
     */
    public void animation() {
        // 开启移动动画 从当前位置 ---> 记录的正常位置
        TranslateAnimation ta = new TranslateAnimation(mContainer.getLeft(),
                normal.left, 0, 0);
        // Runs for 400 ms while the container is laid out at its resting bounds at once; clearing
        // normal lets the next edge drag record its bounds afresh.
        ta.setDuration(400);//动画时间
        mContainer.startAnimation(ta);
        // 设置回到正常的布局位置
        mContainer.layout(normal.left, normal.top, normal.right, normal.bottom);
        // 清空
        normal.setEmpty();
    }

    /*
     * 是否需要动画
     */
    public boolean isNeedAnimation() {
        // True only after an edge drag has recorded bounds in commOnTouchEvent.
        return !normal.isEmpty();
    }

    /**
     * 判断是否需要移动
     */
    public boolean isNeedMove() {
        // Offset is the largest scroll X: a 2000 px container in a 1080 px view gives 920, so
        // moves count as edge drags only at 0 or 920.
        int offset = mContainer.getMeasuredWidth() - getWidth();
        //表示scroll滑动的位置
        int scrollx = getScrollX();
        if (scrollx == 0 || scrollx == offset) {
            return true;
        }
        return false;
    }

    /**
     * 监听传入的每个view的点击事件
     */
    @Override
    public void onClick(View v) {
        Log.e(TAG, "onClick");
        if (mOnClickListener != null) {
            // Reports the adapter position stored for the clicked view in viewPos.
            mOnClickListener.onClick(v,viewPos.get(v));
        }
    }

    public void setOnItemClickListener(com.pritalio.qxzst.erp.ui.view.ListHorizontalScrollView.OnItemClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public void setCurrentImageChangeListener(com.pritalio.qxzst.erp.ui.view.ListHorizontalScrollView.CurrentImageChangeListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int pos);
    }

    public interface CurrentImageChangeListener {
        void onCurrentImgChanged(int position, View mViewer);
    }

    //被观察对象发生变化时重新设置适配器
    @Override
    public void update(Observable observable, Object data) {
        // Reapplies the current adapter, which rebuilds every item view.
        setAdapter(mAdapter);
    }

    /**
     * Registered on the adapter by setAdapter; onChanged rebuilds the row through setAdapter,
     * which unregisters and re-registers this same instance.
     */
    private class HDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // 当调用adapter 的notify 时被调用，重新生成view
            setAdapter(mAdapter);
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }
}
