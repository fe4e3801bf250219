/*
 * Describes one traffic violation of a car and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair that must write and read the
 * fields in the same order. The two Integer fields are framed by a presence byte, and
 * violation_money is sent last as a Serializable. The money and score getters turn null into zero,
 * while parceling works on the raw fields, so nulls survive a round trip.
 */
package com.pritalio.qxzst.erp.model.remind;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class RemindCarTrafficChargeResult implements Parcelable {
    /**
     * 车主所属门店
     */
    private Integer shop_id;
    private String car_uuid;
    //车牌号
    private String car_number;
    //违章日期
    private String violation_date;
    //违章信息
    private String violation_info;
    //违章代码
    private String violation_code;
    //违章地点
    private String violation_area;
    //罚款金额
    private BigDecimal violation_money;
    //扣分
    private Integer violation_score;
    private String location_id;
    private String location_name;
    //备注
    private String comment;

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to size typed
     * arrays; it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<RemindCarTrafficChargeResult> CREATOR = new Parcelable.Creator<RemindCarTrafficChargeResult>() {
        @Override
        public RemindCarTrafficChargeResult createFromParcel(Parcel source) {
            return new RemindCarTrafficChargeResult(source);
        }

        @Override
        public RemindCarTrafficChargeResult[] newArray(int size) {
            return new RemindCarTrafficChargeResult[size];
        }
    };

    /**
     * Empty instance whose fields are all null until the setters fill them.
     */
    public RemindCarTrafficChargeResult(){}

    /**
     * Reads in exactly the order writeToParcel writes; moving or adding a field on one side alone
     * shifts every later read onto the wrong bytes.
     */
    protected RemindCarTrafficChargeResult(Parcel in) {
        // A 0 byte means shop_id was null and no int follows; otherwise the int comes next, e.g.
        // shop_id 42 arrives as byte 1 then int 42.
        if (in.readByte() == 0)
            this.shop_id = null;
        else this.shop_id = in.readInt();
        this.car_uuid = in.readString();
        this.car_number = in.readString();
        this.violation_date = in.readString();
        this.violation_info = in.readString();
        this.violation_code = in.readString();
        this.violation_area = in.readString();
        if (in.readByte() == 0)
            this.violation_score = null;
        else this.violation_score = in.readInt();
        this.location_id = in.readString();
        this.location_name = in.readString();
        this.comment = in.readString();
        // Last on both sides; a BigDecimal goes through Java serialization because Parcel has no
        // direct decimal type.
        this.violation_money = (BigDecimal) in.readSerializable();
    }

    public Integer getShop_id() {
        return shop_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public String getCar_uuid() {
        return car_uuid;
    }

    public void setCar_uuid(String car_uuid) {
        this.car_uuid = car_uuid;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getViolation_date() {
        return violation_date;
    }

    public void setViolation_date(String violation_date) {
        this.violation_date = violation_date;
    }

    public String getViolation_info() {
        return violation_info;
    }

    public void setViolation_info(String violation_info) {
        this.violation_info = violation_info;
    }

    public String getViolation_code() {
        return violation_code;
    }

    public void setViolation_code(String violation_code) {
        this.violation_code = violation_code;
    }

    public String getViolation_area() {
        return violation_area;
    }

    public void setViolation_area(String violation_area) {
        this.violation_area = violation_area;
    }

    public BigDecimal getViolation_money() {
        // Null becomes BigDecimal.ZERO for callers, but the field itself stays null, so
        // writeToParcel still sends null.
        return this.violation_money == null ? BigDecimal.ZERO : this.violation_money;
    }

    public void setViolation_money(BigDecimal violation_money) {
        this.violation_money = violation_money;
    }

    public Integer getViolation_score() {
        // Same rule as the money getter: a missing score reads as 0 while the field keeps its
        // null.
        return this.violation_score == null ? 0 : this.violation_score;
    }

    public void setViolation_score(Integer violation_score) {
        this.violation_score = violation_score;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirror of the Parcel constructor; each nullable Integer gets a presence byte (0 for
        // null, or 1 followed by the int).
        if (this.shop_id == null) dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.shop_id);
        }
        dest.writeString(this.car_uuid);
        dest.writeString(this.car_number);
        dest.writeString(this.violation_date);
        dest.writeString(this.violation_info);
        dest.writeString(this.violation_code);
        dest.writeString(this.violation_area);
        if (this.violation_score == null) dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.violation_score);
        }
        dest.writeString(this.location_id);
        dest.writeString(this.location_name);
        dest.writeString(this.comment);
        dest.writeSerializable(this.violation_money);
    }
}
