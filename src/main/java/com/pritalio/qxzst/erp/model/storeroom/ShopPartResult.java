/*
 * Pairs a stock worth amount with the list of shop parts; both getters return the stored values,
 * which may be null.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 门店库存查询 配件类
 */
public class ShopPartResult {

    /**
     * worth : 0
     * parts : []
     */

    private BigDecimal worth;
    private List<SpShopPartResult> parts;

    public BigDecimal getWorth() {
        // No zero default here, unlike the price getters elsewhere; a null worth is returned as
        // null.
        return worth;
    }

    public void setWorth(BigDecimal worth) {
        this.worth = worth;
    }

    public List<SpShopPartResult> getParts() {
        return parts;
    }

    public void setParts(List<SpShopPartResult> parts) {
        this.parts = parts;
    }

}
