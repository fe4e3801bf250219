/*
 * Collects one quotation: a supplier picked from a secondary supplier dialog and a purchase price
 * typed by the user. The header's right button validates both fields, closes this dialog, and
 * passes a `Bundle` holding the supplier id and the raw price text to the caller's listener. The
 * supplier chosen in the sub-dialog is kept in `selectSupply`, and its id is read when the
 * quotation is sent.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.InquirySupplierDialog;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;

public class InquiryDialog extends ScreenHeadDialog {
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.et_price)
    TextView et_price;

    private String titleValue;
    private CallBackInterface clickListener;
    private Context mContext;
    private SpSupplierResult selectSupply;
    public InquiryDialog(Context context, String titleValue, CallBackInterface clickListener) {
        super(context);
        mContext = context;
        this.titleValue = titleValue;
        this.clickListener = clickListener;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_inquiry, null);
        ButterKnife.bind(this, view);
        middleTitle.setText(titleValue);
        return view;
    }

    @OnClick({R.id.ll_tv_supplier})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tv_supplier:
                InquirySupplierDialog dlg=new InquirySupplierDialog(mContext);
                dlg.setCallBack(new CallBackInterface() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public Object callBack(Object obj) {
                        // A null result, for example when the supplier dialog returns nothing,
                        // keeps the earlier selection and label.
                        if (obj != null) {
                            selectSupply= (SpSupplierResult) obj;
                            tv_supplier.setText(""+selectSupply.getName());
                        }
                        return null;
                    }
                });
                dlg.show();
                break;
        }
    }

    @Override
    protected void clickRight() {
        sendValue();
    }

    private void sendValue() {
        // Checks the label text, not `selectSupply`. The label is filled in the same step that
        // sets `selectSupply`, so a non-empty label goes with a stored supplier.
        if(TextUtils.isEmpty(tv_supplier.getText().toString())){
            ToastUtil.showLong("选择供应商");
        }else if(TextUtils.isEmpty(et_price.getText().toString())){
            ToastUtil.showLong("输入进价");
        }else{
            // The dialog is dismissed before the listener runs, and it closes even when no
            // listener is set.
            dismiss();
            String value = et_price.getText().toString();
            if (clickListener != null) {
                Bundle data = new Bundle();
                // The price goes out as the text exactly as typed. It is not parsed here, so the
                // receiver must convert it to a number itself.
                data.putInt("supplierId",selectSupply.getId() );
                data.putString("purchasePrice", value);
                clickListener.callBack(data);
            }
        }
    }
}
