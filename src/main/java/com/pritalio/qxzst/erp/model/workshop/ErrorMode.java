/*
 * Carries an error as three strings: errno, errmessage and model_state. The underscore is kept in
 * the accessor names, so model_state is read through getModel_state and written through
 * setModel_state.
 */
package com.pritalio.qxzst.erp.model.workshop;

public class ErrorMode {
    private String errno;
    private String errmessage;
    private String model_state;

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public String getErrmessage() {
        return errmessage;
    }

    public void setErrmessage(String errmessage) {
        this.errmessage = errmessage;
    }

    public String getModel_state() {
        return model_state;
    }

    public void setModel_state(String model_state) {
        this.model_state = model_state;
    }
}
