/*
 * Result bean for a rescue part drawn from second-level stock. It combines the part's catalogue
 * data (brand, name, code, spec, property, price) with its total, used and remaining counts, its
 * picking and out records, a status and picture addresses. Accessors are direct, except the total
 * and remaining count getters, which turn null into 0.0.
 */
package com.pritalio.qxzst.erp.model.rescue;

import java.math.BigDecimal;

public class SpRescuePartResult {
    private String rescueUuid;

	private Integer id;

    private Long partId;  //二级库存中的配件ID

    private String partBrand; //配件品牌

    private String  partName; //配件名称

    private BigDecimal partPrice; //价格

    private String partCode; //配件件号

    private String partSpec; //配件型号

    private Integer partProperty; //配件属性

    /**
     * Total and remaining counts are Double, but the used count below is Integer, so arithmetic
     * across them needs the Integer widened to double; for example, 3.5 total minus 2 used gives
     * 1.5.
     */
    private Double partNumber; //配件数量

    private Integer partUseNumber; //配件使用数量

    private Double partSurplusNumber; //配件剩余数量

    private Integer pickingId;//待领料ID

    private String pickingName;//领料名称

    private Integer status; //配件状态

    private Integer outId;//领料ID

    /**
     * Out time is a boxed Long with no default, so it stays null until set.
     */
    private Long outTime;//领料时间

    /**
     * Picture addresses are held as a single String with no parsing in this class.
     */
    private String pics;//图片地址

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRescueUuid() {
        return rescueUuid;
    }

    public void setRescueUuid(String rescueUuid) {
        this.rescueUuid = rescueUuid;
    }

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public BigDecimal getPartPrice() {
        return partPrice;
    }

    public void setPartPrice(BigDecimal partPrice) {
        this.partPrice = partPrice;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getPartSpec() {
        return partSpec;
    }

    public void setPartSpec(String partSpec) {
        this.partSpec = partSpec;
    }

    public Integer getPartProperty() {
        return partProperty;
    }

    public void setPartProperty(Integer partProperty) {
        this.partProperty = partProperty;
    }

    /**
     * The ternary widens the int 0 to double, so a null total comes back as 0.0 and a stored 4.0
     * comes back as 4.0. A null set through setPartNumber is therefore indistinguishable from
     * zero.
     */
    public Double getPartNumber() {
        return partNumber==null?0:partNumber;
    }

    public void setPartNumber(Double partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * Unlike the total and remaining counts, the used count is returned as stored and can be null.
     */
    public Integer getPartUseNumber() {
        return partUseNumber;
    }

    public void setPartUseNumber(Integer partUseNumber) {
        this.partUseNumber = partUseNumber;
    }

    /**
     * Same rule as the total count: null becomes 0.0, so a part with no recorded remainder reads
     * as having nothing left.
     */
    public Double getPartSurplusNumber() {
        return partSurplusNumber==null?0:partSurplusNumber;
    }

    public void setPartSurplusNumber(Double partSurplusNumber) {
        this.partSurplusNumber = partSurplusNumber;
    }

    public Integer getPickingId() {
        return pickingId;
    }

    public void setPickingId(Integer pickingId) {
        this.pickingId = pickingId;
    }

    public String getPickingName() {
        return pickingName;
    }

    public void setPickingName(String pickingName) {
        this.pickingName = pickingName;
    }

    public Integer getOutId() {
        return outId;
    }

    public void setOutId(Integer outId) {
        this.outId = outId;
    }

    public Long getOutTime() {
        return outTime;
    }

    public void setOutTime(Long outTime) {
        this.outTime = outTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
