/*
 * Shows a brief notice with an icon and text that closes itself. show() posts a dismiss after
 * showTime milliseconds, which is 2000 unless the four-argument constructor sets it. The icon
 * defaults to R.drawable.order_ok, and an imgId of -1 hides it.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;

public class RemindDialog extends Dialog {
    private int imgId = R.drawable.order_ok;
    private int showTime = 2000;
    private String text;


    public RemindDialog(Context context, int imgId, String text) {
        super(context, R.style.dialogStyle);
        this.imgId = imgId;
        this.text = text;
    }


    public RemindDialog(Context context, int imgId, String text, int showTime) {
        super(context, R.style.dialogStyle);
        this.imgId = imgId;
        this.text = text;
        this.showTime = showTime;
    }

    public RemindDialog(Context context, String text) {
        super(context, R.style.dialogStyle);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View customView = LayoutInflater.from(this.getContext()).inflate(R.layout.common_remain_dialog, null);
        setContentView(customView);

        ImageView remindImg = (ImageView) customView.findViewById(R.id.remindImg);
        TextView remindText = (TextView) customView.findViewById(R.id.remindText);

        // -1 is the only value that hides the image; any other id is loaded from the application's
        // resources.
        if (imgId == -1)
            remindImg.setVisibility(View.GONE);
        else
        remindImg.setImageDrawable(XDYApplication.getInstance().getResources().getDrawable(imgId));
        remindText.setText(text);
    }

    @Override
    public void show() {
        super.show();
        // new Handler() binds to the calling thread's Looper, so show must run on a thread that
        // has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, showTime);
    }
}
