package com.pritalio.qxzst.ui.dialog.common;

import android.content.DialogInterface;

/**
 * Told when the user confirms a ConfirmTradeDialog.
 */
public abstract class DoTradeListener {

    protected abstract void onConfirm(DialogInterface dialog);
}
