/*
 * Carries personal details for one record update: name, id number, native place, gender, birthday
 * and the Integer id that selects the record; the same fields, minus id, also appear in
 * EmpPriResult.
 */
package com.pritalio.qxzst.erp.model.me;

public class EmpPriParam {
    private String name;
    private String idNo;
    private String nativePlace;
    private String gender;
    /**
     * A Long, as in EmpPriResult, so a birthday passes between the two types without conversion.
     */
    private Long birthday;
    private Integer id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
