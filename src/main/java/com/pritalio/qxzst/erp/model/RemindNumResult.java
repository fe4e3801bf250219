/*
 * Holds a remindType code, its remindTypeName and a nums count.
 */
package com.pritalio.qxzst.erp.model;

public class RemindNumResult {
    private String remindTypeName;
    private Integer nums;
    private Integer remindType;

    /**
     * Factory that sets remindType and remindTypeName only. nums stays null until setNums, so
     * callers must check it before unboxing.
     */
    public static RemindNumResult create(int remindType, String remindTypeName) {
        RemindNumResult result = new RemindNumResult();
        // The int parameter autoboxes here, so a result from create never has a null remindType.
        result.remindType = remindType;
        result.remindTypeName = remindTypeName;
        return result;
    }

    public String getRemindTypeName() {
        return remindTypeName;
    }

    public void setRemindTypeName(String remindTypeName) {
        this.remindTypeName = remindTypeName;
    }

    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }
}
