/*
 * Holds one vehicle detection report for output: vehicle identifiers, owner and contact, location,
 * shop and provider details, readings such as fuel and mileage, and the list of per-item results.
 * It is a plain bean with no logic, and every field starts null until a setter fills it. The item
 * list elements carry their own status ordering from ReportDetectItemRecord.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.List;

public class ReportDetectRecordResult {

    private String address;

    private String city;

    private String contactPhone;

    /**
     * Kept as a boxed Long, so it can be null, and unboxing an unset value into a long throws
     * NullPointerException.
     */
    private Long detectTime;

    private String detecter;

    /**
     * fuel and mileage are boxed Integers with no default, so arithmetic on either while it is
     * unset throws NullPointerException on unboxing.
     */
    private Integer fuel;

    private Integer mileage;

    private String ownerName;

    private String plateNo;

    private String province;

    /**
     * Because ReportDetectItemRecord is Comparable, Collections.sort(records) orders the items by
     * descending status with unset statuses last. The list itself may still be null and must be
     * checked first.
     */
    private List<ReportDetectItemRecord> records;

    private String region;

    private String remark;

    private String shopAddr;

    private String spName;

    private String spNo;

    private String spShopName;

    private String vin;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Long getDetectTime() {
        return detectTime;
    }

    public String getDetecter() {
        return detecter;
    }

    public Integer getFuel() {
        return fuel;
    }

    public Integer getMileage() {
        return mileage;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returns the stored list itself, so sorting or editing the result also changes the list held
     * here. setRecords keeps the caller's list in the same way.
     */
    public List<ReportDetectItemRecord> getRecords() {
        return records;
    }

    public String getRegion() {
        return region;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public String getSpName() {
        return spName;
    }

    public String getSpNo() {
        return spNo;
    }

    public String getSpShopName() {
        return spShopName;
    }

    public String getVin() {
        return vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDetectTime(Long detectTime) {
        this.detectTime = detectTime;
    }

    public void setDetecter(String detecter) {
        this.detecter = detecter;
    }

    public void setFuel(Integer fuel) {
        this.fuel = fuel;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRecords(List<ReportDetectItemRecord> records) {
        this.records = records;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public void setSpNo(String spNo) {
        this.spNo = spNo;
    }

    public void setSpShopName(String spShopName) {
        this.spShopName = spShopName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
