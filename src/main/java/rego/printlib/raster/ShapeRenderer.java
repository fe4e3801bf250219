// Draws lines and
// shapes on a raster page, in page units (PrinterRaster.toPixelX/Y turn them into dots).
package rego.printlib.raster;

import android.graphics.Color;
import android.graphics.Paint;

public final class ShapeRenderer {

    /**
     * Style, width and fill mode are shared static state. A setter changes every later draw on any
     * raster until it is set again.
     */
    private static Paint.Style lineStyle = Paint.Style.STROKE;
    private static int lineWidth = 1;
    private static boolean filled;

    private ShapeRenderer() {
    }

    public static void setLineStyle(Paint.Style style) {
        lineStyle = style;
    }

    public static void setLineWidth(int width) {
        lineWidth = width;
    }

    public static void setFillMode(boolean fill) {
        filled = fill;
    }

    /**
     * A new Paint is built on each call, so it always picks up the current settings. Lines pass
     * false and never fill. Ovals, circles and rectangles fill when fill mode is on, and otherwise
     * use the line style.
     */
    private static Paint paint(boolean shape) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(shape && filled ? Paint.Style.FILL : lineStyle);
        return paint;
    }

    /** A line from (x, y) to (x + width, y + height). */
    public static void drawLine(PrinterRaster term, int x, int y, int width, int height) {
        term.canvas.drawLine(term.toPixelX(x), term.toPixelY(y), term.toPixelX(x + width), term.toPixelY(y + height), paint(false));
    }

    public static void drawOval(PrinterRaster term, int x1, int y1, int x2, int y2) {
        term.canvas.drawOval(term.toPixelX(x1), term.toPixelY(y1), term.toPixelX(x2), term.toPixelY(y2), paint(true));
    }

    public static void drawCircle(PrinterRaster term, int x, int y, int radius) {
        // The radius goes through toPixelX, so it scales by the horizontal factor only, even when
        // the page's two factors differ.
        term.canvas.drawCircle(term.toPixelX(x), term.toPixelY(y), term.toPixelX(radius), paint(true));
    }

    public static void drawRectangle(PrinterRaster term, int x, int y, int width, int height) {
        // The far corner is (x + width, y + height) converted to dots, the same end point drawLine
        // uses.
        term.canvas.drawRect(term.toPixelX(x), term.toPixelY(y), term.toPixelX(x + width), term.toPixelY(y + height), paint(true));
    }
}
