// Draws text on a
// raster page in the font set last, wrapping it at the given width (page units).
package rego.printlib.raster;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public final class TextRenderer {

    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        PAINT.setColor(Color.BLACK);
        PAINT.setTextSize(24);
    }

    private TextRenderer() {
    }

    public static void setFont(boolean bold, float size, boolean italic, Typeface typeface, int kerning) {
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        PAINT.setTypeface(Typeface.create(typeface, style));
        PAINT.setTextSize(size);
        PAINT.setLetterSpacing(size > 0 ? kerning / size : 0);
    }

    static Paint paint() {
        return PAINT;
    }

    /** Draws the text with its top-left corner at (x, y); a width of 0 or less means no wrapping. */
    public static void drawText(PrinterRaster term, int x, int y, String text, int textWidth) {
        if (text == null) {
            return;
        }
        float left = term.toPixelX(x);
        float top = term.toPixelY(y);
        float maxWidth = textWidth > 0 ? term.toPixelX(textWidth) : Float.MAX_VALUE;
        Paint.FontMetrics fm = PAINT.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = top - fm.ascent;
        for (String paragraph : text.split("\n", -1)) {
            int start = 0;
            do {
                int count = Math.max(1, PAINT.breakText(paragraph, start, paragraph.length(), true, maxWidth, null));
                int end = Math.min(paragraph.length(), start + count);
                term.canvas.drawText(paragraph, start, end, left, baseline, PAINT);
                baseline += lineHeight;
                start = end;
            } while (start < paragraph.length());
        }
    }
}
