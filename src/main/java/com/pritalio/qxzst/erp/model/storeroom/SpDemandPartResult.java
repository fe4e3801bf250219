/*
 * Describes one part in a demand list together with a supplier offer for it: part identity and
 * spec, supplier id and name, unit price, quantity, account period, status flags and a nested list
 * of detail results. It only holds data: values arrive through setters, and no method works out
 * one field from another.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

public class SpDemandPartResult {

    private Integer id;
    private String code;
    private String name;
    private String brand;
    private String supplierName;//供应商名字
    /**
     * Primitive double that defaults to 0.0. It is stored as given, not computed from
     * purchasePrice times amount. For example, price 12.50 and amount 4 only give a total of 50.0
     * if a caller passes 50.0 to the setter.
     */
    private double totalPrice;//总价
    private Integer accountPeriod;//账期

    private Integer status;//状态

    /**
     * A Long here, while id above is an Integer.
     */
    private Long partId;

    private String spec;

    /**
     * BigDecimal unit price, so mixing it with the double totalPrice needs an explicit conversion.
     */
    private BigDecimal purchasePrice;

    private Integer amount;

    private String pics;

    private Integer property;

    private Integer supplierId;
    private Integer type;

    /**
     * Only the value 0 has a meaning given here, and other values are left to the code that sets
     * them.
     */
    private Integer cooperation;//0表示未合作

    /**
     * The getter hands back the stored list itself, so changes made through it alter this object.
     * It stays null until setDetails is called.
     */
    private List<SpDemandPartDetailResult> details;

    public Integer getAccountPeriod() {
        return accountPeriod;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getBrand() {
        return brand;
    }

    public String getCode() {
        return code;
    }

    public Integer getCooperation() {
        return cooperation;
    }

    public List<SpDemandPartDetailResult> getDetails() {
        return details;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getPartId() {
        return partId;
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

    public String getSpec() {
        return spec;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public Integer getType() {
        return type;
    }

    public void setAccountPeriod(Integer accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCooperation(Integer cooperation) {
        this.cooperation = cooperation;
    }

    public void setDetails(List<SpDemandPartDetailResult> details) {
        this.details = details;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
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

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
