/*
 * Holds one order record (vehicle, owner, shop, picture, money and repair-material data) and moves
 * it between Android components as a Parcelable. Data goes into a Parcel through writeToParcel and
 * comes back through the protected Parcel constructor, which CREATOR calls. Both walk the same
 * fixed sequence of fields, so any change to one must be mirrored in the other. BigDecimal amounts
 * travel as strings, with null sent as "0", so they come back as zero rather than null. The nested
 * RepairOrderBean list is written last and rebuilt element by element through that class's own
 * Parcel constructor and CREATOR.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class AuiExtendResult implements Parcelable {
    private String uuid;
    private String brandName;
    private String message;
    /**
     * The long fields here and below start at 0 when no setter or constructor assigns them, and a
     * Parcel round trip keeps them unchanged.
     */
    private long expiryDate;
    private long createTime;
    private String shopName;
    private String reportPhone;
    private String claimsPhone;
    private String drivingLicensePicture;
    private String odometerPicture;
    private String oilPicture;
    private String auiCarPicture;
    private String finalStatementPicture;
    private int orderNum;
    private int orderType;
    private String voucherNo;
    private String orderNo;
    private long countTime;
    private String timeTxt;
    /**
     * May be null; when the outer object is parcelled, each element is written and read through
     * RepairOrderBean's own Parcelable methods.
     */
    private List<RepairOrderBean> repairOrder;//维修信息
    private String city;
    private String plateNo;
    private String vin;
    private int brandId;
    private String brand;
    /**
     * The BigDecimal fields (price, deductible, amount, premium) may hold null in memory, but
     * after a Parcel round trip a null comes back as zero: writeToParcel sends "0" and the reader
     * builds new BigDecimal("0").
     */
    private BigDecimal price;
    private long registerDate;
    private String mileage;
    private String ownerName;
    private String mobile;
    private String fixMobile;
    private String fixPhoneNo;
    private int oilType;
    private BigDecimal deductible;
    private String auiDeadline;
    private BigDecimal amount;
    private long effectiveDate;
    private BigDecimal premium;
    /**
     * Assigned only through its setter or the Parcel constructor; the all-arguments constructor
     * leaves it null, and toString does not print it.
     */
    private String carModel;

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    /**
     * Prints every field except carModel; null strings appear as the text null and BigDecimal
     * values use their toString form. The repair list prints through each element's own toString.
     */
    @Override
    public String toString() {
        return "AuiExtendResult{" +
                "uuid='" + uuid + '\'' +
                ", brandName='" + brandName + '\'' +
                ", message='" + message + '\'' +
                ", expiryDate=" + expiryDate +
                ", createTime=" + createTime +
                ", shopName='" + shopName + '\'' +
                ", reportPhone='" + reportPhone + '\'' +
                ", claimsPhone='" + claimsPhone + '\'' +
                ", drivingLicensePicture='" + drivingLicensePicture + '\'' +
                ", odometerPicture='" + odometerPicture + '\'' +
                ", oilPicture='" + oilPicture + '\'' +
                ", auiCarPicture='" + auiCarPicture + '\'' +
                ", finalStatementPicture='" + finalStatementPicture + '\'' +
                ", orderNum=" + orderNum +
                ", orderType=" + orderType +
                ", voucherNo='" + voucherNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", countTime=" + countTime +
                ", timeTxt='" + timeTxt + '\'' +
                ", repairOrder=" + repairOrder +
                ", city='" + city + '\'' +
                ", plateNo='" + plateNo + '\'' +
                ", vin='" + vin + '\'' +
                ", brandId=" + brandId +
                ", brand='" + brand + '\'' +
                ", price=" + price +
                ", registerDate=" + registerDate +
                ", mileage='" + mileage + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", fixMobile='" + fixMobile + '\'' +
                ", fixPhoneNo='" + fixPhoneNo + '\'' +
                ", oilType=" + oilType +
                ", deductible=" + deductible +
                ", auiDeadline='" + auiDeadline + '\'' +
                ", amount='" + amount + '\'' +
                ", effectiveDate=" + effectiveDate +
                ", premium=" + premium +
                '}';
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getReportPhone() {
        return reportPhone;
    }

    public void setReportPhone(String reportPhone) {
        this.reportPhone = reportPhone;
    }

    public String getClaimsPhone() {
        return claimsPhone;
    }

    public void setClaimsPhone(String claimsPhone) {
        this.claimsPhone = claimsPhone;
    }

    public String getDrivingLicensePicture() {
        return drivingLicensePicture;
    }

    public void setDrivingLicensePicture(String drivingLicensePicture) {
        this.drivingLicensePicture = drivingLicensePicture;
    }

    public String getOdometerPicture() {
        return odometerPicture;
    }

    public void setOdometerPicture(String odometerPicture) {
        this.odometerPicture = odometerPicture;
    }

    public String getOilPicture() {
        return oilPicture;
    }

    public void setOilPicture(String oilPicture) {
        this.oilPicture = oilPicture;
    }

    public String getAuiCarPicture() {
        return auiCarPicture;
    }

    public void setAuiCarPicture(String auiCarPicture) {
        this.auiCarPicture = auiCarPicture;
    }

    public String getFinalStatementPicture() {
        return finalStatementPicture;
    }

    public void setFinalStatementPicture(String finalStatementPicture) {
        this.finalStatementPicture = finalStatementPicture;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public String getTimeTxt() {
        return timeTxt;
    }

    public void setTimeTxt(String timeTxt) {
        this.timeTxt = timeTxt;
    }

    public List<RepairOrderBean> getRepairOrder() {
        return repairOrder;
    }

    public void setRepairOrder(List<RepairOrderBean> repairOrder) {
        this.repairOrder = repairOrder;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(long registerDate) {
        this.registerDate = registerDate;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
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

    public String getFixMobile() {
        return fixMobile;
    }

    public void setFixMobile(String fixMobile) {
        this.fixMobile = fixMobile;
    }

    public String getFixPhoneNo() {
        return fixPhoneNo;
    }

    public void setFixPhoneNo(String fixPhoneNo) {
        this.fixPhoneNo = fixPhoneNo;
    }

    public int getOilType() {
        return oilType;
    }

    public void setOilType(int oilType) {
        this.oilType = oilType;
    }

    public BigDecimal getDeductible() {
        return deductible;
    }

    public void setDeductible(BigDecimal deductible) {
        this.deductible = deductible;
    }

    public String getAuiDeadline() {
        return auiDeadline;
    }

    public void setAuiDeadline(String auiDeadline) {
        this.auiDeadline = auiDeadline;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Stores every argument as given, so the caller's repairOrder list is shared by reference and
     * later changes to it show up here. carModel is not among the parameters and stays null.
     */
    public AuiExtendResult(String uuid, String brandName, String message, long expiryDate, long createTime, String shopName, String reportPhone, String claimsPhone, String drivingLicensePicture, String odometerPicture, String oilPicture, String auiCarPicture, String finalStatementPicture, int orderNum, int orderType, String voucherNo, String orderNo, long countTime, String timeTxt, List<RepairOrderBean> repairOrder, String city, String plateNo, String vin, int brandId, String brand, BigDecimal price, long registerDate, String mileage, String ownerName, String mobile, String fixMobile, String fixPhoneNo, int oilType, BigDecimal deductible, String auiDeadline, BigDecimal amount, long effectiveDate, BigDecimal premium) {
        this.uuid = uuid;
        this.brandName = brandName;
        this.message = message;
        this.expiryDate = expiryDate;
        this.createTime = createTime;
        this.shopName = shopName;
        this.reportPhone = reportPhone;
        this.claimsPhone = claimsPhone;
        this.drivingLicensePicture = drivingLicensePicture;
        this.odometerPicture = odometerPicture;
        this.oilPicture = oilPicture;
        this.auiCarPicture = auiCarPicture;
        this.finalStatementPicture = finalStatementPicture;
        this.orderNum = orderNum;
        this.orderType = orderType;
        this.voucherNo = voucherNo;
        this.orderNo = orderNo;
        this.countTime = countTime;
        this.timeTxt = timeTxt;
        this.repairOrder = repairOrder;
        this.city = city;
        this.plateNo = plateNo;
        this.vin = vin;
        this.brandId = brandId;
        this.brand = brand;
        this.price = price;
        this.registerDate = registerDate;
        this.mileage = mileage;
        this.ownerName = ownerName;
        this.mobile = mobile;
        this.fixMobile = fixMobile;
        this.fixPhoneNo = fixPhoneNo;
        this.oilType = oilType;
        this.deductible = deductible;
        this.auiDeadline = auiDeadline;
        this.amount = amount;
        this.effectiveDate = effectiveDate;
        this.premium = premium;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public BigDecimal getPremium() {
        return premium;
    }

    public void setPremium(BigDecimal premium) {
        this.premium = premium;
    }

    /**
     * Static accessor that returns the same CREATOR instance that Android looks up by field name.
     */
    public static Parcelable.Creator<AuiExtendResult> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves every field at its default (null references, zero numbers) so values can be filled in
     * later through the setters.
     */
    public AuiExtendResult() {
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object that would need a
     * content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor, which reads the same types in the
     * same order. Parcel stores no field names, so inserting, removing or reordering a write on
     * only one side shifts every later read onto the wrong value or type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first block writes identity, vehicle, date, shop, picture and order fields. Some of
        // them (ownerName, brandId, plateNo, mileage, effectiveDate, mobile) are written again
        // further down, and the reader expects both copies.
        dest.writeString(this.uuid);
        dest.writeString(this.ownerName);
        dest.writeString(this.brandName);
        dest.writeString(this.carModel);
        dest.writeInt(this.brandId);
        dest.writeString(this.plateNo);
        dest.writeString(this.message);
        dest.writeString(this.mileage);
        dest.writeString(this.vin);
        dest.writeLong(this.effectiveDate);
        dest.writeLong(this.expiryDate);
        dest.writeLong(this.createTime);
        dest.writeString(this.shopName);
        dest.writeString(this.reportPhone);
        dest.writeString(this.claimsPhone);
        dest.writeString(this.drivingLicensePicture);
        dest.writeString(this.odometerPicture);
        dest.writeString(this.oilPicture);
        dest.writeString(this.auiCarPicture);
        dest.writeString(this.finalStatementPicture);
        dest.writeInt(this.orderNum);
        dest.writeInt(this.orderType);
        dest.writeString(this.voucherNo);
        dest.writeString(this.orderNo);
        dest.writeLong(this.registerDate);
        dest.writeString(this.mobile);
        // Null is replaced by "0" so that the reader's new BigDecimal(String) always gets a
        // parseable value; for example, a null price is written as "0" and read back as 0, while
        // 12.50 is written as "12.50" and keeps its scale.
        dest.writeString(this.price == null ? "0" : this.price.toString());
        dest.writeLong(this.countTime);
        dest.writeString(this.timeTxt);
        // The second block repeats several fields written above. The reader assigns them twice
        // from the same values, so the later read leaves the earlier result in place; both copies
        // must stay in step on each side.
        dest.writeString(this.city);
        dest.writeString(this.plateNo);
        dest.writeInt(this.brandId);
        dest.writeString(this.brand);
        dest.writeString(this.mileage);
        dest.writeString(this.ownerName);
        dest.writeString(this.mobile);
        dest.writeString(this.fixMobile);
        dest.writeString(this.fixPhoneNo);
        dest.writeInt(this.oilType);
        // Same null-to-"0" rule as price, applied here to deductible and below to amount and
        // premium.
        dest.writeString(this.deductible == null ? "0" : this.deductible.toString());
        dest.writeString(this.auiDeadline);
        dest.writeString(this.amount == null ? "0" : this.amount.toString());
        dest.writeLong(this.effectiveDate);
        dest.writeString(this.premium == null ? "0" : this.premium.toString());
        // Written last so that the reader can take the list after every scalar field. writeList
        // records each Parcelable element together with its class so that it can be rebuilt on the
        // other side.
        dest.writeList(this.repairOrder);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Only CREATOR is meant
     * to call it, with a Parcel whose read position sits at the start of this object's data.
     */
    protected AuiExtendResult(Parcel in) {
        this.uuid = in.readString();
        this.ownerName = in.readString();
        this.brandName = in.readString();
        this.carModel = in.readString();
        this.brandId = in.readInt();
        this.plateNo = in.readString();
        this.message = in.readString();
        this.mileage = in.readString();
        this.vin = in.readString();
        this.effectiveDate = in.readLong();
        this.expiryDate = in.readLong();
        this.createTime = in.readLong();
        this.shopName = in.readString();
        this.reportPhone = in.readString();
        this.claimsPhone = in.readString();
        this.drivingLicensePicture = in.readString();
        this.odometerPicture = in.readString();
        this.oilPicture = in.readString();
        this.auiCarPicture = in.readString();
        this.finalStatementPicture = in.readString();
        this.orderNum = in.readInt();
        this.orderType = in.readInt();
        this.voucherNo = in.readString();
        this.orderNo = in.readString();
        this.registerDate = in.readLong();
        this.mobile = in.readString();
        // The string is never null here, because the writer substitutes "0" for a null price.
        // Reading a Parcel written by other code that puts null in this slot would make the
        // BigDecimal constructor throw.
        this.price = new BigDecimal(in.readString());
        this.countTime = in.readLong();
        this.timeTxt = in.readString();
        this.city = in.readString();
        // Overwrites plateNo, read earlier, with the second copy of the same value; the same
        // applies below to brandId, mileage, ownerName, mobile and effectiveDate.
        this.plateNo = in.readString();
        this.brandId = in.readInt();
        this.brand = in.readString();
        this.mileage = in.readString();
        this.ownerName = in.readString();
        this.mobile = in.readString();
        this.fixMobile = in.readString();
        this.fixPhoneNo = in.readString();
        this.oilType = in.readInt();
        this.deductible = new BigDecimal(in.readString());
        this.auiDeadline = in.readString();
        this.amount = new BigDecimal(in.readString());
        this.effectiveDate = in.readLong();
        this.premium = new BigDecimal(in.readString());
        // Passes RepairOrderBean's class loader so that Parcel can resolve each element's class
        // and its CREATOR. The list is returned as an ArrayList, whatever List type was originally
        // set.
        this.repairOrder = in.readArrayList(RepairOrderBean.class.getClassLoader());
    }

    /**
     * Android finds this field by name to build instances from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<AuiExtendResult> CREATOR = new Parcelable.Creator<AuiExtendResult>() {
        @Override
        public AuiExtendResult createFromParcel(Parcel source) {
            return new AuiExtendResult(source);
        }

        @Override
        public AuiExtendResult[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Parcel fills the slots
            // itself.
            return new AuiExtendResult[size];
        }
    };

    /**
     * One material line of a repair: name, quantity, unit price and line total. It is parcelled on
     * its own inside the outer list, with the same null-to-"0" rule for its two amounts.
     */
    public static class RepairOrderBean implements Parcelable {

        private String materialName;
        /**
         * An int, so it starts at 0 when unset and is parcelled as is.
         */
        private int materialNum;
        private BigDecimal materialUnitPrice;
        private BigDecimal materialTotalPrice;

        public RepairOrderBean() {
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public int getMaterialNum() {
            return materialNum;
        }

        public void setMaterialNum(int materialNum) {
            this.materialNum = materialNum;
        }

        public BigDecimal getMaterialUnitPrice() {
            // Returns BigDecimal.ZERO instead of null, so callers can add or multiply line prices
            // without a null check; the field itself can still be null.
            return materialUnitPrice == null ? BigDecimal.ZERO : materialUnitPrice;
        }

        public void setMaterialUnitPrice(BigDecimal materialUnitPrice) {
            this.materialUnitPrice = materialUnitPrice;
        }

        public BigDecimal getMaterialTotalPrice() {
            // Same zero fallback as the unit price. The stored total is independent of materialNum
            // times materialUnitPrice, because nothing here computes or checks it.
            return materialTotalPrice == null ? BigDecimal.ZERO : materialTotalPrice;
        }

        public void setMaterialTotalPrice(BigDecimal materialTotalPrice) {
            this.materialTotalPrice = materialTotalPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the four fields in the fixed order that the Parcel constructor reads them; null
         * amounts become "0".
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.materialName);
            dest.writeInt(this.materialNum);
            dest.writeString(this.materialUnitPrice == null ? "0" : this.materialUnitPrice.toString());
            dest.writeString(this.materialTotalPrice == null ? "0" : this.materialTotalPrice.toString());
        }

        /**
         * Mirrors writeToParcel: name, quantity, then the two amounts parsed from strings. A null
         * amount written earlier comes back as zero, so the getters' fallback is no longer needed
         * after a round trip.
         */
        protected RepairOrderBean(Parcel in) {
            this.materialName = in.readString();
            this.materialNum = in.readInt();
            this.materialUnitPrice = new BigDecimal(in.readString());
            this.materialTotalPrice = new BigDecimal(in.readString());
        }

        /**
         * Found by Parcel through the class loader that the outer Parcel constructor supplies when
         * it reads the repair list. It must keep this exact name and its public static modifiers.
         */
        public static final Parcelable.Creator<RepairOrderBean> CREATOR = new Parcelable.Creator<RepairOrderBean>() {
            @Override
            public RepairOrderBean createFromParcel(Parcel source) {
                return new RepairOrderBean(source);
            }

            @Override
            public RepairOrderBean[] newArray(int size) {
                return new RepairOrderBean[size];
            }
        };
    }
}
