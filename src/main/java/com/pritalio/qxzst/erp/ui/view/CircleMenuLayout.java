/*
 * Lays menu items evenly around a circle inside a square view. setMenuItemIconsAndTexts rebuilds
 * the children as one vertical icon-and-label item per text, each wired to report its own index.
 * onMeasure squares the view and caps every item at a quarter of its side. onLayout places the
 * item centres on a circle two thirds of the way from the centre to the edge.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 圆形菜单：菜单项（图标+文字）均匀排在一个圆上，点击回调itemClick(view, 下标)
 */
public class CircleMenuLayout extends ViewGroup {

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);

        void itemCenterClick(View view);
    }

    /**
     * Read at click time rather than captured when items are built, so items made before or after
     * a listener is set all report to the current one.
     */
    private OnMenuItemClickListener listener;

    public CircleMenuLayout(Context context) {
        this(context, null);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        // A tap on the circle itself (off the items) counts as the centre.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null later clears the listener but keeps this click handler, hence the
                // check on every click.
                if (CircleMenuLayout.this.listener != null) CircleMenuLayout.this.listener.itemCenterClick(v);
            }
        });
    }

    /**
     * One item per text; icons and texts pair by index.
     */
    public void setMenuItemIconsAndTexts(int[] icons, String[] texts) {
        // Earlier items are removed, so each call replaces the whole menu.
        removeAllViews();
        // The text array sets the item count and must not be null. icons may be null or shorter,
        // in which case later items show text only, e.g. 3 icons and 5 texts give 2 text-only
        // items.
        for (int i = 0; i < texts.length; i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            if (icons != null && i < icons.length) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(icons[i]);
                item.addView(icon);
            }
            TextView text = new TextView(getContext());
            text.setText(texts[i]);
            text.setGravity(Gravity.CENTER);
            item.addView(text);
            // Copied into a final local so each listener keeps its own index.
            final int pos = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.itemClick(v, pos);
                }
            });
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Side is the smaller of the offered sizes. If that is 0, for example an unspecified
        // height, the larger one is used, so 1080 by 0 gives a 1080 square.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (size == 0) size = Math.max(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // Each item may use at most a quarter of the side, e.g. 270 px in a 1080 square.
        int childSpec = MeasureSpec.makeMeasureSpec(size / 4, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // The spec modes are ignored here, so the view always measures square.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        float cx = (r - l) / 2f;
        float cy = (b - t) / 2f;
        // Radius is two thirds of half the shorter side, e.g. 360 px in a 1080 square. With items
        // at most 270 px wide, the outer edge reaches 540 + 360 + 135 = 1035, inside the view.
        float radius = Math.min(cx, cy) * 2 / 3f;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The first item sits at the top, the rest follow clockwise.
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            // Subtracting half the measured size centres the item on its point; with 4 items the
            // angles are -90, 0, 90 and 180 degrees.
            int x = (int) (cx + radius * Math.cos(angle) - child.getMeasuredWidth() / 2f);
            int y = (int) (cy + radius * Math.sin(angle) - child.getMeasuredHeight() / 2f);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
