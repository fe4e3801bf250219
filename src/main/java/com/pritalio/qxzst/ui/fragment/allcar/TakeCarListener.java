/*
 * Runs when the delivery dialog is confirmed: it closes the dialog and shows the loading state. It
 * then sends a GET to the take_car key with the order's uuid appended directly. On a data answer
 * it toasts success and reloads the orders with a query built at that moment.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import android.content.DialogInterface;

import com.lidroid.xutils.http.client.HttpRequest;
import com.pritalio.qxzst.erp.model.rec.SpCarsResult;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.dialog.common.DoTradeListener;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * Delivery confirmed: the car is handed over (the app's take-car request), then the cars reload.
 */
class TakeCarListener extends DoTradeListener {

    private final AllCarOrderListFragment fragment;
    private final SpCarsResult order;

    TakeCarListener(AllCarOrderListFragment fragment, SpCarsResult order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    protected void onConfirm(DialogInterface dialog) {
        // The dialog is dismissed before the loading state shows, so it does not stay over it
        // while the request runs.
        dialog.dismiss();
        fragment.showLoading();
        HttpClient.request(HttpRequest.HttpMethod.GET, fragment.requestKeys.take_car + order.getUuid(),
                new ScreenCallback(fragment) {
                    @Override
                    protected void onData(String data) {
                        ToastUtil.showShort("交车成功");
                        // The query is built when the answer arrives, so filters changed during
                        // the request are the ones used for the reload.
                        fragment.loadOrders(fragment.buildQueryParam(), true);
                    }
                });
    }
}
