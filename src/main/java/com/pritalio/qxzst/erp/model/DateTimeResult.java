/*
 * Carries year, month, day, hour and minute as nullable Integers and passes them between Android
 * components as a Parcelable. writeToParcel writes the five values in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pritalio.qxzst.erp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DateTimeResult implements Parcelable {
    private Integer year;
    private Integer month;
    private Integer day;
    private Integer hour;
    private Integer minute;

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public DateTimeResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reordering either side silently
     * swaps values between fields.
     */
    protected DateTimeResult(Parcel in) {
        year = (Integer) in.readValue(getClass().getClassLoader());
        month = (Integer) in.readValue(getClass().getClassLoader());
        day = (Integer) in.readValue(getClass().getClassLoader());
        hour = (Integer) in.readValue(getClass().getClassLoader());
        minute = (Integer) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so a null Integer survives the round trip,
        // whereas writeInt would throw on unboxing.
        dest.writeValue(year);
        dest.writeValue(month);
        dest.writeValue(day);
        dest.writeValue(hour);
        dest.writeValue(minute);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The Android framework looks up this field by name to rebuild instances, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<DateTimeResult> CREATOR = new Creator<DateTimeResult>() {
        @Override
        public DateTimeResult createFromParcel(Parcel in) {
            return new DateTimeResult(in);
        }

        @Override
        public DateTimeResult[] newArray(int size) {
            return new DateTimeResult[size];
        }
    };
}
