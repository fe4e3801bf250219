/*
 * Carries the upload parameters for returning materials. These are the sales order UUID, the
 * return record id, and a list of SpOutParam entries. Each entry ties one returned or replaced
 * part to its price batch, its repair-item line, its outbound order, a quantity and a warehouse
 * location. Only getNums applies a default, returning 0.0 for null. Every other getter returns the
 * stored, possibly null, value.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.util.List;

/**
 * @description: 退料商品上传参数
 */
public class ReturnMaterialParam {
    private String orderUuid;//销售单UUID
    private Integer returnId;//退料单ID
    /**
     * Null until setReturnOrReplaceParts is called; the getter returns the stored list reference
     * itself.
     */
    private List<SpOutParam> returnOrReplaceParts;//商品list

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Integer getReturnId() {
        return returnId;
    }

    public void setReturnId(Integer returnId) {
        this.returnId = returnId;
    }

    public List<SpOutParam> getReturnOrReplaceParts() {
        return returnOrReplaceParts;
    }

    public void setReturnOrReplaceParts(List<SpOutParam> returnOrReplaceParts) {
        this.returnOrReplaceParts = returnOrReplaceParts;
    }

    /**
     * Static nested entry; its ids are boxed types, so any of them may be null when a link does
     * not apply.
     */
    public static class SpOutParam {
        public Long getPartId() {
            return partId;
        }

        public void setPartId(Long partId) {
            this.partId = partId;
        }

        public Long getSpOutPartId() {
            return spOutPartId;
        }

        public void setSpOutPartId(Long spOutPartId) {
            this.spOutPartId = spOutPartId;
        }

        private Long partId;//计价配件Id,商品id（商品）
        private Long spOutPartId;//出库配件ID,出库工单商品ID (商品)

        public Integer getSpPartBatchId() {
            return spPartBatchId;
        }

        public void setSpPartBatchId(Integer spPartBatchId) {
            this.spPartBatchId = spPartBatchId;
        }

        public Integer getSpOrderItemPartId() {
            return spOrderItemPartId;
        }

        public void setSpOrderItemPartId(Integer spOrderItemPartId) {
            this.spOrderItemPartId = spOrderItemPartId;
        }

        public Integer getOutOrderId() {
            return outOrderId;
        }

        public void setOutOrderId(Integer outOrderId) {
            this.outOrderId = outOrderId;
        }

        private Integer spPartBatchId;//进价批次Id
        private Integer spOrderItemPartId;//维修项目清单里商品Id
        private Integer outOrderId;//出库单Id

        public Double getNums() {
            // The ternary mixes int 0 with Double, so Java promotes it to double and the result is
            // re-boxed as Double: null yields 0.0, while 2.5 is unboxed only on that branch and
            // returns 2.5.
            return nums==null?0:nums;
        }

        public void setNums(Double nums) {
            this.nums = nums;
        }

        public Integer getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(Integer warehouseId) {
            this.warehouseId = warehouseId;
        }

        private Double nums;//数量
        private Integer warehouseId;//仓库ID
        private Integer shelfLayer;//层
        private String shelfNo;//架

        public Integer getShelfLayer() {
            return shelfLayer;
        }

        public void setShelfLayer(Integer shelfLayer) {
            this.shelfLayer = shelfLayer;
        }

        public String getShelfNo() {
            return shelfNo;
        }

        public void setShelfNo(String shelfNo) {
            this.shelfNo = shelfNo;
        }
    }
}
