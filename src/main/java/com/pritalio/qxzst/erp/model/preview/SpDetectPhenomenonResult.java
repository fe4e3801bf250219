/*
 * Holds one detection phenomenon linked to a detection item, with its description, a type code and
 * two flags. The int ids read 0 when unset. The getters for checked and defineChecked turn a
 * stored null into 0, so callers never receive null for those two.
 */
package com.pritalio.qxzst.erp.model.preview;

public class SpDetectPhenomenonResult {
	/**
	 * 检测项目id
	 */
	private int detectItemId;
	/**
	 * 检测现象id
	 */
	private int detectPhenomenonId;
	/**
	 * 检测现象描述
	 */
	private String detectPhenomenonDescription;
	/**
	 * 1账单上添加，2小易提示， 3用户自定义, 4标签
	 */
	private Integer detectPhenomenonType;
	/**
	 * 是否已勾选
	 */
	private Integer checked;
	/**
	 * 自定义记录子id
	 */
	private Integer defineChecked;

	public int getDetectItemId() {
		return detectItemId;
	}
	public void setDetectItemId(int detectItemId) {
		this.detectItemId = detectItemId;
	}

	public int getDetectPhenomenonId() {
		return detectPhenomenonId;
	}

	public void setDetectPhenomenonId(int detectPhenomenonId) {
		this.detectPhenomenonId = detectPhenomenonId;
	}

	public String getDetectPhenomenonDescription() {
		return detectPhenomenonDescription;
	}

	public void setDetectPhenomenonDescription(String detectPhenomenonDescription) {
		this.detectPhenomenonDescription = detectPhenomenonDescription;
	}

	public Integer getDetectPhenomenonType() {
		return detectPhenomenonType;
	}

	public void setDetectPhenomenonType(Integer detectPhenomenonType) {
		this.detectPhenomenonType = detectPhenomenonType;
	}
	/**
	 * Returns 0 when checked was never set or was set to null, so callers can unbox or compare it
	 * without a null check; a stored 1 comes back as 1.
	 */
	public Integer getChecked() {
		return checked == null ? 0 : checked;
	}
	public void setChecked(Integer checked) {
		this.checked = checked;
	}

	/**
	 * Applies the same null-to-0 rule as getChecked.
	 */
	public Integer getDefineChecked() {
		return defineChecked == null ? 0 : defineChecked;
	}
	public void setDefineChecked(Integer defineChecked) {
		this.defineChecked = defineChecked;
	}
}
