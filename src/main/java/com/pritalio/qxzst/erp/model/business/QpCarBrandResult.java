/*
 * Holds a logo string and a value string for one entry; both are returned exactly as set.
 */
package com.pritalio.qxzst.erp.model.business;

public class QpCarBrandResult {
    private String logo;
    private String value;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
