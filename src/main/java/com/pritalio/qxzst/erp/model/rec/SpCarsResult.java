/*
 * Holds one car and order record: identifiers, owner and repair contact, timing values, status
 * counters and free-text notes, all held as boxed types so any field can be null. Every accessor
 * is a plain pass-through except getBrandId, which maps null to 0, and estimateTime, which starts
 * with a default computed when the object is built. No method touches another field, so setters
 * can be called in any order.
 */
package com.pritalio.qxzst.erp.model.rec;

public class SpCarsResult {
    /**
     * type and isRescue are Integer codes whose values this class never checks; null means the
     * value was not supplied.
     */
    private Integer type;

    private Integer isRescue;

    private String uuid;

    /**
     * no and uuid are kept separately from carUuid; nothing here links or validates them.
     */
    private String no;

    private String name;

    private String carUuid;

    private String plateNo;

    private Integer brandId;

    private String repairName;

    private Integer ownerId;

    private String ownerName;

    private String repairMobile;

    private Integer receiveId;

    private Integer balanceId;

    private Integer deliverId;

    /**
     * Nullable; getMileage returns null when unset, unlike SpHyOrderResult whose mileage getter
     * falls back to 0.
     */
    private Integer mileage;

    /**
     * receiveTime, expectedTime and realTime stay null until set, whereas estimateTime always
     * starts non-null.
     */
    private Long receiveTime;

    private Long expectedTime;

    /**
     * Evaluated once per new instance: the current time plus 30*60*1000 = 1,800,000 ms, thirty
     * minutes ahead; an object built at 1,000,000,000,000 ms holds 1,000,001,800,000. The product
     * is computed in int and fits easily before being added to the long.
     */
    private Long estimateTime = System.currentTimeMillis() + 30*60*1000;

    private Long realTime;
    //订单状态

    private Integer status;

    /**
     * nowork, working and finish are independent Integer fields; nothing here keeps them
     * consistent with status or with each other.
     */
    private Integer nowork;

    private Integer working;

    private Integer finish;

    private String trouble;

    private Integer outRework;

    /**
     * Held as Integer rather than boolean, so a caller must compare against a number and allow for
     * null.
     */
    private Integer isDoorToDoor;

    private String address;

    private Integer hasIncrease;

    private String reason;

    private String remark;

    /**
     * Stored only on this object; unlike ReceiveResult.setSpIntervalCode, this setter writes
     * nothing else.
     */
    private String spIntervalCode;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsRescue() {
        return isRescue;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getSpIntervalCode() {
        return spIntervalCode;
    }

    public void setSpIntervalCode(String spIntervalCode) {
        this.spIntervalCode = spIntervalCode;
    }

    public Integer getMileage() {
        return mileage;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * A null brandId comes back as 0, so a brand id of 0 and a missing one look the same to
     * callers.
     */
    public Integer getBrandId() {
        return this.brandId==null?0:this.brandId;
    }

    /**
     * Null may still be stored here; only the getter hides it.
     */
    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public String getRepairMobile() {
        return repairMobile;
    }

    public void setRepairMobile(String repairMobile) {
        this.repairMobile = repairMobile;
    }

    public Integer getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Integer receiveId) {
        this.receiveId = receiveId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(Integer balanceId) {
        this.balanceId = balanceId;
    }

    public Integer getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Long getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(Long expectedTime) {
        this.expectedTime = expectedTime;
    }

    public Long getEstimateTime() {
        return estimateTime;
    }

    /**
     * Passing null here removes the construction-time default, after which getEstimateTime returns
     * null like the other time fields.
     */
    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public Long getRealTime() {
        return realTime;
    }

    public void setRealTime(Long realTime) {
        this.realTime = realTime;
    }

    public String getTrouble() {
        return trouble;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public Integer getOutRework() {
        return outRework;
    }

    public void setOutRework(Integer outRework) {
        this.outRework = outRework;
    }

    public Integer getIsDoorToDoor() {
        return isDoorToDoor;
    }

    public void setIsDoorToDoor(Integer isDoorToDoor) {
        this.isDoorToDoor = isDoorToDoor;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getHasIncrease() {
        return hasIncrease;
    }

    public void setHasIncrease(Integer hasIncrease) {
        this.hasIncrease = hasIncrease;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getNowork() {
        return nowork;
    }

    public void setNowork(Integer nowork) {
        this.nowork = nowork;
    }

    public Integer getWorking() {
        return working;
    }

    public void setWorking(Integer working) {
        this.working = working;
    }

    public Integer getFinish() {
        return finish;
    }

    public void setFinish(Integer finish) {
        this.finish = finish;
    }
}
