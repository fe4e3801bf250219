/*
 * Holds a status code, a message and a data payload, the payload kept as a raw String, so callers
 * parse it themselves after checking status.
 */
package com.pritalio.qxzst.erp.model;

public class BaseModel {
    private Integer status;
    private String message;
    private String data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
