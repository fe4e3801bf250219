/*
 * Request bean for returning parts to a supplier. It holds the supplier id, who bears the freight
 * and how much, a return reason id, a remark and the part lines as SupplierReturnDetlParam. Every
 * field starts null and has only a getter and a setter, so this class checks neither the list nor
 * the amounts.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

public class SupplierReturnParam {
    private Integer supplierId;
    private Integer freightBorne;
    /**
     * Both accessors keep the snake-case spelling, so the property name seen through them is also
     * return_reason_id.
     */
    private Integer return_reason_id;
    private BigDecimal freight;
    private String remark;
    private List<com.pritalio.qxzst.erp.model.storeroom.SupplierReturnDetlParam> returnParts;

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getFreightBorne() {
        return freightBorne;
    }

    public void setFreightBorne(Integer freightBorne) {
        this.freightBorne = freightBorne;
    }

    public Integer getReturn_reason_id() {
        return return_reason_id;
    }

    public void setReturn_reason_id(Integer return_reason_id) {
        this.return_reason_id = return_reason_id;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<com.pritalio.qxzst.erp.model.storeroom.SupplierReturnDetlParam> getReturnParts() {
        return returnParts;
    }

    public void setReturnParts(List<com.pritalio.qxzst.erp.model.storeroom.SupplierReturnDetlParam> returnParts) {
        this.returnParts = returnParts;
    }
}
