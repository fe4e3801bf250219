/*
 * Stores one customer's driving-licence data (number, permitted class, first-issue and expiry
 * times, photos and the annual-review flag), keyed by an ownerId, through plain accessors with no
 * checks.
 */
package com.pritalio.qxzst.model.rec;

public class OwnerDriveResult {
    /**
     * 是否实时年审 初领时间1-3年 其余1年
     */
    private Integer dlAge;
    /**
     * 有效期止
     */
    private Long dlExpire;
    /**
     * 准驾车型
     */
    private String dlModel;
    /**
     * 驾驶证号
     */
    private String dlNo;
    /**
     * 驾驶证图片
     */
    private String dlPic;
    /**
     * 驾驶证背面照片
     */
    private String dlPicBak;
    /**
     * 初领时间
     */
    private Long dlTime;
    /**
     * 客户ID
     */
    private int ownerId;

    /**
     * An Integer flag set by the caller, not computed from dlTime here, so it must be kept in line
     * with the first-issue time by whoever fills it.
     */
    public Integer getDlAge() {
        return dlAge;
    }

    public Long getDlExpire() {
        return dlExpire;
    }

    public String getDlModel() {
        return dlModel;
    }

    public String getDlNo() {
        return dlNo;
    }

    public String getDlPic() {
        return dlPic;
    }

    public String getDlPicBak() {
        return dlPicBak;
    }

    public Long getDlTime() {
        return dlTime;
    }

    /**
     * ownerId is a primitive int, so a fresh object reports 0 rather than null and an unset owner
     * cannot be told from an id of 0.
     */
    public int getOwnerId() {
        return ownerId;
    }

    public void setDlAge(Integer dlAge) {
        this.dlAge = dlAge;
    }

    public void setDlExpire(Long dlExpire) {
        this.dlExpire = dlExpire;
    }

    public void setDlModel(String dlModel) {
        this.dlModel = dlModel;
    }

    public void setDlNo(String dlNo) {
        this.dlNo = dlNo;
    }

    public void setDlPic(String dlPic) {
        this.dlPic = dlPic;
    }

    public void setDlPicBak(String dlPicBak) {
        this.dlPicBak = dlPicBak;
    }

    public void setDlTime(Long dlTime) {
        this.dlTime = dlTime;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }
}
