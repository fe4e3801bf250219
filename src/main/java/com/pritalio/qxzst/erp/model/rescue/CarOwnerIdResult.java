/*
 * Mutable result bean for a rescue order, holding the second-level service provider code, the
 * vehicle and owner identifiers, the order number and uuid, the plate number, the receive time,
 * and two Integer fields for receive type and rescue need. Every accessor reads or writes its
 * field directly, except the owner ID getter, which replaces an unset value with zero.
 */
package com.pritalio.qxzst.erp.model.rescue;

public class CarOwnerIdResult {
    /**
     * 二级服务商编码
     */
    private String spIntervalCode;
    /**
     * 车辆uuid
     */
    private String carUuid;
    /**
     * 车主ID
     */
    private Integer ownerId;
    private String orderUuid;
    /**
     *二级服务商接单时间（下单时间）
     */
    private Long receiveTime;
    /**
     * 工单号
     */
    private String orderNo;
    /**
     * 车牌号
     */
    private String plateNo;
    /**
     * 接单类型
     */
    private Integer receiveType;
    /**
     * 是否需要施救
     */
    private Integer isRescue;

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    /**
     * Returns 0 instead of null, so callers can unbox the result into an int without a
     * NullPointerException. A null passed to setOwnerId and an explicit 0 therefore read back the
     * same.
     */
    public Integer getOwnerId() {
        return ownerId==null?0:ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getSpIntervalCode() {
        return spIntervalCode;
    }

    public void setSpIntervalCode(String spIntervalCode) {
        this.spIntervalCode = spIntervalCode;
    }

    /**
     * The receive time is a boxed Long with no default, so unboxing it before it is set throws a
     * NullPointerException.
     */
    public Long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public Integer getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(Integer receiveType) {
        this.receiveType = receiveType;
    }

    public Integer getIsRescue() {
        return isRescue;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }
}
