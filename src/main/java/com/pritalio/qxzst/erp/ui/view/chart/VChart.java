/*
 * Holds the data a VChartView draws: vItems label the vertical axis from the bottom up, hItems are
 * the bars with their labels and values, and maxY is the value that fills the full plot height.
 */
package com.pritalio.qxzst.erp.ui.view.chart;

import java.util.List;

public class VChart {
	private List<VChartItem> vItems;
	private List<VChartItem> hItems;
	private double maxY;
	public List<VChartItem> getvItems() {
		return vItems;
	}
	public void setvItems(List<VChartItem> vItems) {
		this.vItems = vItems;
	}
	public List<VChartItem> gethItems() {
		return hItems;
	}
	public void sethItems(List<VChartItem> hItems) {
		this.hItems = hItems;
	}
	public double getMaxY() {
		return maxY;
	}
	public void setMaxY(double maxY) {
		this.maxY = maxY;
	}
	
	
}
