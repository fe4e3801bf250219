/*
 * Wraps one inventory request: a query string, the inventory id, a memo, the blAll flag and the
 * list of SpInventoryDetlParam lines, all plain fields that read null until set.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.util.List;

public class SpInventoryParam {
	private String queryStr;
	private Integer inventoryId;
	private String memo;
	private Integer blAll;
	/**
	 * The list reference is stored and returned as is, so changes made through it are seen by
	 * every holder of this object.
	 */
	private List<SpInventoryDetlParam> inventoryDetls;

	public Integer getInventoryId() {
		return inventoryId;
	}

	public void setInventoryId(Integer inventoryId) {
		this.inventoryId = inventoryId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getBlAll() {
		return blAll;
	}

	public void setBlAll(Integer blAll) {
		this.blAll = blAll;
	}

	public String getQueryStr() {
		return queryStr;
	}

	public void setQueryStr(String queryStr) {
		this.queryStr = queryStr;
	}

	public List<SpInventoryDetlParam> getInventoryDetls() {
		return inventoryDetls;
	}

	public void setInventoryDetls(List<SpInventoryDetlParam> inventoryDetls) {
		this.inventoryDetls = inventoryDetls;
	}
}
