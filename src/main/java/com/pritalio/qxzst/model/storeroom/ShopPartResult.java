/*
 * Pairs a total value with the list of shop parts it covers, and both are set and read exactly as
 * given.
 */
package com.pritalio.qxzst.model.storeroom;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;

import java.math.BigDecimal;
import java.util.List;

public class ShopPartResult {

    /**
     * Stored as given, not summed from parts, so the two can disagree if they are set separately.
     */
    private BigDecimal worth;

    private List<SpShopPartResult> parts;

    public List<SpShopPartResult> getParts() {
        return parts;
    }

    public BigDecimal getWorth() {
        return worth;
    }

    public void setParts(List<SpShopPartResult> parts) {
        this.parts = parts;
    }

    public void setWorth(BigDecimal worth) {
        this.worth = worth;
    }
}
