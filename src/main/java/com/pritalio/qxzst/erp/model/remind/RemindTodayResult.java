/*
 * Models one reminder entry that also carries car, owner and cancellation details and can be
 * passed between Android components as a Parcelable. Several text getters replace null with a
 * fallback for display. writeToParcel and the Parcel constructor move the raw fields, so a null
 * still arrives as null. The two parceling methods share a fixed order that differs from the
 * declaration order, and every boxed number is framed by a presence byte.
 */
package com.pritalio.qxzst.erp.model.remind;

import android.os.Parcel;
import android.os.Parcelable;

public class RemindTodayResult implements Parcelable {
    /**
     * Required by Android under this exact public static name to rebuild entries and allocate
     * arrays when unparceling.
     */
    public static final Creator<RemindTodayResult> CREATOR = new Creator<RemindTodayResult>() {
        @Override
        public RemindTodayResult createFromParcel(Parcel in) {
            return new RemindTodayResult(in);
        }

        @Override
        public RemindTodayResult[] newArray(int size) {
            return new RemindTodayResult[size];
        }
    };
    private String remindTypeName;
    private Integer remindType;
    private String ownerName;
    private String plateNo;
    private String carModel;
    private String carSys;
    private String mobile;
    private String carStewardName;
    private String remindReason;
    private Long createTime;
    private Long remindTime;
    private String content;
    private Integer contentId;
    private String bussId;
    private Integer brandId;
    /**
     * Declared here but parceled first, ahead of remindTypeName; the parcel order is fixed by
     * writeToParcel, not by field order.
     */
    private Long spRemindSourceId;
    private Long cancelTime;
    private String cancelEmpName;

    public RemindTodayResult() {
    }

    /**
     * Must read field for field in the order writeToParcel writes; a single skipped or extra read
     * misaligns every later value.
     */
    protected RemindTodayResult(Parcel in) {
        // Presence byte: 0 means the value was null and nothing more was written, 1 means a long
        // follows, e.g. id 7 travels as byte 1 then long 7.
        if (in.readByte() == 0) {
            spRemindSourceId = null;
        } else {
            spRemindSourceId = in.readLong();
        }
        remindTypeName = in.readString();
        if (in.readByte() == 0) {
            remindType = null;
        } else {
            remindType = in.readInt();
        }
        ownerName = in.readString();
        plateNo = in.readString();
        // mobile and carStewardName come before carModel and carSys here, unlike their
        // declaration, matching the write side.
        mobile = in.readString();
        carStewardName = in.readString();
        carModel = in.readString();
        carSys = in.readString();
        remindReason = in.readString();
        // createTime and remindTime each carry their own flag; with createTime null only a 0 byte
        // is read, and the next byte is remindTime's flag.
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        if (in.readByte() == 0) {
            remindTime = null;
        } else {
            remindTime = in.readLong();
        }
        content = in.readString();
        if (in.readByte() == 0) {
            contentId = null;
        } else {
            contentId = in.readInt();
        }
        bussId = in.readString();
        if (in.readByte() == 0) {
            brandId = null;
        } else {
            brandId = in.readInt();
        }
        if (in.readByte() == 0) {
            cancelTime = null;
        } else {
            cancelTime = in.readLong();
        }
        cancelEmpName = in.readString();
    }

    /**
     * Nullable, unlike RemindItemResult's primitive spRemindSourceId that defaults to 0.
     */
    public Long getSpRemindSourceId() {
        return spRemindSourceId;
    }

    public void setSpRemindSourceId(Long spRemindSourceId) {
        this.spRemindSourceId = spRemindSourceId;
    }

    public String getRemindTypeName() {
        return remindTypeName;
    }

    public void setRemindTypeName(String remindTypeName) {
        this.remindTypeName = remindTypeName;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    /**
     * Null becomes an empty string so callers can display or concatenate it without a null check;
     * plateNo and carSys follow the same rule.
     */
    public String getOwnerName() {
        return this.ownerName == null ? "" : this.ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPlateNo() {
        return this.plateNo == null ? "" : this.plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCarStewardName() {
        return carStewardName;
    }

    public void setCarStewardName(String carStewardName) {
        this.carStewardName = carStewardName;
    }

    public String getCarSys() {
        return this.carSys == null ? "" : this.carSys;
    }

    public void setCarSys(String carSys) {
        this.carSys = carSys;
    }

    public String getRemindReason() {
        // Falls back to the literal "无" rather than an empty string when no reason is set.
        return this.remindReason == null ? "无" : this.remindReason;
    }

    public void setRemindReason(String remindReason) {
        this.remindReason = remindReason;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getBussId() {
        return bussId;
    }

    public void setBussId(String bussId) {
        this.bussId = bussId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelEmpName() {
        return cancelEmpName;
    }

    public void setCancelEmpName(String cancelEmpName) {
        this.cancelEmpName = cancelEmpName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (spRemindSourceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(spRemindSourceId);
        }
        dest.writeString(remindTypeName);
        if (remindType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remindType);
        }
        // Strings need no flag because Parcel.writeString encodes null itself and readString
        // returns it.
        dest.writeString(ownerName);
        dest.writeString(plateNo);
        dest.writeString(mobile);
        dest.writeString(carStewardName);
        dest.writeString(carModel);
        dest.writeString(carSys);
        dest.writeString(remindReason);
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        if (remindTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(remindTime);
        }
        dest.writeString(content);
        if (contentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(contentId);
        }
        dest.writeString(bussId);
        if (brandId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(brandId);
        }
        // cancelTime is the last boxed value, followed only by cancelEmpName, which closes the
        // stream on both sides.
        if (cancelTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(cancelTime);
        }
        dest.writeString(cancelEmpName);
    }
}
