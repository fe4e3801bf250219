/*
 * One history record summary: mileage, discount and type as text, a leave time as a Long, a total
 * price as a BigDecimal, the plate, owner and receiver names, and an Integer id. It implements
 * Parcelable. writeToParcel writes the nine fields with writeValue, and the protected constructor
 * reads them back with readValue in the same order. CREATOR calls that constructor. Because
 * writeValue tags each value with its type, null fields come back as null instead of failing.
 */
package com.pritalio.qxzst.erp.model.rec;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;

public class CustomHistoryRecordResult implements Parcelable {
    private String mileage;
    private Long leaveTime;
    private BigDecimal allPrice;
    private String discount;
    private String type;
    private String plateNo;
    private String ownerName;
    private String receiveName;
    private Integer id;

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public Long getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(Long leaveTime) {
        this.leaveTime = leaveTime;
    }

    public BigDecimal getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(BigDecimal allPrice) {
        this.allPrice = allPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public CustomHistoryRecordResult() {
    }

    protected CustomHistoryRecordResult(Parcel in) {
        // Each read must match the write order in writeToParcel one for one. For example, swapping
        // the first two reads would cast the mileage String to Long and throw a
        // ClassCastException.
        mileage = (String) in.readValue(getClass().getClassLoader());
        leaveTime = (Long) in.readValue(getClass().getClassLoader());
        // BigDecimal is not one of Parcel's built-in value kinds, so writeValue stores it through
        // Java serialization and readValue restores it. This works because BigDecimal is
        // Serializable.
        allPrice = (BigDecimal) in.readValue(getClass().getClassLoader());
        discount = (String) in.readValue(getClass().getClassLoader());
        type = (String) in.readValue(getClass().getClassLoader());
        plateNo = (String) in.readValue(getClass().getClassLoader());
        ownerName = (String) in.readValue(getClass().getClassLoader());
        receiveName = (String) in.readValue(getClass().getClassLoader());
        id = (Integer) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These nine writes define the order in the Parcel, and any new field must be added at the
        // matching position in the constructor.
        dest.writeValue(mileage);
        dest.writeValue(leaveTime);
        dest.writeValue(allPrice);
        dest.writeValue(discount);
        dest.writeValue(type);
        dest.writeValue(plateNo);
        dest.writeValue(ownerName);
        dest.writeValue(receiveName);
        dest.writeValue(id);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<CustomHistoryRecordResult> CREATOR = new Creator<CustomHistoryRecordResult>() {
        @Override
        public CustomHistoryRecordResult createFromParcel(Parcel in) {
            return new CustomHistoryRecordResult(in);
        }

        @Override
        public CustomHistoryRecordResult[] newArray(int size) {
            return new CustomHistoryRecordResult[size];
        }
    };
}
