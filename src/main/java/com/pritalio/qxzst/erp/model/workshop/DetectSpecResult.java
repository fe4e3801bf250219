/*
 * Describes one spec within a type: its id and name, a list of DetectMainResult items and a
 * detectFaultNum count.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.List;

public class DetectSpecResult {
    private String detectSpecName;
    /**
     * A primitive int, so it reads 0 when never set, unlike the nullable detectSpecId; it is
     * stored as given, not counted from detectMains.
     */
    private int detectFaultNum;
    private List<DetectMainResult> detectMains;
    private Integer detectSpecId;

    public String getDetectSpecName() {
        return detectSpecName;
    }

    public void setDetectSpecName(String detectSpecName) {
        this.detectSpecName = detectSpecName;
    }

    public Integer getDetectSpecId() {
        return detectSpecId;
    }

    public void setDetectSpecId(Integer detectSpecId) {
        this.detectSpecId = detectSpecId;
    }

    public List<DetectMainResult> getDetectMains() {
        return detectMains;
    }

    public void setDetectMains(List<DetectMainResult> detectMains) {
        this.detectMains = detectMains;
    }

    public int getDetectFaultNum() {
        return detectFaultNum;
    }

    public void setDetectFaultNum(int detectFaultNum) {
        this.detectFaultNum = detectFaultNum;
    }
}
