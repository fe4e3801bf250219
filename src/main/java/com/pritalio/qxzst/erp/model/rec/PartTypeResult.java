/*
 * Pairs a code string with a display name. Both start null and change only through their setters.
 */
package com.pritalio.qxzst.erp.model.rec;

public class PartTypeResult {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
