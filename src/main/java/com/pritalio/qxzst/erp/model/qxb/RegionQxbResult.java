/*
 * Pairs a region name with an Integer id. Both start null and are set only through the setters.
 */
package com.pritalio.qxzst.erp.model.qxb;

public class RegionQxbResult {
    private String name;
    private Integer id;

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
}
