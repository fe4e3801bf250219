/*
 * Holds one part needed by an undrawn work-order item: the storeroom it comes from, identity and
 * description, quantity and prices, stock on hand, pictures, and who took it out and when. It is a
 * plain value object kept in UnclaimedItemResult's part list. It performs no checks or
 * calculations, so a requested amount larger than stockAmount, for example, is stored just as
 * given.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

/**
 * 未领料配件
 *
 */
public class UnclaimedPartResult {

	/**
	 * id
	 */
	private Integer id;
	/**
	 * 仓库名称
	 */
	private String pickingName;
	/**
	 * 仓库id
	 */
	private Integer pickingId;
	/**
	 * 通用编码
	 */
	private String code;
	/**
	 * 零件名称
	 */
	private String partName;
	/**
	 * 配件品牌
	 */
	private String partBrand;
	/**
	 * 规格
	 */
	private String spec;
	/**
	 * 数量
	 */
	private Integer amount;
	/**
	 * 零售价
	 */
	private BigDecimal price;
	/**
	 * 库存数量
	 */
	private Integer stockAmount;
	/**
	 * 中标价
	 */
	private double bid;
	/**
	 * 图片id
	 */
	private String pics;
	/**
	 * 出库id
	 */
	private Integer outId;

	/**
	 * 出库人
	 */
	private String outName;

	/**
	 * 出库时间
	 */
	private Long outTime;

	/**
	 * 备货状态
	 */
	private Integer status;

	/**
	 * 零件id
	 */
	private Long partId;

	/**
	 * 配件性质
	 */
	private Integer property;

	/**
	 * The requested quantity and stockAmount are stored separately, and no comparison between them
	 * happens here; either may be null.
	 */
	public Integer getAmount() {
		return amount;
	}

	/**
	 * bid is a primitive double, so it reads 0.0 when never set and cannot tell "none" apart from
	 * zero, unlike price, which is a BigDecimal that stays null; the two are never converted into
	 * each other here.
	 */
	public double getBid() {
		return bid;
	}

	public String getCode() {
		return code;
	}

	public Integer getId() {
		return id;
	}

	public Integer getOutId() {
		return outId;
	}

	public String getOutName() {
		return outName;
	}

	/**
	 * Null until an outbound time is set; check before unboxing.
	 */
	public Long getOutTime() {
		return outTime;
	}

	public String getPartBrand() {
		return partBrand;
	}

	/**
	 * partId is a Long, while id is an Integer; they are separate fields, and neither one is
	 * filled from the other.
	 */
	public Long getPartId() {
		return partId;
	}

	public String getPartName() {
		return partName;
	}

	public Integer getPickingId() {
		return pickingId;
	}

	public String getPickingName() {
		return pickingName;
	}

	/**
	 * pics is a single String, returned as it was set, and is not split or parsed here.
	 */
	public String getPics() {
		return pics;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public Integer getProperty() {
		return property;
	}

	public String getSpec() {
		return spec;
	}

	/**
	 * Returned exactly as set; this class gives no meaning to any value and does not check it.
	 */
	public Integer getStatus() {
		return status;
	}

	public Integer getStockAmount() {
		return stockAmount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setBid(double bid) {
		this.bid = bid;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setOutId(Integer outId) {
		this.outId = outId;
	}

	public void setOutName(String outName) {
		this.outName = outName;
	}

	public void setOutTime(Long outTime) {
		this.outTime = outTime;
	}

	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	/**
	 * pickingId and pickingName are set on their own, so nothing keeps the two in step.
	 */
	public void setPickingId(Integer pickingId) {
		this.pickingId = pickingId;
	}

	public void setPickingName(String pickingName) {
		this.pickingName = pickingName;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setProperty(Integer property) {
		this.property = property;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStockAmount(Integer stockAmount) {
		this.stockAmount = stockAmount;
	}


}
