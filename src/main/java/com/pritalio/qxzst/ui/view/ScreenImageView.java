/*
 * Holds its own Matrix as the image transform, with MATRIX scale type so the view draws the image
 * through it. zoomBy and panBy post-concatenate onto this matrix and push it back, so changes
 * accumulate, and getScale reads the same matrix. smoothPan spreads one pan over several frames by
 * reposting a runnable that applies only the progress made since its last run.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Page image of PicGallery: drawn through its image matrix so it can be zoomed and panned.
 */
public class ScreenImageView extends ImageView {
    /**
     * This is the transform of record. A matrix set on the view from outside is not seen by
     * getScale or later zooms.
     */
    private final Matrix matrix = new Matrix();
    /**
     * A scratch buffer reused by every getScale call.
     */
    private final float[] values = new float[9];

    public ScreenImageView(Context context) {
        this(context, null);
    }

    public ScreenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An ImageView honours an image matrix only with this scale type.
        setScaleType(ScaleType.MATRIX);
    }

    public int getImageWidth() {
        Drawable d = getDrawable();
        // Gives 0 when there is no drawable. Drawables without an intrinsic size report -1.
        return d == null ? 0 : d.getIntrinsicWidth();
    }

    public int getImageHeight() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicHeight();
    }

    /**
     * Current zoom factor (1 = natural size).
     */
    public float getScale() {
        matrix.getValues(values);
        // This equals the zoom only while the matrix holds no rotation or skew, and this class
        // applies only scales and translations.
        return values[Matrix.MSCALE_X];
    }

    public void zoomBy(float factor, float centerX, float centerY) {
        // Scaling around the given point keeps that point still, and factors multiply: 1.1 applied
        // twice gives 1.21.
        matrix.postScale(factor, factor, centerX, centerY);
        setImageMatrix(matrix);
    }

    public void panBy(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    public void smoothPanX(float dx, int durationMs) {
        smoothPan(dx, 0, durationMs);
    }

    public void smoothPanY(float dy, int durationMs) {
        smoothPan(0, dy, durationMs);
    }

    /**
     * Moves the image by (dx, dy) in even steps over durationMs.
     */
    private void smoothPan(final float dx, final float dy, final int durationMs) {
        final long start = SystemClock.uptimeMillis();
        post(new Runnable() {
            float done = 0;

            @Override
            public void run() {
                // part is the elapsed fraction, capped at 1. With dx 100 over 200 ms, a run at 50
                // ms moves 25 and a run at 120 ms moves 35 more. The steps sum to exactly 100
                // whatever the frame timing.
                float part = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) durationMs);
                panBy(dx * (part - done), dy * (part - done));
                done = part;
                if (part < 1f) {
                    // The runnable reposts until the whole distance has been applied.
                    post(this);
                }
            }
        });
    }
}
