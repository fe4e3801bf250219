/*
 * Pairs a detectMainId with a detectRecordId and nothing else; both are boxed Integers that stay
 * null until their setters run, with no checks on what is stored.
 */
package com.pritalio.qxzst.model.workshop;

public class DetectRecordInfoResult {
    private Integer detectMainId;
    private Integer detectRecordId;

    public Integer getDetectMainId() {
        return this.detectMainId;
    }

    public Integer getDetectRecordId() {
        return this.detectRecordId;
    }

    public void setDetectMainId(Integer detectMainId) {
        this.detectMainId = detectMainId;
    }

    public void setDetectRecordId(Integer detectRecordId) {
        this.detectRecordId = detectRecordId;
    }
}
