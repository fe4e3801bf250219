/*
 * A GridView that measures its full content height, so it can sit inside a ScrollView without
 * scrolling itself.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewForScollView extends GridView {

    public GridViewForScollView(Context context) {
        super(context);
    }

    public GridViewForScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The height spec is AT_MOST with the largest size a MeasureSpec can hold, because the mode
     * uses the top two bits of the int. The grid therefore reports the height of all its rows.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 展开全部内容，以便嵌套在ScrollView中
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
