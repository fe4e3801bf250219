/*
 * Reports parts income and gross profit as two totals, plus a per-item list carrying both values
 * for each item. Each amount getter, at both levels, returns BigDecimal.ZERO for a null field,
 * while the list is returned as stored and may be null. The totals are set independently and are
 * not summed from the items here.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;
import java.util.List;

/**
 * 经营总览 - 配件统计
 */
public class OperationIncomeRevenuePartResult {
	//配件收入
	private BigDecimal sumPartRevenue;
	//配件毛利
	private BigDecimal sumPartProfit;
	
	private List<ItemRevenuesBean> itemRevenues;
	
	public BigDecimal getSumPartRevenue() {
		return sumPartRevenue == null ? BigDecimal.ZERO : sumPartRevenue;
	}
	public void setSumPartRevenue(BigDecimal sumPartRevenue) {
		this.sumPartRevenue = sumPartRevenue;
	}
	public BigDecimal getSumPartProfit() {
		return sumPartProfit == null ? BigDecimal.ZERO : sumPartProfit;
	}
	public void setSumPartProfit(BigDecimal sumPartProfit) {
		this.sumPartProfit = sumPartProfit;
	}
	public List<ItemRevenuesBean> getItemRevenues() {
		return itemRevenues;
	}
	public void setItemRevenues(List<ItemRevenuesBean> itemRevenues) {
		this.itemRevenues = itemRevenues;
	}

	/**
	 * Per-item parts figures. Revenue and profit are separate fields, so an item may carry one
	 * while the other reads as zero.
	 */
	public static class ItemRevenuesBean {
		private String itemName;
		private BigDecimal itemPartRevenue;
		private BigDecimal itemPartProfit;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		public BigDecimal getItemPartRevenue() {
			return itemPartRevenue == null ? BigDecimal.ZERO : itemPartRevenue;
		}

		public void setItemPartRevenue(BigDecimal itemPartRevenue) {
			this.itemPartRevenue = itemPartRevenue;
		}

		public BigDecimal getItemPartProfit() {
			return itemPartProfit == null ? BigDecimal.ZERO : itemPartProfit;
		}

		public void setItemPartProfit(BigDecimal itemPartProfit) {
			this.itemPartProfit = itemPartProfit;
		}
	}
}
