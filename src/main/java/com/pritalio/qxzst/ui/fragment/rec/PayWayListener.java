package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.PayWay;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

/**
 * The pay way chosen for an advance; then the amount is asked for (answered to the screen's
 * handler as R.id.advanceButton).
 */
class PayWayListener implements CallBackInterface {

    private final OrderMainFragment fragment;

    PayWayListener(OrderMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        if (obj instanceof PayWay) {
            fragment.selectedPayWay = (PayWay) obj;
            EditPerfDialog dialog = new EditPerfDialog(fragment.getActivity(), "预收金额", R.id.advanceButton);
            dialog.setHandler(fragment.messageHandler);
            dialog.show();
        }
        return null;
    }
}
