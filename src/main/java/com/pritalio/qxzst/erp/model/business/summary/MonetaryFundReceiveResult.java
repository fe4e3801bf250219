/*
 * Holds the amounts received per payment channel. It has the same fields as the customer-payment
 * result but is a separate class with no shared parent, so values move between the two only field
 * by field. Setters store the argument unchanged, null included. Every getter substitutes
 * BigDecimal.ZERO for a null field, so a newly built object reads as all zeros rather than
 * failing. The total is just another stored field: no code here sums the channels or checks that
 * they match it.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

/**
 * 经营总览 - 财务收款
 */
public class MonetaryFundReceiveResult{
	//总额
	private BigDecimal sumPayment;
	//现金
	private BigDecimal cashPayment;
	//储值卡
	private BigDecimal cardPayment;
	//挂账欠款
	private BigDecimal netPayment;
	//支票
	private BigDecimal chequePayment;
	//微信
	private BigDecimal weixinPayment;
	//支付宝
	private BigDecimal aliPayment;
	//预收抵扣
	private BigDecimal offsetPayment;
	//预收款
	private BigDecimal advancePayment;
	//计次抵扣
	private BigDecimal meterPayment;
	//套餐抵扣
	private BigDecimal mealsPayment;
	//优惠券抵扣
	private BigDecimal couponPayment;
	//折扣
	private BigDecimal discount;
	//银行转账
	private BigDecimal bankTransferPayment;

	/**
	 * Never returns null. An unset total reads as ZERO with scale 0, so equals(new
	 * BigDecimal("0.00")) is false for it while compareTo returns 0.
	 */
	public BigDecimal getSumPayment() {
		return sumPayment == null ? BigDecimal.ZERO : sumPayment;
	}

	/**
	 * Passing null resets the total to its zero reading, and each setter below behaves the same
	 * way.
	 */
	public void setSumPayment(BigDecimal sumPayment) {
		this.sumPayment = sumPayment;
	}

	public BigDecimal getCashPayment() {
		return cashPayment == null ? BigDecimal.ZERO : cashPayment;
	}

	public void setCashPayment(BigDecimal cashPayment) {
		this.cashPayment = cashPayment;
	}

	public BigDecimal getCardPayment() {
		return cardPayment == null ? BigDecimal.ZERO : cardPayment;
	}

	public void setCardPayment(BigDecimal cardPayment) {
		this.cardPayment = cardPayment;
	}

	public BigDecimal getNetPayment() {
		return netPayment == null ? BigDecimal.ZERO : netPayment;
	}

	public void setNetPayment(BigDecimal netPayment) {
		this.netPayment = netPayment;
	}

	public BigDecimal getChequePayment() {
		return chequePayment == null ? BigDecimal.ZERO : chequePayment;
	}

	public void setChequePayment(BigDecimal chequePayment) {
		this.chequePayment = chequePayment;
	}

	public BigDecimal getWeixinPayment() {
		return weixinPayment == null ? BigDecimal.ZERO : weixinPayment;
	}

	public void setWeixinPayment(BigDecimal weixinPayment) {
		this.weixinPayment = weixinPayment;
	}

	public BigDecimal getAliPayment() {
		return aliPayment == null ? BigDecimal.ZERO : aliPayment;
	}

	public void setAliPayment(BigDecimal aliPayment) {
		this.aliPayment = aliPayment;
	}

	public BigDecimal getOffsetPayment() {
		return offsetPayment == null ? BigDecimal.ZERO : offsetPayment;
	}

	public void setOffsetPayment(BigDecimal offsetPayment) {
		this.offsetPayment = offsetPayment;
	}

	/**
	 * Kept next to offsetPayment as an independent field; neither value is derived from the other
	 * here.
	 */
	public BigDecimal getAdvancePayment() {
		return advancePayment == null ? BigDecimal.ZERO : advancePayment;
	}

	public void setAdvancePayment(BigDecimal advancePayment) {
		this.advancePayment = advancePayment;
	}

	public BigDecimal getMeterPayment() {
		return meterPayment == null ? BigDecimal.ZERO : meterPayment;
	}

	public void setMeterPayment(BigDecimal meterPayment) {
		this.meterPayment = meterPayment;
	}

	public BigDecimal getMealsPayment() {
		return mealsPayment == null ? BigDecimal.ZERO : mealsPayment;
	}

	public void setMealsPayment(BigDecimal mealsPayment) {
		this.mealsPayment = mealsPayment;
	}

	public BigDecimal getCouponPayment() {
		return couponPayment == null ? BigDecimal.ZERO : couponPayment;
	}

	public void setCouponPayment(BigDecimal couponPayment) {
		this.couponPayment = couponPayment;
	}

    /**
     * Read through the same fallback as the channel fields, so a missing discount adds nothing
     * when the amounts are summed.
     */
    public BigDecimal getDiscount() {
        return discount == null ? BigDecimal.ZERO : discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

	public BigDecimal getBankTransferPayment() {
		return bankTransferPayment == null ? BigDecimal.ZERO : bankTransferPayment;
	}

	public void setBankTransferPayment(BigDecimal bankTransferPayment) {
		this.bankTransferPayment = bankTransferPayment;
	}
}
