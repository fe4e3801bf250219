/*
 * Header of a stock-count request: the shop, the provider doing the count, the person counting,
 * and the list of per-part lines.
 */
package com.pritalio.qxzst.model.storeroom;

import java.util.List;

public class SpCheckParam {

    private Integer shopId;//店ID
    private Integer spId;//盘点服务商
    private Integer creator;//盘点人ID

    /**
     * Null until setDetailList is called. The getter returns that same list, so an empty or null
     * list reaches callers unchanged.
     */
    private List<SpCheckDetailParam> detailList;

    public Integer getCreator() {
        return creator;
    }

    public List<SpCheckDetailParam> getDetailList() {
        return detailList;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getSpId() {
        return spId;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public void setDetailList(List<SpCheckDetailParam> detailList) {
        this.detailList = detailList;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }
}
