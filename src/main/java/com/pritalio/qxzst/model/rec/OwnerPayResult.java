/*
 * Gathers an owner's payment and account details for one result: balance, credit amount and
 * months, bank number, invoice settings, pay total and visit counters. Values pass through plain
 * getters and setters with no checks or derived fields.
 */
package com.pritalio.qxzst.model.rec;

import java.math.BigDecimal;

public class OwnerPayResult {
	private String backSurveyName;
	/**
	 * backSurveyValue and the other int and long fields are primitives, so a new object reads 0
	 * for them rather than null, and 0 cannot be told apart from a value that was never set.
	 */
	private int backSurveyValue;
	/**
	 * 账户余额
	 */
	private BigDecimal balance;
	/**
	 * 银行卡号
	 */
	private String bankNo;
	/**
	 * 可使用的信用额度
	 */
	private BigDecimal creditAmount;
	/**
	 * creditMonths is boxed and can be null, unlike the primitive counters below it.
	 */
	private Integer creditMonths;
	/**
	 * 0非默认账户，1默认账户
	 */
	private int defaultAccount;
	private String invoiceTitle;
	/**
	 * 1：纸质 2：电子
	 */
	private int invoiceType;
	private int lastReceive;
	private long maintainTimes;
	private int ownerId;
	private BigDecimal paySum;
	private long receTimes;
	private int source;

	public String getBackSurveyName() {
		return backSurveyName;
	}

	public int getBackSurveyValue() {
		return backSurveyValue;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public String getBankNo() {
		return bankNo;
	}

	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	public Integer getCreditMonths() {
		return creditMonths;
	}

	public int getDefaultAccount() {
		return defaultAccount;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public int getInvoiceType() {
		return invoiceType;
	}

	public int getLastReceive() {
		return lastReceive;
	}

	public long getMaintainTimes() {
		return maintainTimes;
	}

	public int getOwnerId() {
		return ownerId;
	}

	public BigDecimal getPaySum() {
		return paySum;
	}

	public long getReceTimes() {
		return receTimes;
	}

	public int getSource() {
		return source;
	}

	public void setBackSurveyName(String backSurveyName) {
		this.backSurveyName = backSurveyName;
	}

	public void setBackSurveyValue(int backSurveyValue) {
		this.backSurveyValue = backSurveyValue;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	public void setCreditMonths(Integer creditMonths) {
		this.creditMonths = creditMonths;
	}

	public void setDefaultAccount(int defaultAccount) {
		this.defaultAccount = defaultAccount;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public void setInvoiceType(int invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setLastReceive(int lastReceive) {
		this.lastReceive = lastReceive;
	}

	public void setMaintainTimes(long maintainTimes) {
		this.maintainTimes = maintainTimes;
	}

	public void setOwnerId(int ownerId) {
		this.ownerId = ownerId;
	}

	public void setPaySum(BigDecimal paySum) {
		this.paySum = paySum;
	}

	public void setReceTimes(long receTimes) {
		this.receTimes = receTimes;
	}

	public void setSource(int source) {
		this.source = source;
	}

}
