/*
 * Serializable holder of one nullable Integer len, with a fixed serialVersionUID.
 */
package com.pritalio.qxzst.erp.model;

import java.io.Serializable;

public class Page implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer len;

    public Integer getLen() {
        return len;
    }

    public void setLen(Integer len) {
        this.len = len;
    }
}
