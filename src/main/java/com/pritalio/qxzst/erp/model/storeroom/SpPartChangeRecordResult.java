/*
 * Represents one entry in a part's change history: which part, which kind of movement, how many at
 * what unit price, who did it, who handled it, when, and free text. Further fields for a vehicle
 * plate, summed cost and sale amounts, a brand name and a display flag sit below the main accessor
 * block, each with its own getter and setter. No method computes anything, so every value is
 * whatever its setter last stored.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class SpPartChangeRecordResult {

    private String code;//配件编码
    private String partName;//配件名称
    private String partBrand;//配件品牌
    /**
     * Unit price as BigDecimal. The summed amounts further down are separate fields and are not
     * derived from this price times amount.
     */
    private BigDecimal purchasePrice;//采购单价
    private Integer amount;//数量
    private String spec;//配件规格
    /**
     * The eleven codes run from 0 to 10, and a value outside that range is not rejected here.
     */
    private Integer type;//类型（0配件上架、1配件出库、2采购入库、3退件入库、4配件报溢、5配件盘亏、6价格变更、7退件出库、8库存盘点、9调拨出库、10调拨入库）
    private String operatorName;//操作人
    /**
     * Boxed Long, so a record without a time gives null, and this class fixes no unit for it.
     */
    private Long changeTime;//操作时间
    private String partTypeName;//配件类型
    private Integer property;//属性
    private String reason;//备注
    private String pics;//附件集合
    private String appModels;
    private String partTypeCode;//配件类型编码
    /**
     * partakeName and partakeId describe the same handler, and operatorName pairs with operator.
     * The class does not keep these pairs in step, so set both halves together.
     */
    private String partakeName;//经办人名称
    private Integer partakeId;//经办人ID
    private Integer operator;//操作人ID
    private Long partId;//配件ID


    public Integer getAmount() {
        return amount;
    }

    public String getAppModels() {
        return appModels;
    }

    public Long getChangeTime() {
        return changeTime;
    }

    public String getCode() {
        return code;
    }

    public Integer getOperator() {
        return operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public Long getPartId() {
        return partId;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartTypeCode() {
        return partTypeCode;
    }

    public String getPartTypeName() {
        return partTypeName;
    }

    public Integer getPartakeId() {
        return partakeId;
    }

    public String getPartakeName() {
        return partakeName;
    }

    public String getPics() {
        return pics;
    }

    public Integer getProperty() {
        return property;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public String getReason() {
        return reason;
    }

    public String getSpec() {
        return spec;
    }

    public Integer getType() {
        return type;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public void setChangeTime(Long changeTime) {
        this.changeTime = changeTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartTypeCode(String partTypeCode) {
        this.partTypeCode = partTypeCode;
    }

    public void setPartTypeName(String partTypeName) {
        this.partTypeName = partTypeName;
    }

    public void setPartakeId(Integer partakeId) {
        this.partakeId = partakeId;
    }

    public void setPartakeName(String partakeName) {
        this.partakeName = partakeName;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    private String plateNo;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * Set directly rather than summed from this record's own price and amount. For example, a
     * price of 5 and an amount of 3 do not make this 15 unless a caller stores 15.
     */
    private BigDecimal sumRealCost;

    public BigDecimal getSumRealCost() {
        return sumRealCost;
    }

    public void setSumRealCost(BigDecimal sumRealCost) {
        this.sumRealCost = sumRealCost;
    }

    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    private BigDecimal sumSalePrice;

    public BigDecimal getSumSalePrice() {
        return sumSalePrice;
    }

    public void setSumSalePrice(BigDecimal sumSalePrice) {
        this.sumSalePrice = sumSalePrice;
    }

    /**
     * A Boolean wrapper, so it can be null as well as true or false, and unboxing a null value in
     * a plain if throws NullPointerException. Because the getter is named getIsShowPartInfo,
     * JavaBeans tools see the property name isShowPartInfo.
     */
    private Boolean isShowPartInfo;

    public Boolean getIsShowPartInfo() {
        return isShowPartInfo;
    }

    public void setIsShowPartInfo(Boolean isShowPartInfo) {
        this.isShowPartInfo = isShowPartInfo;
    }
}
