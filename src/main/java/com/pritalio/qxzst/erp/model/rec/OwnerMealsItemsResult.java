/*
 * Describes one item of a purchased package: the package it belongs to, item number and name, two
 * discount values, and counts of free uses granted and used. Only the used count gets a starting
 * value; every other field starts null.
 */
package com.pritalio.qxzst.erp.model.rec;

/**
 * 已购保养套餐及项目
 */
public class OwnerMealsItemsResult {

    private Integer ownerMealsId;

    private Integer itemNo;

    private String itemName;

    private Integer itemDiscount;

    private Integer itemPartDiscount;

    private Integer freeTimes;

    private Integer useFreeTimes;

    /**
     * Starting useFreeTimes at 0 lets callers compare it with freeTimes or increment it without a
     * null check; freeTimes itself stays null until set, and setUseFreeTimes(null) can still clear
     * the count.
     */
    public OwnerMealsItemsResult() {
        this.useFreeTimes = 0;
    }

    public Integer getUseFreeTimes() {
        return useFreeTimes;
    }

    public void setUseFreeTimes(Integer useFreeTimes) {
        this.useFreeTimes = useFreeTimes;
    }

    public Integer getOwnerMealsId() {
        return ownerMealsId;
    }

    public void setOwnerMealsId(Integer ownerMealsId) {
        this.ownerMealsId = ownerMealsId;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getItemDiscount() {
        return itemDiscount;
    }

    public void setItemDiscount(Integer itemDiscount) {
        this.itemDiscount = itemDiscount;
    }

    public Integer getItemPartDiscount() {
        return itemPartDiscount;
    }

    public void setItemPartDiscount(Integer itemPartDiscount) {
        this.itemPartDiscount = itemPartDiscount;
    }

    public Integer getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(Integer freeTimes) {
        this.freeTimes = freeTimes;
    }
}
