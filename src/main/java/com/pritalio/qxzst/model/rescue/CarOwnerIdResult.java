/*
 * Holds an owner id alongside the plate, car and order identifiers, receive details and a rescue
 * marker, as a plain mutable bean with direct getters and setters and no defaults.
 */
package com.pritalio.qxzst.model.rescue;

public class CarOwnerIdResult {
    private Integer ownerId;
    private String plateNo;
    private String orderNo;
    private String carUuid;
    private String orderUuid;
    private String spIntervalCode;
    /**
     * Boxed Long, null until set; the class neither interprets nor converts it.
     */
    private Long receiveTime;
    private Integer receiveType;
    /**
     * Integer rather than boolean, so its accessors are getIsRescue and setIsRescue and the bean
     * property is isRescue; null means it was never set, apart from any code value.
     */
    private Integer isRescue;
    public String getCarUuid() {
        return carUuid;
    }
    public Integer getIsRescue() {
        return isRescue;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public String getOrderUuid() {
        return orderUuid;
    }
    public Integer getOwnerId() {
        return ownerId;
    }
    public String getPlateNo() {
        return plateNo;
    }
    public Long getReceiveTime() {
        return receiveTime;
    }
    public Integer getReceiveType() {
        return receiveType;
    }
    public String getSpIntervalCode() {
        return spIntervalCode;
    }
    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }
    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }
    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }
    public void setReceiveType(Integer receiveType) {
        this.receiveType = receiveType;
    }
    public void setSpIntervalCode(String spIntervalCode) {
        this.spIntervalCode = spIntervalCode;
    }
}
