/*
 * Describes one zone of a check with its id, name and list of DetectTypeResult types;
 * DetectResult.getDetectTypes reads that list from each zone and skips zones where it is null.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.List;

public class DetectZoneResult {
    private String detectZoneName;
    private Integer detectZoneId;
    private List<DetectTypeResult> detectTypes;

    public String getDetectZoneName() {
        return detectZoneName;
    }

    public void setDetectZoneName(String detectZoneName) {
        this.detectZoneName = detectZoneName;
    }

    public Integer getDetectZoneId() {
        return detectZoneId;
    }

    public void setDetectZoneId(Integer detectZoneId) {
        this.detectZoneId = detectZoneId;
    }

    public List<DetectTypeResult> getDetectTypes() {
        return detectTypes;
    }

    public void setDetectTypes(List<DetectTypeResult> detectTypes) {
        this.detectTypes = detectTypes;
    }
}
