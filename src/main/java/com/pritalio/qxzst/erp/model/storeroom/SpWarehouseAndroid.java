/*
 * Pairs a storage location's name with its QR code text; both are plain strings read and written
 * through getters and setters, null until set.
 */
package com.pritalio.qxzst.erp.model.storeroom;

/**
 * 配件管理——根据二维码码获取库名和库位信息
 * 
 */
public class SpWarehouseAndroid {
	/*仓库分库名*/
	private String locName;
	/*仓库分库二维码*/
	private String locQrCode;
	
	
	public String getLocName() {
		return locName;
	}
	public void setLocName(String locName) {
		this.locName = locName;
	}
	public String getLocQrCode() {
		return locQrCode;
	}
	public void setLocQrCode(String locQrCode) {
		this.locQrCode = locQrCode;
	}
	
	
	
}
