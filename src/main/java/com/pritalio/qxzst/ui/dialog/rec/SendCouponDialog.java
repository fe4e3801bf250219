package com.pritalio.qxzst.ui.dialog.rec;

import com.pritalio.qxzst.erp.ui.dialog.order.GrantCouponDialog;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * Grants coupons to a car owner through the app's coupon dialog.
 */
public class SendCouponDialog {

    private final Integer ownerId;

    public SendCouponDialog(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void show() {
        new GrantCouponDialog(UIUtils.getActivity(), ownerId).show();
    }
}
