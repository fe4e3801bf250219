/*
 * Holds one page of warehousing records. The page fields are len, pageSize and pageIndex, and
 * results holds a list of ResultsBean entries. Each entry gives the record's id, number, time,
 * clerk name, the VAT-exclusive and VAT-inclusive sums, the invoice settings, freight and total
 * money. Every money getter in ResultsBean turns null into BigDecimal.ZERO, and getInvoiceType
 * turns null into 0, so list displays and totals can use them directly. The id, number and
 * share-flag getters return stored values unchanged.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 材料入库记录列表的item 实体
 */
public class MaterialPutResult {

    /**
     * len : 1
     * pageSize : 15
     * pageIndex : 1
     * results : [{"warehousingId":30,"warehousingNo":"000030","warehouseTime":1480407509000,"sumPriceExVat":12,"sumPriceAfterVat":12,"invoiceType":1,"invoiceTypeName":"不开","isShareVat":1,"isShareFreight":0,"freight":0,"totalMoney":12}]
     */

    private int len;
    /**
     * Primitive ints default to 0 when absent, so a page object with nothing set reports pageSize
     * 0 and pageIndex 0.
     */
    private int pageSize;
    private int pageIndex;
    /**
     * warehousingId : 30
     * warehousingNo : 000030
     * warehouseTime : 1480407509000
     * sumPriceExVat : 12
     * sumPriceAfterVat : 12
     * invoiceType : 1
     * invoiceTypeName : 不开
     * isShareVat : 1
     * isShareFreight : 0
     * freight : 0
     * totalMoney : 12
     */

    private List<ResultsBean> results;

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        private Integer warehousingId;
        private String warehousingNo;
        /**
         * Held as long because values of the size shown in the sample (1480407509000) exceed the
         * int range of about 2.1 billion.
         */
        private long warehouseTime;
        private String warehouseClerkName;
        private BigDecimal sumPriceExVat;
        private BigDecimal sumPriceAfterVat;
        private Integer invoiceType;
        private String invoiceTypeName;
        private Integer isShareVat;
        private Integer isShareFreight;
        private BigDecimal freight;
        private BigDecimal totalMoney;

        public Integer getWarehousingId() {
            return warehousingId;
        }

        public void setWarehousingId(Integer warehousingId) {
            this.warehousingId = warehousingId;
        }

        public String getWarehousingNo() {
            return warehousingNo;
        }

        public void setWarehousingNo(String warehousingNo) {
            this.warehousingNo = warehousingNo;
        }

        public long getWarehouseTime() {
            return warehouseTime;
        }

        public void setWarehouseTime(long warehouseTime) {
            this.warehouseTime = warehouseTime;
        }

        public String getWarehouseClerkName() {
            return warehouseClerkName;
        }

        public void setWarehouseClerkName(String warehouseClerkName) {
            this.warehouseClerkName = warehouseClerkName;
        }

        public BigDecimal getSumPriceExVat() {
            // Returns BigDecimal.ZERO for null, so summing sumPriceExVat over a page needs no null
            // checks.
            return sumPriceExVat==null?BigDecimal.ZERO:sumPriceExVat;
        }

        public void setSumPriceExVat(BigDecimal sumPriceExVat) {
            this.sumPriceExVat = sumPriceExVat;
        }

        public BigDecimal getSumPriceAfterVat() {
            return sumPriceAfterVat==null?BigDecimal.ZERO:sumPriceAfterVat;
        }

        public void setSumPriceAfterVat(BigDecimal sumPriceAfterVat) {
            this.sumPriceAfterVat = sumPriceAfterVat;
        }

        public int getInvoiceType() {
            // The field is Integer but the getter returns int, with null mapped to 0 before
            // unboxing to avoid a NullPointerException.
            return invoiceType == null ? 0 : invoiceType;
        }

        /**
         * Takes a primitive int that is autoboxed into the Integer field, so this setter can never
         * store null.
         */
        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getInvoiceTypeName() {
            return invoiceTypeName;
        }

        public void setInvoiceTypeName(String invoiceTypeName) {
            this.invoiceTypeName = invoiceTypeName;
        }

        public Integer getIsShareFreight() {
            // Unlike getInvoiceType, this getter and getIsShareVat return the boxed value as
            // stored, so they can return null.
            return isShareFreight;
        }

        public void setIsShareFreight(Integer isShareFreight) {
            this.isShareFreight = isShareFreight;
        }

        public Integer getIsShareVat() {
            return isShareVat;
        }

        public void setIsShareVat(Integer isShareVat) {
            this.isShareVat = isShareVat;
        }

        public BigDecimal getFreight() {
            // Freight and total money read as zero when null; e.g. a record with freight null and
            // totalMoney 12 reports 0 and 12.
            return freight==null? BigDecimal.ZERO:freight;
        }

        public void setFreight(BigDecimal freight) {
            this.freight = freight;
        }

        public BigDecimal getTotalMoney() {
            return totalMoney==null?BigDecimal.ZERO:totalMoney;
        }

        public void setTotalMoney(BigDecimal totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
