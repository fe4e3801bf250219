/*
 * Holds the car owner's name, phone, plate and VIN, the vehicle's brand, series and model both as
 * ids and as display names, the provider and shop ids, an order source and a price, each behind a
 * plain getter and setter. Nothing here validates, defaults or links the fields, so callers must
 * set every value they need, including names that match their ids.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;

/**
 * Owner and vehicle details shared with SpOwnerWashingOrderParam. Every field is a nullable
 * wrapper or String with no default.
 */
public class SpOwnerWashingParam {
    /**
     * 服务商id
     */
    private Integer spId;
    /**
     * 店铺id
     */
    private Integer spShopId;
    /**
     * 车主名称
     */
    private String name;
    /**
     * 车主车牌号
     */
    private String plateNo;

    /**
     * 车架号
     */
    private String vin;

    /**
     * 车主联系电话
     */
    private String mobile;

    /**
     * 品牌id
     */
    private Integer brandId;

    /**
     * 车系id
     */
    private Integer serialId;

    /**
     * 车型id
     */
    private Integer modelId;

    /**
     * 来源(0.小程序下单 1.后台添加订单)
     */
    private Integer source;

    public Integer getBrandId() {
        return brandId;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getModelId() {
        return modelId;
    }

    public String getName() {
        return name;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public Integer getSerialId() {
        return serialId;
    }

    /**
     * The documented values are 0 for orders placed from the mini-program and 1 for orders added
     * in the back office. The setter accepts any Integer, including null.
     */
    public Integer getSource() {
        return source;
    }

    public Integer getSpId() {
        return spId;
    }

    /**
     * Named spShopId here, while SpOrderInsuranceParam uses shopId for the shop.
     */
    public Integer getSpShopId() {
        return spShopId;
    }

    public String getVin() {
        return vin;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored exactly as given, with no trimming, case change or format check on the plate text.
     */
    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public void setSpShopId(Integer spShopId) {
        this.spShopId = spShopId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Declared after the earlier accessors, which does not change behaviour. Its Integer values
     * are neither documented nor checked, and it reads null until set.
     */
    private Integer company;

    public Integer getCompany() {
        return company;
    }

    public void setCompany(Integer company) {
        this.company = company;
    }

    /**
     * An Integer with no documented codes and no range check, so any value or null is kept as
     * supplied.
     */
    private Integer coverInfo;

    public Integer getCoverInfo() {
        return coverInfo;
    }

    public void setCoverInfo(Integer coverInfo) {
        this.coverInfo = coverInfo;
    }

    /**
     * brandName is set on its own and never derived from brandId, so the two stay consistent only
     * if the caller sets both. serialName and modelName below follow the same rule.
     */
    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    private String serialName;

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * BigDecimal keeps the amount exact, but scale and rounding are whatever the caller passes in.
     */
    private BigDecimal price;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
