/*
 * Names one cart line: a part id string and its quantity.
 */
package com.pritalio.qxzst.erp.model.business;

public class ServerCartPartParam {
	private String serverPartId;//ID
	/**
	 * This int reads 0 when never set, and nothing here keeps it positive.
	 */
	private int num;//数量 
	
	public String getServerPartId() {
		return serverPartId;
	}
	public void setServerPartId(String serverPartId) {
		this.serverPartId = serverPartId;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}

}
