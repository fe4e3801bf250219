/*
 * Request that pairs a day count with an item number. itemNo is a String here, while
 * WorkOrderMealResult keeps its itemNo as an Integer.
 */
package com.pritalio.qxzst.erp.model.remind;

public class RemindAddParam {
    private Integer days;
    private String itemNo;

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }
}
