/*
 * Holds a single name string with a plain getter and setter.
 */
package com.pritalio.qxzst.erp.model;

public class MatchResult {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
