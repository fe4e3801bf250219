/*
 * BaseDialog using R.style.dialogStyle. The no-argument constructor takes its context from
 * UIUtils.getActivity().
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.BaseDialog;
import com.pritalio.qxzst.erp.util.UIUtils;

public class NormalDialog extends BaseDialog {

    public NormalDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    public NormalDialog() {
        super(UIUtils.getActivity(), R.style.dialogStyle);
    }
}
