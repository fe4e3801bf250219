/*
 * Serializable suggestion entry naming a part batch, a quantity, and the warehouse, shelf number
 * and layer it can come from, with a cost price. Numeric fields are primitives that read 0 when
 * unset, and the cost getter substitutes BigDecimal.ZERO for null.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChangeMaterialAdviseResult implements Serializable {

    /**
     * 配件批次id
     */
    private int partBatchId;
    /**
     * 归还数量
     */
    private double nums;

    /**
     * 仓库ID
     */
    private int warehouseId;
    /**
     * 仓库名称
     */
    private String warehouse;
    /**
     * 货位编号
     */
    private String shelfNo;
    /**
     * 货位层号
     */
    private int shelfLayer;
    /**
     * 仓库详细信息
     */
    private String warehouseInfo;
    /**
     * 配件成本价
     */
    private BigDecimal realCost;

    public int getPartBatchId() {
        return partBatchId;
    }

    public void setPartBatchId(int partBatchId) {
        this.partBatchId = partBatchId;
    }

    /**
     * nums is a double, so fractional quantities such as 0.5 are kept as they are.
     */
    public double getNums() {
        return nums;
    }

    public void setNums(double nums) {
        this.nums = nums;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getShelfNo() {
        return shelfNo;
    }

    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
    }

    public int getShelfLayer() {
        return shelfLayer;
    }

    public void setShelfLayer(int shelfLayer) {
        this.shelfLayer = shelfLayer;
    }

    /**
     * Returns BigDecimal.ZERO when no cost is set, so callers can multiply by the result without a
     * null check. A missing cost and a zero cost read the same.
     */
    public BigDecimal getRealCost() {
        return realCost==null?BigDecimal.ZERO:realCost;
    }

    public void setRealCost(BigDecimal realCost) {
        this.realCost = realCost;
    }

    public String getWarehouseInfo() {
        return warehouseInfo;
    }

    public void setWarehouseInfo(String warehouseInfo) {
        this.warehouseInfo = warehouseInfo;
    }
}
