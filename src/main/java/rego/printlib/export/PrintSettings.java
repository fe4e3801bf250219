// The rotation of
// what is drawn on a page.
package rego.printlib.export;

public enum PrintSettings {
    ROTATE_0(0), ROTATE_90(90), ROTATE_180(180), ROTATE_270(270);

    private final int rotation;

    PrintSettings(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    /** The quarter turn at or below the angle: 100 gives ROTATE_90, -90 gives ROTATE_270. */
    public static PrintSettings fromAngle(int angle) {
        int a = ((angle % 360) + 360) % 360;
        return values()[a / 90];
    }
}
