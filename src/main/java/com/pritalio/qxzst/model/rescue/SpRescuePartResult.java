/*
 * Represents one part line on a rescue work order: the part's identity and description, its unit
 * price and picture, how many were needed, taken and left, and who took it out and when. It is a
 * plain mutable bean; every accessor reads or writes one field directly and no field is derived
 * from another, so the counts and status change only when a caller sets them.
 */
package com.pritalio.qxzst.model.rescue;

import java.math.BigDecimal;

public class SpRescuePartResult {
    private Integer id;

    /**
     * 工单的uuid
     */
    private String rescueUuid;

    /**
     * 零件id
     */
    private Long partId;

    /**
     * 出库id
     */
    private Integer outId;

    /**
     * 零件编码
     */
    private String partCode;

    /**
     * 零件名称
     */
    private String partName;

    /**
     * 零件规格
     */
    private String partSpec;

    /**
     * 零件品牌
     */
    private String partBrand;

    /**
     * 是否原厂零件
     */
    private Integer partProperty;

    /**
     * 状态 0为未出库 1已出库
     */
    private Integer status;

    /**
     * 零件数量
     */
    private Integer partNumber;

    /**
     * 零件领料数量
     */
    private Integer partUseNumber;

    /**
     * 零件剩余数量
     */
    private Integer partSurplusNumber;

    /**
     * 零件图片
     */
    private String pics;

    /**
     * 零件单价
     */
    private BigDecimal partPrice;

    /**
     * 领取人id
     */
    private Integer pickingId;

    /**
     * 领取人
     */
    private String pickingName;

    /**
     * 出库时间
     */
    private Long outTime;
    public Integer getId() {
        return id;
    }
    public Integer getOutId() {
        return outId;
    }
    public Long getOutTime() {
        return outTime;
    }
    public String getPartBrand() {
        return partBrand;
    }
    public String getPartCode() {
        return partCode;
    }
    /**
     * Returns a Long, while id, outId and pickingId are Integers, so copying a value between this
     * and those fields needs an explicit conversion.
     */
    public Long getPartId() {
        return partId;
    }
    public String getPartName() {
        return partName;
    }
    /**
     * Returns the stored count as is; partUseNumber and partSurplusNumber are separate fields and
     * nothing recomputes the surplus when the used count changes, so a caller updating one must
     * set the others too.
     */
    public Integer getPartNumber() {
        return partNumber;
    }
    /**
     * Unit price only; no line total is derived here from it and the part count.
     */
    public BigDecimal getPartPrice() {
        return partPrice;
    }
    public Integer getPartProperty() {
        return partProperty;
    }
    public String getPartSpec() {
        return partSpec;
    }
    public Integer getPartSurplusNumber() {
        return partSurplusNumber;
    }
    public Integer getPartUseNumber() {
        return partUseNumber;
    }
    public Integer getPickingId() {
        return pickingId;
    }
    public String getPickingName() {
        return pickingName;
    }
    public String getPics() {
        return pics;
    }
    public String getRescueUuid() {
        return rescueUuid;
    }
    /**
     * Returns the raw Integer; setStatus accepts any value or null, not only the 0 and 1 named on
     * the field, so readers cannot rely on getting one of those two.
     */
    public Integer getStatus() {
        return status;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public void setOutId(Integer outId) {
        this.outId = outId;
    }
    /**
     * Stores the raw Long without checking it against status, so an out time can be present while
     * status still reads 0.
     */
    public void setOutTime(Long outTime) {
        this.outTime = outTime;
    }
    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }
    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }
    public void setPartId(Long partId) {
        this.partId = partId;
    }
    public void setPartName(String partName) {
        this.partName = partName;
    }
    public void setPartNumber(Integer partNumber) {
        this.partNumber = partNumber;
    }
    public void setPartPrice(BigDecimal partPrice) {
        this.partPrice = partPrice;
    }
    public void setPartProperty(Integer partProperty) {
        this.partProperty = partProperty;
    }
    public void setPartSpec(String partSpec) {
        this.partSpec = partSpec;
    }
    public void setPartSurplusNumber(Integer partSurplusNumber) {
        this.partSurplusNumber = partSurplusNumber;
    }
    public void setPartUseNumber(Integer partUseNumber) {
        this.partUseNumber = partUseNumber;
    }
    public void setPickingId(Integer pickingId) {
        this.pickingId = pickingId;
    }
    public void setPickingName(String pickingName) {
        this.pickingName = pickingName;
    }
    public void setPics(String pics) {
        this.pics = pics;
    }
    public void setRescueUuid(String rescueUuid) {
        this.rescueUuid = rescueUuid;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }
}
