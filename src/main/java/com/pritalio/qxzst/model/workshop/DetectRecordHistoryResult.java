/*
 * Holds a detection history record: detectTime, mileage, modelName, no, ownerId and ownerName,
 * plateNo and vin, together with the list of DetectRecordDetlHistoryResult entries in detects. The
 * class keeps no logic; detects stays in whatever order the setter was given, since nothing here
 * sorts it.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class DetectRecordHistoryResult {
    /**
     * Boxed Long and left null until set, so callers formatting it must check for null before
     * unboxing.
     */
    private Long detectTime;
    private List<DetectRecordDetlHistoryResult> detects;
    /**
     * Integer, not int, so an absent mileage reads as null rather than 0.
     */
    private Integer mileage;
    private String modelName;
    private String no;
    private Integer ownerId;
    private String ownerName;
    private String plateNo;
    private String vin;

    public Long getDetectTime() {
        return this.detectTime;
    }

    public List<DetectRecordDetlHistoryResult> getDetects() {
        return this.detects;
    }

    public Integer getMileage() {
        return this.mileage;
    }

    public String getModelName() {
        return this.modelName;
    }

    public String getNo() {
        return this.no;
    }

    public Integer getOwnerId() {
        return this.ownerId;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public String getPlateNo() {
        return this.plateNo;
    }

    public String getVin() {
        return this.vin;
    }

    public void setDetectTime(Long detectTime) {
        this.detectTime = detectTime;
    }

    public void setDetects(List<DetectRecordDetlHistoryResult> detects) {
        this.detects = detects;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
