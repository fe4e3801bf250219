/*
 * Dial view. setAngel clamps a percentage, setRankText sets a title and a value text, and both
 * trigger a redraw. onDraw sizes everything from the shorter side and draws a grey 270-degree
 * track from the lower left, then a blue arc from the same start for the clamped share. The value
 * and a percent sign sit at the centre, with the title above.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仪表盘：270度的弧，按百分比画出已完成的部分，中间显示标题和数值
 */
public class PercentView extends View {

    /**
     * Holds a percentage from 0 to 100, not an angle in degrees.
     */
    private double angel;
    private String rankTitle = "";
    /**
     * The arc length comes only from angel, so this text has to be set separately to match it.
     */
    private String rankValue = "0";
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PercentView(Context context) {
        this(context, null);
    }

    public PercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param percent 0..100; more than 100 fills the dial
     */
    public void setAngel(double percent) {
        // Negative values give an empty arc.
        angel = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    /**
     * @param title text above the value
     * @param value shown as value + "%"
     */
    public void setRankText(String title, String value) {
        rankTitle = title == null ? "" : title;
        // Null becomes empty text, so a null value draws a bare "%".
        rankValue = value == null ? "" : value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        arcPaint.setStrokeWidth(stroke);
        // Inset by a full stroke on each side. E.g. a 240 px side gives a 20 px stroke and a 200
        // px oval from 20 to 220.
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        arcPaint.setColor(Color.parseColor("#E5E5E5"));
        // Starts at 135 degrees, the lower left since angles run clockwise from the right, and
        // sweeps 270, leaving the bottom quarter open.
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#3F8CFF"));
        // 50 percent sweeps 135 degrees.
        canvas.drawArc(oval, 135, (float) (270 * angel / 100), false, arcPaint);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(size / 5f);
        // The value's baseline sits on the centre line, and the title's baseline one fifth of the
        // side higher.
        canvas.drawText(rankValue + "%", getWidth() / 2f, getHeight() / 2f, textPaint);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(size / 10f);
        canvas.drawText(rankTitle, getWidth() / 2f, getHeight() / 2f - size / 5f, textPaint);
    }
}
