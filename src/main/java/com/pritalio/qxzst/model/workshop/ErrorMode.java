/*
 * Holds an error reply as three strings: errmessage, errno and model_state. errno is a String, not
 * a number, so comparisons must be by string; the accessors keep the underscore in getModel_state
 * and setModel_state.
 */
package com.pritalio.qxzst.model.workshop;

public class ErrorMode {
    private String errmessage;
    private String errno;
    private String model_state;

    public String getErrmessage() {
        return this.errmessage;
    }

    public String getErrno() {
        return this.errno;
    }

    public String getModel_state() {
        return this.model_state;
    }

    public void setErrmessage(String errmessage) {
        this.errmessage = errmessage;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setModel_state(String model_state) {
        this.model_state = model_state;
    }
}
