/*
 * Adds a company text field above the inherited amount row and replaces the base confirm. Both
 * fields must be non-empty and the amount must parse as a BigDecimal before the dialog closes and
 * the callback receives the result. Nothing is sent through a handler.
 */
package com.pritalio.qxzst.ui.dialog.price;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.pritalio.qxzst.erp.model.rec.SpOrderInsuranceResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

import java.math.BigDecimal;

/**
 * Asks for the insurance company and the amount it pays; confirm hands a SpOrderInsuranceResult
 * (insuranceName, money) to the callback.
 */
public class InsuranceDialog extends EditPerfDialog {

    private final CallBackInterface callback;
    private final EditText companyInput;

    public InsuranceDialog(Context context, CallBackInterface callback) {
        super(context, "保险", "金额：", 0);
        this.callback = callback;
        companyInput = new EditText(context);
        companyInput.setHint("保险公司");
        companyInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // Index 1 places it between the title and the amount row.
        body.addView(companyInput, 1);
    }

    @Override
    protected void onConfirm() {
        String company = companyInput.getText().toString().trim();
        String money = input.getText().toString().trim();
        if (company.length() == 0 || money.length() == 0) {
            ToastUtil.showShort("请输入保险公司和金额");
            return;
        }
        BigDecimal amount;
        try {
            // BigDecimal keeps the amount exactly as entered, e.g. "1200.50". Text such as "."
            // throws and is refused.
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入有效的金额");
            return;
        }
        SpOrderInsuranceResult insurance = new SpOrderInsuranceResult();
        insurance.setInsuranceName(company);
        insurance.setMoney(amount);
        // Closes before the callback runs.
        dismiss();
        // Called without a null check, so the constructor's callback must be non-null.
        callback.callBack(insurance);
    }
}
