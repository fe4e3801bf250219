package com.pritalio.qxzst.ui.fragment.workshop;

/**
 * The rework reason popup closed: the cover over the check screen goes.
 */
class ReworkReasonListener extends ReasonPopupCallback {

    ReworkReasonListener(CarCheckMainFragment fragment) {
        super(fragment);
    }
}
