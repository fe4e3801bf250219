/*
 * Holds owner data keyed by an int owner id: the dl-prefixed group of fields (number, expiry,
 * time, age, model and two picture strings), plus birthday, address, name and an optional
 * spShopId. It is a plain mutable bean with no logic beyond getters and setters.
 */
package com.pritalio.qxzst.erp.model.rec.param;

public class OwnerDriveParam {

    // 业主id
    private int ownerId;
    // 驾驶证号
    private String dlNo;
    /**
     * dlExpire and dlTime are boxed Long, so unlike birthday they stay null when not supplied.
     */
    private Long dlExpire;
    private Long dlTime;
    /**
     * dlAge is a boxed Integer, so it is null rather than 0 when not supplied.
     */
    private Integer dlAge;
    private String dlModel;
    private String dlPic;
    private String dlPicBak;

    /**
     * Primitive long that defaults to 0, so a missing birthday cannot be told apart from the value
     * 0.
     */
    private long birthday;
    private String addr;
    private String name;

    /**
     * Boxed Integer that stays null when no shop id is given.
     */
    private Integer spShopId;

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getDlNo() {
        return dlNo;
    }

    public Long getDlExpire() {
        return dlExpire;
    }

    public void setDlExpire(Long dlExpire) {
        this.dlExpire = dlExpire;
    }

    public void setDlNo(String dlNo) {
        this.dlNo = dlNo;
    }

    public Long getDlTime() {
        return dlTime;
    }

    public void setDlTime(Long dlTime) {
        this.dlTime = dlTime;
    }

    public Integer getDlAge() {
        return dlAge;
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

    public long getBirthday() {
        return birthday;
    }

    public String getAddr() {
        return addr;
    }

    public String getName() {
        return name;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSpShopId() {
        return spShopId;
    }

    public void setSpShopId(Integer spShopId) {
        this.spShopId = spShopId;
    }
}
