/*
 * Holds one detection program's id and name, with counts of items judged normal, needing notice
 * and in trouble. The three counts are primitive ints, so an object whose counts are never set
 * reports 0 for each. The Integer id stays null until it is set.
 */
package com.pritalio.qxzst.erp.model.preview;

public class SpDetectProgramInfoResult {
	/**
	 * 套餐类型id
	 */
	private Integer detectProgramId;
	/**
	 * 套餐;类型名称
	 */
	private String detectProgramName;
	/**
	 * 正常项目数量
	 */
	private int normalNums;
	/**
	 * 需注意项数量
	 */
	private int noticeNums;
	/**
	 * 故障项数量
	 */
	private int troubleNums;
	
	public String getDetectProgramName() {
		return detectProgramName;
	}
	public void setDetectProgramName(String detectProgramName) {
		this.detectProgramName = detectProgramName;
	}
	public Integer getDetectProgramId() {
		return detectProgramId;
	}
	public void setDetectProgramId(Integer detectProgramId) {
		this.detectProgramId = detectProgramId;
	}
	public int getNormalNums() {
		return normalNums;
	}
	public void setNormalNums(int normalNums) {
		this.normalNums = normalNums;
	}
	public int getNoticeNums() {
		return noticeNums;
	}
	public void setNoticeNums(int noticeNums) {
		this.noticeNums = noticeNums;
	}
	public int getTroubleNums() {
		return troubleNums;
	}
	public void setTroubleNums(int troubleNums) {
		this.troubleNums = troubleNums;
	}
	
}
