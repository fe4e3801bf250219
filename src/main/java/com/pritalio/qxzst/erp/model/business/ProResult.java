package com.pritalio.qxzst.erp.model.business;

import java.math.BigDecimal;
import java.util.List;

/**
 * Part details along with the car models the part fits. num is a String here, unlike the int
 * quantity in the cart classes, so parse it before doing arithmetic.
 */
public class ProResult {
	
	private List<AppModelResult> appModels;
	private String num;
	private String partBrand;
	private String partCode;
	private String partName;
	private String partPic;
	private String partSpec;
	/**
	 * BigDecimal keeps the amount exact and is null until set.
	 */
	private BigDecimal price;
	private String serverPartId;
	/**
	 * @return the appModels
	 */
	public List<AppModelResult> getAppModels() {
		// Returns the stored list, not a copy. It is null until set.
		return appModels;
	}
	/**
	 * @return the num
	 */
	public String getNum() {
		return num;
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
	 * @return the partSpec
	 */
	public String getPartSpec() {
		return partSpec;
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
	 * @param appModels the appModels to set
	 */
	public void setAppModels(List<AppModelResult> appModels) {
		this.appModels = appModels;
	}
	/**
	 * @param num the num to set
	 */
	public void setNum(String num) {
		this.num = num;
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
	 * @param partSpec the partSpec to set
	 */
	public void setPartSpec(String partSpec) {
		this.partSpec = partSpec;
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
	
}
