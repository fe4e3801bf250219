/*
 * Holds one part entry: partCode, partName, partBrand, partTypeCode and spec, appModels, amount
 * and stockAmount, a pickingId with its pickerName, pics, and a property number. Only
 * getPickerName does more than return its field.
 */
package com.pritalio.qxzst.model.workshop;

import android.text.TextUtils;

public class OrderItemPartResult {
    /**
     * amount and stockAmount are separate boxed counts; nothing here compares them or keeps one
     * within the other.
     */
    private Integer amount;
    private String appModels;
    private String partBrand;
    private String partCode;
    private String partName;
    private String partTypeCode;
    private String pickerName;
    private Integer pickingId;
    private String pics;
    private Integer property;
    private String spec;
    private Integer stockAmount;

    public Integer getAmount() {
        return this.amount;
    }

    public String getAppModels() {
        return this.appModels;
    }

    public String getPartBrand() {
        return this.partBrand;
    }

    public String getPartCode() {
        return this.partCode;
    }

    public String getPartName() {
        return this.partName;
    }

    public String getPartTypeCode() {
        return this.partTypeCode;
    }

    public String getPickerName() {
        // Substitutes the fixed text "无" when pickerName is null or empty, so display code never
        // receives an empty name; for example, with nothing set or after setPickerName(""), this
        // returns "无", while after setPickerName("A") it returns "A".
        return TextUtils.isEmpty(this.pickerName) ? "无" : this.pickerName;
    }

    public Integer getPickingId() {
        return this.pickingId;
    }

    public String getPics() {
        return this.pics;
    }

    public Integer getProperty() {
        return this.property;
    }

    public String getSpec() {
        return this.spec;
    }

    public Integer getStockAmount() {
        return this.stockAmount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartTypeCode(String partTypeCode) {
        this.partTypeCode = partTypeCode;
    }

    public void setPickerName(String pickerName) {
        // Stores the raw value, so the field itself can still be null or empty; only the getter
        // applies the placeholder, and that getter is the only reader of the field here.
        this.pickerName = pickerName;
    }

    public void setPickingId(Integer pickingId) {
        this.pickingId = pickingId;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setStockAmount(Integer stockAmount) {
        this.stockAmount = stockAmount;
    }
}
