/*
 * Holds one part row from a stock-issue part search, combining the part's identity and
 * description, its stock figures, its warehouse location, and two nested lists. One list holds
 * suggested batches and the other holds part batches. The getters for itemId, appModels and
 * partCost replace null with 0, "无" and BigDecimal.ZERO respectively, so callers can display or
 * compute with them without null checks. Every other getter returns the field exactly as stored.
 * AdvisePartBatchesBean describes one suggested batch with its own quantity, location and cost,
 * and applies the same kind of null defaults to warehouseInfo and realCost.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 领用出库配件搜索结果
 */
public class DeliveryStockPartsResult {
    /**
     * Quantities in this class are doubles, so fractional amounts such as 0.5 can be carried.
     */
    private double ableNums;
    private int warehouseId;
    private String warehouseName;
    private String shelfNo ;
    private int shelfLayer ;
    private String warehouseInfo;
    /**
     * Both list fields start as null and are only ever assigned by their setters; the getters
     * return the stored list reference itself, so changes a caller makes to it are visible through
     * this object.
     */
    private List<AdvisePartBatchesBean> advisePartBatches ;
    private List<SpPartBatchResult> partList ;
    /**
     * Boxed Integer, so the field itself can hold null, but getItemId folds that null into 0;
     * callers cannot tell "unset" from an id of 0.
     */
    private Integer itemId ;

    public int getSpItemPartId() {
        return spItemPartId;
    }

    public void setSpItemPartId(int spItemPartId) {
        this.spItemPartId = spItemPartId;
    }

    /**
     * Primitive int declared below its accessors; Java allows a field to be used before its
     * declaration inside methods, and it defaults to 0 until set.
     */
    private int spItemPartId ;
    private String itemName;
    private long partId;
    private String partName;
    private String partBrand;
    private String partCode;
    private String spec;
    private String appModels;//适用车型
    private int property;//配件属性
    private double stockAmount;//库存量
    private double amount;//占用库存量
    private double outNums;//已出数量

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getItemId() {
        // Unboxing happens only on the non-null branch, so a null itemId returns 0 rather than
        // throwing; an itemId of 7 returns 7.
        return itemId==null?0:itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public long getPartId() {
        return partId;
    }

    public void setPartId(long partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getAppModels() {
        // Only null is replaced by "无"; an empty string is returned as it is, so callers checking
        // for blank text still need their own check.
        return appModels==null?"无":appModels;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public double getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(double stockAmount) {
        this.stockAmount = stockAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getOutNums() {
        return outNums;
    }

    public void setOutNums(double outNums) {
        this.outNums = outNums;
    }

    public BigDecimal getPartCost() {
        // Returning BigDecimal.ZERO for a null cost lets callers chain arithmetic directly, e.g.
        // getPartCost().multiply(qty) gives 0 instead of a NullPointerException.
        return partCost==null?BigDecimal.ZERO:partCost;
    }

    public void setPartCost(BigDecimal partCost) {
        this.partCost = partCost;
    }

    private BigDecimal partCost;//进货成本价

    public double getAbleNums() {
        return ableNums;
    }

    public void setAbleNums(double ableNums) {
        this.ableNums = ableNums;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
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

    public String getWarehouseInfo() {
        return warehouseInfo;
    }

    public void setWarehouseInfo(String warehouseInfo) {
        this.warehouseInfo = warehouseInfo;
    }

    public List<AdvisePartBatchesBean>  getAdvisePartBatches() {
        return advisePartBatches;
    }

    public void setAdvisePartBatches(List<AdvisePartBatchesBean> advisePartBatches) {
        this.advisePartBatches = advisePartBatches;
    }

    public List<SpPartBatchResult> getPartList() {
        return partList;
    }

    public void setPartList(List<SpPartBatchResult> partList) {
        this.partList = partList;
    }

    /**
     * Static nested class, so instances can be created without an outer DeliveryStockPartsResult;
     * each entry carries its own batch id, quantity, location and cost.
     */
    public static class AdvisePartBatchesBean {
        private int partBatchId;
        private double nums;
        private int warehouseId;
        private String warehouse;
        private String shelfNo;
        private int shelfLayer;
        private BigDecimal realCost;//进货成本价；


        public String getWarehouseInfo() {
            // A null warehouseInfo is shown as "未知"; an empty string is returned unchanged.
            return warehouseInfo==null?"未知":warehouseInfo;
        }

        public void setWarehouseInfo(String warehouseInfo) {
            this.warehouseInfo = warehouseInfo;
        }

        private String warehouseInfo;


        public int getPartBatchId() {
            return partBatchId;
        }

        public void setPartBatchId(int partBatchId) {
            this.partBatchId = partBatchId;
        }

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

        public BigDecimal getRealCost() {
            // As with the outer partCost, a null batch cost reads as BigDecimal.ZERO so cost sums
            // over batches never hit null.
            return realCost==null?BigDecimal.ZERO:realCost;
        }

        public void setRealCost(BigDecimal realCost) {
            this.realCost = realCost;
        }
    }
}
