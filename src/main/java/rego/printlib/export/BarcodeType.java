// Barcode kinds by the
// numeric code callers pass.
package rego.printlib.export;

import com.google.zxing.BarcodeFormat;

/**
 * Each constant pairs the numeric code callers pass with the zxing format that encodes it, and the
 * codes run 0 to 11 in declaration order, so code 8 is BT_CODE128 drawn as CODE_128.
 */
public enum BarcodeType {
    BT_UPCA(0, BarcodeFormat.UPC_A),
    BT_UPCE(1, BarcodeFormat.UPC_E),
    BT_EAN13(2, BarcodeFormat.EAN_13),
    BT_EAN8(3, BarcodeFormat.EAN_8),
    BT_CODE39(4, BarcodeFormat.CODE_39),
    BT_CODEITF(5, BarcodeFormat.ITF),
    BT_CODABAR(6, BarcodeFormat.CODABAR),
    BT_CODE93(7, BarcodeFormat.CODE_93),
    BT_CODE128(8, BarcodeFormat.CODE_128),
    BT_PDF417(9, BarcodeFormat.PDF_417),
    BT_DATAMATIC(10, BarcodeFormat.DATA_MATRIX),
    BT_QRcode(11, BarcodeFormat.QR_CODE);

    private final int code;
    private final BarcodeFormat format;

    BarcodeType(int code, BarcodeFormat format) {
        this.code = code;
        this.format = format;
    }

    public int toCode() {
        return code;
    }

    /** The zxing format that draws this kind. */
    public BarcodeFormat getFormat() {
        return format;
    }

    /**
     * Looks the code up by scanning the constants in order. A code outside 0 to 11 throws
     * IllegalArgumentException, so callers must check the code before passing it.
     */
    public static BarcodeType fromCode(int code) {
        for (BarcodeType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        throw new IllegalArgumentException("unknown barcode type " + code);
    }
}
