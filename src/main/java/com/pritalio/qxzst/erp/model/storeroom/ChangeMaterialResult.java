/*
 * Serializable bean describing one part in a material change. It carries the part's out-order
 * references; the quantities taken out, changed and returned; two parallel sets of warehouse and
 * shelf fields, one with an N suffix; supplier and pricing data; catalogue details; the picking
 * record; a list of part batches; and a list of ChangeMaterialAdviseResult suggestions alongside
 * the stock amount. Most getters return their field as stored, but several replace null. The
 * Double quantities and the Long ids and time come back as 0, the shelf numbers and warehouse info
 * as "未知", and the picking name and applicable models as "无".
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ChangeMaterialResult implements Serializable{

    /**
     * 是否出库配件
     * true表示存在出库配件，false表示不存在
     */
    private boolean isOutPart;
    /**
     * 配件批次id
     */
    private Integer partBatchId;

    /**
     * 出库数量
     */
    private Double outAmount;

    /**
     * 归还数量
     */
    private Double returnNumsN;

    /**
     * 仓库名称
     */
    private String warehouseNameN;
    /**
     * 仓库ID
     */
    private Integer warehouseIdN;
    /**
     * 货位编号
     */
    private String shelfNoN;
    /**
     * 货位层号
     */
    private int shelfLayerN;


    /**
     * 备注
     */
    private String memo;
    /**
     * 更换原因
     */
    private String replaceReason;

    /**
     * 配件列表
     */
    private List<SpPartBatchResult> partList;

    /**
     * 领料员ID
     */
    private int principalId;

    /**
     * 领料员名称
     */
    private String principalName;

    /**
     * Out-part type is a raw Integer with no default and no checked values.
     */
    private Integer outPartType;
    /**
     * 成本价
     */
    private BigDecimal purchasePrice;
    /**
     * 开票类型
     */
    private Integer  invoceType;
    /**
     * 运费
     */
    private  BigDecimal freight;
    /**
     * 供应商ID
     */
    private Integer supplierId;
    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 二级服务商配件批次id
     */
    private int spPartBatchId;
    /**
     * 配件ID
     */
    private Long partId;
    /**
     * 出库单编号
     */
    private String outOrderNo;
    /**
     * 出库单id
     */
    private int outOrderId;
    /**
     * 出库单配件id
     */
    private Long outOrderPartId;
    /**
     * 二级服务商出库单配件id
     */
    private int spOrderItemPartId;
    /**
     * Order item ID is a primitive int, so an unset value reads 0, as do spOrderItemPartId and
     * outOrderId.
     */
    private int orderItemId;
    /**
     * 配件名称
     */
    private String partName;

    /**
     * 出库数量
     */
    private Double outNums;

    /**
     * 更换数量
     */
    private Double changeNums;

    /**
     * 更换数量（新增数量）
     */
    private double changeNumsAdd;

    /**
     * 归还数量
     */
    private Double returnNums;

    /**
     * 仓库ID
     */
    private Integer warehouseId;
    /**
     * 仓库名称
     */
    private String warehouseName;
    /**
     * 货位编号
     */
    private String shelfNo;
    /**
     * 货位层号
     */
    private Integer shelfLayer;

    private String pickingName;

    private Long outTime;

    private String partCode;//配件编码

    private String partBrand;

    private String spec;

    private String appModels;

    /**
     * property is a primitive int and itemName is a separate String. Nothing in this class links
     * the two, so setting one leaves the other unchanged.
     */
    private int property;//配件属性

    private String itemName;//配件属性名

    //库存数量
    private double stockAmount;

    //推荐获取数量
    private List<ChangeMaterialAdviseResult> adviseList;

    private String warehouseInfo;

    /**
     * The getter is named getIsOutPart rather than isIsOutPart, so bean-based tools derive the
     * property name isOutPart from it. The primitive boolean reads false until set.
     */
    public boolean getIsOutPart() {
        return isOutPart;
    }

    public void setIsOutPart(boolean outPart) {
        isOutPart = outPart;
    }

    /**
     * The batch ID here is a nullable Integer, while spPartBatchId is a primitive int that
     * defaults to 0, so only this one can signal an unset batch with null.
     */
    public Integer getPartBatchId() {
        return partBatchId;
    }

    public void setPartBatchId(Integer partBatchId) {
        this.partBatchId = partBatchId;
    }

    /**
     * outAmount and outNums are separate fields with no link between them. Each getter maps null
     * to 0.0 by widening the int literal; for example, an unset outAmount returns 0.0, while
     * outNums set to 3.0 still returns 3.0.
     */
    public Double getOutAmount() {
        return outAmount==null?0:outAmount;
    }

    public void setOutAmount(Double outAmount) {
        this.outAmount = outAmount;
    }

    /**
     * returnNumsN and returnNums are likewise independent, and both read 0.0 when unset.
     */
    public Double getReturnNumsN() {
        return returnNumsN==null?0:returnNumsN;
    }

    public void setReturnNumsN(Double returnNumsN) {
        this.returnNumsN = returnNumsN;
    }

    public String getWarehouseNameN() {//出库单记录的仓库名称
        return warehouseNameN;
    }

    public void setWarehouseNameN(String warehouseNameN) {//出库单记录的仓库名称
        this.warehouseNameN = warehouseNameN;
    }

    public Integer getWarehouseIdN() {//出库单记录的仓库ID
        return warehouseIdN;
    }

    public void setWarehouseIdN(Integer warehouseIdN) {//出库单记录的仓库ID
        this.warehouseIdN = warehouseIdN;
    }

    /**
     * Shelf number text falls back to "未知" instead of null, so display code always gets a string.
     * The same default applies to getShelfNo and getWarehouseInfo, but not to either warehouse
     * name getter.
     */
    public String getShelfNoN() {
        return shelfNoN==null?"未知":shelfNoN;
    }

    public void setShelfNoN(String shelfNoN) {
        this.shelfNoN = shelfNoN;
    }

    /**
     * Layer numbers differ in type: shelfLayerN is an int that reads 0 when unset, while
     * shelfLayer is an Integer that can return null.
     */
    public int getShelfLayerN() {//出库单的配件记录的货位层号
        return shelfLayerN;
    }

    public void setShelfLayerN(int shelfLayerN) {//出库单的配件记录的货位层号
        this.shelfLayerN = shelfLayerN;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getReplaceReason() {
        return replaceReason;
    }

    public void setReplaceReason(String replaceReason) {
        this.replaceReason = replaceReason;
    }

    public List<SpPartBatchResult> getPartList() {
        return partList;
    }

    public void setPartList(List<SpPartBatchResult> partList) {
        this.partList = partList;
    }

    public int getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(int principalId) {
        this.principalId = principalId;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public Integer getOutPartType() {
        return outPartType;
    }

    public void setOutPartType(Integer outPartType) {
        this.outPartType = outPartType;
    }

    /**
     * Purchase price and freight are BigDecimal with no default, unlike the counts, so they return
     * null until set.
     */
    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Integer getInvoceType() {
        return invoceType;
    }

    public void setInvoceType(Integer invoceType) {
        this.invoceType = invoceType;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getSpPartBatchId() {
        return spPartBatchId;
    }

    public void setSpPartBatchId(int spPartBatchId) {
        this.spPartBatchId = spPartBatchId;
    }

    /**
     * The int 0 is widened to long and boxed, so a null part ID reads 0L. outOrderPartId follows
     * the same rule.
     */
    public Long getPartId() {
        return partId==null?0:partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public int getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(int outOrderId) {
        this.outOrderId = outOrderId;
    }

    public Long getOutOrderPartId() {
        return outOrderPartId==null?0:outOrderPartId;
    }

    public void setOutOrderPartId(Long outOrderPartId) {
        this.outOrderPartId = outOrderPartId;
    }

    public int getSpOrderItemPartId() {
        return spOrderItemPartId;
    }

    public void setSpOrderItemPartId(int spOrderItemPartId) {
        this.spOrderItemPartId = spOrderItemPartId;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public Double getOutNums() {
        return outNums==null?0:outNums;
    }

    public void setOutNums(Double outNums) {
        this.outNums = outNums;
    }

    /**
     * The changed quantity is a nullable Double read as 0.0 when unset, while changeNumsAdd beside
     * it is a primitive double that starts at 0.0.
     */
    public Double getChangeNums() {
        return changeNums==null?0:changeNums;
    }

    public void setChangeNums(Double changeNums) {
        this.changeNums = changeNums;
    }

    public Double getReturnNums() {
        return returnNums==null?0:returnNums;
    }

    public void setReturnNums(Double returnNums) {
        this.returnNums = returnNums;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getShelfNo() {
        return shelfNo==null?"未知":shelfNo;
    }

    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
    }

    public Integer getShelfLayer() {
        return shelfLayer;
    }

    public void setShelfLayer(Integer shelfLayer) {
        this.shelfLayer = shelfLayer;
    }

    /**
     * A null picking name reads "无". Because the setter stores null as given, a picking name set
     * to null and one never set both read "无".
     */
    public String getPickingName() {
        return pickingName==null?"无":pickingName;
    }

    public void setPickingName(String pickingName) {
        this.pickingName = pickingName;
    }

    /**
     * An unset out time reads 0 rather than null, so a zero here may mean no time was recorded.
     */
    public Long getOutTime() {
        return outTime==null?0:outTime;
    }

    public void setOutTime(Long outTime) {
        this.outTime = outTime;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * Applicable models fall back to "无", like the picking name.
     */
    public String getAppModels() {
        return appModels==null?"无":appModels;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Stock amount is a primitive double, so an item never given a stock level reads 0.0, the same
     * as one with none in stock.
     */
    public double getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(double stockAmount) {
        this.stockAmount = stockAmount;
    }

    public double getChangeNumsAdd() {
        return changeNumsAdd;
    }

    public void setChangeNumsAdd(double changeNumsAdd) {
        this.changeNumsAdd = changeNumsAdd;
    }

    /**
     * Holds the advise list by reference and returns null when none was set, so callers iterating
     * it need a null check.
     */
    public List<ChangeMaterialAdviseResult> getAdviseList() {
        return adviseList;
    }

    public void setAdviseList(List<ChangeMaterialAdviseResult> adviseList) {
        this.adviseList = adviseList;
    }

    /**
     * Like the shelf numbers, warehouse info reads "未知" when null.
     */
    public String getWarehouseInfo() {
        return warehouseInfo==null?"未知":warehouseInfo;
    }

    public void setWarehouseInfo(String warehouseInfo) {
        this.warehouseInfo = warehouseInfo;
    }
}
