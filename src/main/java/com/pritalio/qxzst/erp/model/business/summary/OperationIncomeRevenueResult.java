/*
 * Reports turnover as an overall figure, its item, part and other shares, and a per-item list with
 * turnover and order counts. Amount getters return BigDecimal.ZERO for null fields, and the list
 * is returned as stored, possibly null. The overall revenue is kept as set; no code here adds the
 * three shares or checks them against it.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;
import java.util.List;

/**
 * 经营总览 - 营业额统计
 */
public class OperationIncomeRevenueResult {
	//营业额
	private BigDecimal revenue;
	//项目营业额
	private BigDecimal itemPrice;
	//配件营业额
	private BigDecimal partPrice;
	//其他营业额
	private BigDecimal otherPrice;

	private List<ItemRevenuesBean> itemRevenues;

	public BigDecimal getRevenue() {
		return revenue == null ? BigDecimal.ZERO : revenue;
	}

	public void setRevenue(BigDecimal revenue) {
		this.revenue = revenue;
	}

	public BigDecimal getItemPrice() {
		return itemPrice == null ? BigDecimal.ZERO : itemPrice;
	}

	public void setItemPrice(BigDecimal itemPrice) {
		this.itemPrice = itemPrice;
	}

	public BigDecimal getPartPrice() {
		return partPrice == null ? BigDecimal.ZERO : partPrice;
	}

	public void setPartPrice(BigDecimal partPrice) {
		this.partPrice = partPrice;
	}

	public BigDecimal getOtherPrice() {
		return otherPrice == null ? BigDecimal.ZERO : otherPrice;
	}

	public void setOtherPrice(BigDecimal otherPrice) {
		this.otherPrice = otherPrice;
	}

	public List<ItemRevenuesBean> getItemRevenues() {
		return itemRevenues;
	}

	public void setItemRevenues(List<ItemRevenuesBean> itemRevenues) {
		this.itemRevenues = itemRevenues;
	}

	public static class ItemRevenuesBean {
		private String itemName;
		//项目营业额
		private BigDecimal itemRevenue;
		//订单数
		private Integer orderNums;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		public BigDecimal getItemRevenue() {
			return itemRevenue == null ? BigDecimal.ZERO : itemRevenue;
		}

		public void setItemRevenue(BigDecimal itemRevenue) {
			this.itemRevenue = itemRevenue;
		}

		/**
		 * An unset count becomes 0 through intValue and is boxed back to Integer, so callers never
		 * get null. For example, a bean built without setOrderNums reports 0 orders.
		 */
		public Integer getOrderNums() {
			return orderNums == null ? 0 : orderNums.intValue();
		}

		public void setOrderNums(Integer orderNums) {
			this.orderNums = orderNums;
		}
	}
}
