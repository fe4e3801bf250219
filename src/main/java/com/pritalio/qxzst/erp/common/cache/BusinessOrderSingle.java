/*
 * Eager singleton holding the reception order currently being worked on. The held ReceiveResult is
 * never null: it starts empty, and setReceiveResult swaps a null argument for a new one.
 * setCarorderResult copies four fields from a loaded order into the held object in place rather
 * than replacing it.
 */
package com.pritalio.qxzst.erp.common.cache;

import com.pritalio.qxzst.erp.model.rec.ReceiveResult;
import com.pritalio.qxzst.model.rec.CarorderResult;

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

    /**
     * 把加载到的工单设为当前接车单（单号、车辆、车主、车牌）.
     */
    public void setCarorderResult(CarorderResult order) {
        // order must be non-null, because a null argument is dereferenced here.
        receiveResult.setOrderUuid(order.getUuid());
        receiveResult.setCarUuid(order.getCarUuid());
        receiveResult.setOwnerId(order.getOwnerId());
        receiveResult.setPlateNo(order.getPlateNo());
    }
}
