/*
 * Pairs a detectMainId with a detectRecordId as two nullable Integers; both getters return the
 * stored value, null included, so callers must check before unboxing.
 */
package com.pritalio.qxzst.erp.model.workshop;

public class DetectRecordInfoResult {
    private Integer detectMainId;
    private Integer detectRecordId;

    public Integer getDetectRecordId() {
        return detectRecordId;
    }

    public void setDetectRecordId(Integer detectRecordId) {
        this.detectRecordId = detectRecordId;
    }

    public Integer getDetectMainId() {
        return detectMainId;
    }

    public void setDetectMainId(Integer detectMainId) {
        this.detectMainId = detectMainId;
    }
}
