/*
 * Request data for adding parts to one order item: an order UUID string, an order item id, and a
 * list of ItemPartsBean entries. Each entry names a part by a Long id and a name, with a Double
 * amount. The list is not created here, so a caller must set one before adding to it.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.util.List;

public class WorkItemAddPartParam {
    private List<ItemPartsBean> itemParts;
    private String orderUuid;
    private Integer orderItemId;

    public List<ItemPartsBean> getItemParts() {
        return itemParts;
    }

    public void setItemParts(List<ItemPartsBean> itemParts) {
        this.itemParts = itemParts;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Integer getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Integer orderItemId) {
        this.orderItemId = orderItemId;
    }

    public static class ItemPartsBean {
        private Long partId;
        private String partName;
        /**
         * A Double holds fractional amounts such as 1.5, but sums of such values can carry binary
         * rounding error: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private Double amount;

        public Long getPartId() {
            return partId;
        }

        public void setPartId(Long partId) {
            this.partId = partId;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }
    }
}
