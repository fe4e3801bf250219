/*
 * Makes a NormalDialog that slides in from the bottom: the constructor swaps the inherited
 * showAnim for the slide-bottom style, and size and gravity calls go straight to the dialog's
 * window.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.pritalio.qxzst.erp.R;

/**
 * 在底部弹出的Dialog
 */
public class PopupDialog extends NormalDialog {
    public PopupDialog(Context context) {
        super(context);
        showAnim = R.style.T3_Animation_Dialog_Slide_Bottom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setLayout(int width, int height){
        getWindow().setLayout(width, height);
    }

    @Override
    public void setGravity(int gravity){
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = gravity;
    }
}
