/*
 * A return reason with its id, made Parcelable so it can be put in an Android Bundle or Intent.
 * The Parcel constructor reads reason and then id, the same order writeToParcel writes them, and
 * CREATOR lets the platform rebuild the object.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnPartsReasonResult implements Parcelable {
    private String reason;
    private Integer id;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ReturnPartsReasonResult() {
    }

    /**
     * The read order must match writeToParcel. Swapping the two reads would cast an Integer to
     * String and throw ClassCastException.
     */
    protected ReturnPartsReasonResult(Parcel in) {
        reason = (String) in.readValue(getClass().getClassLoader());
        id = (Integer) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(reason);
        dest.writeValue(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR. newArray only allocates the
     * array, and its elements start as null.
     */
    public static final Creator<ReturnPartsReasonResult> CREATOR = new Creator<ReturnPartsReasonResult>() {
        @Override
        public ReturnPartsReasonResult createFromParcel(Parcel in) {
            return new ReturnPartsReasonResult(in);
        }

        @Override
        public ReturnPartsReasonResult[] newArray(int size) {
            return new ReturnPartsReasonResult[size];
        }
    };
}
