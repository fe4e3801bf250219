/*
 * Bundles what a rescue work order carries in one object: the vehicle, its owner and the owner's
 * location, the shop's location, the rescue time and staff, and the list of parts attached to the
 * rescue. It is a plain mutable bean; each accessor reads or writes one field directly, and
 * nothing links the fields to each other, so keeping the owner, car and principal ids consistent
 * is up to the code that fills it.
 */
package com.pritalio.qxzst.erp.model.rescue;

import java.util.List;

/**
 * 救援工单数据
 */
public class RescueOrderInfo {
    private String rescueUuid;  //救援uuid
    private String plateNo;     //车牌号
    private String brandName;   //品牌名称
    private String carModel;    //车型信息
    private Integer ownerId;    //车主id
    private String ownerName;   //车主名称
    private String ownerMobile; //车主手机
    private String ownerAddress;    //车主地址
    /**
     * Coordinates here are Strings, so no numeric range check happens on set; a reader must parse
     * them before any distance calculation, and a null or non-numeric value only surfaces at that
     * point.
     */
    private String ownerLatitude;   //车主纬度
    private String ownerLongitude;  //车主经度
    /**
     * Boxed Long, null until set; the spelling is kept in both accessors, getRescusTime and
     * setRescusTime, so the bean property is rescusTime and renaming it changes that property.
     */
    private Long rescusTime;    //救援时间
    private String empName;     //救援员工名称
    private String carUuid;     //车辆uuid
    private Integer mileage;    //里程
    private Integer brandId;    //品牌id
    private String vin;
    private String shopLatitude;   //门店纬度
    private String shopLongitude;  //门店经度
    /**
     * The list is not copied on set or get, so a caller that changes the returned list changes
     * this object's parts, and a null list stays null rather than becoming empty.
     */
    private List<SpRescuePartResult> partResults;
    /**
     * Kept separately from empName; the class does not resolve one from the other, so setting one
     * leaves the other unchanged.
     */
    private Integer principalId;    //负责人id
    public Integer getBrandId() {
        return brandId;
    }
    public String getBrandName() {
        return brandName;
    }
    public String getCarModel() {
        return carModel;
    }
    public String getCarUuid() {
        return carUuid;
    }
    public String getEmpName() {
        return empName;
    }
    public Integer getMileage() {
        return mileage;
    }
    public String getOwnerAddress() {
        return ownerAddress;
    }
    public Integer getOwnerId() {
        return ownerId;
    }
    public String getOwnerLatitude() {
        return ownerLatitude;
    }
    public String getOwnerLongitude() {
        return ownerLongitude;
    }
    public String getOwnerMobile() {
        return ownerMobile;
    }
    public String getOwnerName() {
        return ownerName;
    }
    public List<SpRescuePartResult> getPartResults() {
        return partResults;
    }
    public String getPlateNo() {
        return plateNo;
    }
    public Integer getPrincipalId() {
        return principalId;
    }
    public String getRescueUuid() {
        return rescueUuid;
    }
    public Long getRescusTime() {
        return rescusTime;
    }
    public String getShopLatitude() {
        return shopLatitude;
    }
    public String getShopLongitude() {
        return shopLongitude;
    }

    public String getVin() {
        return vin;
    }
    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }
    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }
    public void setEmpName(String empName) {
        this.empName = empName;
    }
    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }
    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }
    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }
    public void setOwnerLatitude(String ownerLatitude) {
        this.ownerLatitude = ownerLatitude;
    }
    public void setOwnerLongitude(String ownerLongitude) {
        this.ownerLongitude = ownerLongitude;
    }
    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }
    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
    public void setPartResults(List<SpRescuePartResult> partResults) {
        this.partResults = partResults;
    }
    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
    public void setPrincipalId(Integer principalId) {
        this.principalId = principalId;
    }
    public void setRescueUuid(String rescueUuid) {
        this.rescueUuid = rescueUuid;
    }
    public void setRescusTime(Long rescusTime) {
        this.rescusTime = rescusTime;
    }
    public void setShopLatitude(String shopLatitude) {
        this.shopLatitude = shopLatitude;
    }
    public void setShopLongitude(String shopLongitude) {
        this.shopLongitude = shopLongitude;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
