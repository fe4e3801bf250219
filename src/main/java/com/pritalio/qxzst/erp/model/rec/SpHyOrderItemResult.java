/*
 * Describes one line item of an order: its number and name, three prices, outside and inside
 * rework data with reasons and picture strings, the responsible principal, nested part and
 * serviceman lists, and before, added and after media strings. Several getters replace null with a
 * default, so display code receives 0, BigDecimal.ZERO, an empty string or the text "无" instead of
 * null; picture and video strings and both lists are returned as stored and may be null.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;
import java.util.List;

public class SpHyOrderItemResult {

    private Integer itemId;

    private Integer itemNo;

    private String itemName;

    /**
     * allPrice, itemPrice and partPrice are separate inputs; nothing here adds itemPrice and
     * partPrice to form allPrice.
     */
    private BigDecimal allPrice;

    private BigDecimal itemPrice;

    private BigDecimal partPrice;

    /**
     * Each rework group pairs an Integer marker, a reason and a pictures string; the marker and
     * reason getters apply defaults, the pictures getter does not.
     */
    private Integer outRework;
    private String outReworkReason;
    private String outReworkPics;

    private Integer inRework;
    private String inReworkReason;
    private String inReworkPics;

    private Integer principalId;

    private String principalName;

    /**
     * setHyOrderItemPartResults stores the caller's list itself, so later changes to that list
     * show through this object; servicemanResults works the same way.
     */
    private List<SpHyOrderItemPartResult> hyOrderItemPartResults;

    private String beforePics;

    private String beforeVideos;

    private String reason;

    private String addPics;

    private String addVideos;

    private String afterPics;

    private String afterVideos;

    private List<SpHyOrderItemServicemanResult> servicemanResults;

    public String getReason() {
        // Returns "无" for null, but an empty string passes through unchanged.
        return reason==null?"无":reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAddPics() {
        return addPics;
    }

    public void setAddPics(String addPics) {
        this.addPics = addPics;
    }

    public Integer getInRework() {
        // Null becomes 0, so a caller cannot distinguish a value never set from an explicit 0.
        return this.inRework==null?0:inRework;
    }

    public void setInRework(Integer inRework) {
        this.inRework = inRework;
    }

    public String getInReworkReason() {
        return inReworkReason==null?"无":inReworkReason;
    }

    public void setInReworkReason(String inReworkReason) {
        this.inReworkReason = inReworkReason;
    }

    public String getInReworkPics() {
        return inReworkPics;
    }

    public void setInReworkPics(String inReworkPics) {
        this.inReworkPics = inReworkPics;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getAllPrice() {
        // Null becomes BigDecimal.ZERO, so sums over items never meet a null; for example an item
        // with only itemPrice 80 set reports allPrice 0, not 80.
        return this.allPrice==null?BigDecimal.ZERO:this.allPrice;
    }

    public void setAllPrice(BigDecimal allPrice) {
        this.allPrice = allPrice;
    }

    public BigDecimal getItemPrice() {
        return this.itemPrice==null?BigDecimal.ZERO:this.itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public BigDecimal getPartPrice() {
        return this.partPrice==null?BigDecimal.ZERO:this.partPrice;
    }

    public void setPartPrice(BigDecimal partPrice) {
        this.partPrice = partPrice;
    }

    public Integer getOutRework() {
        // Same null-to-0 rule as getInRework.
        return this.outRework==null?0:this.outRework;
    }

    public void setOutRework(Integer outRework) {
        this.outRework = outRework;
    }

    public String getPrincipalName() {
        // Unlike the reason getters, a missing principalName becomes an empty string rather than
        // "无".
        return this.principalName==null?"":this.principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public List<SpHyOrderItemPartResult> getHyOrderItemPartResults() {
        // Returns the stored reference, which is null until set; callers iterating it must check.
        return hyOrderItemPartResults;
    }

    public void setHyOrderItemPartResults(List<SpHyOrderItemPartResult> hyOrderItemPartResults) {
        this.hyOrderItemPartResults = hyOrderItemPartResults;
    }

    public String getOutReworkReason() {
        // Null gives "无"; the matching outReworkPics getter returns null as is.
        return this.outReworkReason==null?"无":this.outReworkReason;
    }

    public void setOutReworkReason(String outReworkReason) {
        this.outReworkReason = outReworkReason;
    }

    public String getOutReworkPics() {
        return outReworkPics;
    }

    public void setOutReworkPics(String outReworkPics) {
        this.outReworkPics = outReworkPics;
    }

    public String getBeforePics() {
        return beforePics;
    }

    public void setBeforePics(String beforePics) {
        this.beforePics = beforePics;
    }

    public String getAfterPics() {
        return afterPics;
    }

    public void setAfterPics(String afterPics) {
        this.afterPics = afterPics;
    }

    public Integer getPrincipalId() {
        // No default here, so principalId can be null even when getPrincipalName returns "".
        return principalId;
    }

    public void setPrincipalId(Integer principalId) {
        this.principalId = principalId;
    }

    public List<SpHyOrderItemServicemanResult> getServicemanResults() {
        return servicemanResults;
    }

    public void setServicemanResults(List<SpHyOrderItemServicemanResult> servicemanResults) {
        this.servicemanResults = servicemanResults;
    }

    public String getAddVideos() {
        return addVideos;
    }

    public void setAddVideos(String addVideos) {
        this.addVideos = addVideos;
    }

    public String getBeforeVideos() {
        return beforeVideos;
    }

    public void setBeforeVideos(String beforeVideos) {
        this.beforeVideos = beforeVideos;
    }

    public String getAfterVideos() {
        return afterVideos;
    }

    public void setAfterVideos(String afterVideos) {
        this.afterVideos = afterVideos;
    }
}
