/*
 * Describes one part record: ids, name, code, brand, picture and a BigDecimal price, with plain
 * accessors and no validation. Two id pairs sit side by side: the int partServerId with
 * partServerName, and the int spPartId with the string serverPartId.
 */
package com.pritalio.qxzst.erp.model.business;

import java.math.BigDecimal;

public class EsupplierPartResult {
	/**
	 * partServerId and spPartId carry the same id comment, but each has its own setter, so every
	 * id a caller needs must be set separately.
	 */
	private int partServerId;//配件id
	private String partServerName;

	private int spPartId;//配件id
	private String serverPartId;//配件服务中心id号
	private String partName;//配件名称
	private String partCode;//配件编码
	private String partBrand;
	/**
	 * BigDecimal keeps the price exact, so 0.10 plus 0.20 is exactly 0.30. Unlike the summary
	 * results, this getter returns null when the price was never set.
	 */
	private BigDecimal price;//售价
	private String partPic;	//配件图片
	
	
	
	public int getPartServerId() {
		return partServerId;
	}
	public void setPartServerId(int partServerId) {
		this.partServerId = partServerId;
	}
	public String getPartServerName() {
		return partServerName;
	}
	public void setPartServerName(String partServerName) {
		this.partServerName = partServerName;
	}
	public int getSpPartId() {
		return spPartId;
	}
	public void setSpPartId(int spPartId) {
		this.spPartId = spPartId;
	}
	public String getServerPartId() {
		return serverPartId;
	}
	public void setServerPartId(String serverPartId) {
		this.serverPartId = serverPartId;
	}
	public String getPartName() {
		return partName;
	}
	public void setPartName(String partName) {
		this.partName = partName;
	}
	public String getPartCode() {
		return partCode;
	}
	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}
	public String getPartBrand() {
		return partBrand;
	}
	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public String getPartPic() {
		return partPic;
	}
	public void setPartPic(String partPic) {
		this.partPic = partPic;
	}
	
	

}
