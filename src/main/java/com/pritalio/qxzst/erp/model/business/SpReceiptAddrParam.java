package com.pritalio.qxzst.erp.model.business;

/**
 * Delivery address with contact and invoice details, carried by cart and purchase requests. All
 * String fields read null until they are set.
 */
public class SpReceiptAddrParam {
	
	private String addr;
	
	private String city;
	
	private String district;
	
	private String invoice;
	
	/**
	 * invoiceType and payMode are primitive ints and read 0 when unset. Their codes are not
	 * checked in this class.
	 */
	private int invoiceType;
	
	/**
	 * Boxed, unlike the other numeric fields, so it can be null. Unboxing it into an int throws
	 * when it is null.
	 */
	private Integer isDefault;
	
	private String mobile;
	
	private String name;
	
	private int payMode;
	
	private String postcode;
	
	private String province;
	
	/**
	 * receiptAddrId, spId and spShopId are primitive ints, so an unset id reads 0 rather than
	 * null.
	 */
	private int receiptAddrId;
	
	private int spId;
	
	private int spShopId;
	
	private String street;

	/**
	 * @return the addr
	 */
	public String getAddr() {
		return addr;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @return the district
	 */
	public String getDistrict() {
		return district;
	}

	/**
	 * @return the invoice
	 */
	public String getInvoice() {
		return invoice;
	}

	/**
	 * @return the invoiceType
	 */
	public int getInvoiceType() {
		return invoiceType;
	}

	/**
	 * @return the isDefault
	 */
	public Integer getIsDefault() {
		return isDefault;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the payMode
	 */
	public int getPayMode() {
		return payMode;
	}

	/**
	 * @return the postcode
	 */
	public String getPostcode() {
		return postcode;
	}

	/**
	 * @return the province
	 */
	public String getProvince() {
		return province;
	}

	/**
	 * @return the receiptAddrId
	 */
	public int getReceiptAddrId() {
		return receiptAddrId;
	}

	/**
	 * @return the spId
	 */
	public int getSpId() {
		return spId;
	}

	/**
	 * @return the spShopId
	 */
	public int getSpShopId() {
		return spShopId;
	}

	/**
	 * @return the street
	 */
	public String getStreet() {
		return street;
	}

	/**
	 * @param addr the addr to set
	 */
	public void setAddr(String addr) {
		this.addr = addr;
	}

	/**
	 * @param city the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @param district the district to set
	 */
	public void setDistrict(String district) {
		this.district = district;
	}

	/**
	 * @param invoice the invoice to set
	 */
	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	/**
	 * @param invoiceType the invoiceType to set
	 */
	public void setInvoiceType(int invoiceType) {
		this.invoiceType = invoiceType;
	}

	/**
	 * @param isDefault the isDefault to set
	 */
	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param payMode the payMode to set
	 */
	public void setPayMode(int payMode) {
		this.payMode = payMode;
	}

	/**
	 * @param postcode the postcode to set
	 */
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	/**
	 * @param province the province to set
	 */
	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * @param receiptAddrId the receiptAddrId to set
	 */
	public void setReceiptAddrId(int receiptAddrId) {
		this.receiptAddrId = receiptAddrId;
	}

	/**
	 * @param spId the spId to set
	 */
	public void setSpId(int spId) {
		this.spId = spId;
	}

	/**
	 * @param spShopId the spShopId to set
	 */
	public void setSpShopId(int spShopId) {
		this.spShopId = spShopId;
	}

	/**
	 * @param street the street to set
	 */
	public void setStreet(String street) {
		this.street = street;
	}

}
