/*
 * Shows a message with one action button, using the dialogStyle theme. onCreate inflates the
 * layout and sets the optional title, the button text and the message. The button dismisses the
 * dialog and then calls the CallBackInterface with null, if one was given. The constructors differ
 * only in which of title, button text and callback they fill; the rest stay null.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;

public class RemindButtonDialog extends Dialog {
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.remainText)
    TextView remainText;
    @BindView(R.id.createOrderButton)
    TextView createOrderButton;
    private String content;
    private String title;
    private String buttonText;
    CallBackInterface callBackInterface;

    /**
     * No title or callback, so the button only closes the dialog. Parameter order here is button
     * text then content, the reverse of the other constructors.
     */
    public RemindButtonDialog(Context context, String buttonText, String content) {
        super(context, R.style.dialogStyle);
        this.content = content;
        this.buttonText = buttonText;

    }

    public RemindButtonDialog(Context context, String title,String content, String buttonText, CallBackInterface callBackInterface) {
        super(context, R.style.dialogStyle);
        this.content = content;
        this.buttonText = buttonText;
        this.title=title;
        this.callBackInterface =callBackInterface;
    }

    /**
     * Same as the five-argument form without a title, so the layout's own heading stays.
     */
    public RemindButtonDialog(Context context, String content, String buttonText, CallBackInterface callBackInterface) {
        super(context, R.style.dialogStyle);
        this.content = content;
        this.buttonText = buttonText;
        this.callBackInterface =callBackInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View customView = LayoutInflater.from(this.getContext()).inflate(R.layout.common_remind_button_dialog, null);
        setContentView(customView);
        ButterKnife.bind(this, customView);

        // An empty or null title leaves the layout's default heading in place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        
        createOrderButton.setText(buttonText);  createOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs.
                dismiss();
                if (callBackInterface !=null)
                    callBackInterface.callBack(null);
            }
        });
        remainText.setText(content);
    }


}
