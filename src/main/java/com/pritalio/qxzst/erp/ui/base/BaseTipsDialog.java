/*
 * Shows dlg_tips with texts fixed at construction and applied in onCreate. The layout's right-hand
 * confirm button is hidden, leaving a single action. callBack comes from BaseDialog and may be
 * null; confirm then only dismisses.
 */
package com.pritalio.qxzst.erp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;

/**
 * dlg_tips with a title, a content line and one confirm button: confirm dismisses and calls the
 * callback (with the content when passContent, else null); the close button only dismisses.
 */
public class BaseTipsDialog extends BaseDialog {

    private final String title;
    private final String content;
    private final String confirmText;
    /**
     * True hands back content; false hands back null, so the callback learns only that confirm was
     * pressed.
     */
    private final boolean passContent;

    public BaseTipsDialog(Context context, String title, String content, String confirmText, boolean passContent) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.passContent = passContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_tips);
        ((TextView) findViewById(R.id.tv_tipsTitle)).setText(title);
        ((TextView) findViewById(R.id.tv_tipsContent)).setText(content);
        TextView confirm = (TextView) findViewById(R.id.confirmButton);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the callback runs with this dialog already
                // closed.
                dismiss();
                if (callBack != null) callBack.callBack(passContent ? content : null);
            }
        });
        // dlg_tips carries a second confirm button, which is hidden so that only one action
        // remains.
        findViewById(R.id.confirmButtonRight).setVisibility(View.GONE);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
