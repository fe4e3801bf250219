/*
 * List of orders for delivery, each with a uuid, plate number, brand id and three Double quantity
 * sums: need, out and rest. The sums are set from outside; nothing here derives sumRestNums from
 * the other two or checks that they agree.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.util.List;

public class DeliveryStorageResult {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Static nested bean, so it is built without an outer instance; each one is one order row.
     */
    public static class ResultsBean {
        private String uuid;
        private String plateNo;
        private Integer brandId;
        /**
         * The sums are boxed Doubles that may be fractional or null. Unboxing a null one into a
         * double throws NullPointerException.
         */
        private Double sumNeedNums;
        private Double sumOutNums;
        private Double sumRestNums;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public Integer getBrandId() {
            return brandId;
        }

        public void setBrandId(Integer brandId) {
            this.brandId = brandId;
        }

        public Double getSumNeedNums() {
            return sumNeedNums;
        }

        public void setSumNeedNums(Double sumNeedNums) {
            this.sumNeedNums = sumNeedNums;
        }

        public Double getSumOutNums() {
            return sumOutNums;
        }

        public void setSumOutNums(Double sumOutNums) {
            this.sumOutNums = sumOutNums;
        }

        public Double getSumRestNums() {
            return sumRestNums;
        }

        public void setSumRestNums(Double sumRestNums) {
            this.sumRestNums = sumRestNums;
        }
    }
}
