/*
 * Returns the cart's part lines together with curPartsNum, a separate count that is not recomputed
 * from the list. The two can therefore differ if they are set independently.
 */
package com.pritalio.qxzst.erp.model.business;

import java.util.List;

public class SpShopCartResult {
	private List<SpShopCartPartResult> cartParts;//原单配件信息
	private int curPartsNum;
	
    
	public List<SpShopCartPartResult> getCartParts() {
		return cartParts;
	}
	public void setCartParts(List<SpShopCartPartResult> cartParts) {
		this.cartParts = cartParts;
	}
	public int getCurPartsNum() {
		return curPartsNum;
	}
	public void setCurPartsNum(int curPartsNum) {
		this.curPartsNum = curPartsNum;
	}
   
	

}
