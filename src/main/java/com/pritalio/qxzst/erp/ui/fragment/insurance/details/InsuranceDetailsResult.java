/*
 * Holds one vehicle insurance record as returned by the details request, with plain getters and
 * setters and no logic. CarInsuranceDetailsFragment stores the first record of the response and
 * reads it both to fill its views and to build the reminder message, and riskEntities carries the
 * coverage rows handed to InsuranceRiskAdapter. Dates are kept as Long values that the fragment
 * formats with DateUtil. The two status fields are strings of signed day counts that the fragment
 * parses.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance.details;

import java.math.BigDecimal;
import java.util.List;

public class InsuranceDetailsResult {

    private String ownerName;
    /**
     * When null or empty, the fragment hides the owner phone row and the call action does nothing;
     * otherwise the number is shown, dialled and passed to the reminder dialog.
     */
    private String mobile;
    private String idNoType;
    private String idNo;
    private String addr;
    private String dlPic;
    private String vlPic;
    /**
     * Shown after the plate label and placed in the reminder message.
     */
    private String licenseNo;
    private String frameNo;
    private String typeCode;
    /**
     * Displayed by the fragment as the vehicle model.
     */
    private String parentvehname;
    private String engineNo;
    private BigDecimal carPrice;
    /**
     * Boxed so that a missing value stays null, in which case the fragment shows -- instead of a
     * date formatted to the day.
     */
    private Long registerDate;
    private String brandName;
    private Integer seats;
    private String exhaustCapability;
    private int isTrans;
    private Long transDate;
    /**
     * Shown as the company for both the compulsory and the commercial insurance.
     */
    private String supplierName;
    /**
     * End date of the commercial insurance, shown to the day on screen and to the second in the
     * reminder text; null gives --.
     */
    private Long biEndDate;
    /**
     * A signed day count stored as text, for example 5 for five days left or -2 for two days
     * overdue. The fragment passes any non-empty value to Integer.parseInt.
     */
    private String biStatus;
    /**
     * Handled the same way as biEndDate, but for the compulsory insurance.
     */
    private Long ciEndDate;
    /**
     * Same format as biStatus, used for the compulsory insurance row.
     */
    private String ciStatus;
    private String agencies;
    private String biNumber;
    private String ciNumber;
    private int code;
    /**
     * Coverage rows; the fragment builds the list only when this is non-null and non-empty.
     */
    private List<InsuranceRiskResult> riskEntities;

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

    public String getIdNoType() {
        return idNoType;
    }

    public void setIdNoType(String idNoType) {
        this.idNoType = idNoType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDlPic() {
        return dlPic;
    }

    public void setDlPic(String dlPic) {
        this.dlPic = dlPic;
    }

    public String getVlPic() {
        return vlPic;
    }

    public void setVlPic(String vlPic) {
        this.vlPic = vlPic;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getParentvehname() {
        return parentvehname;
    }

    public void setParentvehname(String parentvehname) {
        this.parentvehname = parentvehname;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public BigDecimal getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(BigDecimal carPrice) {
        this.carPrice = carPrice;
    }

    public Long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public String getExhaustCapability() {
        return exhaustCapability;
    }

    public void setExhaustCapability(String exhaustCapability) {
        this.exhaustCapability = exhaustCapability;
    }

    public int getIsTrans() {
        return isTrans;
    }

    public void setIsTrans(int isTrans) {
        this.isTrans = isTrans;
    }

    public Long getTransDate() {
        return transDate;
    }

    public void setTransDate(Long transDate) {
        this.transDate = transDate;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getBiEndDate() {
        return biEndDate;
    }

    public void setBiEndDate(Long biEndDate) {
        this.biEndDate = biEndDate;
    }

    public String getBiStatus() {
        return biStatus;
    }

    public void setBiStatus(String biStatus) {
        this.biStatus = biStatus;
    }

    public Long getCiEndDate() {
        return ciEndDate;
    }

    public void setCiEndDate(Long ciEndDate) {
        this.ciEndDate = ciEndDate;
    }

    public String getCiStatus() {
        return ciStatus;
    }

    public void setCiStatus(String ciStatus) {
        this.ciStatus = ciStatus;
    }

    public String getAgencies() {
        return agencies;
    }

    public void setAgencies(String agencies) {
        this.agencies = agencies;
    }

    public String getBiNumber() {
        return biNumber;
    }

    public void setBiNumber(String biNumber) {
        this.biNumber = biNumber;
    }

    public String getCiNumber() {
        return ciNumber;
    }

    public void setCiNumber(String ciNumber) {
        this.ciNumber = ciNumber;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<InsuranceRiskResult> getRiskEntities() {
        return riskEntities;
    }

    public void setRiskEntities(List<InsuranceRiskResult> riskEntities) {
        this.riskEntities = riskEntities;
    }
}
