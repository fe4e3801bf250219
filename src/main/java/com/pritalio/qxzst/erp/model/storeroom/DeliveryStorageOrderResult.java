/*
 * Wraps a list of delivery order summaries, each with an id, plate number, picking name and
 * creation time. The outer class only holds the list, and results is null until set, so iterating
 * it without a check throws.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.util.List;

public class DeliveryStorageOrderResult {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Static, so it can be created without a DeliveryStorageOrderResult instance; each one holds
     * one order's summary.
     */
    public static class ResultsBean {
        private Integer id;
        private String plateNo;
        private String pickingName;
        private Long createTime;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getPickingName() {
            return pickingName;
        }

        public void setPickingName(String pickingName) {
            this.pickingName = pickingName;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }
    }
}
