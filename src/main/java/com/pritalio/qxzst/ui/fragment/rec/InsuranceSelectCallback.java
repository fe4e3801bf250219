/*
 * Takes the insurance list and item id that the dialog side left in the shared ErpMap cache, packs
 * them into a one-entry map and passes it to OrderMainFragment.saveInsurance; the dialog's own
 * argument is not used.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rec.SpOrderInsuranceResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The insurance dialog closed: the item's insurances (kept under "insuranceParam") are saved
 * under the item's id ("orderItemId").
 */
class InsuranceSelectCallback implements CallBackInterface {

    private final OrderMainFragment fragment;

    /**
     * The type argument is not stored; only the fragment is kept.
     */
    InsuranceSelectCallback(OrderMainFragment fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object callBack(Object obj) {
        List<SpOrderInsuranceResult> insurances = (List<SpOrderInsuranceResult>) ErpMap.getValue("insuranceParam");
        // If no list was stored, nothing is saved.
        if (insurances != null) {
            Map<String, List<SpOrderInsuranceResult>> params = new HashMap<String, List<SpOrderInsuranceResult>>();
            // String.valueOf turns a missing id into the key "null" instead of throwing.
            params.put(String.valueOf(ErpMap.getValue("orderItemId")), insurances);
            fragment.saveInsurance(params);
        }
        return null;
    }
}
