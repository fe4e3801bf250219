/*
 * Request to take parts out of storage for one picking. pickingId names the picking and outParts
 * lists each part to issue; each part then lists the batches it is drawn from, with an amount for
 * each batch. The data nests three levels: this param, then OutPartsBean, then
 * SpOutPartBatchParam.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.util.List;

public class DeliveryStorageParam {
    private Integer pickingId;
    private List<OutPartsBean> outParts;

    public Integer getPickingId() {
        return pickingId;
    }

    public void setPickingId(Integer pickingId) {
        this.pickingId = pickingId;
    }

    public List<OutPartsBean> getOutParts() {
        return outParts;
    }

    public void setOutParts(List<OutPartsBean> outParts) {
        this.outParts = outParts;
    }

    /**
     * One part line. partId is a Long while id is an Integer, and outPartType is an Integer code
     * whose values are defined elsewhere.
     */
    public static class OutPartsBean {
        private Integer id;
        private Long partId;
        private Integer outPartType;
        private List<SpOutPartBatchParam> batchs;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Long getPartId() {
            return partId;
        }

        public void setPartId(Long partId) {
            this.partId = partId;
        }

        public Integer getOutPartType() {
            return outPartType;
        }

        public void setOutPartType(Integer outPartType) {
            this.outPartType = outPartType;
        }

        public List<SpOutPartBatchParam> getBatchs() {
            return batchs;
        }

        public void setBatchs(List<SpOutPartBatchParam> batchs) {
            this.batchs = batchs;
        }
    }

    /**
     * One batch's share of a part. outAmount is a Double, so fractional amounts such as 0.5 are
     * allowed and sums can carry binary rounding; for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class SpOutPartBatchParam {
        private Integer partBatchId;
        private Double outAmount;

        public Integer getPartBatchId() {
            return partBatchId;
        }

        public void setPartBatchId(Integer partBatchId) {
            this.partBatchId = partBatchId;
        }

        public Double getOutAmount() {
            return outAmount;
        }

        public void setOutAmount(Double outAmount) {
            this.outAmount = outAmount;
        }
    }
}
