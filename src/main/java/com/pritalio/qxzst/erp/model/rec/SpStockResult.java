/*
 * A plain data holder for one stock record, with no logic beyond field access. Each getter returns
 * its field unchanged and each setter stores its argument as given, with no check, conversion or
 * derived value. Quantities come in two kinds: amount holds whole numbers only, while outAmount
 * and scrapAmount are doubles that can hold fractions such as 2.5.
 */
package com.pritalio.qxzst.erp.model.rec;

/**
 * One stock entry for a part at a shop, located by warehouse, shelf number and shelf layer.
 */
public class SpStockResult {

	/**
	 * Nothing ties amount to outAmount or scrapAmount; setOutAmount(2.5) leaves amount as it was.
	 */
	private Integer amount;
	private Long id;
	/**
	 * outAmount and scrapAmount are primitives and read 0 when never set, while amount is an
	 * Integer and reads null.
	 */
	private double outAmount;
	/**
	 * partId and id are Long while shopId, supplierId and warehouseId are Integer, so Long.equals
	 * on an Integer of the same number gives false.
	 */
	private Long partId;
	private double scrapAmount;
	private Integer shelfLayer;
	private String shelfNo;
	private Integer shopId;
	/**
	 * supplier and supplierId are stored apart, as are warehouse and warehouseId, and nothing
	 * keeps a name in step with its id.
	 */
	private String supplier;
	private Integer supplierId;
	private String warehouse;
	private Integer warehouseId;// 仓库id

	/**
	 * Unboxing an unset amount, as in int a = getAmount(), throws NullPointerException.
	 */
	public Integer getAmount() {
		return amount;
	}

	public Long getId() {
		return id;
	}

	public double getOutAmount() {
		return outAmount;
	}

	public Long getPartId() {
		return partId;
	}

	public double getScrapAmount() {
		return scrapAmount;
	}

	public Integer getShelfLayer() {
		return shelfLayer;
	}

	public String getShelfNo() {
		return shelfNo;
	}

	public Integer getShopId() {
		return shopId;
	}

	public String getSupplier() {
		return supplier;
	}

	public Integer getSupplierId() {
		return supplierId;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public Integer getWarehouseId() {
		return warehouseId;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setOutAmount(double outAmount) {
		this.outAmount = outAmount;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public void setScrapAmount(double scrapAmount) {
		this.scrapAmount = scrapAmount;
	}

	public void setShelfLayer(Integer shelfLayer) {
		this.shelfLayer = shelfLayer;
	}

	public void setShelfNo(String shelfNo) {
		this.shelfNo = shelfNo;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}

}
