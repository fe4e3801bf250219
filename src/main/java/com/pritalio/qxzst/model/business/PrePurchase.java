package com.pritalio.qxzst.model.business;

import java.util.List;

/**
 * One purchase prepared before ordering: the delivery address, the supplier order id and the cart
 * parts it covers. purchaseId is a primitive int and reads 0 when unset.
 */
public class PrePurchase {
	
	private SpReceiptAddrParam deliver;

	private String esupplierOrderId;
	
	private int purchaseId;
	
	private List<SpShopCartPartParam> serverparts;

	/**
	 * @return the deliver
	 */
	public SpReceiptAddrParam getDeliver() {
		return deliver;
	}

	/**
	 * @return the esupplierOrderId
	 */
	public String getEsupplierOrderId() {
		return esupplierOrderId;
	}

	/**
	 * @return the purchaseId
	 */
	public int getPurchaseId() {
		return purchaseId;
	}

	/**
	 * @return the serverparts
	 */
	public List<SpShopCartPartParam> getServerparts() {
		// Returns the stored list itself, so changes made by the caller show up in this object.
		return serverparts;
	}

	/**
	 * @param deliver the deliver to set
	 */
	public void setDeliver(SpReceiptAddrParam deliver) {
		this.deliver = deliver;
	}

	/**
	 * @param esupplierOrderId the esupplierOrderId to set
	 */
	public void setEsupplierOrderId(String esupplierOrderId) {
		this.esupplierOrderId = esupplierOrderId;
	}

	/**
	 * @param purchaseId the purchaseId to set
	 */
	public void setPurchaseId(int purchaseId) {
		this.purchaseId = purchaseId;
	}

	/**
	 * @param serverparts the serverparts to set
	 */
	public void setServerparts(List<SpShopCartPartParam> serverparts) {
		this.serverparts = serverparts;
	}
	
	

}
