package com.pritalio.qxzst.model.business;

import java.math.BigDecimal;

/**
 * A part offered by a supplier. serverPartId is a String, while spPartId and partServerId are
 * ints. Unset int ids read 0 and cannot be told apart from a real zero.
 */
public class EsupplierPartResult {
	
	private String partBrand;
	
	private String partCode;
	
	private String partName;
	
	private String partPic;
	
	private int partServerId;
	
	private String partServerName;
	
	/**
	 * BigDecimal keeps the amount exact and is null until set. Compare prices with compareTo,
	 * because equals also checks scale, so 2.0 and 2.00 differ.
	 */
	private BigDecimal price;
	
	private String serverPartId;
	
	private int spPartId;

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
