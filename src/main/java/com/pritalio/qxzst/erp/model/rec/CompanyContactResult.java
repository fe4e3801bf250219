/*
 * Holds an id, a name and a phone number, all starting null. The phone is kept as a String, so
 * leading zeros and symbols are preserved.
 */
package com.pritalio.qxzst.erp.model.rec;

public class CompanyContactResult {
    private Integer id;
    private String name;
    private String phone;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
