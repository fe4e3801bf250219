/*
 * Holds one order log entry: an operateTypeName, a description and an operateTime.
 */
package com.pritalio.qxzst.erp.model;

public class SpOrderLogResult {
    private String operateTypeName;
    private String description;
    /**
     * A nullable Long; unboxing it to long without a null check throws NullPointerException.
     */
    private Long operateTime;

    public String getOperateTypeName() {
        return operateTypeName;
    }

    public void setOperateTypeName(String operateTypeName) {
        this.operateTypeName = operateTypeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }
}
