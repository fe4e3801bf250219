/*
 * Holds a total of hourly wages and a per-item list for the work-hours section. The total getter
 * defaults to zero, but the list is stored and returned by the same reference and can be null.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;
import java.util.List;

/**
 * 经营总览 - 工时统计
 */
public class OperationIncomeHourResult {
	//总额
	private BigDecimal sumHourlyWage;
	//明细
	private List<ItemRevenuesBean> itemRevenues;
	
	public BigDecimal getSumHourlyWage() {
		return sumHourlyWage == null ? BigDecimal.ZERO : sumHourlyWage;
	}
	public void setSumHourlyWage(BigDecimal sumHourlyWage) {
		this.sumHourlyWage = sumHourlyWage;
	}
	public List<ItemRevenuesBean> getItemRevenues() {
		return itemRevenues;
	}
	public void setItemRevenues(List<ItemRevenuesBean> itemRevenues) {
		this.itemRevenues = itemRevenues;
	}

	/**
	 * Holds one item's wage. It is a distinct type from the same-named nested classes in the other
	 * income results, so instances cannot be passed between them.
	 */
	public static class ItemRevenuesBean {
		private String itemName;
		private BigDecimal orderHourlyWage;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		public BigDecimal getOrderHourlyWage() {
			return orderHourlyWage == null ? BigDecimal.ZERO : orderHourlyWage;
		}

		public void setOrderHourlyWage(BigDecimal orderHourlyWage) {
			this.orderHourlyWage = orderHourlyWage;
		}
	}
}
