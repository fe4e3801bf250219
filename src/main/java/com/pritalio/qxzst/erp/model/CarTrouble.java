/*
 * Holds a trouble string and a list of file strings through plain accessors. The list is stored
 * and returned as the same object, with no checks.
 */
package com.pritalio.qxzst.erp.model;

import java.util.List;

public class CarTrouble {
    private List<String> files;
    private String trouble;

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getTrouble() {
        return trouble;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }
}
