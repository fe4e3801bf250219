/*
 * Describes one type within a zone, with its id, its name and a list of DetectSpecResult specs.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.List;

public class DetectTypeResult {
    private Integer detectTypeId;
    private String detectTypeName;
    private List<DetectSpecResult> detectSpecs;

    public Integer getDetectTypeId() {
        // Returns -1 in place of null so callers always get a usable int; a stored -1 and an unset
        // id therefore read the same.
        return detectTypeId == null ? -1 : detectTypeId;
    }

    public void setDetectTypeId(Integer detectTypeId) {
        this.detectTypeId = detectTypeId;
    }

    public String getDetectTypeName() {
        return detectTypeName;
    }

    public void setDetectTypeName(String detectTypeName) {
        this.detectTypeName = detectTypeName;
    }

    public List<DetectSpecResult> getDetectSpecs() {
        return detectSpecs;
    }

    public void setDetectSpecs(List<DetectSpecResult> detectSpecs) {
        this.detectSpecs = detectSpecs;
    }
}
