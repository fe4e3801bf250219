/*
 * Describes one spec, as held in DetectTypeResult.detectSpecs: its detectSpecId and
 * detectSpecName, a fault count, and the DetectMainResult list under it.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class DetectSpecResult {
    /**
     * A primitive int, unlike the boxed id, so an unset count reads as 0; it is stored as given
     * and never recomputed from detectMains.
     */
    private int detectFaultNum;
    private List<DetectMainResult> detectMains;
    private Integer detectSpecId;
    private String detectSpecName;

    public int getDetectFaultNum() {
        return this.detectFaultNum;
    }

    public List<DetectMainResult> getDetectMains() {
        return this.detectMains;
    }

    public Integer getDetectSpecId() {
        return this.detectSpecId;
    }

    public String getDetectSpecName() {
        return this.detectSpecName;
    }

    public void setDetectFaultNum(int detectFaultNum) {
        this.detectFaultNum = detectFaultNum;
    }

    public void setDetectMains(List<DetectMainResult> detectMains) {
        this.detectMains = detectMains;
    }

    public void setDetectSpecId(Integer detectSpecId) {
        this.detectSpecId = detectSpecId;
    }

    public void setDetectSpecName(String detectSpecName) {
        this.detectSpecName = detectSpecName;
    }
}
