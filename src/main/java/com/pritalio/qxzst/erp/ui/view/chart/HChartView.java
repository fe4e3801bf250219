/*
 * Draws a scrollable horizontal bar chart with one row per IncomeItem: a name column on the left,
 * a vertical axis at v_line, and to its right a bar whose length scales moneyValue against xMax,
 * with the two text labels under the bar. Each onDraw runs four steps in order. It places the
 * axis, builds the bar rectangles and the row height, draws the names, ticks and axis (which sets
 * y_height), then draws the bars and labels. drawContent therefore relies on itemHeight and
 * text_height left by initChartsImg. Vertical drags scroll within y_height, and a press shorter
 * than 100 ms is mapped to a row index and reported, with that row's bar rectangle, to the
 * CallBackListener.
 */
package com.pritalio.qxzst.erp.ui.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritalio.qxzst.erp.R;

import java.util.ArrayList;
import java.util.List;

public class HChartView extends View {
    private Paint mTextPaint;
    private Paint linePaint;
    private Paint imgPaint;
    private List<IncomeItem> chartVItems = new ArrayList<IncomeItem>();
    /**
     * Taken from getWidth/getHeight on the first draw only; -1 marks "not yet captured".
     */
    int viewWidth = -1, viewHeight = -1;
    int one_h_text_spac = 20;//第一组文字与竖直轴间距
    int v_line;//竖直轴的X轴
    int text_height;//文字高度
    int v_spac = 20;//每组文字距离
    int y_height;//垂直轴高度
    int one_img_spac = 20;//每组文字项目距离
    int two_h_text_spac = 20;//文字组合距离
    int chart_height = 50;//条形图高度
    List<Rect> imgrects = new ArrayList<Rect>();
    List<Rect> areaRects = new ArrayList<>();
    /**
     * Divisor for moneyValue: a value equal to xMax fills the whole width right of the axis.
     */
    private int xMax = 100;

    private CallBackListener callBackListener;
    /**
     * The three entries are equal, so each bar drawable fills with one flat colour.
     */
    private static final int[] SHADOWS_COLORS = new int[]{0xFFFFF000,
            0xFFFFF000, 0xFFFFF000};

    public HChartView(Context context) {
        super(context);
        init(context);
    }

    public HChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor calls init, which creates the paints that onDraw uses. Style indices 1
     * and 2 override chart_height and v_spac; unset attributes keep 50 and 20.
     */
    public HChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.chart);
        if (a.hasValue(1)) {
            chart_height = a.getDimensionPixelSize(
                    1, chart_height);
        }
        if (a.hasValue(2)) {
            v_spac = a.getDimensionPixelSize(2,
                    v_spac);
        }
        a.recycle();
    }

    private void init(Context context) {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imgPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.parseColor("#ff6738"));
        linePaint.setColor(Color.parseColor("#ff6738"));
        imgPaint.setColor(Color.parseColor("#ffff0000"));
        mTextPaint.setTextSize(30f);
    }

    public int getV_line() {
        return v_line;
    }

    List<GradientDrawable> chartsImg = new ArrayList<>();
    /**
     * Set by initChartsImg as chart_height + text_height + 2 * v_spac; it is 0 until the first
     * draw with at least one item.
     */
    int itemHeight = 0;//每条占用高度

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewWidth == -1)
            viewWidth = getWidth();
        if (viewHeight == -1)
            viewHeight = getHeight();
        // Order matters: drawY and drawContent read v_line, itemHeight and text_height computed by
        // the two calls before them.
        calXYLineLocation();
        initChartsImg();
        drawY(canvas);
        drawContent(canvas);
        super.onDraw(canvas);
    }

    private void drawContent(Canvas canvas) {

        for (int i = 0; i < chartVItems.size(); i++) {
            chartsImg.get(i).draw(canvas);
            //文字
            String content = chartVItems.get(i).getMoneyValueLabel();
            int tmp = (int) mTextPaint.measureText(content);
            canvas.drawText(content, one_h_text_spac + v_line + tmp / 2, itemHeight * i + chart_height + v_spac
                    + text_height / 2, mTextPaint);
            content =chartVItems.get(i).getCarCountLabel();
            int tmp1 = (int) mTextPaint.measureText(content);
            // The second label starts after the first label's width plus two_h_text_spac; with
            // both labels empty the texts collapse to the start point.
            canvas.drawText(content, one_h_text_spac + v_line+tmp+two_h_text_spac + tmp1 / 2, itemHeight * i + chart_height + v_spac
                    + text_height / 2, mTextPaint);

        }

    }

    private void drawY(Canvas canvas) {

        for (int i = 0; i < chartVItems.size(); i++) {
            int tmp = (int) mTextPaint.measureText(chartVItems
                    .get(i).getProName());
            // The last row's name uses a baseline two text heights down instead of one.
            if (i < chartVItems.size() - 1) {
                canvas.drawText(chartVItems.get(i).getProName(), tmp / 2,
                        itemHeight * i + text_height, mTextPaint);
            } else {
                canvas.drawText(chartVItems.get(i).getProName(), tmp / 2,
                        itemHeight * i + text_height * 2, mTextPaint);
            }
            // 20-px tick at the top edge of each row.
            canvas.drawLine(v_line, itemHeight * i, v_line + 20,
                    itemHeight * i, linePaint);

        }
        // Row count times itemHeight plus 100 px. It is both the drawn axis length and the scroll
        // extent used by onTouchEvent. For example, 4 rows of 125 give 600.
        y_height = chartVItems.size() * itemHeight + 100;
        canvas.drawLine(v_line, 0, v_line, y_height, linePaint);

    }


    private void calXYLineLocation() {
        int text_length = 0;
        // Takes the widest name, so the axis clears every label. With no items v_line is just
        // one_h_text_spac (20).
        for (int i = 0; i < chartVItems.size(); i++) {
            int tmp = (int) mTextPaint.measureText(chartVItems
                    .get(i).getProName());
            if (text_length <= tmp) {
                text_length = tmp;
            }
        }

        v_line = one_h_text_spac + text_length;

    }

    public int getxMax() {
        return xMax;
    }

    public void setxMax(int xMax) {
        this.xMax = xMax;
    }


    /**
     * Rebuilds all three lists on every draw, so their indexes always match chartVItems.
     */
    private void initChartsImg() {
        imgrects.clear();
        chartsImg.clear();
        areaRects.clear();
        for (int i = 0; i < chartVItems.size(); i++) {

            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Floating division because getMoneyValue is double. For example, value 40 with xMax
            // 100, viewWidth 800 and v_line 200 gives 0.4 * 600 = 240, a bar from x 200 to 440.
            double value = chartVItems.get(i).getMoneyValue()/xMax;
            int temp = (int) (value * (viewWidth - v_line));
            text_height = (int) (fm.bottom - fm.top);
            /*
            每组布局顺序为 img_height gap text_height gap
             */
            itemHeight = chart_height + text_height + v_spac + v_spac;
            // Whole row band right of the axis, used for hit-testing; the bar rect only covers the
            // top chart_height of the row.
            Rect arearect=new Rect(v_line, itemHeight * i, viewWidth, itemHeight * (i + 1));
            Rect rect = new Rect(v_line, itemHeight * i, v_line + temp,
                    itemHeight * i + chart_height);
            imgrects.add(rect);
            areaRects.add(arearect);


            GradientDrawable temImg = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
            temImg.setBounds(rect);
            chartsImg.add(temImg);
        }

    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    int clickx;
    int clicky;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x;
        int y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clickx = (int) event.getX();
                clicky = (int) event.getY();
                // Press start time and scroll offset are kept so UP can time the press and MOVE
                // can scroll relative to where the drag began.
                curr = System.currentTimeMillis();
                scrollY = getScrollY();
                break;
            case MotionEvent.ACTION_UP:

                long temp = System.currentTimeMillis();
                // Only presses shorter than 100 ms count as clicks; a longer press or a slow drag
                // reports nothing.
                if (temp - curr < 100) {
                    onclick();
                }

                break;
            case MotionEvent.ACTION_MOVE:

                x = (int) event.getX();
                y = (int) event.getY();
                // The finger moving up gives a positive dy, which scrolls the content up from the
                // scroll offset saved at DOWN.
                int dy = clicky - y;
                int scrolly = scrollY + dy;

                // Scrolling is limited to 0..(y_height - viewHeight). When the content is shorter
                // than the view this range is empty and no scroll happens.
                int h = y_height - viewHeight;
                if (scrolly >= 0 && scrolly <= h) {
                    scrollTo(getScrollX(), scrolly);
                }

                break;
            case MotionEvent.ACTION_CANCEL:

                break;

            default:
                break;
        }

        // Returning true keeps the rest of the gesture (MOVE, UP) coming to this view.
        return true;
    }

    int scrollY;

    long curr;

    public List<IncomeItem> getChartVItems() {
        return chartVItems;
    }

    public void setChartVItems(List<IncomeItem> chartVItems) {
        this.chartVItems = chartVItems;
    }

    public interface CallBackListener {
        public void onClick(Rect rect, int postion, View view);
    }

    /**
     * A miss still notifies the listener, with a null rect and position -1.
     */
    private void onclick() {

        int postion = getClickPostion();
        if (callBackListener != null) {
            if (postion != -1) {
                if (imgrects != null && imgrects.size() > 0) {
                    callBackListener.onClick(imgrects.get(postion), postion,
                            HChartView.this);
                }
            } else {
                callBackListener.onClick(null, postion,
                        HChartView.this);
            }
        }
    }

    private int getClickPostion() {
        int postion = -1;

        for (int i = 0; i < areaRects.size(); i++) {
            Rect rect = areaRects.get(i);
            // getScrollY turns the touch y into content y, since the row rects are in unscrolled
            // coordinates.
            if (rect.contains(clickx, clicky + getScrollY())) {
                postion = i;
                break;
            } else {
                // A y-only match also accepts touches on the name column left of the axis. For
                // example, with 125-px rows, scroll 100 and touch y 60, the content y is 160,
                // which gives row 1.
                double hz = clicky + getScrollY();
                if (hz >= rect.top && hz <= rect.bottom) {
                    postion = i;
                    break;
                }
            }
        }

        return postion;

    }


}
