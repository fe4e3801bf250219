/*
 * Carries one operation on the items of an order: the order uuid, the chosen items as name and id
 * arrays and as RepairItemResult objects, rework and pause flags with reasons, rework images, a
 * single operator id and name, and a list of SpItemOperateParam operators. toString renders the
 * arrays with Arrays.toString and the item list through RepairItemResult.toString, so printing it
 * shows the array contents and the item names.
 */
package com.pritalio.qxzst.erp.model.workshop.param;

import com.pritalio.qxzst.erp.model.rec.param.SpItemOperateParam;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;

import java.util.Arrays;
import java.util.List;

public class SpOrderItemOperateParam {
    private String orderUuid;

    /**
     * A C-style array declaration, the same type as String[]. Nothing checks that it has as many
     * entries as spOrderItemIds.
     */
    private String spOrderItemNames[];
    /**
     * Has boxed Integer elements, so individual entries may be null.
     */
    private Integer[] spOrderItemIds;

    private Integer inRework;
    private String inReworkReason;

    private String operateName;
    private String pauseReason;

    private List<String> backRepairimgs;

    /**
     * operateId and operateName describe one operator, while operaters holds a list; the class
     * keeps the two forms independent.
     */
    private Integer operateId;
    private Integer pause;

    private List<RepairItemResult> itemList;

    private List<SpItemOperateParam> operaters;

    public Integer getInRework() {
        return inRework;
    }

    public void setInRework(Integer inRework) {
        this.inRework = inRework;
    }

    public String getInReworkReason() {
        return inReworkReason;
    }

    public void setInReworkReason(String inReworkReason) {
        this.inReworkReason = inReworkReason;
    }

    public List<RepairItemResult> getItemList() {
        return itemList;
    }

    public void setItemList(List<RepairItemResult> itemList) {
        this.itemList = itemList;
    }

    public List<String> getBackRepairimgs() {
        return backRepairimgs;
    }

    public void setBackRepairimgs(List<String> backRepairimgs) {
        this.backRepairimgs = backRepairimgs;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    /**
     * Returns the stored array itself, not a copy, so writes to its elements change this object.
     */
    public Integer[] getSpOrderItemIds() {
        return spOrderItemIds;
    }

    public void setSpOrderItemIds(Integer[] spOrderItemIds) {
        this.spOrderItemIds = spOrderItemIds;
    }

    public Integer getOperateId() {
        return operateId;
    }

    public void setOperateId(Integer operateId) {
        this.operateId = operateId;
    }

    public Integer getPause() {
        return pause;
    }

    public void setPause(Integer pause) {
        this.pause = pause;
    }

    public String getPauseReason() {
        return pauseReason;
    }

    public void setPauseReason(String pauseReason) {
        this.pauseReason = pauseReason;
    }

    public String[] getSpOrderItemNames() {
        return spOrderItemNames;
    }

    public void setSpOrderItemNames(String[] spOrderItemNames) {
        this.spOrderItemNames = spOrderItemNames;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public List<SpItemOperateParam> getOperaters() {
        return operaters;
    }

    public void setOperaters(List<SpItemOperateParam> operaters) {
        this.operaters = operaters;
    }

    @Override
    public String toString() {
        // Arrays.toString is needed for the two arrays, since plain concatenation would print only
        // their type and hash. For example, ids {3, 7} appear as "[3, 7]".
        return "SpOrderItemOperateParam{" +
                "orderUuid='" + orderUuid + '\'' +
                ", spOrderItemNames=" + Arrays.toString(spOrderItemNames) +
                ", spOrderItemIds=" + Arrays.toString(spOrderItemIds) +
                ", inRework=" + inRework +
                ", inReworkReason='" + inReworkReason + '\'' +
                ", operateName='" + operateName + '\'' +
                ", pauseReason='" + pauseReason + '\'' +
                ", backRepairimgs=" + backRepairimgs +
                ", operateId=" + operateId +
                ", pause=" + pause +
                ", itemList=" + itemList +
                ", operaters=" + operaters +
                '}';
    }
}
