/*
 * Groups the four income views (turnover, parts, work-hour wages and profit) into one result. Each
 * is set independently, and any of them is null until its setter runs. Readers must check for null
 * before reaching into the nested amounts, which themselves default to zero.
 */
package com.pritalio.qxzst.erp.model.business.summary;

/**
 * 经营总览 - 营业收入Result
 */
public class OperationIncomeResult {

	private OperationIncomeRevenueResult revenueSta;
	private OperationIncomeRevenuePartResult revenuePartSta;
	private OperationIncomeHourResult orderHourlyWageSta;
	private OperationIncomeProfitResult orderProfitSta;

	public OperationIncomeRevenueResult getRevenueSta() {
		return revenueSta;
	}

	public void setRevenueSta(OperationIncomeRevenueResult revenueSta) {
		this.revenueSta = revenueSta;
	}

	public OperationIncomeRevenuePartResult getRevenuePartSta() {
		return revenuePartSta;
	}

	public void setRevenuePartSta(OperationIncomeRevenuePartResult revenuePartSta) {
		this.revenuePartSta = revenuePartSta;
	}

	public OperationIncomeHourResult getOrderHourlyWageSta() {
		return orderHourlyWageSta;
	}

	public void setOrderHourlyWageSta(OperationIncomeHourResult orderHourlyWageSta) {
		this.orderHourlyWageSta = orderHourlyWageSta;
	}

	public OperationIncomeProfitResult getOrderProfitSta() {
		return orderProfitSta;
	}

	public void setOrderProfitSta(OperationIncomeProfitResult orderProfitSta) {
		this.orderProfitSta = orderProfitSta;
	}
}
