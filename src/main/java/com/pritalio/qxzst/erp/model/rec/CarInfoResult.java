/*
 * Carries one car's details as a mutable bean: identity (plate, VIN, uuid), brand, series and
 * model as both ids and names, battery, salesperson, purchase date, mileage, price and its tyre
 * list. Each field is reached through its own getter and setter, except the tyre list, which two
 * accessor pairs share. No method validates, converts or links values, so callers fill and read
 * each field independently.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

import java.util.List;

/**
 * Summary of a car with its salesperson and tyres. No field has a default, so each reads null
 * until it is set.
 */
public class CarInfoResult {
    /**
     * 蓄电池id
     */
    private Integer batteryId;
    /**
     * 蓄电池名称
     */
    private String batteryName;
    /**
     * 品牌名称
     */
    private String brandNamel;
    /**
     * 购车日期
     */
    private Long buyTime;
    /**
     * 业务员员工id
     */
    private Integer empId;
    /**
     * 业务员名称
     */
    private String empName;
    /**
     * 上次保养公里数
     */
    private Integer mileage;
    /**
     * 车型名称
     */
    private String modelName;
    /**
     * 图片
     */
    private String pic;
    /**
     * 车牌号
     */
    private String plateNo;
    /**
     * 车系名称
     */
    private String serialName;

    /**
     * Backs two accessor pairs. getTyreInfo/setTyreInfo and getTyreInfos/setTyreInfos read and
     * write this same list, so setting through either one replaces the value seen by both.
     */
    private List<CarTyreResult> tyreInfos;

    /**
     * 数据key
     */
    private String uuid;

    public Integer getBatteryId() {
        return batteryId;
    }

    public String getBatteryName() {
        return batteryName;
    }

    /**
     * Holds a value separate from getBrandName further down. Setting one leaves the other
     * unchanged, so a caller reading the brand name must pick the field that was filled.
     */
    public String getBrandNamel() {
        return brandNamel;
    }

    /**
     * A Long wrapper, so an unknown purchase date reads as null instead of 0.
     */
    public Long getBuyTime() {
        return buyTime;
    }

    public Integer getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    /**
     * Also a wrapper, so null and a real reading of 0 stay distinct.
     */
    public Integer getMileage() {
        return mileage;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPic() {
        return pic;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getSerialName() {
        return serialName;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until one of the two setters has been
     * called.
     */
    public List<CarTyreResult> getTyreInfo() {
        return tyreInfos;
    }

    public List<CarTyreResult> getTyreInfos() {
        return tyreInfos;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBatteryId(Integer batteryId) {
        this.batteryId = batteryId;
    }

    public void setBatteryName(String batteryName) {
        this.batteryName = batteryName;
    }

    public void setBrandNamel(String brandNamel) {
        this.brandNamel = brandNamel;
    }

    public void setBuyTime(Long buyTime) {
        this.buyTime = buyTime;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    /**
     * Keeps the caller's list reference as is. Later changes the caller makes to that list show
     * through both getters.
     */
    public void setTyreInfo(List<CarTyreResult> tyreInfos) {
        this.tyreInfos = tyreInfos;
    }

    public void setTyreInfos(List<CarTyreResult> tyreInfos) {
        this.tyreInfos = tyreInfos;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    private Boolean confirmChangePlateNoVin;

    /**
     * A Boolean, so it has three states: null when never set, true and false. Unboxing it to
     * boolean while it is null throws NullPointerException.
     */
    public Boolean getConfirmChangePlateNoVin() {
        return confirmChangePlateNoVin;
    }

    public void setConfirmChangePlateNoVin(Boolean confirmChangePlateNoVin) {
        this.confirmChangePlateNoVin = confirmChangePlateNoVin;
    }

    private String vin;

    /**
     * Returned exactly as stored. No format or length check is made here.
     */
    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    private Integer serialId;

    /**
     * Like modelId and brandId, set independently of the matching name field. Nothing here checks
     * that an id and its name agree.
     */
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

    private Integer brandId;

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    private BigDecimal price;

    /**
     * Unlike the amount in CarInsuranceResult, which starts at zero, this price is null until
     * setPrice is called.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
