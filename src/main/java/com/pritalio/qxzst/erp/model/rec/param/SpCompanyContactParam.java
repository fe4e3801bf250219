/*
 * One contact, a name string and a phone string, used as an element of ContactIncreaseParam's
 * contacts list.
 */
package com.pritalio.qxzst.erp.model.rec.param;

public class SpCompanyContactParam {
    private String name;
    private String phone;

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
