/*
 * Groups the values describing one detection report item: the ids of the report item, program,
 * classify entry and detection item, plus the item's name, criterion, result, remaining mileage,
 * advice text and advice item ids, media strings, and a list of phenomena. The nested
 * SpDetectReportPhenomenonParam describes each phenomenon by detection item id, phenomenon id and
 * description, and the outer list attaches those phenomena to this item. All fields are boxed
 * types or references, so anything left unset stays null.
 */
package com.pritalio.qxzst.erp.model.preview;

import java.util.List;

public class SpDetectReportItemParam {
	/**
	 * 检测报告项目id
	 */
	private Integer detectReportItemId;
	/**
	 * 检测套餐类型
	 */
	private Integer programId;

	/**
	 * 检测项目分类id
	 */
	private Integer classifyId;
	/**
	 * 检测项目id
	 */
	private Integer detectItemId;
	/**
	 * 检测项目名称
	 */
	private String detectItemName;
	/**
	 * 检测项目规范
	 */
	private String detectItemCriterion;
	/**
	 * 检测项目结果
	 */
	private Integer detectItemResult;
	/**
	 * 检测项目剩余寿命
	 */
	private Integer remainMileage;
	/**
	 * 建议
	 */
	private String adviseItem;
	/**
	 * 建议项目
	 */
	private String adviseItemIds;
	/**
	 * 图片
	 */
	private String pics;
	/**
	 * 视频
	 */
	private String videos;

    /**
     * 现象
     */
	private List<SpDetectReportPhenomenonParam> reportPhenomenons;

	public Integer getDetectReportItemId() {
		return detectReportItemId;
	}

	public void setDetectReportItemId(Integer detectReportItemId) {
		this.detectReportItemId = detectReportItemId;
	}

	public Integer getProgramId() {
		return programId;
	}

	public void setProgramId(Integer programId) {
		this.programId = programId;
	}

	public Integer getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(Integer classifyId) {
		this.classifyId = classifyId;
	}

	public Integer getDetectItemId() {
		return detectItemId;
	}

	public void setDetectItemId(Integer detectItemId) {
		this.detectItemId = detectItemId;
	}

	public String getDetectItemName() {
		return detectItemName;
	}

	public void setDetectItemName(String detectItemName) {
		this.detectItemName = detectItemName;
	}

	public String getDetectItemCriterion() {
		return detectItemCriterion;
	}

	public void setDetectItemCriterion(String detectItemCriterion) {
		this.detectItemCriterion = detectItemCriterion;
	}

	public Integer getDetectItemResult() {
		return detectItemResult;
	}

	public void setDetectItemResult(Integer detectItemResult) {
		this.detectItemResult = detectItemResult;
	}

	public Integer getRemainMileage() {
		return remainMileage;
	}

	public void setRemainMileage(Integer remainMileage) {
		this.remainMileage = remainMileage;
	}

	public String getAdviseItem() {
		return adviseItem;
	}

	public void setAdviseItem(String adviseItem) {
		this.adviseItem = adviseItem;
	}

	/**
	 * AdviseItem and adviseItemIds are separate plain strings; nothing here parses the ids or
	 * checks that they match the advice text.
	 */
	public String getAdviseItemIds() {
		return adviseItemIds;
	}

	public void setAdviseItemIds(String adviseItemIds) {
		this.adviseItemIds = adviseItemIds;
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

	/**
	 * Returns the held list reference, or null when none was set; its elements are the nested
	 * param type declared below, not SpDetectReportPhenomenonResult.
	 */
	public List<SpDetectReportPhenomenonParam> getReportPhenomenons() {
		return reportPhenomenons;
	}

	public void setReportPhenomenons(List<SpDetectReportPhenomenonParam> reportPhenomenons) {
		this.reportPhenomenons = reportPhenomenons;
	}

	/**
	 * 检测报告现象
	 */
	public static class SpDetectReportPhenomenonParam {
        /**
         * 检测项目id
         */
        private Integer detectItemId;
        /**
         * 现象id
         */
        private Integer phenomenonId;
        /**
         * 现象描述
         */
        private String phenomenonDescription;

        /**
         * Each phenomenon carries its own detection item id, and nothing in this class ties it to
         * the enclosing item's detectItemId, so the two match only if the caller sets them alike.
         */
        public Integer getDetectItemId() {
            return detectItemId;
        }

        public void setDetectItemId(Integer detectItemId) {
            this.detectItemId = detectItemId;
        }

        /**
         * The phenomenon id and its description are stored independently; the class neither looks
         * one up from the other nor requires both to be present.
         */
        public Integer getPhenomenonId() {
            return phenomenonId;
        }

        public void setPhenomenonId(Integer phenomenonId) {
            this.phenomenonId = phenomenonId;
        }

        public String getPhenomenonDescription() {
            return phenomenonDescription;
        }

        public void setPhenomenonDescription(String phenomenonDescription) {
            this.phenomenonDescription = phenomenonDescription;
        }
    }
}
