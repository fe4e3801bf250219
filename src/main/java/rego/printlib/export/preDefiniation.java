// The named values
// callers pass to the printer methods.
package rego.printlib.export;

public class preDefiniation {

    /**
     * The values 0, 1 and 2 line up with CellAlign.fromValue, so AT_CENTER's value 1 gives CENTER
     * there.
     */
    public enum AlignType {
        AT_LEFT(0), AT_CENTER(1), AT_RIGHT(2);

        private final int value;

        AlignType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each constant copies the int of the PageFlag with the same name, so TM_DT_V1.getValue() is 1
     * and PageFlag.fromValue maps it back.
     */
    public enum TransferMode {
        TM_NONE(PageFlag.TM_NONE), TM_DT_V1(PageFlag.TM_DT_V1), TM_DT_V2(PageFlag.TM_DT_V2);

        private final int value;

        TransferMode(PageFlag flag) {
            this.value = flag.getValue();
        }

        public int getValue() {
            return value;
        }
    }
}
