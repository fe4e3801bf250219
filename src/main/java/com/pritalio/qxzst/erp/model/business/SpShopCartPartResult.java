/*
 * Holds one cart part line as returned: quantity, part ids, codes, brand, name, picture, price and
 * total, plus separate ori fields for a second code, brand and name. Each getter returns its
 * stored field and each setter overwrites it, with no checks or derived values. Unset String and
 * BigDecimal fields read null, while the primitive ints read 0.
 */
package com.pritalio.qxzst.erp.model.business;

import java.math.BigDecimal;

/**
 * 结果返回
 */
public class SpShopCartPartResult {

	/**
	 * Primitive long, unlike the boxed Long id in SpShopCartPartParam, so a missing id reads 0.
	 */
	private long id;

	/**
	 * Quantity, not checked here for zero or negative values.
	 */
	private int num;

	private String partBrand;

	private String partCode;

	private String partName;

	private String partPic;

	private int partServerId;

	private String partServerName;

	/**
	 * BigDecimal, null until set. Compare with compareTo, since equals also checks scale.
	 */
	private BigDecimal price;

	/**
	 * A String id, unlike the int ids spPartId and partServerId.
	 */
	private String serverPartId;

	private int spPartId;

	/**
	 * Stored as set. This class does not compute it from price and num, and it is a double while
	 * price is a BigDecimal.
	 */
	private double totalPrice;

	public long getId() {
		return id;
	}

	public int getNum() {
		return num;
	}

	public String getPartBrand() {
		return partBrand;
	}

	public String getPartCode() {
		return partCode;
	}

	public String getPartName() {
		return partName;
	}

	public String getPartPic() {
		return partPic;
	}

	public int getPartServerId() {
		return partServerId;
	}

	public String getPartServerName() {
		return partServerName;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public String getServerPartId() {
		return serverPartId;
	}

	public int getSpPartId() {
		return spPartId;
	}

	/**
	 * Returns only the stored double, 0.0 if never set. With price 2.50 and num 3 it still reads
	 * 0.0 unless setTotalPrice(7.5) was called.
	 */
	public double getTotalPrice() {
		return totalPrice;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public void setPartPic(String partPic) {
		this.partPic = partPic;
	}

	public void setPartServerId(int partServerId) {
		this.partServerId = partServerId;
	}

	public void setPartServerName(String partServerName) {
		this.partServerName = partServerName;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setServerPartId(String serverPartId) {
		this.serverPartId = serverPartId;
	}

	public void setSpPartId(int spPartId) {
		this.spPartId = spPartId;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
    /**
     * Kept apart from partCode. Setting one leaves the other unchanged, and the same holds for
     * oriPartBrand and oriPartName.
     */
    private String oriPartCode;

    public String getOriPartCode() {
        return oriPartCode;
    }

    public void setOriPartCode(String oriPartCode) {
        this.oriPartCode = oriPartCode;
    }

    private String oriPartBrand;

    public String getOriPartBrand() {
        return oriPartBrand;
    }

    public void setOriPartBrand(String oriPartBrand) {
        this.oriPartBrand = oriPartBrand;
    }

    private String oriPartName;

    public String getOriPartName() {
        return oriPartName;
    }

    public void setOriPartName(String oriPartName) {
        this.oriPartName = oriPartName;
    }
}
