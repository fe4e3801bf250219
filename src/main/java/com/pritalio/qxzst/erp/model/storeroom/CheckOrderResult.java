/*
 * One stock-check order row with a creation time, operator name, memo, status code and inventory
 * id. Values are stored as received: createTime is not formatted and status is not mapped to text
 * here.
 */
package com.pritalio.qxzst.erp.model.storeroom;

public class CheckOrderResult {
    private Long createTime;
    private String inventoryOperatorName;
    private String memo;
    /**
     * An Integer code whose values are defined elsewhere; null if the source omitted it.
     */
    private Integer status;
    private Integer inventoryId;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getInventoryOperatorName() {
        return inventoryOperatorName;
    }

    public void setInventoryOperatorName(String inventoryOperatorName) {
        this.inventoryOperatorName = inventoryOperatorName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(Integer inventoryId) {
        this.inventoryId = inventoryId;
    }
}
