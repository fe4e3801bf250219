/*
 * Asks for a free-text remark on a stock-check item and, on save, hands the typed text (which may
 * be empty) to the callback.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;

/**
 * 盘点 备注
 */
public class StockCheckRemarkDialog extends NormalDialog {

    @BindView(R.id.edt_remak_part)
    EditText mEdtRemakPart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_stock_check_remark);
        ButterKnife.bind(this);
        // The dialog is 80% of the screen width, e.g. 864 px on a 1080 px screen, and its height
        // fits the content.
        int width = (int)(MobileUtil.getScreenWidth()*0.8);
        setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.btn_save, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                String remark = mEdtRemakPart.getText().toString();
                // Without a callback, the save button neither reports the remark nor closes the
                // dialog.
                if (callBack != null){
                    callBack.callBack(remark);
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
