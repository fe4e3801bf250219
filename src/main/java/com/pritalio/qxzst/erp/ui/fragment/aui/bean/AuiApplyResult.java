/*
 * Plain data holder with a getter and a setter for each field and no logic. Every field is a boxed
 * or reference type, so an unset value reads as null rather than zero or false.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui.bean;

import java.math.BigDecimal;

public class AuiApplyResult {
    /**
     * Held as a Long rather than a date type; any conversion is left to callers.
     */
    private Long registerDate;
    private Integer brandId;
    private String brand;
    private String plateNo;
    private String vin;
    private String ownerName;
    private String mobile;
    private String fixPhoneNo;
    /**
     * A String, not a number, so it is neither parsed nor range-checked here.
     */
    private String mileage;
    /**
     * BigDecimal keeps decimal values exact; null means unset, not zero.
     */
    private BigDecimal price;
    private String auiDeadline;
    private BigDecimal deductible;
    /**
     * amount and premium are Strings, unlike price and deductible, so they must be parsed before
     * any arithmetic.
     */
    private String amount;
    private String premium;
    /**
     * A bare Integer code; this class holds no mapping of its values.
     */
    private Integer oilType;
    private String carModel;

    public Long getRegisterDate() {
        return registerDate;
    }

    /**
     * Setters store the reference as given, with no validation or copying.
     */
    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFixPhoneNo() {
        return fixPhoneNo;
    }

    public void setFixPhoneNo(String fixPhoneNo) {
        this.fixPhoneNo = fixPhoneNo;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getAuiDeadline() {
        return auiDeadline;
    }

    public void setAuiDeadline(String auiDeadline) {
        this.auiDeadline = auiDeadline;
    }

    public BigDecimal getDeductible() {
        return deductible;
    }

    public void setDeductible(BigDecimal deductible) {
        this.deductible = deductible;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public Integer getOilType() {
        return oilType;
    }

    public void setOilType(Integer oilType) {
        this.oilType = oilType;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }
}
