// Vertical alignment in a table cell.
package rego.printlib.export;

public enum CellVAlign {
    TOP, MIDDLE, BOTTOM;

    /** 0 top, 1 middle, 2 bottom; anything else is top. */
    public static CellVAlign fromValue(int value) {
        return value == 1 ? MIDDLE : value == 2 ? BOTTOM : TOP;
    }
}
