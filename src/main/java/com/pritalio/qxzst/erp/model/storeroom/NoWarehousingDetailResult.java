/*
 * Carries one purchased part line for a listing of items not yet put into stock: order number,
 * part identity, supplier, buyer, prices and quantity. Values go in through setters and come back
 * through getters, and no method links one field to another. The two price fields use different
 * types, so code that reads both must convert one side before comparing them.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class NoWarehousingDetailResult {

    private String no;//配件单号
    private String partName;//配件名称
    /**
     * Boxed Long, so it may be null when no time is known, and this class fixes no unit or time
     * zone for it.
     */
    private Long purchaseTime;//入库时间
    private String supplierName;//供应商名称
    private String empName;//采购人
    private String partBrand;//配件品牌
    private String code;//配件编码
    private String spec;//规格
    /**
     * Held as BigDecimal for exact money arithmetic, unlike bid below, and it is null until set.
     */
    private BigDecimal purchasePrice;//采购价
    private Integer amount;//采购数量
    /**
     * Primitive double, so a bid that is never set reads 0.0 and cannot be told apart from a real
     * zero. It also carries binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double bid;//中标价

    /**
     * Kept as one string rather than a list, so splitting it into single items is left to whoever
     * reads it.
     */
    private String pics;//附件集合
    private Integer property;//属性
    /**
     * An Integer id, while partId below is a Long, so keep each type when mapping keys.
     */
    private Integer spPurchaseId;
    private Long partId;

    public Integer getAmount() {
        return amount;
    }

    public double getBid() {
        return bid;
    }

    public String getCode() {
        return code;
    }

    public String getEmpName() {
        return empName;
    }

    public String getNo() {
        return no;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public Long getPartId() {
        return partId;
    }

    public String getPartName() {
        return partName;
    }

    public String getPics() {
        return pics;
    }

    public Integer getProperty() {
        return property;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public Long getPurchaseTime() {
        return purchaseTime;
    }

    public Integer getSpPurchaseId() {
        return spPurchaseId;
    }

    public String getSpec() {
        return spec;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBid(double bid) {
        this.bid = bid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setPurchaseTime(Long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setSpPurchaseId(Integer spPurchaseId) {
        this.spPurchaseId = spPurchaseId;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
