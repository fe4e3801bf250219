/*
 * Holds one statistic row: a numerator and a denominator with their labels, a display value, a URL
 * and two period codes that the label getters turn into text. Two different fields decide identity
 * and order. Equality and hashing depend only on dataFlag, and sorting with compareTo depends only
 * on index, so two rows can be equal yet sort apart, or sort together yet be unequal. The index is
 * also used with isScrollToIndex to scroll to a position.
 */
package com.pritalio.qxzst.erp.model;

public class StatisticalDataResult implements Comparable<StatisticalDataResult> {
	/**
	 * Sort key read by compareTo, which puts rows in ascending order.
	 */
	private int index;
	private boolean isScrollToIndex;
	//用于滑动到指定位置
	private String dataFlag;
	private int dateType;
	//周期
	private int leftDate = 0;
	private int rightDate = 2;
	private Long numerator;//分子
	private Long denominator;//分母
	private String leftDateTypeLabel;
	private String rightDateTyleLabel;
	private String actualValue;
	private String numeratorLabel;
    private String denominatorLabel;
	private String actualValueLabel;
	private String httpUrl;

	public String getNumeratorLabel() {
		return numeratorLabel;
	}

	public void setNumeratorLabel(String numeratorLabel) {
		this.numeratorLabel = numeratorLabel;
	}

	public String getDenominatorLabel() {
		return denominatorLabel;
	}

	public void setDenominatorLabel(String denominatorLabel) {
		this.denominatorLabel = denominatorLabel;
	}

	public String getActualValueLabel() {
		return actualValueLabel;
	}

	public void setActualValueLabel(String actualValueLabel) {
		this.actualValueLabel = actualValueLabel;
	}

	public Long getNumerator() {
		return numerator;
	}
	public void setNumerator(Long numerator) {
		this.numerator = numerator;
	}
	public Long getDenominator() {
		return denominator;
	}
	public void setDenominator(Long denominator) {
		this.denominator = denominator;
	}
	public String getActualValue() {
		return actualValue;
	}

	public void setActualValue(String actualValue) {
		this.actualValue = actualValue;
	}

	public String getDataFlag() {
		return dataFlag;
	}
	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	@Override
	public int compareTo(StatisticalDataResult another) {
		// Sorts ascending by index: 3 against 5 gives -1, 5 against 3 gives 1, and equal indexes
		// give 0 whatever dataFlag holds. It uses comparisons instead of subtraction, so indexes
		// far apart cannot overflow and flip the sign.
		return index>another.getIndex() ? 1 : (index<another.getIndex() ? -1 : 0);
	}
	@Override
	public boolean equals(Object o) {
		// Anything that is not a StatisticalDataResult, null included, is unequal; index, the
		// numbers and the labels play no part.
		if (!(o instanceof StatisticalDataResult)) return false;
		String otherFlag = ((StatisticalDataResult)o).getDataFlag();
		return this.dataFlag == null ? otherFlag == null : this.dataFlag.equals(otherFlag);
	}

	@Override
	public int hashCode() {
		// A null dataFlag hashes to 0, which matches equals treating two null flags as equal.
		return dataFlag == null ? 0 : dataFlag.hashCode();
	}
	public boolean isScrollToIndex() {
		return isScrollToIndex;
	}
	public void setScrollToIndex(boolean isScrollToIndex) {
		this.isScrollToIndex = isScrollToIndex;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}

	public int getDateType() {
		return dateType;
	}

	public String getLeftDateTypeLabel() {
		// Builds the label from leftDate instead of reading a stored field: 0 gives 日, 1 周, 2 月, 3
		// 半年 and 4 年. Any other code matches no case and returns null.
		String str = null;
		switch (leftDate){
			case 0:
				str = "日";
				break;
			case 1:
				str = "周";
				break;
			case 2:
				str = "月";
				break;
			case 3:
				str = "半年";
				break;
			case 4:
				str = "年";
				break;
		}
		return str;
	}

	public void setLeftDateTypeLabel(String leftDateTypeLabel) {
		this.leftDateTypeLabel = leftDateTypeLabel;
	}

	public String getRightDateTyleLabel() {
		// Uses the same mapping as the left label but reads rightDate, so with the default of 2 it
		// returns 月.
		String str = null;
		switch (rightDate){
			case 0:
				str = "日";
				break;
			case 1:
				str = "周";
				break;
			case 2:
				str = "月";
				break;
			case 3:
				str = "半年";
				break;
			case 4:
				str = "年";
				break;
		}
		return str;
	}

	public void setRightDateTyleLabel(String rightDateTyleLabel) {
		this.rightDateTyleLabel = rightDateTyleLabel;
	}

	public int getLeftDate() {
		return leftDate;
	}

	public void setLeftDate(int leftDate) {
		this.leftDate = leftDate;
	}

	public int getRightDate() {
		return rightDate;
	}

	public void setRightDate(int rightDate) {
		this.rightDate = rightDate;
	}

	public void setDateType(int dateType) {
		this.dateType = dateType;
	}

	public String getHttpUrl() {
		return httpUrl;
	}

	public void setHttpUrl(String httpUrl) {
		this.httpUrl = httpUrl;
	}
}
