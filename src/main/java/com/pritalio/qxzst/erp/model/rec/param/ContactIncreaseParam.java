/*
 * Request body that carries an owner id and a list of name-and-phone contacts for that owner. The
 * list reference is stored and returned as given, so changes made through the getter show in the
 * param.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.util.List;

public class ContactIncreaseParam {
    private Integer ownerId;
    private List<com.pritalio.qxzst.erp.model.rec.param.SpCompanyContactParam> contacts;

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public List<com.pritalio.qxzst.erp.model.rec.param.SpCompanyContactParam> getContacts() {
        return contacts;
    }

    public void setContacts(List<com.pritalio.qxzst.erp.model.rec.param.SpCompanyContactParam> contacts) {
        this.contacts = contacts;
    }
}
