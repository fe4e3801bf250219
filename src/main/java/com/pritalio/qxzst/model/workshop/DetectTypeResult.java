/*
 * One detection type inside a DetectResult zone, identified by detectTypeId and detectTypeName and
 * holding the DetectSpecResult list for that type.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class DetectTypeResult {
    /**
     * Returned as the same list object, so edits through the getter change this type's specs.
     */
    private List<DetectSpecResult> detectSpecs;
    private Integer detectTypeId;
    private String detectTypeName;

    public List<DetectSpecResult> getDetectSpecs() {
        return this.detectSpecs;
    }

    public Integer getDetectTypeId() {
        return this.detectTypeId;
    }

    public String getDetectTypeName() {
        return this.detectTypeName;
    }

    public void setDetectSpecs(List<DetectSpecResult> detectSpecs) {
        this.detectSpecs = detectSpecs;
    }

    public void setDetectTypeId(Integer detectTypeId) {
        this.detectTypeId = detectTypeId;
    }

    public void setDetectTypeName(String detectTypeName) {
        this.detectTypeName = detectTypeName;
    }
}
