/*
 * Shows an owner-change alert whose title is the message passed in and whose body is HTML-styled
 * text that names the new owner and ends with an underlined continue prompt. The close and
 * edit-owner controls only dismiss. Tapping the body text or the old-owner button reports that
 * view's id to the inherited callBack and dismisses, but only when a callback is set.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.MobileUtil;

public class CarOwnerAlertDialog extends NormalDialog {

    @BindView(R.id.txt_Title)
    TextView mTxtTitle;
    @BindView(R.id.txt_msg)
    TextView mTxtMsg;

    private String ownerNameNew;

    private String ownerNameOld;

    private String msg;

    private Context mContext;

    public CarOwnerAlertDialog(Context context, String msg, String ownerNameNew) {
        super(context);
        this.mContext = context;
        this.msg = msg;
        this.ownerNameNew = ownerNameNew;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_car_owner_alert);
        ButterKnife.bind(this);
        // Window takes 95% of the screen width; height wraps the content.
        setLayout((int) (MobileUtil.getScreenWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        init();
    }

    private void init() {
        mTxtTitle.setText(msg);

        // ownerNameNew is inserted into the markup as is, so Html.fromHtml interprets any tags or
        // entities it contains, and a null name appears as the word null.
        Spanned spannedMsg = Html.fromHtml("<font color='#999999'>您也可以继续接待，继续确认接待后，车主：</font> <font color='#333333'><b>" + ownerNameNew + "</b></font> <font color='#999999'> 即将更新为新车主</font><font color='#ff5566'> <u>继续接待</u></font>");

        mTxtMsg.setText(spannedMsg);
    }

    @OnClick({R.id.img_close, R.id.btn_edit_owner, R.id.btn_old_owner, R.id.txt_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.txt_msg:
                if (callBack != null) {
                    // The caller tells the two outcomes apart by the Integer id it receives:
                    // txt_msg here, btn_old_owner below.
                    callBack.callBack(R.id.txt_msg);
                    dismiss();
                }
                break;
            case R.id.btn_edit_owner:
                // Edit-owner closes the dialog without notifying the callback.
                dismiss();

                break;

            case R.id.btn_old_owner:
                if (callBack != null) {
                    callBack.callBack(R.id.btn_old_owner);
                    dismiss();
                }
                break;
        }
    }
}
