/*
 * Pairs an id with a name, and toString returns the name alone.
 */
package com.pritalio.qxzst.erp.model.rec;

public class CommonInsuranceResult {
    private Integer id;
    private String name;

    /** Shown as the row text of the selection list. */
    @Override
    public String toString() {
        // Returns the raw field, so an unset name makes toString return null rather than text.
        return name;
    }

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
