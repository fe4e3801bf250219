/*
 * Volume meter. setVolume clamps a level from 0 to 100 and redraws. onDraw draws a horizontal
 * centre line and 20 evenly spaced vertical bars mirrored about it, tallest in the middle.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音音量条：中线两侧画出随音量（分贝，0..100）起伏的竖线
 */
public class VoiceLineView extends View {

    private static final int LINES = 20;
    private int volume;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3F8CFF"));
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        // Each bar gets a slot one twentieth of the width, and its stroke is a third of that slot.
        float step = getWidth() / (float) LINES;
        paint.setStrokeWidth(step / 3f);
        canvas.drawLine(0, mid, getWidth(), mid, paint);
        for (int i = 0; i < LINES; i++) {
            // Lines near the middle rise highest.
            float weight = 1f - Math.abs(i - LINES / 2f) / (LINES / 2f);
            // At volume 100, bar 10 (weight 1) spans the full height, bar 5 (weight 0.5) reaches
            // half way and bar 0 (weight 0) has no height.
            float h = mid * volume / 100f * weight;
            float x = i * step + step / 2f;
            canvas.drawLine(x, mid - h, x, mid + h, paint);
        }
    }
}
