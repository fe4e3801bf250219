package com.pritalio.qxzst.ui.fragment.allcar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pritalio.qxzst.erp.R;

/**
 * Taps on a car row (see OrderListAdapter), arg1 being its position: the row opens the order's
 * current step, the step label its action (dispatch, reverse settlement, cashier), the sign the
 * order's menu.
 */
class CarRowHandler extends Handler {

    private final AllCarOrderListFragment fragment;

    CarRowHandler(AllCarOrderListFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case R.id.carPlateNo:
                fragment.handleStatusAction(msg.arg1);
                break;
            case R.id.txt_orderStatus:
                fragment.onOrderAction(msg.arg1);
                break;
            case R.id.carSignImg:
                fragment.openOrderDetail(msg.arg1);
                break;
            default:
                break;
        }
    }
}
