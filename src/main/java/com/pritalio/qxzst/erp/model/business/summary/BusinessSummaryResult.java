/*
 * Holds the business summary totals: revenue, real revenue, real cost, gross profit, outside-order
 * parts cost and the customer visit count. Every getter turns null into zero, BigDecimal.ZERO or
 * 0, so a partly filled result still reads as numbers. Nothing here derives profit from revenue
 * and cost; each value is exactly what its setter received.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

/**
 * 营业汇总数据结果
 */
public class BusinessSummaryResult {
    private BigDecimal summaryRevenue;//总收入
    private BigDecimal summaryRealRevenue;//实际收入
    private BigDecimal summaryRealCost;//实际成本
    private BigDecimal summaryProfit;//毛利
    private BigDecimal summaryOutPartPrice;//外单配件采购成本
    /**
     * A boxed Integer can hold null while stored, but the getter reports null as 0, so null reads
     * back as 0 and 12 reads back as 12.
     */
    private Integer intoShopTimes;//客户进店数量

    public BigDecimal getSummaryRevenue() {
        return summaryRevenue == null ? BigDecimal.ZERO : summaryRevenue;
    }

    public void setSummaryRevenue(BigDecimal summaryRevenue) {
        this.summaryRevenue = summaryRevenue;
    }

    public BigDecimal getSummaryRealRevenue() {
        return summaryRealRevenue == null ? BigDecimal.ZERO : summaryRealRevenue;
    }

    public void setSummaryRealRevenue(BigDecimal summaryRealRevenue) {
        this.summaryRealRevenue = summaryRealRevenue;
    }

    public BigDecimal getSummaryRealCost() {
        return summaryRealCost == null ? BigDecimal.ZERO : summaryRealCost;
    }

    public void setSummaryRealCost(BigDecimal summaryRealCost) {
        this.summaryRealCost = summaryRealCost;
    }

    public BigDecimal getSummaryProfit() {
        return summaryProfit == null ? BigDecimal.ZERO : summaryProfit;
    }

    public void setSummaryProfit(BigDecimal summaryProfit) {
        this.summaryProfit = summaryProfit;
    }

    public BigDecimal getSummaryOutPartPrice() {
        return summaryOutPartPrice == null ? BigDecimal.ZERO : summaryOutPartPrice;
    }

    public void setSummaryOutPartPrice(BigDecimal summaryOutPartPrice) {
        this.summaryOutPartPrice = summaryOutPartPrice;
    }

    public Integer getIntoShopTimes() {
        // The literal 0 is boxed to an Integer for the null case, so this getter never returns
        // null.
        return intoShopTimes == null ? 0 : intoShopTimes;
    }

    public void setIntoShopTimes(Integer intoShopTimes) {
        this.intoShopTimes = intoShopTimes;
    }
}
