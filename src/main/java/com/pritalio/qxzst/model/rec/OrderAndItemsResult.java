/*
 * Represents a work order together with its item list: order number and uuid, plate, car model id,
 * technician, status, rescue and increase flags, fault text and voice recording, estimated and
 * expected times, remark, and a nested advance record. The item list and the nested record are
 * stored and returned by reference, so changes made through a getter's result show up in this
 * object. Every field is an object type and stays null until its setter runs, the list included,
 * so readers must check before iterating.
 */
package com.pritalio.qxzst.model.rec;

import java.util.List;

public class OrderAndItemsResult {
    private Integer carModelId;
    /**
     * 预估施工完工时间
     */
    private Long estimateTime;
    /**
     * 预计支付时间
     */
    private Long expectedTime;
    /**
     * 委托书是否增项 1：是 0：否
     */
    private Integer hasIncrease;
    /**
     * 维修项目
     */
    private List<SpOrderItemResult> orderItems;
    /**
     * 委托书编号
     */
    private String orderNo;
    /**
     * uuid
     */
    private String orderUuid;
    /**
     * 车牌
     */
    private String plateNo;
    /**
     * 技师ID
     */
    private Integer receiveId;
    /**
     * 备注
     */
    private String remark;
    /**
     * 车钥匙
     */
    private SpOrderAdvanceResult spOrderAdvance;
    /**
     * 工单状态 0：待接车 1:待施工 2:待支付 3:已完工
     */
    private Integer status;
    /**
     * 维修故障
     */
    private String trouble;
    /**
     * 维修故障 -录音
     */
    private String troubleVoice;


    /**
     * 是否需要救援 1：是 0：否
     */
    private Integer isRescue;


    public Integer getCarModelId() {
        return carModelId;
    }

    /**
     * This field's note gives no time unit, unlike CarorderResult whose estimateTime is documented
     * in seconds, so confirm the unit before converting.
     */
    public Long getEstimateTime() {
        return estimateTime;
    }

    public Long getExpectedTime() {
        return expectedTime;
    }

    /**
     * An Integer flag, not a boolean: compare with 1, and treat null as never set rather than as
     * no; the same holds for getIsRescue.
     */
    public Integer getHasIncrease() {
        return hasIncrease;
    }

    public Integer getIsRescue() {
        return isRescue;
    }

    /**
     * Null until setOrderItems runs, so guard before looping over the items.
     */
    public List<SpOrderItemResult> getOrderItems() {
        return orderItems;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public Integer getReceiveId() {
        return receiveId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the nested SpOrderAdvanceResult exactly as stored, or null when none was set.
     */
    public SpOrderAdvanceResult getSpOrderAdvance() {
        return spOrderAdvance;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTrouble() {
        return trouble;
    }

    public String getTroubleVoice() {
        return troubleVoice;
    }

    public void setCarModelId(Integer carModelId) {
        this.carModelId = carModelId;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setExpectedTime(Long expectedTime) {
        this.expectedTime = expectedTime;
    }

    public void setHasIncrease(Integer hasIncrease) {
        this.hasIncrease = hasIncrease;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }

    public void setOrderItems(List<SpOrderItemResult> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setReceiveId(Integer receiveId) {
        this.receiveId = receiveId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpOrderAdvance(SpOrderAdvanceResult spOrderAdvance) {
        this.spOrderAdvance = spOrderAdvance;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public void setTroubleVoice(String troubleVoice) {
        this.troubleVoice = troubleVoice;
    }
}
