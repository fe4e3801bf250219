/*
 * Files one answer's clients into the service screen's clientsByGroup map, keyed by each client's
 * carStewardId, then redraws empAdapter. The first pass removes every key present in the answer,
 * and the second rebuilds those groups, so groups absent from the answer keep their old clients.
 */
package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.manage.CarStewardResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One adviser's clients: each is filed under its steward's id (the adviser's empId), replacing
 * what that group showed before.
 */
class GroupClientsCallback extends ScreenCallback {

    private final CarStewardServiceFragment fragment;

    GroupClientsCallback(CarStewardServiceFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        List<CarStewardResult> clients = JSON.parseArray(data, CarStewardResult.class);
        // Removal runs as a separate pass because removing inside the fill loop would wipe clients
        // already added under the same key.
        for (CarStewardResult client : clients) {
            fragment.clientsByGroup.remove(client.getCarStewardId());
        }
        // Example: A and B under id 7 and C under id 9 give 7 mapped to [A, B] and 9 mapped to
        // [C]. An empty answer changes no group.
        for (CarStewardResult client : clients) {
            List<CarStewardResult> group = fragment.clientsByGroup.get(client.getCarStewardId());
            if (group == null) {
                group = new ArrayList<CarStewardResult>();
                fragment.clientsByGroup.put(client.getCarStewardId(), group);
            }
            group.add(client);
        }
        fragment.empAdapter.notifyDataSetChanged();
    }
}
