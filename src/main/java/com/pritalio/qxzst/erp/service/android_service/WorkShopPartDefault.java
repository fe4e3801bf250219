/*
 * Decides whether a repair item lacks parts by comparing each part's required amount with its
 * stock.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.pritalio.qxzst.erp.model.workshop.OrderItemPartResult;
import com.pritalio.qxzst.erp.model.workshop.UnrepairItemResult;

public class WorkShopPartDefault {

	/**
	 * 配件是否缺失
	 * 
	 * @param mUnrepairItemResult
	 * @return true-缺件，false-未缺件
	 */
	public boolean isOrderPartDefault(UnrepairItemResult mUnrepairItemResult) {
		// Stops at the first part needing more than stock, e.g. amount 3 with stock 2 gives true;
		// a null list or equal amounts give false.
		boolean result = false;
		if (mUnrepairItemResult.getOrderItemParts() != null) {
			for (OrderItemPartResult orderItemPartResult : mUnrepairItemResult.getOrderItemParts()) {
				if (orderItemPartResult.getAmount() > orderItemPartResult.getStockAmount()) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
}
