// How a page goes to the
// printer (plain, or the chunked and timed transfers of the RG-DT1 / RG-DT2 page modes).
package rego.printlib.export;

public enum PageFlag {
    TM_NONE(0), TM_DT_V1(1), TM_DT_V2(2);

    private final int value;

    PageFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** An unknown value gives TM_NONE. */
    public static PageFlag fromValue(int value) {
        for (PageFlag f : values()) {
            if (f.value == value) {
                return f;
            }
        }
        return TM_NONE;
    }
}
