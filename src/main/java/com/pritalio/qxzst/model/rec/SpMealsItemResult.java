/*
 * Holds one item entry of a meals record, linked back to it by mealsId, with its counts and
 * discounts kept as nullable Integer fields behind plain getters and setters.
 */
package com.pritalio.qxzst.model.rec;

public class SpMealsItemResult {

    /**
     * freeTimes, itemDiscount and itemPartDiscount hold whole numbers only, and no scale or range
     * is enforced here, so each value is kept exactly as the caller set it.
     */
    private Integer freeTimes;
    private Integer id;
    private Integer itemDiscount;
    private String itemName;
    private Integer itemNo;
    private Integer itemPartDiscount;
    private Integer mealsId;

    
    public Integer getFreeTimes() {
        return freeTimes;
    }

    public Integer getId() {
        return id;
    }

    public Integer getItemDiscount() {
        return itemDiscount;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public Integer getItemPartDiscount() {
        return itemPartDiscount;
    }

    public Integer getMealsId() {
        return mealsId;
    }

    public void setFreeTimes(Integer freeTimes) {
        this.freeTimes = freeTimes;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemDiscount(Integer itemDiscount) {
        this.itemDiscount = itemDiscount;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public void setItemPartDiscount(Integer itemPartDiscount) {
        this.itemPartDiscount = itemPartDiscount;
    }

    public void setMealsId(Integer mealsId) {
        this.mealsId = mealsId;
    }
}
