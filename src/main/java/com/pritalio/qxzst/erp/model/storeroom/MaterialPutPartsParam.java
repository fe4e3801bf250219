/*
 * Collects the input for recording a material warehousing. It holds supplier-level settings and a
 * list of part entries; the settings are supplier id, cooperation relation, whether VAT and
 * freight are shared, the freight amount, tax rate and invoice type. Each ResultsBean in the list
 * gives one part's id, quantity, purchase prices with and without VAT, and target warehouse
 * location. Only getCooperation substitutes a default, -1, for null; every other getter returns
 * the stored value, which may be null. toString prints all top-level fields for logging or
 * debugging.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 材料入库：录入入库条目配件
 */
public class MaterialPutPartsParam {

    /**
     * supplierId : 1
     * isShareVat : 1
     * isShareFreight : 1
     * freight : 10
     * invoiceType : 1
     * list : [{"partId":8,"amount":1}]
     */

    private String supplierId;
    /**
     * Boxed Integer flags like this one stay null until set, which lets "not provided" be told
     * apart from an explicit 0.
     */
    private Integer cooperation;//供应商的合作关系
    private Integer isShareVat;//是否分摊增值税
    private Integer isShareFreight;//是否计算运费
    private BigDecimal freight;
    /**
     * Primitive int, unlike the neighbouring Integer fields, so an unset tax rate reads as 0
     * rather than null.
     */
    private int taxRate;
    private Integer invoiceType;
    /**
     * Each element describes one part line of the warehousing; the field is null until setList is
     * called.
     */
    private List<ResultsBean> list;

    public int getTaxRate() {
        return taxRate;
    }

    @Override
    public String toString() {
        // ResultsBean does not override toString, so the list entries appear in Object's default
        // class@hash form rather than with their fields.
        return "MaterialPutPartsParam{" +
                "supplierId='" + supplierId + '\'' +
                ", cooperation=" + cooperation +
                ", isShareVat=" + isShareVat +
                ", isShareFreight=" + isShareFreight +
                ", freight=" + freight +
                ", taxRate=" + taxRate +
                ", invoiceType=" + invoiceType +
                ", list=" + list +
                '}';
    }

    public void setTaxRate(int taxRate) {
        this.taxRate = taxRate;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public Integer getCooperation() {
        // A null cooperation value reads as -1, giving callers a non-null number to compare
        // against.
        return cooperation==null?-1:cooperation;
    }

    public void setCooperation(Integer cooperation) {
        this.cooperation = cooperation;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getIsShareVat() {
        return isShareVat;
    }

    public void setIsShareVat(Integer isShareVat) {
        this.isShareVat = isShareVat;
    }

    public Integer getIsShareFreight() {
        return isShareFreight;
    }

    public void setIsShareFreight(Integer isShareFreight) {
        this.isShareFreight = isShareFreight;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public List<ResultsBean> getList() {
        return list;
    }

    public void setList(List<ResultsBean> list) {
        this.list = list;
    }

    /**
     * Static nested entry type; each instance is one part being put into stock.
     */
    public static class ResultsBean {
        /**
         * partId : 8
         * amount : 1
         */

        private long partId;
        /**
         * Double quantity, so fractional amounts can be entered.
         */
        private double amount;
        private BigDecimal purchasePrice;//采购价
        private BigDecimal priceExVat;//采购价不含增值税价
        /**
         * Unlike the price getters in the result classes, the three price getters here have no
         * zero default and return null when unset.
         */
        private BigDecimal priceAfterVat;
        /**
         * Location fields are boxed or String, so each can be null when no warehouse, shelf or
         * layer has been chosen.
         */
        private Integer warehouseId;
        private String shelfNo;
        private Integer shelfLayer;

        public long getPartId() {
            return partId;
        }

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public BigDecimal getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(BigDecimal purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public BigDecimal getPriceExVat() {
            return priceExVat;
        }

        public void setPriceExVat(BigDecimal priceExVat) {
            this.priceExVat = priceExVat;
        }

        public BigDecimal getPriceAfterVat() {
            return priceAfterVat;
        }

        public void setPriceAfterVat(BigDecimal priceAfterVat) {
            this.priceAfterVat = priceAfterVat;
        }

        public Integer getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(Integer warehouseId) {
            this.warehouseId = warehouseId;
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
    }
}
