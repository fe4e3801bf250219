/*
 * Holds one owner's driving-licence details (number, dates, permitted vehicle class, front and
 * back images, licence age) plus the owner's id, name, address and birthday, each behind a plain
 * accessor pair. Only getDlAge supplies a default; the other getters return whatever was set, null
 * included.
 */
package com.pritalio.qxzst.erp.model.rec;

public class OwnerDriveResult {

    /**
     * Every field starts at its Java default: null for references, 0 for ownerId.
     */
    public OwnerDriveResult() {

    }
    private String addr; //住址
    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Primitive, so an unset owner id reads as 0.
     */
    private int ownerId;

    private Long birthday; //生日

    private String dlNo; //驾驶证号
    /**
     * The Long dates here, birthday included, have no unit fixed by this class and are null when
     * unset.
     */
    private Long dlExpire; //到期日期
    private Long dlTime; //领证日期
    private String dlModel; //准驾驶车型
    private String dlPic; //正面照
    private String dlPicBak; //反面照
    private Integer dlAge;
    private String ownerName;

    public String getDlNo() {
        return dlNo;
    }

    public void setDlNo(String dlNo) {
        this.dlNo = dlNo;
    }

    public Long getDlExpire() {
        return dlExpire;
    }

    public void setDlExpire(Long dlExpire) {
        this.dlExpire = dlExpire;
    }

    public Long getDlTime() {
        return dlTime;
    }

    public void setDlTime(Long dlTime) {
        this.dlTime = dlTime;
    }

    public Integer getDlAge() {
        // An unset age reads as 0, so callers cannot tell it from a stored 0.
        return dlAge == null? 0:dlAge;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setDlAge(Integer dlAge) {
        this.dlAge = dlAge;
    }

    public String getDlModel() {
        return dlModel;
    }

    public void setDlModel(String dlModel) {
        this.dlModel = dlModel;
    }

    public String getDlPic() {
        return dlPic;
    }

    public void setDlPic(String dlPic) {
        this.dlPic = dlPic;
    }

    public String getDlPicBak() {
        return dlPicBak;
    }

    public void setDlPicBak(String dlPicBak) {
        this.dlPicBak = dlPicBak;
    }
}
