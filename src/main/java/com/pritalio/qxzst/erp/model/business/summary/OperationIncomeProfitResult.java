/*
 * Holds total profit and a per-item profit list for the operating-profit section. The total and
 * each item's profit read as zero when unset, while the list may be null. sumProfit is stored
 * separately and is not computed from the list.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;
import java.util.List;

/**
 * 经营总览 - 营业利润
 */
public class OperationIncomeProfitResult {
	//总利润
	private BigDecimal sumProfit;
	//明细
	private List<ItemRevenuesBean> itemRevenues;

	public BigDecimal getSumProfit() {
		return sumProfit == null ? BigDecimal.ZERO : sumProfit;
	}
	public void setSumProfit(BigDecimal sumProfit) {
		this.sumProfit = sumProfit;
	}
	public List<ItemRevenuesBean> getItemRevenues() {
		return itemRevenues;
	}
	public void setItemRevenues(List<ItemRevenuesBean> itemRevenues) {
		this.itemRevenues = itemRevenues;
	}

	public static class ItemRevenuesBean {
		private String itemName;
		private BigDecimal orderProfit;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		/**
		 * An unset item profit reads as zero, so summing entries never fails on null.
		 */
		public BigDecimal getOrderProfit() {
			return orderProfit == null ? BigDecimal.ZERO : orderProfit;
		}

		public void setOrderProfit(BigDecimal orderProfit) {
			this.orderProfit = orderProfit;
		}
	}
}
