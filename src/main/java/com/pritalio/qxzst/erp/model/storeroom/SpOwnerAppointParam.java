/*
 * Appointment request holding the customer name and mobile, the vehicle brand, serial and model
 * (each as an id and as a name), plate and VIN, a price, start and end times, company, coverInfo,
 * source and remark, plus a list of SpOwnerAppointItemParam items. Fields are stored as given.
 * Nothing here checks that ids match names, that startTime comes before endTime, or that price
 * equals the sum of the item prices.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

public class SpOwnerAppointParam {
    private String remark;
    private String mobile;
    /**
     * Brand, serial and model are each sent twice, as an id and as a name. Setting one does not
     * set the other, so callers must keep each pair consistent.
     */
    private Integer brandId;
    private Integer serialId;
    private Integer modelId;
    private String brandName;
    private String serialName;
    private String modelName;
    /**
     * This order-level price is separate from each item's price; no total is computed from
     * appointItems.
     */
    private BigDecimal price;
    private String plateNo;
    private String vin;
    private String name;
    /**
     * company, coverInfo and source are Integer codes whose values are defined outside this class;
     * each is null when not set.
     */
    private Integer company;
    private Integer coverInfo;
    /**
     * startTime and endTime are raw Longs; no unit and no order between them is enforced here.
     */
    private Long startTime;
    private Long endTime;
    /**
     * The type is written fully qualified although the class is in this package. The list
     * reference is stored and returned as given, so later changes to it show in the param.
     */
    private List<com.pritalio.qxzst.erp.model.storeroom.SpOwnerAppointItemParam> appointItems;
    private Integer source;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getSerialId() {
        return serialId;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCompany() {
        return company;
    }

    public void setCompany(Integer company) {
        this.company = company;
    }

    public Integer getCoverInfo() {
        return coverInfo;
    }

    public void setCoverInfo(Integer coverInfo) {
        this.coverInfo = coverInfo;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public List<com.pritalio.qxzst.erp.model.storeroom.SpOwnerAppointItemParam> getAppointItems() {
        return appointItems;
    }

    public void setAppointItems(List<com.pritalio.qxzst.erp.model.storeroom.SpOwnerAppointItemParam> appointItems) {
        this.appointItems = appointItems;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }
}
