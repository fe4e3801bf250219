/*
 * Carries one work-order record: car and customer, visit source, status, rescue flag, estimated
 * repair time, mileage, fault text and voice recording, receiving adviser, item amounts and a
 * money total. Fields are only stored and returned through accessors. Nothing keeps status, source
 * and sourceName, or the amounts and total, in step. total starts at BigDecimal.ZERO, so it reads
 * zero rather than null on a fresh object; every other field is null until set.
 */
package com.pritalio.qxzst.model.rec;

import java.math.BigDecimal;

public class CarorderResult {
    /**
     * Kept apart from source and sourceName; nothing in this class derives one from another.
     */
    private Integer custSourceId;

    /**
     * 产值含选加项目
     */
    private Integer addItemAmount;

    /**
     * An Integer, unlike the BigDecimal total, so it holds no fractions; addItemAmount is the
     * figure documented as including optional added items.
     */
    private Integer itemAmount;

    /**
     * 预估维修工时（秒） 到时间戳（秒）
     */
    private Long estimateTime;
    /**
     * 是否需要救援 1：需要 0：不需要
     */
    private Integer isRescue;
    /**
     * 品牌
     */
    private String carBrand;
    /**
     * 业务进站上次保养公里数（只修改不新增）
     */
    private Integer mileage;
    /**
     * 客户ID
     */
    private Integer ownerId;
    /**
     * 客户手机号：与车主ID有一个即可
     */
    private String ownerMobile;
    /**
     * 客户名：与车主ID有一个即可
     */
    private String ownerName;
    /**
     * 车牌
     */
    private String plateNo;
    /**
     * 接车服务顾问ID
     */
    private Integer receiveId;
    /**
     * 1:在线预约 2:电话预约 3：客户进店
     */
    private Integer source;
    /**
     * Paired with the numeric source code but never looked up from it; setting source to 2 leaves
     * sourceName null unless it is set as well.
     */
    private String sourceName;
    /**
     * 工单状态 0：待接车 1:待施工 2:待支付 3:已完工
     */
    private Integer status;
    /**
     * 合计金额
     */
    private BigDecimal total = BigDecimal.ZERO;
    /**
     * 业务进店故障原因
     */
    private String trouble;
    /**
     * 业务进店故障原因-录音
     */
    private String troubleVoice;

    /**
     * Set independently of uuid below; the two strings are never derived from each other here.
     */
    private String carUuid;
    /**
     * uuid
     */
    private String uuid;

    public Integer getAddItemAmount() {
        return addItemAmount;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarUuid() {
        return carUuid;
    }

    /**
     * The field note gives seconds, so multiply by 1000 before comparing with
     * System.currentTimeMillis() or building a Date; 1,000,000,000 seconds becomes
     * 1,000,000,000,000 ms.
     */
    public Long getEstimateTime() {
        return estimateTime;
    }

    public Integer getIsRescue() {
        return isRescue;
    }

    public Integer getItemAmount() {
        return itemAmount;
    }

    public Integer getMileage() {
        return mileage;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public Integer getReceiveId() {
        return receiveId;
    }

    public Integer getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Zero on a fresh object thanks to the initializer, but setTotal(null) makes this return null.
     */
    public BigDecimal getTotal() {
        return total;
    }

    public String getTrouble() {
        return trouble;
    }

    public String getTroubleVoice() {
        return troubleVoice;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAddItemAmount(Integer addItemAmount) {
        this.addItemAmount = addItemAmount;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }

    public void setItemAmount(Integer itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setReceiveId(Integer receiveId) {
        this.receiveId = receiveId;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public void setTroubleVoice(String troubleVoice) {
        this.troubleVoice = troubleVoice;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getCustSourceId() {
        return custSourceId;
    }

    public void setCustSourceId(Integer custSourceId) {
        this.custSourceId = custSourceId;
    }
}
