/*
 * Holds one chart row for HChartView and XLineHChartView: proName is drawn in the name column and
 * sets the axis offset, moneyValue sets the bar length, and the two labels, empty by default, are
 * drawn under the bar.
 */
package com.pritalio.qxzst.erp.ui.view.chart;

public class IncomeItem{
	private String proName;
	private double moneyValue;
	private int carCount;
	private String moneyValueLabel="";
	private String carCountLabel="";


	public String getMoneyValueLabel() {
		return moneyValueLabel;
	}

	public void setMoneyValueLabel(String moneyValueLabel) {
		this.moneyValueLabel = moneyValueLabel;
	}

	public String getCarCountLabel() {
		return carCountLabel;
	}

	public void setCarCountLabel(String carCountLabel) {
		this.carCountLabel = carCountLabel;
	}

	public String getProName() {
		return proName;
	}
	public void setProName(String proName) {
		this.proName = proName;
	}
	public double getMoneyValue() {
		return moneyValue;
	}
	public void setMoneyValue(double moneyValue) {
		this.moneyValue = moneyValue;
	}
	public int getCarCount() {
		return carCount;
	}
	public void setCarCount(int carCount) {
		this.carCount = carCount;
	}

	@Override
	public String toString() {
		return "IncomeItem [proName=" + proName + ", moneyValue=" + moneyValue + ", carCount=" + carCount
				+ ", moneyValueLabel=" + moneyValueLabel + ", carCountLabel=" + carCountLabel + "]";
	}

}
