/*
 * Gathers the fields of one detection record: location text (address, province, city, region),
 * detectTime, detecter, fuel and mileage, plateNo and vin, ownerName and contactPhone, the
 * sp-prefixed fields with shopAddr, a remark, and the list of Record rows in records. Every
 * accessor reads or writes its field directly with no conversion, validation or defaulting, so
 * null values pass through unchanged.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class DetectRecordResult {
    /**
     * address is a separate field from province, city and region; nothing here joins them or
     * derives one from the others, so callers that show a full location must combine them
     * themselves.
     */
    private String address;
    private String city;
    private String contactPhone;
    /**
     * Boxed Long; left unset it reads back as null, and unboxing that to long throws
     * NullPointerException.
     */
    private Long detectTime;
    private String detecter;
    /**
     * fuel and mileage are boxed Integers, so a missing value is null rather than 0 and must be
     * checked before arithmetic.
     */
    private Integer fuel;
    private Integer mileage;
    private String ownerName;
    private String plateNo;
    private String province;
    /**
     * The getter returns this same list reference, so adding to it changes this record's rows
     * directly.
     */
    private List<Record> records;
    private String region;
    private String remark;
    private String shopAddr;
    private String spName;
    private String spNo;
    private String spShopName;
    private String vin;

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public Long getDetectTime() {
        return this.detectTime;
    }

    public String getDetecter() {
        return this.detecter;
    }

    public Integer getFuel() {
        return this.fuel;
    }

    public Integer getMileage() {
        return this.mileage;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public String getPlateNo() {
        return this.plateNo;
    }

    public String getProvince() {
        return this.province;
    }

    public List<Record> getRecords() {
        return this.records;
    }

    public String getRegion() {
        return this.region;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getShopAddr() {
        return this.shopAddr;
    }

    public String getSpName() {
        return this.spName;
    }

    public String getSpNo() {
        return this.spNo;
    }

    public String getSpShopName() {
        return this.spShopName;
    }

    public String getVin() {
        return this.vin;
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

    public void setRecords(List<Record> records) {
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
