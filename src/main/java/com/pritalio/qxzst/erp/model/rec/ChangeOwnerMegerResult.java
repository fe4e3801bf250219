/*
 * Wraps an Integer status, an owner id and a nested ChangeOwnerOrCarResult. The nested object is
 * not created here, so it is null until setResult is called.
 */
package com.pritalio.qxzst.erp.model.rec;

public class ChangeOwnerMegerResult {
    private Integer status;
    private Integer ownerId;
    private ChangeOwnerOrCarResult result;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public ChangeOwnerOrCarResult getResult() {
        return result;
    }

    public void setResult(ChangeOwnerOrCarResult result) {
        this.result = result;
    }
}
