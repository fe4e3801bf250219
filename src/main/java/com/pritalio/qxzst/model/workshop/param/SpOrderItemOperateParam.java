/*
 * Carries one request acting on items of an order: the order uuid, the item ids, an operate id,
 * rework and pause values, a rework reason and images, SpItemOperateParam entries and a list of
 * repair items. It holds data only, and every field stays null until set.
 */
package com.pritalio.qxzst.model.workshop.param;

import com.pritalio.qxzst.erp.model.rec.param.SpItemOperateParam;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;

import java.util.List;

public class SpOrderItemOperateParam {


    private List<String> backRepairimgs;

    private Integer inRework;

    private String inReworkReason;

    private Integer operateId;

    private String orderUuid;

    private Integer pause;

    /**
     * A boxed array stored and returned by reference. Its elements can be null, and edits made
     * through the getter change this object's array.
     */
    private Integer[] spOrderItemIds;

    private List<SpItemOperateParam> operates;

    /**
     * Declared without an access modifier, so classes in the same package can read and replace it
     * directly, bypassing the accessors.
     */
    List<RepairItemResult> itemList;

    public List<String> getBackRepairimgs() {
        return backRepairimgs;
    }

    public Integer getInRework() {
        return inRework;
    }

    public String getInReworkReason() {
        return inReworkReason;
    }

    public List<RepairItemResult> getItemList() {
        return itemList;
    }

    public Integer getOperateId() {
        return operateId;
    }

    public List<SpItemOperateParam> getOperates() {
        return operates;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public Integer getPause() {
        return pause;
    }

    public Integer[] getSpOrderItemIds() {
        return spOrderItemIds;
    }

    public void setBackRepairimgs(List<String> backRepairimgs) {
        this.backRepairimgs = backRepairimgs;
    }

    public void setInRework(Integer inRework) {
        this.inRework = inRework;
    }

    public void setInReworkReason(String inReworkReason) {
        this.inReworkReason = inReworkReason;
    }

    public void setItemList(List<RepairItemResult> itemList) {
        this.itemList = itemList;
    }

    public void setOperateId(Integer operateId) {
        this.operateId = operateId;
    }

    public void setOperates(List<SpItemOperateParam> operates) {
        this.operates = operates;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPause(Integer pause) {
        this.pause = pause;
    }

    public void setSpOrderItemIds(Integer[] spOrderItemIds) {
        this.spOrderItemIds = spOrderItemIds;
    }
}
