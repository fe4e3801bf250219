package com.pritalio.qxzst.model.business;

import java.util.List;

/**
 * Cart contents returned by the server. curPartsNum is stored on its own and is not derived from
 * the size of cartParts.
 */
public class SpShopCartResult {
	
	private List<SpShopCartPartResult> cartParts;
	
	private int curPartsNum;

	/**
	 * @return the cartParts
	 */
	public List<SpShopCartPartResult> getCartParts() {
		return cartParts;
	}

	/**
	 * @return the curPartsNum
	 */
	public int getCurPartsNum() {
		return curPartsNum;
	}

	/**
	 * @param cartParts the cartParts to set
	 */
	public void setCartParts(List<SpShopCartPartResult> cartParts) {
		this.cartParts = cartParts;
	}

	/**
	 * @param curPartsNum the curPartsNum to set
	 */
	public void setCurPartsNum(int curPartsNum) {
		this.curPartsNum = curPartsNum;
	}
}
