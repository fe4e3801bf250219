/*
 * Groups one purchase cart: its int id, the list of parts from the original order, a delivery
 * address and a supplier order id string. The list reference is stored and returned as given, so
 * changes made through either the caller or this object affect the same list.
 */
package com.pritalio.qxzst.erp.model.business;

import java.util.List;

public class PrePurchase {
	private int purchaseId;//进货车 
	private List<SpShopCartPartParam> serverparts;//原单配件
	private SpReceiptAddrParam deliver;//收货地址
	private String esupplierOrderId;
	public int getPurchaseId() {
		return purchaseId;
	}
	public void setPurchaseId(int purchaseId) {
		this.purchaseId = purchaseId;
	}
	
	public List<SpShopCartPartParam> getServerparts() {
		return serverparts;
	}
	public void setServerparts(List<SpShopCartPartParam> serverparts) {
		this.serverparts = serverparts;
	}
	public SpReceiptAddrParam getDeliver() {
		return deliver;
	}
	public void setDeliver(SpReceiptAddrParam deliver) {
		this.deliver = deliver;
	}
	public String getEsupplierOrderId() {
		return esupplierOrderId;
	}
	public void setEsupplierOrderId(String esupplierOrderId) {
		this.esupplierOrderId = esupplierOrderId;
	}
	

}
