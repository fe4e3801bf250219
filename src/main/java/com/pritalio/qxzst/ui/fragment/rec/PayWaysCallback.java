/*
 * Parses the pay ways for the balance screen and gives a zero payment to each one that came back
 * without a payment. It then builds a new PayWayAdapter and sets it on payList.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.PayWay;
import com.pritalio.qxzst.ui.adapter.rec.PayWayAdapter;
import com.pritalio.qxzst.util.ScreenCallback;

import java.math.BigDecimal;

/**
 * The pay ways, listed to take the payment.
 */
class PayWaysCallback extends ScreenCallback {

    private final OrderBanlanceFragment fragment;

    PayWaysCallback(OrderBanlanceFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.payWays = JSON.parseArray(data, PayWay.class);
        for (PayWay payWay : fragment.payWays) {
            // After this loop, every listed pay way holds a non-null payment, starting at
            // BigDecimal.ZERO.
            if (payWay.getPayment() == null) {
                payWay.setPayment(BigDecimal.ZERO);
            }
        }
        // A new adapter is built on each answer, replacing any earlier one.
        fragment.payAdapter = new PayWayAdapter(fragment.getActivity(), fragment.payWays);
        fragment.payList.setAdapter(fragment.payAdapter);
    }
}
