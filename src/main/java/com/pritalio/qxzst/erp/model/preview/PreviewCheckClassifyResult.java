/*
 * Holds one detection classification as an int id paired with a name, with plain getters and
 * setters and no checks; the id is primitive, so an unset id reads as 0, while an unset name stays
 * null.
 */
package com.pritalio.qxzst.erp.model.preview;

public class PreviewCheckClassifyResult {
    private int detectClassifyId;

    private String detectClassifyName;

    public int getDetectClassifyId() {
        return detectClassifyId;
    }

    public void setDetectClassifyId(int detectClassifyId) {
        this.detectClassifyId = detectClassifyId;
    }

    public String getDetectClassifyName() {
        return detectClassifyName;
    }

    public void setDetectClassifyName(String detectClassifyName) {
        this.detectClassifyName = detectClassifyName;
    }
}
