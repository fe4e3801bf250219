/*
 * Carries the input of a part scrap: the part and its warehouse, shelf and layer, who took part
 * and who operated, reasons, two lists of SpStockParam, and the debit and compensation details
 * (pictures, flags, employee ids, a price). All fields are boxed or references and every getter
 * returns them unchanged, so each reads null until set. Nothing inside ties the fields to each
 * other; for example, setting blCompensation does not require compensationPrice.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

/**
 * 配件报废
 *
 */
public class SpStockScrapParam {

	private Integer spId;

	private Integer shopId;

	private Long partId;

	private Integer warehouseId;

	private String shelfNo;

	private Integer shelfLayer;

	private Integer partake;

	private Integer operator;

	/**
	 * reason and scrapReason are two independent strings; setting one leaves the other as it was.
	 */
	private String reason;

	/**
	 * stocks and scrapParts share the element type SpStockParam but are held apart; the class
	 * neither merges nor compares them.
	 */
	private List<SpStockParam> stocks;
	
	private List<SpStockParam> scrapParts;

	/**
	 * Held as one String rather than a list.
	 */
	private String debitPics;

	/**
	 * blDebit and blCompensation are Integer flags stored as given, with null kept distinct from
	 * 0.
	 */
	private Integer blDebit;
	
	private Integer scrapCompensationEmpId;
	
	private Integer blCompensation;
	
	private Integer scrapResponsibleEmpId;
	
	private String scrapReason;
	
	private Integer outId;

	/**
	 * Stays null when unset, unlike the price getters of SpPartBatchResult, which fall back to
	 * BigDecimal.ZERO.
	 */
	private BigDecimal compensationPrice;


	public BigDecimal getCompensationPrice() {
		return compensationPrice;
	}

	public void setCompensationPrice(BigDecimal compensationPrice) {
		this.compensationPrice = compensationPrice;
	}

	public Integer getOutId() {
		return outId;
	}

	public void setOutId(Integer outId) {
		this.outId = outId;
	}

	public String getScrapReason() {
		return scrapReason;
	}

	public void setScrapReason(String scrapReason) {
		this.scrapReason = scrapReason;
	}

	public Integer getScrapResponsibleEmpId() {
		return scrapResponsibleEmpId;
	}

	public void setScrapResponsibleEmpId(Integer scrapResponsibleEmpId) {
		this.scrapResponsibleEmpId = scrapResponsibleEmpId;
	}

	public Integer getBlCompensation() {
		return blCompensation;
	}

	public void setBlCompensation(Integer blCompensation) {
		this.blCompensation = blCompensation;
	}

	public Integer getScrapCompensationEmpId() {
		return scrapCompensationEmpId;
	}

	public void setScrapCompensationEmpId(Integer scrapCompensationEmpId) {
		this.scrapCompensationEmpId = scrapCompensationEmpId;
	}

	public Integer getBlDebit() {
		return blDebit;
	}

	public void setBlDebit(Integer blDebit) {
		this.blDebit = blDebit;
	}

	public String getDebitPics() {
		return debitPics;
	}

	public void setDebitPics(String debitPics) {
		this.debitPics = debitPics;
	}

	public List<SpStockParam> getScrapParts() {
		return scrapParts;
	}

	public void setScrapParts(List<SpStockParam> scrapParts) {
		this.scrapParts = scrapParts;
	}

	public Integer getSpId() {
		return spId;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public Integer getShopId() {
		return shopId;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public Long getPartId() {
		return partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public Integer getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getShelfNo() {
		return shelfNo;
	}

	public void setShelfNo(String shelfNo) {
		this.shelfNo = shelfNo;
	}

	public Integer getShelfLayer() {
		return shelfLayer;
	}

	public void setShelfLayer(Integer shelfLayer) {
		this.shelfLayer = shelfLayer;
	}

	public Integer getPartake() {
		return partake;
	}

	public void setPartake(Integer partake) {
		this.partake = partake;
	}

	public Integer getOperator() {
		return operator;
	}

	public void setOperator(Integer operator) {
		this.operator = operator;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public List<SpStockParam> getStocks() {
		return stocks;
	}

	public void setStocks(List<SpStockParam> stocks) {
		this.stocks = stocks;
	}

}
