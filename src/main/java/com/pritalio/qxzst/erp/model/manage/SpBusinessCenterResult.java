/*
 * Holds one block of a business-center summary: a sort key, a title, a count, many money totals,
 * and three nested maps for breakdowns. The Long count getter and every BigDecimal getter replace
 * null with zero (0L or BigDecimal.ZERO). The title and the three maps are returned as stored.
 * compareTo orders blocks by the sort field alone, so sorting a list of them arranges the blocks
 * in ascending sort order.
 */
package com.pritalio.qxzst.erp.model.manage;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 经营(营业)中心查询结果
 */
public class SpBusinessCenterResult implements Comparable<SpBusinessCenterResult> {
	/** 排序 */
	private int sort;
	/**
	 * 头部显示
	 */
	private String title;
	/**
	 * 总台次(增加时间段),1
	 */
	private Long zongtaici;
	/**
	 * 营业收入(增加时间),2
	 */
	private BigDecimal yingyeshouru;
	/**
	 * 又惠金额(1+2+3,增加时间段),3
	 */
	private BigDecimal youhuijine;
	/**
	 * 成本(增加时间段),4,*
	 */
	private BigDecimal chengben;
	/**
	 * 业务占比(饼图,4,6,14,15,17,18),5,*
	 */
	private Map<String, Object> yewuzhanbi;
	/**
	 * 应收回总(增加时间段),6,*
	 */
	private BigDecimal yingshouhuizong;
	/**
	 * 应付回总(增加时间段),7,*
	 */
	private BigDecimal yingfuhuizong;
	/**
	 * 实付回总(增加时间),8,*
	 */
	private BigDecimal shifuhuizong;
	/**
	 * 子map:(增加时间段),实付回总明细(9,10,11,12,13),9,*
	 */
	private Map<String, Object> shifuhuizong_detail;
	/**
	 * 实收回总(增加时间),14
	 */
	private BigDecimal shishouhuizong;
	/**
	 * 子map:(增加时间段),实收回总明细(15,16),15,*
	 */
	private Map<String, Object> shishouhuizong_detail;
	/**
	 * 营业外收入(17),16,*
	 */
	private BigDecimal yingyewaishouru;
	/**
	 * 营业外支出(18),17,*
	 */
	private BigDecimal yingyewaizhichu;
	/**
	 * 总预收款(19),18,*
	 */
	private BigDecimal zongyushoukuan;
	/**
	 * 预收款抵扣(20),19,*
	 */
	private BigDecimal yushoukuandk;
	/**
	 * 卡券抵扣(21),20,*
	 */
	private BigDecimal kaquandk;

	/**
	 * sort is the only key compareTo uses. Two blocks with equal sort compare as 0, and because
	 * List.sort is stable they keep their insertion order. equals is not overridden, so a TreeSet
	 * would keep only one of two distinct blocks that share a sort value.
	 */
	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns 0L when unset so callers can unbox without a null check; through this getter a
	 * stored null and a stored zero look the same.
	 */
	public Long getZongtaici() {
		return zongtaici == null ? 0L : zongtaici;
	}

	public void setZongtaici(Long zongtaici) {
		this.zongtaici = zongtaici;
	}

	/**
	 * Like every amount getter here, this returns BigDecimal.ZERO when unset, so totals across
	 * blocks can call add directly. For example, summing a block with 120 and a block left unset
	 * gives 120.
	 */
	public BigDecimal getYingyeshouru() {
		return yingyeshouru == null ? BigDecimal.ZERO : yingyeshouru;
	}

	public void setYingyeshouru(BigDecimal yingyeshouru) {
		this.yingyeshouru = yingyeshouru;
	}

	public BigDecimal getYouhuijine() {
		return youhuijine == null ? BigDecimal.ZERO : youhuijine;
	}

	public void setYouhuijine(BigDecimal youhuijine) {
		this.youhuijine = youhuijine;
	}

	public BigDecimal getChengben() {
		return chengben == null ? BigDecimal.ZERO : chengben;
	}

	public void setChengben(BigDecimal chengben) {
		this.chengben = chengben;
	}

	/**
	 * Returned as stored with no null default, like the two detail maps below. The setter keeps
	 * the caller's reference, and this getter hands back that same instance, so changes made
	 * through it show up in this object.
	 */
	public Map<String, Object> getYewuzhanbi() {
		return yewuzhanbi;
	}

	public void setYewuzhanbi(Map<String, Object> yewuzhanbi) {
		this.yewuzhanbi = yewuzhanbi;
	}

	public BigDecimal getYingshouhuizong() {
		return yingshouhuizong == null ? BigDecimal.ZERO : yingshouhuizong;
	}

	public void setYingshouhuizong(BigDecimal yingshouhuizong) {
		this.yingshouhuizong = yingshouhuizong;
	}

	public BigDecimal getYingfuhuizong() {
		return yingfuhuizong == null ? BigDecimal.ZERO : yingfuhuizong;
	}

	public void setYingfuhuizong(BigDecimal yingfuhuizong) {
		this.yingfuhuizong = yingfuhuizong;
	}

	public BigDecimal getShifuhuizong() {
		return shifuhuizong == null ? BigDecimal.ZERO : shifuhuizong;
	}

	public void setShifuhuizong(BigDecimal shifuhuizong) {
		this.shifuhuizong = shifuhuizong;
	}

	/**
	 * May be null when no detail breakdown was set; callers iterating it need a null check.
	 */
	public Map<String, Object> getShifuhuizong_detail() {
		return shifuhuizong_detail;
	}

	public void setShifuhuizong_detail(Map<String, Object> shifuhuizong_detail) {
		this.shifuhuizong_detail = shifuhuizong_detail;
	}

	public BigDecimal getShishouhuizong() {
		return shishouhuizong == null ? BigDecimal.ZERO : shishouhuizong;
	}

	public void setShishouhuizong(BigDecimal shishouhuizong) {
		this.shishouhuizong = shishouhuizong;
	}

	/**
	 * May be null when no detail breakdown was set; callers iterating it need a null check.
	 */
	public Map<String, Object> getShishouhuizong_detail() {
		return shishouhuizong_detail;
	}

	public void setShishouhuizong_detail(Map<String, Object> shishouhuizong_detail) {
		this.shishouhuizong_detail = shishouhuizong_detail;
	}

	public BigDecimal getYingyewaishouru() {
		return yingyewaishouru == null ? BigDecimal.ZERO : yingyewaishouru;
	}

	public void setYingyewaishouru(BigDecimal yingyewaishouru) {
		this.yingyewaishouru = yingyewaishouru;
	}

	public BigDecimal getYingyewaizhichu() {
		return yingyewaizhichu == null ? BigDecimal.ZERO : yingyewaizhichu;
	}

	public void setYingyewaizhichu(BigDecimal yingyewaizhichu) {
		this.yingyewaizhichu = yingyewaizhichu;
	}

	public BigDecimal getZongyushoukuan() {
		return zongyushoukuan == null ? BigDecimal.ZERO : zongyushoukuan;
	}

	public void setZongyushoukuan(BigDecimal zongyushoukuan) {
		this.zongyushoukuan = zongyushoukuan;
	}

	public BigDecimal getYushoukuandk() {
		return yushoukuandk == null ? BigDecimal.ZERO : yushoukuandk;
	}

	public void setYushoukuandk(BigDecimal yushoukuandk) {
		this.yushoukuandk = yushoukuandk;
	}

	/**
	 * Returns BigDecimal.ZERO when unset, like the other amounts, so a block that sets only its
	 * other amounts still contributes 0 here instead of failing.
	 */
	public BigDecimal getKaquandk() {
		return kaquandk == null ? BigDecimal.ZERO : kaquandk;
	}

	public void setKaquandk(BigDecimal kaquandk) {
		this.kaquandk = kaquandk;
	}

	/**
	 * Uses Integer.compare rather than subtraction, so extreme values order correctly. For
	 * example, Integer.MIN_VALUE minus 1 would overflow to a positive number and put the wrong
	 * block first. A null argument throws NullPointerException from getSort.
	 */
	@Override
	public int compareTo(SpBusinessCenterResult another) {
		return Integer.compare(this.sort, another.getSort());
	}

}
