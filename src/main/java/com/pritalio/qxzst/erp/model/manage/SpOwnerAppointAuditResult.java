/*
 * Extends SpOwnerAppointResult with more fields for one appointment audit entry: beyond the order
 * fields it holds model and serial ids and names, an activity, a company as an Integer, and two
 * BigDecimal prices. Each accessor declared here only stores or returns its own field, so the
 * subclass adds no logic on top of what it inherits.
 */
package com.pritalio.qxzst.erp.model.manage;

import java.math.BigDecimal;

/**
 * Adds order number, order uuid and receive time to the inherited appointment fields. receiveTime
 * is a boxed Long and stays null until set.
 */
public class SpOwnerAppointAuditResult  extends  SpOwnerAppointResult{
    private String orderNo;
    private String orderUuid;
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

    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    private String activity;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    /**
     * codePrice and price are separate BigDecimal fields; nothing here derives one from the other
     * or compares them.
     */
    private BigDecimal codePrice;

    public BigDecimal getCodePrice() {
        return codePrice;
    }

    public void setCodePrice(BigDecimal codePrice) {
        this.codePrice = codePrice;
    }

    /**
     * An Integer here, whereas InsuranceCompanyResult keeps company as a String, so values moved
     * between the two types need a conversion.
     */
    private Integer company;

    public Integer getCompany() {
        return company;
    }

    public void setCompany(Integer company) {
        this.company = company;
    }

    /**
     * serialId and modelId are kept alongside serialName and modelName; setting an id does not
     * update the matching name.
     */
    private Integer serialId;

    public Integer getSerialId() {
        return serialId;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }

    private Integer modelId;

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    private String serialName;

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    private BigDecimal price;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
