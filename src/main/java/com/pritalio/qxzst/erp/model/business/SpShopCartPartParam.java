package com.pritalio.qxzst.erp.model.business;

import java.math.BigDecimal;

/**
 * One part line in a cart request. id is a boxed Long, so it can be null. num and the int ids read
 * 0 when unset.
 */
public class SpShopCartPartParam {
	
	private Long id;
	
	/**
	 * Quantity of this part. This class does not check it for zero or negative values.
	 */
	private int num;
	
	/**
	 * oriPrice and price are separate amounts, both BigDecimal. Compare them with compareTo rather
	 * than equals, since equals also checks scale, so 2.0 and 2.00 differ.
	 */
	private BigDecimal oriPrice;
	
	private String partBrand;
	
	private String partCode;
	
	private String partName;
	
	private String partPic;
	
	private int partServerId;
	
	private String partServerName;
	
	private BigDecimal price;
	
	/**
	 * A String id, unlike spPartId and partServerId, which are ints.
	 */
	private String serverPartId;
	
	private int spPartId;

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @return the num
	 */
	public int getNum() {
		return num;
	}

	/**
	 * @return the oriPrice
	 */
	public BigDecimal getOriPrice() {
		return oriPrice;
	}

	/**
	 * @return the partBrand
	 */
	public String getPartBrand() {
		return partBrand;
	}

	/**
	 * @return the partCode
	 */
	public String getPartCode() {
		return partCode;
	}

	/**
	 * @return the partName
	 */
	public String getPartName() {
		return partName;
	}

	/**
	 * @return the partPic
	 */
	public String getPartPic() {
		return partPic;
	}

	/**
	 * @return the partServerId
	 */
	public int getPartServerId() {
		return partServerId;
	}

	/**
	 * @return the partServerName
	 */
	public String getPartServerName() {
		return partServerName;
	}

	/**
	 * @return the price
	 */
	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * @return the serverPartId
	 */
	public String getServerPartId() {
		return serverPartId;
	}

	/**
	 * @return the spPartId
	 */
	public int getSpPartId() {
		return spPartId;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @param num the num to set
	 */
	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * @param oriPrice the oriPrice to set
	 */
	public void setOriPrice(BigDecimal oriPrice) {
		this.oriPrice = oriPrice;
	}

	/**
	 * @param partBrand the partBrand to set
	 */
	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}

	/**
	 * @param partCode the partCode to set
	 */
	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	/**
	 * @param partName the partName to set
	 */
	public void setPartName(String partName) {
		this.partName = partName;
	}

	/**
	 * @param partPic the partPic to set
	 */
	public void setPartPic(String partPic) {
		this.partPic = partPic;
	}

	/**
	 * @param partServerId the partServerId to set
	 */
	public void setPartServerId(int partServerId) {
		this.partServerId = partServerId;
	}

	/**
	 * @param partServerName the partServerName to set
	 */
	public void setPartServerName(String partServerName) {
		this.partServerName = partServerName;
	}

	/**
	 * @param price the price to set
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * @param serverPartId the serverPartId to set
	 */
	public void setServerPartId(String serverPartId) {
		this.serverPartId = serverPartId;
	}

	/**
	 * @param spPartId the spPartId to set
	 */
	public void setSpPartId(int spPartId) {
		this.spPartId = spPartId;
	}
	
	

}
