/*
 * Carries back the service-provider id and the list of shop ids produced by a registration, as a
 * simple holder with the list stored by reference.
 */
package com.pritalio.qxzst.erp.model.sys.param;

import java.util.List;

public class RegisterResult {

	/**归属服务商ID*/
	private Integer spId;
	/**归属门店IDs*/
	private List<Integer> shopIds;

	public List<Integer> getShopIds() {
		return shopIds;
	}
	public Integer getSpId() {
		return spId;
	}
	public void setShopIds(List<Integer> shopIds) {
		this.shopIds = shopIds;
	}
	public void setSpId(Integer spId) {
		this.spId = spId;
	}
}
