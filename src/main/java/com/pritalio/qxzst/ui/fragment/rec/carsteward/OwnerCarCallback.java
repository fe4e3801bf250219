/*
 * Reads the client detail answer into the detail screen. The owner car and steward id are set on
 * every answer; the service item list is set only when the callback was built with refresh true;
 * the header is shown only when a car came back.
 */
package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.manage.CarStewardAllResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The client's car, steward id and service items: fills the header and, when asked (refresh),
 * the list of service items.
 */
class OwnerCarCallback extends ScreenCallback {

    private final CarConsumerListDetailFragment fragment;
    /**
     * When false, the service items already shown are kept and only the car and steward id are
     * replaced.
     */
    private final boolean refresh;

    OwnerCarCallback(CarConsumerListDetailFragment fragment, boolean refresh) {
        super(fragment);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected void onData(String data) {
        // An array answer is reduced to its first element, so [{...}] becomes {...}; an object
        // text is parsed as it is.
        String text = data.trim().startsWith("[") ? JSON.parseArray(data).getString(0) : data;
        CarStewardAllResult result = JSON.parseObject(text, CarStewardAllResult.class);
        fragment.ownerCar = result.getStewardOwnerCar();
        fragment.carStewardId = result.getCarStewardId();
        if (refresh) {
            fragment.serviceItems.clear();
            // A null item list leaves the list empty instead of passing null to addAll.
            if (result.getStewardServiceItems() != null) {
                fragment.serviceItems.addAll(result.getStewardServiceItems());
            }
            fragment.adapter.notifyDataSetChanged();
        }
        // Without a car, showOwnerCar is skipped and the header keeps what it showed before.
        if (fragment.ownerCar != null) {
            fragment.showOwnerCar();
        }
    }
}
