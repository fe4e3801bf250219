/*
 * Pairs a numeric type code with a reason text and implements Parcelable, so it can travel between
 * Android components. writeToParcel writes the type and then the reason, and the protected
 * constructor reads them back in the same order. CREATOR builds instances from a Parcel and sizes
 * arrays of this type.
 */
package com.pritalio.qxzst.erp.model.rec;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDeleteProjectReasonResult implements Parcelable {
    private Integer type;
    private String reason;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public OrderDeleteProjectReasonResult() {
    }

    protected OrderDeleteProjectReasonResult(Parcel in) {
        // The order must mirror writeToParcel, Integer first and String second. If reversed, the
        // Integer cast would receive a String and throw.
        type = (Integer) in.readValue(getClass().getClassLoader());
        reason = (String) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderDeleteProjectReasonResult> CREATOR = new Creator<OrderDeleteProjectReasonResult>() {
        @Override
        public OrderDeleteProjectReasonResult createFromParcel(Parcel in) {
            return new OrderDeleteProjectReasonResult(in);
        }

        @Override
        public OrderDeleteProjectReasonResult[] newArray(int size) {
            return new OrderDeleteProjectReasonResult[size];
        }
    };
}
