/*
 * Draws an x-axis strip: a horizontal line with a tick and a centred label for each xValues entry,
 * starting at startX and ending at the view's right edge. onDraw may first copy the axis x from an
 * HChartView stored as the tag. calXYLineLocation then resets startX to the widest chartVItems
 * name plus 20, the same rule and text size HChartView uses for its v_line, so with the same items
 * the two axes line up.
 */
package com.pritalio.qxzst.erp.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class XLineHChartView extends View {

    private Paint mTextPaint;
    private Paint linePaint;
    int text_line_spac = 15;
    private int startX = 30;
    private List<IncomeItem> chartVItems = new ArrayList<IncomeItem>();
    /**
     * Refreshed from getWidth/getHeight on every draw.
     */
    int viewWidth, viewHeight;
    int text_height;//文字高度
    private int one_h_text_spac = 20;//第一组文字与竖直轴间距

    public XLineHChartView(Context context) {
        super(context);
        init(context);
    }

    public XLineHChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);

    }


    private List<String> xValues = new ArrayList<String>();

    public List<String> getxValues() {
        return xValues;
    }

    public void setxValues(List<String> xValues) {
        this.xValues = xValues;
    }

    public XLineHChartView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, which runs init.
        this(context, attrs, 0);


    }


    private void init(Context context) {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mTextPaint.setColor(Color.parseColor("#ff6738"));
        linePaint.setColor(Color.parseColor("#ff6738"));

        mTextPaint.setTextSize(30f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Object tag = getTag();
        if (tag != null) {
            // Any tag set on this view must be an HChartView, or the cast fails.
            HChartView hChart = (HChartView) tag;
            startX = hChart.getV_line();
        }
        viewWidth = getWidth();
        viewHeight = getHeight();
        calXYLineLocation();
        drawX(canvas);
        super.onDraw(canvas);
    }

    public List<IncomeItem> getChartVItems() {
        return chartVItems;
    }

    public void setChartVItems(List<IncomeItem> chartVItems) {
        this.chartVItems = chartVItems;
    }

    private void calXYLineLocation() {
        int text_length = 0;
        for (int i = 0; i < chartVItems.size(); i++) {
            int tmp = (int) mTextPaint.measureText(chartVItems
                    .get(i).getProName());
            if (text_length <= tmp) {
                text_length = tmp;
            }
        }

        // Overwrites startX on every draw, including a value from the tag or setStartX.
        startX = one_h_text_spac + text_length;

    }


    public int getStartX() {
        return startX;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    private void drawX(Canvas canvas) {


        // Places the first label at startX and the last at viewWidth; a single value sits at
        // startX. For example, width 700, startX 100 and 7 values give 100.
        int cell_width = xValues.size() > 1 ? (viewWidth - startX) / (xValues.size() - 1) : 0;

        for (int i = 0; i < xValues.size(); i++) {

            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();

            text_height = (int) (fm.bottom - fm.top);
            // The axis sits text_line_spac above the label row, and each tick rises 10 px from it.
            int line_y = viewHeight - text_height - text_line_spac;
            String content = xValues.get(i);
            int tmp = (int) mTextPaint.measureText(content);
            int x = i * cell_width + startX;
            int y = viewHeight - text_height / 2;

            canvas.drawLine(x, line_y - 10, x, line_y, linePaint);
            canvas.drawText(content, x, y, mTextPaint);

        }
        // Reuses the text_height from the loop. With no xValues it keeps its earlier value, 0
        // before the first labelled draw, and the line still spans startX to the right edge.
        int line_y = viewHeight - text_height - text_line_spac;
        canvas.drawLine(startX, line_y, viewWidth, line_y, linePaint);

    }


}
