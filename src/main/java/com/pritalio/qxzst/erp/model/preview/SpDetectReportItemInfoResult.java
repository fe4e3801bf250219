/*
 * Describes one item of a detection report as a result: its ids, name, result code, criterion,
 * media and advice strings, remaining mileage, and a list of phenomenon results. Every field is a
 * boxed type or a reference, so any part left unfilled reads back as null. That includes the
 * phenomenons list, which callers must check before iterating. The accessors only store and return
 * values, and no field is derived from another.
 */
package com.pritalio.qxzst.erp.model.preview;

import java.util.List;

public class SpDetectReportItemInfoResult {
	/**
	 * 检测项目id
	 */
	private Integer detectItemId;
	/**
	 * 检测报告项目id
	 */
	private Integer detectReportItemId;
	/**
	 * 检测项目名称
	 */
	private String detectItemName;

	/**
	 * Pics and videos are each kept as one plain string; this class does not split, parse or
	 * validate them, so their format is set by whoever fills and reads them.
	 */
	private String pics;

	private String videos;

	private String adviseItem;

	/**
	 * 检测项目判定结果
	 */
	private Integer detectItemResult;

	/**
	 * 检测项目指标
	 */
	private String detectItemCriterion;

	/**
	 * 现象
	 */
	private List<SpDetectReportPhenomenonResult> phenomenons;

	/**
     * 剩余寿命
     */
    private Integer remainMileage;
	
	public Integer getDetectItemId() {
		return detectItemId;
	}

	public void setDetectItemId(Integer detectItemId) {
		this.detectItemId = detectItemId;
	}

	public Integer getDetectReportItemId() {
		return detectReportItemId;
	}

	public void setDetectReportItemId(Integer detectReportItemId) {
		this.detectReportItemId = detectReportItemId;
	}

	public String getDetectItemName() {
		return detectItemName;
	}

	public void setDetectItemName(String detectItemName) {
		this.detectItemName = detectItemName;
	}

	public String getPics() {
		return pics;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public String getVideos() {
		return videos;
	}

	public void setVideos(String videos) {
		this.videos = videos;
	}

	public String getAdviseItem() {
		return adviseItem;
	}

	public void setAdviseItem(String adviseItem) {
		this.adviseItem = adviseItem;
	}

	public Integer getDetectItemResult() {
		return detectItemResult;
	}

	public void setDetectItemResult(Integer detectItemResult) {
		this.detectItemResult = detectItemResult;
	}

	public String getDetectItemCriterion() {
		return detectItemCriterion;
	}

	public void setDetectItemCriterion(String detectItemCriterion) {
		this.detectItemCriterion = detectItemCriterion;
	}

	/**
	 * Returns the list reference held here, so changes made through it show up in this object; the
	 * result is null when no list was set.
	 */
	public List<SpDetectReportPhenomenonResult> getPhenomenons() {
		return phenomenons;
	}

	public void setPhenomenons(List<SpDetectReportPhenomenonResult> phenomenons) {
		this.phenomenons = phenomenons;
	}

	public Integer getRemainMileage() {
		return remainMileage;
	}

	public void setRemainMileage(Integer remainMileage) {
		this.remainMileage = remainMileage;
	}
}
