package com.pritalio.qxzst.ui.dialog.price;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.PriceResult;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

/**
 * With a PriceResult: asks for the price, starting from result.oldPrice; confirm sends
 * what = result.msgWhat, obj = the new price as text.
 * Without: sets selling prices by markup rate (type 0) or fixed price (type 1); confirm sends
 * what = R.id.btn_setSellPrice with data "type" (int) and "price" (text).
 */
public class PriceDialog extends EditPerfDialog {

    private RadioGroup types;

    public PriceDialog(Context context, PriceResult result, Handler handler) {
        super(context, result.dialogTitle, "价格：", result.msgWhat);
        setHandler(handler);
        input.setText(String.valueOf(result.oldPrice));
    }

    public PriceDialog(Context context) {
        super(context, "设置销售价", "", R.id.btn_setSellPrice);
        types = new RadioGroup(context);
        types.setOrientation(RadioGroup.HORIZONTAL);
        String[] labels = {"加价率(%)", "固定价格"};
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setText(labels[i]);
            types.addView(button);
        }
        types.check(1);
        body.addView(types, 1);
    }

    @Override
    protected void onConfirm() {
        if (types == null) {
            super.onConfirm();
            return;
        }
        String price = input.getText().toString().trim();
        if (price.length() == 0) {
            com.pritalio.qxzst.erp.util.ToastUtil.showShort("请输入价格");
            return;
        }
        dismiss();
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(what);
            msg.getData().putInt("type", types.getCheckedRadioButtonId() - 1);
            msg.getData().putString("price", price);
            mHandler.sendMessage(msg);
        }
    }
}
