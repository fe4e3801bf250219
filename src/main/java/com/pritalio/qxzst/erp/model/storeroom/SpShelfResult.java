/*
 * Describes one shelf for display: its owner and shop ids, its number, the warehouse it belongs to
 * with that warehouse's name, its layer count and who created it and when. All fields are plain
 * nullable values, and toString reduces the object to its number alone.
 */
package com.pritalio.qxzst.erp.model.storeroom;

public class SpShelfResult {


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
     * About:编号
     */
    private String no;
    /**
     * About:仓库id
     */
    private Integer warehouseId;
    
    /**
     * Set beside warehouseId and never derived from it, so setting one leaves the other unchanged.
     */
    private String warehouseName;
    /**
     * About:层数
     */
    private Integer layers;
    /**
     * About:创建人
     */
    private Integer creator;
    
    /**
     * creatorName goes with creator and is filled separately from it.
     */
    private String creatorName;

    /**
     * A Long, null until set. No unit or time zone is applied here.
     */
    private Long createTime;
    
    
    
	public Long getCreateTime() {
		return createTime;
	}
	public Integer getCreator() {
		return creator;
	}
	public String getCreatorName() {
		return creatorName;
	}
	public Integer getId() {
		return id;
	}
	/**
	 * layers is an Integer with no lower bound enforced here. Zero, a negative value or null are
	 * all stored as given.
	 */
	public Integer getLayers() {
		return layers;
	}
	public String getNo() {
		return no;
	}
	public Integer getShopId() {
		return shopId;
	}
	public Integer getSpId() {
		return spId;
	}
	public Integer getWarehouseId() {
		return warehouseId;
	}
	public String getWarehouseName() {
		return warehouseName;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setCreator(Integer creator) {
		this.creator = creator;
	}
	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setLayers(Integer layers) {
		this.layers = layers;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}
	public void setSpId(Integer spId) {
		this.spId = spId;
	}
	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
	/**
	 * Yields only the shelf number, so logging or string concatenation shows just no. It returns
	 * null when no is unset, which concatenation prints as "null".
	 */
	@Override
	public String toString() {
		return this.no;
	}
    
    
}
