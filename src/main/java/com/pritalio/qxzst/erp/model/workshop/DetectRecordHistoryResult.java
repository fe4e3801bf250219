/*
 * Summarizes one past check record for display: the order (orderUuid, no), the vehicle (plateNo,
 * mileage, vin, modelName), the owner (ownerId, ownerName), the report (detectReportId,
 * detectReportNo, detectTime) and the detector. It also carries the list of detail results in
 * detects, plus two counts, detectSum and unnormalNums. Only detectSum has a null default; every
 * other getter passes null through.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.List;

public class DetectRecordHistoryResult {
    private String orderUuid;
    private String no;
    private String plateNo;
    private Integer mileage;
    private String vin;
    private String ownerName;
    private String modelName;
    private Long detectReportId;
    private String detectReportNo;
    private Long detectTime;
    /**
     * Not tied to detectSum or unnormalNums; those counts are stored as given, not computed from
     * the size of this list.
     */
    private List<DetectRecordDetlHistoryResult> detects;
    private Integer detectSum;
    private Integer ownerId;
    private String detector;
    private Integer unnormalNums;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public Integer getMileage() {
        return mileage;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Returns 0 instead of null, so a record with no sum reads as zero: an unset detectSum gives 0
     * and a stored 5 gives 5. The default is applied only on read, so the field itself stays null.
     */
    public Integer getDetectSum() {
        return detectSum == null ? 0 : detectSum;
    }

    public void setDetectSum(Integer detectSum) {
        this.detectSum = detectSum;
    }

    public List<DetectRecordDetlHistoryResult> getDetects() {
        return detects;
    }

    public void setDetects(List<DetectRecordDetlHistoryResult> detects) {
        this.detects = detects;
    }

    public Long getDetectTime() {
        return detectTime;
    }

    public void setDetectTime(Long detectTime) {
        this.detectTime = detectTime;
    }

    public String getDetectReportNo() {
        return detectReportNo;
    }

    public void setDetectReportNo(String detectReportNo) {
        this.detectReportNo = detectReportNo;
    }

    public Long getDetectReportId() {
        return detectReportId;
    }

    public void setDetectReportId(Long detectReportId) {
        this.detectReportId = detectReportId;
    }

    /**
     * Unlike getDetectSum, this returns null when unset, so unbox it only after a null check.
     */
    public Integer getUnnormalNums() {
        return unnormalNums;
    }

    public void setUnnormalNums(Integer unnormalNums) {
        this.unnormalNums = unnormalNums;
    }

    public String getDetector() {
        return detector;
    }

    public void setDetector(String detector) {
        this.detector = detector;
    }
}
