// Stand-in for the vudroid PDF codec (org.vudroid.pdfdroid.codec.PdfPage): a page of a document,
// which the stand-in PdfContext never gives.
package org.vudroid.pdfdroid.codec;

import android.graphics.Bitmap;
import android.graphics.RectF;

public abstract class PdfPage {

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Bitmap renderBitmap(int width, int height, RectF pageSliceBounds);

    public abstract void recycle();
}
