// Horizontal alignment in a table cell.
package rego.printlib.export;

public enum CellAlign {
    LEFT, CENTER, RIGHT;

    /** 0 left, 1 centre, 2 right; anything else is left. */
    public static CellAlign fromValue(int value) {
        return value == 1 ? CENTER : value == 2 ? RIGHT : LEFT;
    }
}
