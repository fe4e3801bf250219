/*
 * Wraps a list of stock-check rows. Each ResultsBean gives a part's name, brand, code, property,
 * warehouse, shelf and layer, supplier, amount, counted stock, memo and a show flag. amount,
 * stockCount and show are primitives, so they default to 0.0 or false when unset, while every
 * other field reads null.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.util.List;

public class StockCheckNewResult {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Static nested bean, so it is built without an outer instance; each one is one row per part.
     */
    public static class ResultsBean {
        private String partName;
        private String partBrand;
        private String code;
        /**
         * property is a boxed Integer with no zero default here, unlike
         * MaterialPutPartsResult.ResultsBean.getProperty, which turns null into 0.
         */
        private Integer property;
        private String warehouse;
        private String shelfNo;
        private Integer shelfLayer;
        private String supplier;
        /**
         * amount and stockCount are primitive doubles. A missing value reads as 0.0, the same as a
         * real zero, and the values can be used in arithmetic without a null check.
         */
        private double amount;
        private double stockCount;
        private String memo;
        /**
         * show is a primitive boolean that starts false. Its getter is named isShow, following the
         * JavaBean rule for boolean properties, and nothing in this class reads the flag.
         */
        private boolean show;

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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Integer getProperty() {
            return property;
        }

        public void setProperty(Integer property) {
            this.property = property;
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

        public Integer getShelfLayer() {
            return shelfLayer;
        }

        public void setShelfLayer(Integer shelfLayer) {
            this.shelfLayer = shelfLayer;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getStockCount() {
            return stockCount;
        }

        public void setStockCount(double stockCount) {
            this.stockCount = stockCount;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
