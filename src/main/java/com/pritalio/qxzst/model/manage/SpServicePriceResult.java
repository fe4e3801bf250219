package com.pritalio.qxzst.model.manage;

/**
 * A business type (service price class) offered as a filter on the performance screen.
 */
public class SpServicePriceResult {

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
