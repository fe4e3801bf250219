/*
 * Holds five card counts returned together by one query. None of the getters supplies a default,
 * so any count left unset reads as null, and unboxing it to int throws NullPointerException.
 */
package com.pritalio.qxzst.erp.model.insurance;

public class InsuranceQueryCountResult {
	/** 已过期卡总数 */
	private Integer expCount;
	/** 已过期 已使用卡总数 */
	private Integer expUseCount;
	/** 付费卡总数 */
	private Integer payCount;
	/** 付费卡已使用总数 */
	private Integer payUseCount;
	/** 下架剩余的个数 */
	private Integer restTimes;

	public Integer getExpCount() {
		return expCount;
	}

	public void setExpCount(Integer expCount) {
		this.expCount = expCount;
	}

	public Integer getExpUseCount() {
		return expUseCount;
	}

	public void setExpUseCount(Integer expUseCount) {
		this.expUseCount = expUseCount;
	}

	public Integer getPayCount() {
		return payCount;
	}

	public void setPayCount(Integer payCount) {
		this.payCount = payCount;
	}

	public Integer getPayUseCount() {
		return payUseCount;
	}

	public void setPayUseCount(Integer payUseCount) {
		this.payUseCount = payUseCount;
	}

	public Integer getRestTimes() {
		return restTimes;
	}

	public void setRestTimes(Integer restTimes) {
		this.restTimes = restTimes;
	}

}
