/*
 * Extends SpOwnerAppointResult with three extra fields: an order number, an order uuid and a
 * receive time. One object then carries the inherited data together with its order link.
 */
package com.pritalio.qxzst.model.manage;

public class SpOwnerAppointAuditResult  extends  SpOwnerAppointResult{
    private String orderNo;
    private String orderUuid;
    /**
     * Boxed Long, so it is null until set.
     */
    private Long receiveTime;
    public String getOrderNo() {
        return orderNo;
    }
    public String getOrderUuid() {
        return orderUuid;
    }
    public Long getReceiveTime() {
        return receiveTime;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }


}
