/*
 * Holds one ranking row with target and completed amounts. The three BigDecimal getters read null
 * as BigDecimal.ZERO, while the id, name, time flag and start time are returned as stored and can
 * be null.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.math.BigDecimal;

public class SpTaskRinkingResult {
	/** 维拓主键 */
	private Integer directorId;
	/** 名字(人,门店) */
	private String directorName;
	/** 目标 */
	private BigDecimal target;
	/** 完成 */
	private BigDecimal complete;
	/** 完成占比 */
	private BigDecimal addPerc;
	/** 年月标识 */
	private Integer timeFlag;
	/** 统计时间 */
	private Long startTime;

	public Integer getDirectorId() {
		return directorId;
	}

	public void setDirectorId(Integer directorId) {
		this.directorId = directorId;
	}

	public Integer getTimeFlag() {
		return timeFlag;
	}

	public void setTimeFlag(Integer timeFlag) {
		this.timeFlag = timeFlag;
	}

	public String getDirectorName() {
		return directorName;
	}

	public void setDirectorName(String directorName) {
		this.directorName = directorName;
	}

	/**
	 * Returns ZERO for an unset target so callers can add or compare without a null check;
	 * dividing by it still throws ArithmeticException when the value is zero.
	 */
	public BigDecimal getTarget() {
		return target == null ? BigDecimal.ZERO : target;
	}

	public void setTarget(BigDecimal target) {
		this.target = target;
	}

	public BigDecimal getComplete() {
		return complete == null ? BigDecimal.ZERO : complete;
	}

	public void setComplete(BigDecimal complete) {
		this.complete = complete;
	}

	public BigDecimal getAddPerc() {
		return addPerc == null ? BigDecimal.ZERO : addPerc;
	}

	public void setAddPerc(BigDecimal addPerc) {
		this.addPerc = addPerc;
	}

	/**
	 * startTime is a boxed Long with no default, so unboxing an unset value throws
	 * NullPointerException.
	 */
	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

}
