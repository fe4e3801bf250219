/*
 * Shows a dialog with the speech layout whose image plays a frame animation while it is open, and
 * tells an optional callback each time the dialog is dismissed.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;

public class SpeechDialog extends Dialog {

    private CallBackInterface backInterface;

    public SpeechDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    public void setBackInterface(CallBackInterface backInterface) {
        this.backInterface = backInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_speech, null);
        setContentView(view);

        ImageView imageView = (ImageView) view.findViewById(R.id.speechImg);

        // The cast requires the speechImg drawable in common_speech to be an AnimationDrawable;
        // any other drawable makes onCreate throw ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void dismiss() {
        // The callback runs after the window is dismissed, always with null as its argument.
        super.dismiss();

        if (backInterface != null) {
            backInterface.callBack(null);
        }

    }
}
