/*
 * Pairs a name with an id, and toString returns only the name.
 */
package com.pritalio.qxzst.erp.model.rec;

public class SpCustSourceResult {
    private String name;
    private Integer id;

    /** Shown as the row text of the selection list. */
    @Override
    public String toString() {
        // Returns the field as it is, so an unset name makes toString return null rather than
        // text.
        return name;
    }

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
