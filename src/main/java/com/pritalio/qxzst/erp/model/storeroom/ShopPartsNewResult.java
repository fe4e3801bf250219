/*
 * Describes one shop part, namely its id, type code, brand, name, spec, code, property, applicable
 * models, instructions and price. It implements Android's Parcelable so it can be passed between
 * components. writeToParcel and the protected Parcel constructor must write and read the same
 * fields in the same order and with the same types, and CREATOR is the entry point Android uses to
 * rebuild instances. Price travels as a string, and getPrice turns null into BigDecimal.ZERO.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * @description: 门店配件属性
 */
public class ShopPartsNewResult implements Parcelable {

    /**
     * "partId": 2506,
     * "partTypeCode": "1.00.01",
     * "partBrand": "testtest",
     * "name": "方向灯",
     * "spec": "防水",
     * "code": "10000002",
     * "property": 1,
     * "appModels":"奥迪A4L1.8T",
     * "instr": "好",
     * "price":100
     */
    private long partId;
    private String partTypeCode;
    private String partBrand;
    private String name;
    private String spec;
    private String code;
    private int property;
    private String appModels;
    private String instr;
    private BigDecimal price;

    public long getPartId() {
        return partId;
    }

    public void setPartId(long partId) {
        this.partId = partId;
    }

    public String getPartTypeCode() {
        return partTypeCode;
    }

    public void setPartTypeCode(String partTypeCode) {
        this.partTypeCode = partTypeCode;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public String getAppModels() {
        return appModels;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public String getInstr() {
        return instr;
    }

    public void setInstr(String instr) {
        this.instr = instr;
    }

    public BigDecimal getPrice() {
        return price==null? BigDecimal.ZERO:price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * Java's implicit default one.
     */
    public ShopPartsNewResult(){};
    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel contains no special objects such as file
        // descriptors.
        return 0;
    }

    protected ShopPartsNewResult(Parcel in) {
        // Reads happen in exactly the order writeToParcel wrote them; moving or adding a field on
        // one side only would shift every later read.
        this.partId=in.readLong();
        this.partTypeCode=in.readString();
        this.partBrand=in.readString();
        this.name=in.readString();
        this.spec=in.readString();
        this.code=in.readString();
        this.property=in.readInt();
        this.appModels=in.readString();
        this.instr=in.readString();
        // Price arrives as text and is parsed by BigDecimal(String); because a null price was
        // written as "0", it comes back as BigDecimal 0, and a price of 100 comes back as 100.
        this.price=new BigDecimal(in.readString());
    }

    /**
     * Android looks up this public static field, which must be named CREATOR, to rebuild objects
     * and arrays of this type from a Parcel.
     */
    public static final Parcelable.Creator<ShopPartsNewResult> CREATOR = new Parcelable.Creator<ShopPartsNewResult>() {

        @Override
        public ShopPartsNewResult createFromParcel(Parcel source){return new ShopPartsNewResult(source);}

        @Override
        public ShopPartsNewResult[] newArray(int size) {
            // Only allocates the array; its slots are null until Android fills them.
            return new ShopPartsNewResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the constructor's read order: long, six strings with one int
        // between code and appModels, then the price string.
        dest.writeLong(partId);
        dest.writeString(partTypeCode);
        dest.writeString(partBrand);
        dest.writeString(name);
        dest.writeString(spec);
        dest.writeString(code);
        dest.writeInt(property);
        dest.writeString(appModels);
        dest.writeString(instr);
        // BigDecimal.toString may use exponent notation, such as 1E+3, which the
        // BigDecimal(String) constructor parses back to the same value.
        dest.writeString(price==null?"0":price.toString());
    }
}
