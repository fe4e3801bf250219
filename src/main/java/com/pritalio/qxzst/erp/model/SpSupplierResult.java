/*
 * Describes one supplier by Integer id, name, contact, phone and an Integer cooperation value.
 */
package com.pritalio.qxzst.erp.model;

public class SpSupplierResult {
    private String name;
    private Integer id;
    /**
     * An Integer with no range check or named constants here, so any value, including null, can be
     * stored.
     */
    private Integer cooperation;
    private String contact;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCooperation() {
        return cooperation;
    }

    public void setCooperation(Integer cooperation) {
        this.cooperation = cooperation;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
