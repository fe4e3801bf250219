/*
 * Dialog that shows a tip text and a share button, both labels passed in. The share button calls
 * callBack with null, and every click, share or close, ends by dismissing.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;

/**
 * 试听提成
 *
 */
public class T3TasteDialog extends NormalDialog {

    @BindView(R.id.btn_share) Button mBtnShare;
    @BindView(R.id.txt_tips) TextView mTxtTips;

    private String tips;
    private String btnMsg;


    /**
     * tips and btnMsg are applied only in onCreate, so they must be given here before the dialog
     * is shown.
     */
    public T3TasteDialog(Context context, String tips, String btnMsg) {
        super(context);
        this.tips = tips;
        this.btnMsg = btnMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t3_dlg_taste);
        ButterKnife.bind(this);
        mTxtTips.setText(tips);
        mBtnShare.setText(btnMsg);
    }

    @OnClick({R.id.btn_share,R.id.img_close})
    public void onClick(View view) {
        Message.obtain();
        switch (view.getId()) {
            // img_close falls through to default and only reaches the dismiss below.
            case R.id.btn_share://爱分享
                if (callBack != null) {
                    callBack.callBack(null);
                }
                break;
            default:
                break;
        }

        dismiss();
    }
}
