package com.pritalio.qxzst.erp.ui.dialog.partners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.BaseDialog;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * 联系对方：显示电话号码，点"呼叫"后调用回调拨号
 */
public class ContactDialog extends BaseDialog {

    private final String content;

    public ContactDialog(String phone) {
        super(UIUtils.getActivity());
        this.content = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_tips);
        ((TextView) findViewById(R.id.tv_tipsTitle)).setText("联系电话");
        ((TextView) findViewById(R.id.tv_tipsContent)).setText(content);
        TextView confirm = (TextView) findViewById(R.id.confirmButton);
        confirm.setText("呼叫");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) callBack.callBack(content);
            }
        });
        findViewById(R.id.confirmButtonRight).setVisibility(View.GONE);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
