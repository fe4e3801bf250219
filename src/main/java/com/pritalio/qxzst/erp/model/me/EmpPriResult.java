/*
 * Returns personal details: avatar id, mobile, name, gender, id number, birthday and native place.
 * It shares five fields with EmpPriParam but has no id and adds avatarId and mobile, so building a
 * param from it needs the id from elsewhere.
 */
package com.pritalio.qxzst.erp.model.me;

public class EmpPriResult {
    private String avatarId;
    private String mobile;
    private String name;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String gender;
    private String idNo;
    private Long birthday;
    private String nativePlace;

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }
}
