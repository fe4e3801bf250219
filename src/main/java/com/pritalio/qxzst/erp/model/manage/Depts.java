/*
 * Pairs an Integer id with a name; both are null on a freshly constructed instance.
 */
package com.pritalio.qxzst.erp.model.manage;

public class Depts {
    private Integer id;
    private String name;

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
}
