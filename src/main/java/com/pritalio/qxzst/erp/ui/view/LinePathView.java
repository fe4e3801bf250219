/*
 * Signature pad that records finger movement in one Path and draws it with a thick, round-capped
 * black stroke. onTouchEvent starts a sub-path on each press and extends it on each move, setting
 * the touched flag; clear resets both. save renders the path on a white bitmap of the view's size,
 * optionally crops it to the strokes plus a margin, and writes it as PNG through FileUtil.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritalio.qxzst.erp.util.FileUtil;

import java.io.IOException;

/**
 * 手写签名板：手指轨迹画成黑线，save把签名存为PNG（在外部存储的XDY_QXZST目录下）
 */
public class LinePathView extends View {

    /**
     * Holds every stroke since the last clear; each press adds a new segment rather than replacing
     * earlier ones.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set only by a move, so a tap without movement does not count as drawn.
     */
    private boolean touched;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                // Returning true for the press is what makes the following move events reach this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                touched = true;
                invalidate();
                return true;
        }
        // Release and other actions fall to the default handling; the path already holds the
        // stroke.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * True once something has been drawn since the last clear.
     */
    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    /**
     * @param name       file name in the XDY_QXZST folder of external storage
     * @param clearBlank crop the empty margin around the strokes
     * @param blank      margin in px kept around the strokes when cropping
     */
    public void save(String name, boolean clearBlank, int blank) throws IOException {
        // At least 1 by 1, because a zero-sized bitmap cannot be created for a view that was never
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White background, since the view's own drawing has none and the PNG would otherwise be
        // transparent around the strokes.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        if (clearBlank) {
            android.graphics.RectF bounds = new android.graphics.RectF();
            path.computeBounds(bounds, true);
            // Bounds are widened by the margin and clamped to the bitmap. E.g. strokes from x 100
            // to 300 with blank 20 on a 350 px view crop x 80 to 320.
            int left = Math.max(0, (int) bounds.left - blank);
            int top = Math.max(0, (int) bounds.top - blank);
            int right = Math.min(bitmap.getWidth(), (int) bounds.right + blank);
            int bottom = Math.min(bitmap.getHeight(), (int) bounds.bottom + blank);
            // If the clamped box is empty, the uncropped bitmap is saved.
            if (right > left && bottom > top) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            }
        }
        // PNG is lossless, so the quality value of 100 does not change the image.
        FileUtil.saveBitmap(name, bitmap, Bitmap.CompressFormat.PNG, 100);
    }
}
