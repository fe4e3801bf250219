/*
 * Holds one result row that pairs an item number and name with a meals name, a free-times count,
 * an id and an expire value. Each getter returns its field exactly as set, so any field the source
 * left out reads as null.
 */
package com.pritalio.qxzst.erp.model.rec;

public class WorkOrderMealResult {
    private Integer itemNo;
    private Integer freeTimes;
    private Integer id;
    private String itemName;
    private String mealsName;
    /**
     * Kept as a boxed Long rather than a formatted date, so callers do any conversion themselves
     * and must handle null.
     */
    private Long expire;

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public Integer getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(Integer freeTimes) {
        this.freeTimes = freeTimes;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMealsName() {
        return mealsName;
    }

    public void setMealsName(String mealsName) {
        this.mealsName = mealsName;
    }

    public Long getExpire() {
        return expire;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }
}
