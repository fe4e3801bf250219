/*
 * Declares a ScreenHeadDialog subclass whose content-view hook supplies no view, returning null.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.view.LayoutInflater;
import android.view.View;

import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;

public class CarModelSelectDialog extends ScreenHeadDialog {

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        return null;
    }
}
