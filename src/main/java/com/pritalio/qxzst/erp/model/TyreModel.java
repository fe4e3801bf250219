package com.pritalio.qxzst.erp.model;

public class TyreModel {
    private String name;

    /** Shown as the row text of the selection list. */
    @Override
    public String toString() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
