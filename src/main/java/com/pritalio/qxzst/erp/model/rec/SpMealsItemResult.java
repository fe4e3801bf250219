/*
 * Plain bean for one entry tied to a mealsId: its own id, item number and name, two discount
 * values and a free-times count, all nullable Integer or String with getters that return exactly
 * what was set.
 */
package com.pritalio.qxzst.erp.model.rec;

public class SpMealsItemResult {

    private Integer id;

    private Integer mealsId;

    private Integer itemNo;
    private String itemName;
    /**
     * itemDiscount and itemPartDiscount are stored as whole numbers; this class applies neither,
     * and both getters return null when unset.
     */
    private Integer itemDiscount;

    private Integer itemPartDiscount;

    /**
     * Returned unchanged, so callers doing arithmetic with it must handle null.
     */
    private Integer freeTimes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMealsId() {
        return mealsId;
    }

    public void setMealsId(Integer mealsId) {
        this.mealsId = mealsId;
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
