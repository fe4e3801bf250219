/*
 * Holds one statistic for display: a value with its label, a numerator and denominator with
 * labels, a data flag, a sort index and two date-range codes. Instances sort by index, while
 * equality and hashing go by the data flag alone, so hashed sets keep one entry per flag while
 * sorted lists follow the index. The two date-type labels are computed from the left and right
 * codes rather than read from their fields.
 */
package com.pritalio.qxzst.model;

public class StatisticalDataResult implements Comparable<StatisticalDataResult> {

	private String actualValueLabel;
	
	private String actualValue;
	
	/**
	 * 分子标签
	 */
	private String numeratorLabel;
	
	/**
	 * 分子
	 */
	private Long numerator;
	
	/**
	 * 分母标签
	 */
	private String denominatorLabel;
	
	/**
	 * 分母
	 */
	private Long denominator;
	
	/**
	 * 数据标识
	 */
	private String dataFlag;
	
	private int dateType;
	
	/**
	 * 排序的序号
	 */
	private int index;
	
	/**
	 * Codes 0 to 4 select the day, week, month, half-year and year labels; by default the left
	 * side is day (0) and the right side is month (2).
	 */
	private int leftDate = 0;
	private int rightDate = 2;
	
	private String leftDateTypeLabel;
	private String rightDateTyleLabel;
	
	/**
	 * 指定移动
	 */
	private boolean isScrollToIndex;
	
	/**
	 * http访问链接
	 */
	private String httpUrl;

	@Override
	public int compareTo(StatisticalDataResult another) {

		// Compares explicitly instead of subtracting, so extreme indexes such as Integer.MIN_VALUE
		// cannot overflow; equal indexes return 0.
		return this.index > another.getIndex() ? 1 : (this.index < another.getIndex() ? -1 : 0);
	}
	
	@Override
	public boolean equals(Object o) {
		// Two results count as equal when their data flags match, whatever their other fields
		// hold.
		return this.dataFlag.equals(((StatisticalDataResult)o).getDataFlag());
	}
	
	@Override
	public int hashCode() {
		// Uses only dataFlag, matching equals; a null flag hashes to 0.
		return this.dataFlag == null ? 0 : this.dataFlag.hashCode();
	}

	public String getActualValue() {
		return actualValue;
	}

	public String getActualValueLabel() {
		return actualValueLabel;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public int getDateType() {
		return dateType;
	}

	public Long getDenominator() {
		return denominator;
	}

	public String getDenominatorLabel() {
		return denominatorLabel;
	}

	public String getHttpUrl() {
		return httpUrl;
	}

	public int getIndex() {
		return index;
	}

	public int getLeftDate() {
		return leftDate;
	}

	/**
	 * Derives the label from leftDate on each call instead of reading leftDateTypeLabel; a code
	 * outside 0 to 4, such as 5, reaches the default branch and returns null.
	 */
	public String getLeftDateTypeLabel() {
		String leftTypeStr = null;
		switch (leftDate) {
		case 0:
			leftTypeStr = "日";
			break;
		case 1:
			leftTypeStr = "周";
			break;
		case 2:
			leftTypeStr = "月";
			break;
		case 3:
			leftTypeStr = "半年";
			break;
		case 4:
			leftTypeStr = "年";
			break;
		default:
			break;
		}
		return leftTypeStr;
	}

	public Long getNumerator() {
		return numerator;
	}

	public String getNumeratorLabel() {
		return numeratorLabel;
	}

	public int getRightDate() {
		return rightDate;
	}

	/**
	 * Same mapping applied to rightDate; with the default value 2 this returns the month label.
	 */
	public String getRightDateTyleLabel() {
		String rightTypeStr = null;
		switch (rightDate) {
		case 0:
			rightTypeStr = "日";
			break;
		case 1:
			rightTypeStr = "周";
			break;
		case 2:
			rightTypeStr = "月";
			break;
		case 3:
			rightTypeStr = "半年";
			break;
		case 4:
			rightTypeStr = "年";
			break;
		default:
			break;
		}
		return rightTypeStr;
	}

	public boolean isScrollToIndex() {
		return isScrollToIndex;
	}

	public void setActualValue(String actualValue) {
		this.actualValue = actualValue;
	}

	public void setActualValueLabel(String actualValueLabel) {
		this.actualValueLabel = actualValueLabel;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public void setDateType(int dateType) {
		this.dateType = dateType;
	}

	public void setDenominator(Long denominator) {
		this.denominator = denominator;
	}

	public void setDenominatorLabel(String denominatorLabel) {
		this.denominatorLabel = denominatorLabel;
	}

	public void setHttpUrl(String httpUrl) {
		this.httpUrl = httpUrl;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLeftDate(int leftDate) {
		this.leftDate = leftDate;
	}

	public void setLeftDateTypeLabel(String leftDateTypeLabel) {
		this.leftDateTypeLabel = leftDateTypeLabel;
	}

	public void setNumerator(Long numerator) {
		this.numerator = numerator;
	}

	public void setNumeratorLabel(String numeratorLabel) {
		this.numeratorLabel = numeratorLabel;
	}

	public void setRightDate(int rightDate) {
		this.rightDate = rightDate;
	}

	public void setRightDateTyleLabel(String rightDateTyleLabel) {
		this.rightDateTyleLabel = rightDateTyleLabel;
	}

	public void setScrollToIndex(boolean isScrollToIndex) {
		this.isScrollToIndex = isScrollToIndex;
	}


}
