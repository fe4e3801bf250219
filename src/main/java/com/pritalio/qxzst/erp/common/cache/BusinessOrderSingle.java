package com.pritalio.qxzst.erp.common.cache;

import com.pritalio.qxzst.erp.model.rec.ReceiveResult;

/**
 * 当前办理业务的接车单.
 */
public class BusinessOrderSingle {

    private static final BusinessOrderSingle INSTANCE = new BusinessOrderSingle();

    private ReceiveResult receiveResult = new ReceiveResult();

    private BusinessOrderSingle() {
    }

    public static BusinessOrderSingle getInstance() {
        return INSTANCE;
    }

    public ReceiveResult getReceiveResult() {
        return receiveResult;
    }

    /**
     * null时换成空的接车单，取值的地方不用判空.
     */
    public void setReceiveResult(ReceiveResult receiveResult) {
        this.receiveResult = receiveResult == null ? new ReceiveResult() : receiveResult;
    }
}
