/*
 * Custom view that draws a scan frame: a centred square three fifths of the shorter side, with a
 * tinted mask around it and eight short bars forming its four corners.
 */
package com.pritalio.qxzst.erp.service.integration.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：中间方框以外盖半透明遮罩，方框四角画边角.
 */
public class ViewfinderView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Example on a 1080x1920 view: size 648, left 216, top 636, right 864, bottom 1284.
        int size = Math.min(width, height) * 3 / 5;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;

        mPaint.setColor(0x60000000);
        // The four rectangles cover the areas above, left of, right of and below the square
        // without overlap, so the tint is never doubled.
        canvas.drawRect(0, 0, width, top, mPaint);
        canvas.drawRect(0, top, left, bottom, mPaint);
        canvas.drawRect(right, top, width, bottom, mPaint);
        canvas.drawRect(0, bottom, width, height, mPaint);

        mPaint.setColor(0xFF00C853);
        int corner = size / 10;
        // Each corner is two bars, size/10 long and at least 4 px thick; for size 648 that gives
        // 64 long and 10 thick.
        int thick = Math.max(4, size / 60);
        canvas.drawRect(left, top, left + corner, top + thick, mPaint);
        canvas.drawRect(left, top, left + thick, top + corner, mPaint);
        canvas.drawRect(right - corner, top, right, top + thick, mPaint);
        canvas.drawRect(right - thick, top, right, top + corner, mPaint);
        canvas.drawRect(left, bottom - thick, left + corner, bottom, mPaint);
        canvas.drawRect(left, bottom - corner, left + thick, bottom, mPaint);
        canvas.drawRect(right - corner, bottom - thick, right, bottom, mPaint);
        canvas.drawRect(right - thick, bottom - corner, right, bottom, mPaint);
    }
}
