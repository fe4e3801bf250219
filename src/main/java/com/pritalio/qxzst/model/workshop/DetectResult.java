/*
 * Top of a nested structure: a zone identified by detectZoneId and detectZoneName holds
 * DetectTypeResult entries, each type holds DetectSpecResult entries, and each spec holds
 * DetectMainResult entries.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class DetectResult {
    /**
     * Reads as null until set, which callers must tell apart from an empty list.
     */
    private List<DetectTypeResult> detectTypes;
    private Integer detectZoneId;
    private String detectZoneName;

    public List<DetectTypeResult> getDetectTypes() {
        return this.detectTypes;
    }

    public Integer getDetectZoneId() {
        return this.detectZoneId;
    }

    public String getDetectZoneName() {
        return this.detectZoneName;
    }

    public void setDetectTypes(List<DetectTypeResult> detectTypes) {
        this.detectTypes = detectTypes;
    }

    public void setDetectZoneId(Integer detectZoneId) {
        this.detectZoneId = detectZoneId;
    }

    public void setDetectZoneName(String detectZoneName) {
        this.detectZoneName = detectZoneName;
    }
}
