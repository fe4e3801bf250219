/*
 * Holds twelve Integer values, one per calendar month according to the field comments. Each field
 * may be stored as null, but every getter substitutes 0 when reading, so callers can add or
 * compare the months without null checks.
 */
package com.pritalio.qxzst.erp.model.goal;

public class GoalTaskPalnFlagEntity {
	/** 一月计划 */
	private Integer flag1;
	/** 二月计划 */
	private Integer flag2;
	/** 三月计划 */
	private Integer flag3;
	/** 四月计划 */
	private Integer flag4;
	/** 五月计划 */
	private Integer flag5;
	/** 六月计划 */
	private Integer flag6;
	/** 七月计划 */
	private Integer flag7;
	/** 八月计划 */
	private Integer flag8;
	/** 九月计划 */
	private Integer flag9;
	/** 十月计划 */
	private Integer flag10;
	/** 11月计划 */
	private Integer flag11;
	/** 12月计划 */
	private Integer flag12;

	/**
	 * Returns 0 rather than null when flag1 is unset, so setFlag1(null) followed by getFlag1()
	 * yields 0, and a stored null cannot be told apart from a stored 0 through this getter.
	 */
	public Integer getFlag1() {
		return flag1 == null ? 0 : flag1;
	}

	/**
	 * Stores the value as given, including null; the zero substitution happens only on read.
	 */
	public void setFlag1(Integer flag1) {
		this.flag1 = flag1;
	}

	public Integer getFlag2() {
		return flag2 == null ? 0 : flag2;
	}

	public void setFlag2(Integer flag2) {
		this.flag2 = flag2;
	}

	public Integer getFlag3() {
		return flag3 == null ? 0 : flag3;
	}

	public void setFlag3(Integer flag3) {
		this.flag3 = flag3;
	}

	public Integer getFlag4() {
		return flag4 == null ? 0 : flag4;
	}

	public void setFlag4(Integer flag4) {
		this.flag4 = flag4;
	}

	public Integer getFlag5() {
		return flag5 == null ? 0 : flag5;
	}

	public void setFlag5(Integer flag5) {
		this.flag5 = flag5;
	}

	public Integer getFlag6() {
		return flag6 == null ? 0 : flag6;
	}

	public void setFlag6(Integer flag6) {
		this.flag6 = flag6;
	}

	public Integer getFlag7() {
		return flag7 == null ? 0 : flag7;
	}

	public void setFlag7(Integer flag7) {
		this.flag7 = flag7;
	}

	public Integer getFlag8() {
		return flag8 == null ? 0 : flag8;
	}

	public void setFlag8(Integer flag8) {
		this.flag8 = flag8;
	}

	public Integer getFlag9() {
		return flag9 == null ? 0 : flag9;
	}

	public void setFlag9(Integer flag9) {
		this.flag9 = flag9;
	}

	public Integer getFlag10() {
		return flag10 == null ? 0 : flag10;
	}

	public void setFlag10(Integer flag10) {
		this.flag10 = flag10;
	}

	public Integer getFlag11() {
		return flag11 == null ? 0 : flag11;
	}

	public void setFlag11(Integer flag11) {
		this.flag11 = flag11;
	}

	/**
	 * Same null-to-zero rule as the other eleven getters, so all twelve months read as non-null.
	 */
	public Integer getFlag12() {
		return flag12 == null ? 0 : flag12;
	}

	public void setFlag12(Integer flag12) {
		this.flag12 = flag12;
	}

}
