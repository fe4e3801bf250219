/*
 * Plain data holder for a shop record, with ids for the shop and its area, a name and a logo, each
 * exposed through an unchecked getter and setter. The boxed ids can be null.
 */
package com.pritalio.qxzst.erp.model;

public class AddEnterpriseShopResult {
    private Integer spId;
    private Integer spAreaId;
    private String name;
    private String logo;

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Integer getSpAreaId() {
        return spAreaId;
    }

    public void setSpAreaId(Integer spAreaId) {
        this.spAreaId = spAreaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
