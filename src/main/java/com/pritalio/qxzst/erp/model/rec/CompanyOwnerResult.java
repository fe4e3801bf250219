/*
 * Holds five text fields about an owner and a contact, and implements Parcelable so an instance
 * can be passed through an Android Parcel, for example as an Intent extra. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order with
 * readValue. CREATOR is the entry point the platform uses to rebuild instances and arrays. The two
 * lists must stay in step, because values are matched by position, not by name.
 */
package com.pritalio.qxzst.erp.model.rec;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyOwnerResult implements Parcelable {
    private String contactPerson;
    private String contactPhone;
    private String ownerName;
    private String mobile;
    private String levelName;

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public CompanyOwnerResult() {
    }

    protected CompanyOwnerResult(Parcel in) {
        // readValue reads the type tag that writeValue stores, so null fields survive the round
        // trip. If the write order changed, a cast here could receive the wrong value.
        contactPerson = (String) in.readValue(getClass().getClassLoader());
        contactPhone = (String) in.readValue(getClass().getClassLoader());
        ownerName = (String) in.readValue(getClass().getClassLoader());
        mobile = (String) in.readValue(getClass().getClassLoader());
        levelName = (String) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor exactly: contactPerson, contactPhone, ownerName,
        // mobile, levelName. A new field has to go in at the same position in both places.
        dest.writeValue(contactPerson);
        dest.writeValue(contactPhone);
        dest.writeValue(ownerName);
        dest.writeValue(mobile);
        dest.writeValue(levelName);
    }

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    public static final Creator<CompanyOwnerResult> CREATOR = new Creator<CompanyOwnerResult>() {
        @Override
        public CompanyOwnerResult createFromParcel(Parcel in) {
            return new CompanyOwnerResult(in);
        }

        @Override
        public CompanyOwnerResult[] newArray(int size) {
            return new CompanyOwnerResult[size];
        }
    };
}
