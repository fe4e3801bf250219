// Draws barcodes
// (encoded with zxing) and table rows on a raster page. drawTable sets the table's place and
// layout; each drawTableRow draws the next row below the last.
package rego.printlib.raster;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import rego.printlib.export.BarcodeType;
import rego.printlib.export.CellAlign;
import rego.printlib.export.CellVAlign;

public final class TableRenderer {

    /**
     * Static layout shared by drawTable and drawTableRow, so only one table is in progress at a
     * time. A new drawTable call replaces it.
     */
    private static int tableX;
    private static int tableY;
    private static int rowHeight;
    private static int intercell;
    private static int maxRows;
    private static int rowsDrawn;
    private static int flags;

    private TableRenderer() {
    }

    /** Draws the barcode to fill the box at (x, y), turned by the given angle about its corner. */
    public static boolean drawBarcode(PrinterRaster term, BarcodeType type, String content, int x, int y, int width,
                                      int height, int angle) {
        // Empty or null content returns false before any encoding is tried.
        if (content == null || content.isEmpty()) {
            return false;
        }
        // Box size in dots, kept at least 1 so zxing is always given positive dimensions.
        int w = Math.max(1, term.toPixelX(width));
        int h = Math.max(1, term.toPixelY(height));
        BitMatrix matrix;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // With no margin, the bars fill the whole box and leave no quiet zone around them.
            hints.put(EncodeHintType.MARGIN, 0);
            matrix = new MultiFormatWriter().encode(content, type.getFormat(), w, h, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return false;
        }
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        float left = term.toPixelX(x);
        float top = term.toPixelY(y);
        Matrix turn = new Matrix();
        // Turns about the box's top-left corner in dots. save and restore keep the rotation from
        // affecting later drawing on the canvas.
        turn.setRotate(angle, left, top);
        term.canvas.save();
        term.canvas.concat(turn);
        // The matrix zxing returns can differ in size from w by h, so each module is stretched to
        // fill the box exactly. For example, 95 modules across 190 dots gives sx 2.
        float sx = (float) w / matrix.getWidth();
        float sy = (float) h / matrix.getHeight();
        for (int row = 0; row < matrix.getHeight(); row++) {
            for (int col = 0; col < matrix.getWidth(); col++) {
                if (matrix.get(col, row)) {
                    term.canvas.drawRect(left + col * sx, top + row * sy, left + (col + 1) * sx, top + (row + 1) * sy, paint);
                }
            }
        }
        term.canvas.restore();
        return true;
    }

    /** Starts a table at (x, y) of up to maxRow rows of the given height; flags bit 0 draws cell borders. */
    public static boolean drawTable(int x, int y, int maxRow, int maxColumn, int[] columns, int[] aligns, int height,
                                    int cellGap, int tableFlags) {
        // Bad arguments return false and leave the previous table's state untouched. columns must
        // have at least maxColumn entries.
        if (maxRow <= 0 || maxColumn <= 0 || columns == null || columns.length < maxColumn || height <= 0) {
            return false;
        }
        tableX = x;
        tableY = y;
        maxRows = maxRow;
        rowHeight = height;
        intercell = cellGap;
        flags = tableFlags;
        // Resetting the count puts the first row at y.
        rowsDrawn = 0;
        return true;
    }

    /** Draws the next row: cell i is columns[i] wide, its text placed as the alignments say. */
    public static boolean drawTableRow(PrinterRaster term, boolean[] bold, String[] cells, int[] columns, CellAlign[] aligns,
                                       CellVAlign[] valigns) {
        // rowHeight stays 0 until drawTable succeeds, so rows fail before a table is started. Rows
        // also fail once maxRows of them have been drawn.
        if (rowHeight <= 0 || rowsDrawn >= maxRows || cells == null || columns == null) {
            return false;
        }
        // Copies TextRenderer's paint so that per-cell bold does not change the font that later
        // text uses.
        Paint text = new Paint(TextRenderer.paint());
        Paint line = new Paint();
        line.setColor(Color.BLACK);
        line.setStyle(Paint.Style.STROKE);
        // Rows step by rowHeight plus the gap. With y 10, height 30 and gap 2, the third row
        // (rowsDrawn 2) starts at 10 + 2 × 32 = 74.
        int top = tableY + rowsDrawn * (rowHeight + intercell);
        int left = tableX;
        // Draws only as many cells as both arrays have. Extra cells or extra widths are ignored.
        for (int i = 0; i < cells.length && i < columns.length; i++) {
            int width = columns[i];
            // Bit 0 of the flags draws a border around each cell's full width and row height.
            if ((flags & 1) != 0) {
                term.canvas.drawRect(term.toPixelX(left), term.toPixelY(top), term.toPixelX(left + width),
                        term.toPixelY(top + rowHeight), line);
            }
            String cell = cells[i] == null ? "" : cells[i];
            boolean isBold = bold != null && i < bold.length && bold[i];
            text.setTypeface(Typeface.create(TextRenderer.paint().getTypeface(), isBold ? Typeface.BOLD : Typeface.NORMAL));
            float cellLeft = term.toPixelX(left);
            float cellWidth = term.toPixelX(width);
            float textWidth = text.measureText(cell);
            CellAlign align = aligns != null && i < aligns.length ? aligns[i] : CellAlign.LEFT;
            // Centring puts the text at the cell's left plus half the spare width: a 100-dot cell
            // with 40-dot text starts 30 dots in.
            float tx = align == CellAlign.CENTER ? cellLeft + (cellWidth - textWidth) / 2
                    : align == CellAlign.RIGHT ? cellLeft + cellWidth - textWidth : cellLeft;
            Paint.FontMetrics fm = text.getFontMetrics();
            float cellTop = term.toPixelY(top);
            float cellHeight = term.toPixelY(rowHeight);
            float textHeight = fm.descent - fm.ascent;
            CellVAlign valign = valigns != null && i < valigns.length ? valigns[i] : CellVAlign.TOP;
            // Vertical placement works the same way, using the font's line height (descent −
            // ascent) inside the row's height in dots.
            float ty = valign == CellVAlign.MIDDLE ? cellTop + (cellHeight - textHeight) / 2
                    : valign == CellVAlign.BOTTOM ? cellTop + cellHeight - textHeight : cellTop;
            // drawText expects a baseline. Since ascent is negative, subtracting it moves the
            // baseline down from the text's top edge.
            term.canvas.drawText(cell, tx, ty - fm.ascent, text);
            // Cells are separated by the same gap that separates rows.
            left += width + intercell;
        }
        // Counted after drawing, so the next call lands one row lower.
        rowsDrawn++;
        return true;
    }
}
