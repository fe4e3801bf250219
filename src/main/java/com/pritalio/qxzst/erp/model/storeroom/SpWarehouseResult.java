/*
 * Returns a warehouse for display: ids, name, a count of part kinds, a value total, the creator
 * and creation time, and the shelves inside it as SpShelfResult objects. Every value comes in
 * through the setters, and nothing is computed from the shelves.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

public class SpWarehouseResult {


	/**
	 * About:主键
	 */
	private Integer id;
	/**
	 * About:服务商id
	 */
	private Integer spId;
	/**
	 * About:服务门店id
	 */
	private Integer shopId;
	/**
	 * About:仓库名称
	 */
	private String name;
	/**
	 * About:配件种类
	 */
	private Long total;
	
	/**
	 * worth is a BigDecimal stored as given and not summed here.
	 */
	private BigDecimal worth;
	
	private Integer creator;
	
	/**
	 * A Long, null until set, with no unit applied in this class.
	 */
	private Long createTime;
	
	/**
	 * Each element is a full SpShelfResult. Its warehouseId is not checked against this
	 * warehouse's id.
	 */
	private List<SpShelfResult> shelfs;

	public Long getCreateTime() {
		return createTime;
	}

	public Integer getCreator() {
		return creator;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the held list or null, and never a copy.
	 */
	public List<SpShelfResult> getShelfs() {
		return shelfs;
	}

	public Integer getShopId() {
		return shopId;
	}

	public Integer getSpId() {
		return spId;
	}

	/**
	 * A Long count that is not computed from shelfs. A warehouse with no shelves can still report
	 * a non-zero total.
	 */
	public Long getTotal() {
		return total;
	}

	public BigDecimal getWorth() {
		return worth;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setCreator(Integer creator) {
		this.creator = creator;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShelfs(List<SpShelfResult> shelfs) {
		this.shelfs = shelfs;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public void setWorth(BigDecimal worth) {
		this.worth = worth;
	}

	
}
