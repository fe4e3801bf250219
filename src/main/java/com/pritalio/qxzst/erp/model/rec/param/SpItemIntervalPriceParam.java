/*
 * Pairs an item number with a BigDecimal price and an interval string, and is Serializable so
 * instances can pass through Java serialization.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.io.Serializable;
import java.math.BigDecimal;

public class SpItemIntervalPriceParam implements Serializable {

    /**
     * Kept constant so that serialized instances remain loadable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private Integer itemNo;

    private BigDecimal itemPrice;

    /**
     * Free-form string whose format is not checked here.
     */
    private String interval;

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

}
