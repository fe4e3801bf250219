/*
 * Immutable chart entry pairing a text label with a double value; both fields are set only through
 * the constructor.
 */
package com.pritalio.qxzst.erp.ui.view.chart;

/**
 * 图表的一项：标签和数值
 */
public class VChartItem {
	private String itemLabel;
	private double itemValue;

	public VChartItem(String itemLabel, double itemValue) {
		this.itemLabel = itemLabel;
		this.itemValue = itemValue;
	}

	public String getItemLabel() {
		return itemLabel;
	}

	public double getItemValue() {
		return itemValue;
	}
}
