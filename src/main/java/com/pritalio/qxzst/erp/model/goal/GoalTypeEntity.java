/*
 * Holds a goal type as three strings, name, id and unit, each stored and returned unchanged;
 * unlike the goal time types, the id here is a String rather than an Integer.
 */
package com.pritalio.qxzst.erp.model.goal;

public class GoalTypeEntity {
    private String name;
    private String id;
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
