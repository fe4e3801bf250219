/*
 * Describes a part in stock and can be passed through an Android Parcel. It carries catalogue
 * data, stock quantities and value, overstock and replenishment settings, a selection flag and a
 * price total used when picking parts, and lists of batches and stock entries. writeToParcel
 * writes the values in one fixed order, and the Parcel constructor, which CREATOR calls to rebuild
 * an instance, reads them back in that same order. The two methods must therefore change together.
 * Several getters turn null into zero or "无", while the rest return exactly what was stored.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritalio.qxzst.erp.model.rec.SpStockResult;

import java.math.BigDecimal;
import java.util.List;

/**
 * 库存配件表
 */
public class StockPartsResult implements Parcelable {

    private Long id;
    private Integer spId;//配件id
    /**
     * 用友id
     */
    private Long partId;

    private String name;
    private String partBrand;//品牌
    private String spec;
    private String code;//编码
    private Integer property;//配件属性
    private String propertyName;//属性名称
    private String appModels;//适用车型
    private String pics;
    private String instr;//说明
    private Integer shopId;
    /**
     * 下单用量
     */
    private Integer orderUseAmount = 0;
    /**
     * orderUseAmount and materialSrc start at 0, but their getters return the stored value as is,
     * so a null passed to a setter, or read back from a parcel, is returned as null.
     */
    private Integer materialSrc = 0;
    /**
     * Travels through the parcel as one byte: 1 for true and 0 for false.
     */
    private boolean isSelect;
    /**
     * Primitive and written with writeDouble, so it is 0.0 by default and is never null after
     * unparcelling.
     */
    private double totalPrice;
    /**
     * Neither list is written by writeToParcel, so an instance rebuilt from a Parcel has both
     * lists null, and their getters return them as stored.
     */
    private List<SpPartBatchResult> batchParts;
    private List<SpStockResult> stockList;


    /**
     * Returns 0.0 when unset; the int 0 in the ternary is promoted to double.
     */
    public Double getTotalPartNums() {
        return totalPartNums == null ? 0 : totalPartNums;
    }

    public void setTotalPartNums(Double totalPartNums) {
        this.totalPartNums = totalPartNums;
    }

    private Double totalPartNums;    // 库存总量

    /**
     * These are kept separate from name and code. Each pair is set, parcelled and read on its own,
     * and neither getter falls back to the other pair.
     */
    private String partName;
    private String partCode;
    private Double partNums;

    /**
     * 库存相关
     */
    private Double amount;//库存量

    /**
     * 库存批次相关
     */
    private BigDecimal totalValue;    //  库存仓库价

    /**
     * Returns 0.0 for null, the same way getTotalPartNums does.
     */
    public Double getPartNums() {
        return partNums == null ? 0 : partNums;
    }

    public void setPartNums(Double partNums) {
        this.partNums = partNums;
    }

    private Double retentionTime;       // 留滞天数

    /**
     * 库存设置相关
     */
    private Double overstockAmount;
    private Integer overstockDay;
    private Integer markupRate;         // 加价系数
    /**
     * Starts at zero, but setPrice(null), or a parcel that holds null, replaces it with null;
     * getPrice still returns BigDecimal.ZERO in that case.
     */
    private BigDecimal price = new BigDecimal(0);            // 仓库价格(含税)
    private Double warningValue;         // 配件最低预警值
    private Integer overstock;
    private Integer priceType;   // 价格处理方式
    private Integer autoReplenish;   // 自动补货
    private Double replenishAmount;  // 自动补货数量
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns 0 when property is unset, while getPropertyName returns its own field unchanged and
     * does not look at property.
     */
    public Integer getProperty() {
        return property == null ? 0 : property;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * Substitutes "无" only when appModels is null.
     */
    public String getAppModels() {
        return appModels == null ? "无" : appModels;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getInstr() {
        return instr;
    }

    public void setInstr(String instr) {
        this.instr = instr;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public Double getAmount() {
        return amount == null ? 0d : amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }


    public Integer getOrderUseAmount() {
        return orderUseAmount;
    }

    public void setOrderUseAmount(Integer orderUseAmount) {
        this.orderUseAmount = orderUseAmount;
    }

    public Integer getMaterialSrc() {
        return materialSrc;
    }

    public void setMaterialSrc(Integer materialSrc) {
        this.materialSrc = materialSrc;
    }

    /**
     * The boolean field is named isSelect, so the accessor pair is isSelect and setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }


    public Double getOverstockAmount() {
        return overstockAmount;
    }

    public void setOverstockAmount(Double overstockAmount) {
        this.overstockAmount = overstockAmount;
    }

    public Integer getOverstockDay() {
        return overstockDay;
    }

    public void setOverstockDay(Integer overstockDay) {
        this.overstockDay = overstockDay;
    }


    public Integer getMarkupRate() {
        return markupRate;
    }

    public void setMarkupRate(Integer markupRate) {
        this.markupRate = markupRate;
    }

    public BigDecimal getPrice() {
        return price == null ? BigDecimal.ZERO : price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * warningValue, overstock and replenishAmount read as zero when unset, whereas
     * overstockAmount, overstockDay, markupRate, priceType, autoReplenish and status return null.
     */
    public Double getWarningValue() {
        return warningValue == null ? 0 : warningValue;
    }

    public void setWarningValue(Double warningValue) {
        this.warningValue = warningValue;
    }

    public Integer getOverstock() {
        return overstock == null ? 0 : overstock;
    }

    public void setOverstock(Integer overstock) {
        this.overstock = overstock;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public Integer getAutoReplenish() {
        return autoReplenish;
    }

    public void setAutoReplenish(Integer autoReplenish) {
        this.autoReplenish = autoReplenish;
    }

    public Double getReplenishAmount() {
        return replenishAmount == null ? 0 : replenishAmount;
    }

    public void setReplenishAmount(Double replenishAmount) {
        this.replenishAmount = replenishAmount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<SpStockResult> getStockList() {
        return stockList;
    }

    public void setStockList(List<SpStockResult> stockList) {
        this.stockList = stockList;
    }

    public List<SpPartBatchResult> getBatchParts() {
        return batchParts;
    }

    public void setBatchParts(List<SpPartBatchResult> batchParts) {
        this.batchParts = batchParts;
    }

    public BigDecimal getTotalValue() {
        return totalValue == null ? BigDecimal.ZERO : totalValue;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }

    public Double getRetentionTime() {
        return retentionTime == null ? 0 : retentionTime;
    }

    public void setRetentionTime(Double retentionTime) {
        this.retentionTime = retentionTime;
    }

    /**
     * The Parcelable contract requires this static field, which the platform looks up by name to
     * rebuild instances; newArray supplies typed arrays when an array of these objects is
     * unparcelled.
     */
    public static final Creator<StockPartsResult> CREATOR = new Creator<StockPartsResult>() {
        @Override
        public StockPartsResult createFromParcel(Parcel in) {
            return new StockPartsResult(in);
        }

        @Override
        public StockPartsResult[] newArray(int size) {
            return new StockPartsResult[size];
        }
    };

    /**
     * Leaves every field at its declared default: orderUseAmount and materialSrc at 0, price at
     * zero, isSelect false, totalPrice 0.0, and all the others null.
     */
    public StockPartsResult() {

    }

    /**
     * Reads the fields in exactly the order that writeToParcel writes them. A Parcel carries no
     * field names, so adding, removing or moving one read without the matching write shifts every
     * later value into the wrong field or makes a cast fail.
     */
    protected StockPartsResult(Parcel in) {
        name = in.readString();
        partBrand = in.readString();
        spec = in.readString();
        code = in.readString();
        propertyName = in.readString();
        appModels = in.readString();
        pics = in.readString();
        instr = in.readString();
        // Any non-zero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        isSelect = in.readByte() != 0;
        totalPrice = in.readDouble();
        // writeValue records a type tag before each value, including null, so readValue gives back
        // either the boxed value or null; that is why the nullable boxed fields use this pair
        // instead of readLong or readInt.
        id = (Long) in.readValue(Long.class.getClassLoader());
        spId = (Integer) in.readValue(Integer.class.getClassLoader());
        partId = (Long) in.readValue(Long.class.getClassLoader());
        property = (Integer) in.readValue(Integer.class.getClassLoader());
        shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        orderUseAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        materialSrc = (Integer) in.readValue(Integer.class.getClassLoader());
        totalPartNums = (Double) in.readValue(Double.class.getClassLoader());
        partName = in.readString();
        partCode = in.readString();
        partNums = (Double) in.readValue(Double.class.getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        // BigDecimal has no dedicated Parcel type, so writeValue stores it as a Serializable and
        // readValue deserialises a new instance with an equal value.
        totalValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        retentionTime = (Double) in.readValue(Double.class.getClassLoader());
        overstockAmount = (Double) in.readValue(Double.class.getClassLoader());
        overstockDay = (Integer) in.readValue(Integer.class.getClassLoader());
        markupRate = (Integer) in.readValue(Integer.class.getClassLoader());
        // This can overwrite the field's zero initializer with null when the sender's price was
        // null.
        price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        warningValue = (Double) in.readValue(Double.class.getClassLoader());
        overstock = (Integer) in.readValue(Integer.class.getClassLoader());
        priceType = (Integer) in.readValue(Integer.class.getClassLoader());
        autoReplenish = (Integer) in.readValue(Integer.class.getClassLoader());
        replenishAmount = (Double) in.readValue(Double.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Returns 0 because the object holds no file descriptors or other special Parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, and the same fields are written whatever its value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which accepts null, so readString on the other side can
        // return null for any of them.
        dest.writeString(name);
        dest.writeString(partBrand);
        dest.writeString(spec);
        dest.writeString(code);
        dest.writeString(propertyName);
        dest.writeString(appModels);
        dest.writeString(pics);
        dest.writeString(instr);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        // totalPrice is primitive, so it is written with writeDouble and not writeValue, and it
        // must be read back with readDouble at this same position.
        dest.writeDouble(totalPrice);
        dest.writeValue(id);
        dest.writeValue(spId);
        dest.writeValue(partId);
        dest.writeValue(property);
        dest.writeValue(shopId);
        dest.writeValue(orderUseAmount);
        dest.writeValue(materialSrc);
        dest.writeValue(totalPartNums);
        // partName and partCode come between totalPartNums and partNums here, and the constructor
        // reads them at the same position.
        dest.writeString(partName);
        dest.writeString(partCode);
        dest.writeValue(partNums);
        dest.writeValue(amount);
        dest.writeValue(totalValue);
        dest.writeValue(retentionTime);
        dest.writeValue(overstockAmount);
        dest.writeValue(overstockDay);
        dest.writeValue(markupRate);
        dest.writeValue(price);
        dest.writeValue(warningValue);
        dest.writeValue(overstock);
        dest.writeValue(priceType);
        dest.writeValue(autoReplenish);
        dest.writeValue(replenishAmount);
        dest.writeValue(status);
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }
}
