/*
 * Holds one person's ranking row with plan and current totals and a percentage. The BigDecimal
 * getters read null as zero. Equality and hashing look only at the id, so rows with the same id
 * collapse into one in sets and maps.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.math.BigDecimal;

/**
 * 经营目标人员排名
 */
public class SpTaskPersonRinkResult {

	private Integer directorId;
	private String directorName;
	/**
	 * 计划
	 */
	private BigDecimal plan;
	/**
	 * 总金额(当前)
	 */
	private BigDecimal totalReport;
	/**
	 * 增长百分比
	 */
	private BigDecimal addPerc;

	private String unit;

	public SpTaskPersonRinkResult() {
	}

	/**
	 * Builds a row that carries only the id and the current total; plan and percentage stay null
	 * and so read as zero.
	 */
	public SpTaskPersonRinkResult(Integer directorId, BigDecimal totalReport) {
		this.directorId = directorId;
		this.totalReport = totalReport;
	}

	public Integer getDirectorId() {
		return directorId;
	}

	public void setDirectorId(Integer directorId) {
		this.directorId = directorId;
	}

	public String getDirectorName() {
		return directorName;
	}

	public void setDirectorName(String directorName) {
		this.directorName = directorName;
	}

	public BigDecimal getPlan() {
		return plan == null ? BigDecimal.ZERO : plan;
	}

	public void setPlan(BigDecimal plan) {
		this.plan = plan;
	}

	public BigDecimal getTotalReport() {
		return totalReport == null ? BigDecimal.ZERO : totalReport;
	}

	public void setTotalReport(BigDecimal totalReport) {
		this.totalReport = totalReport;
	}

	public BigDecimal getAddPerc() {
		return addPerc == null ? BigDecimal.ZERO : addPerc;
	}

	public void setAddPerc(BigDecimal addPerc) {
		this.addPerc = addPerc;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SpTaskPersonRinkResult)) {
			return false;
		}
		// A null id on either side is treated as 0, so a row whose id is null equals a row whose
		// id is 0.
		Integer own = directorId == null ? 0 : directorId;
		Integer dir = ((SpTaskPersonRinkResult) obj).directorId;
		if (dir == null) {
			dir = 0;
		}
		return own.intValue() == dir.intValue();
	}

	@Override
	public int hashCode() {
		// Matches equals: a null id hashes to 0, the same hash as id 0.
		return directorId == null ? 0 : directorId;
	}

}
