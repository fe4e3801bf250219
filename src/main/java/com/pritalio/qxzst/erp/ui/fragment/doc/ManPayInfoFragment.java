/*
 * Shows an owner's payment and invoicing record and edits a few of its fields, keyed by the
 * OWNER_ID value read from SPUtil. getPayInfo loads the record with a GET; onReqSuccess stores it
 * in ownerPayResult and initTextView fills the views and rewires the invoice-type radio group.
 * Text edits land in the views and radio changes in invoiceType, then saveInfo copies them onto
 * the loaded record and saveBaseInfo sends the whole object back with PUT to the same URL.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.OwnerPayResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

public class ManPayInfoFragment extends TabLazyFragment {

    /**
     * Null until the first GET succeeds. saveInfo edits it in place and does nothing before the
     * load.
     */
    OwnerPayResult ownerPayResult;

    @BindView(R.id.creditAmountValue)
    TextView creditAmountValue;
    @BindView(R.id.creditMonthsValue)
    TextView creditMonthsValue;
    @BindView(R.id.invoiceTitleValue)
    TextView invoiceTitleValue;
    @BindView(R.id.bankNoValue)
    TextView bankNoValue;
    @BindView(R.id.paySumValue)
    TextView paySumValue;
    @BindView(R.id.receTimesValue)
    TextView receTimesValue;
    @BindView(R.id.maintainTimesValue)
    TextView maintainTimesValue;
    @BindView(R.id.lastReceiveValue)
    TextView lastReceiveValue;
    @BindView(R.id.backSurveyValue)
    TextView backSurveyValue;
    @BindView(R.id.rb_tax)
    RadioButton rb_tax;
    @BindView(R.id.rb_common_tax)
    RadioButton rb_common_tax;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Sent with every save; set from the loaded record and by the radio listener.
     */
    private int invoiceType = 1; //发票类型0专票  1普票

    @Override
    public int setLayoutId() {
        return R.layout.doc_man_pay;
    }

    @Override
    public void init() {
        getPayInfo();
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        getPayInfo();
        return false;
    }

    /**
     * Only the credit-months, invoice-title and bank-number rows open an editor; the other bound
     * rows reach the switch and do nothing. Credit months and bank number use the numeric dialog
     * (type 2), the title the text dialog (type 1).
     */
    @OnClick({R.id.rl_creditMonthsValue, R.id.rl_invoiceTitleValue, R.id.rl_bankNoValue, R.id.rl_paySumValue, R.id.rl_receTimesValue, R.id.rl_maintainTimesValue, R.id.rl_lastReceiveValue, R.id.rl_backSurveyValue})
    public void onClick(View view) {
        //没有编辑权限提示
        if (!UserSingle.getInstance().editCarOwnerInfoAble()) {
            showRemaindDialog(-1, "您没有编辑权限");
        } else {
            switch (view.getId()) {
                case R.id.rl_creditMonthsValue: //账期
                    setPayInfoData("账期", "输入账期", creditMonthsValue, 2);
                    break;
                case R.id.rl_invoiceTitleValue: //发票抬头
                    setPayInfoData("发票抬头", "输入 发票抬头", invoiceTitleValue, 1);
                    break;
                case R.id.rl_bankNoValue: // 银行卡号
                    setPayInfoData(" 银行卡号", "输入 银行卡号", bankNoValue, 2);
                    break;
            }
        }
    }

    /**
     * Empty input is ignored, so the view keeps its text and no save runs; a type other than 1 or
     * 2 shows nothing. The numeric keypad still allows a decimal point, which saveInfo rejects for
     * credit months.
     */
    private void setPayInfoData(String titleValue, String hintTextValue, TextView tv, int type) {
        if (type == 1) {
            new MaterialDialog.Builder(getHoldingActivity())
                    .title(titleValue)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input(hintTextValue, "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            String inputStr = String.valueOf(input);
                            if (!TextUtils.isEmpty(inputStr)) {
                                tv.setText(inputStr);
                                saveInfo();
                            }
                        }
                    }).show();
        } else if (type == 2) {
            new MaterialDialog.Builder(getHoldingActivity())
                    .title(titleValue)
                    .inputType(InputType.TYPE_CLASS_NUMBER |
                            InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .input(hintTextValue, "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            String s = String.valueOf(input);
                            if (!TextUtils.isEmpty(s)) {
                                tv.setText(s);
                                saveInfo();
                            }
                        }
                    }).show();
        }
    }

    private void getPayInfo() {
        String url = HttpServerConfig.get_man_pay + SPUtil.readSP("OWNER_ID");
        addHttpReqLoad(AppHttpMethod.GET, url, new OwnerPayResult());
    }

    /**
     * Needs ownerPayResult loaded. A null credit amount blanks its view, while a null credit
     * months or pay sum leaves the old text; an invoice type other than 0 or 1 leaves the radio
     * and invoiceType as they were.
     */
    @SuppressLint("SetTextI18n")
    private void initTextView() {
        creditAmountValue.setText(ownerPayResult.getCreditAmount() != null ?
                "" + ownerPayResult.getCreditAmount().doubleValue() : "");
        if (ownerPayResult.getCreditMonths() != null)
            creditMonthsValue.setText("" + ownerPayResult.getCreditMonths());
        radioGroup.setOnCheckedChangeListener(null);
        if (ownerPayResult.getInvoiceType() == 0) {
            rb_tax.setChecked(true);
            invoiceType = 0;
        } else if (ownerPayResult.getInvoiceType() == 1) {
            rb_common_tax.setChecked(true);
            invoiceType = 1;
        }
        // The old listener is removed and the checked state restored before this listener is
        // attached, so no load triggers a save.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Without permission only the prompt appears and nothing is saved; otherwise the
                // checked button sets invoiceType and the record is saved at once.
                if (!UserSingle.getInstance().editCarOwnerInfoAble()) {
                    showRemaindDialog(-1, "您没有编辑权限");
                } else {
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.rb_tax:
                            invoiceType = 0;
                            break;
                        case R.id.rb_common_tax:
                            invoiceType = 1;
                            break;
                    }
                    saveInfo();
                }
            }
        });
        invoiceTitleValue.setText(ownerPayResult.getInvoiceTitle());
        bankNoValue.setText(ownerPayResult.getBankNo());
        if (ownerPayResult.getPaySum() != null)
            paySumValue.setText("" + ownerPayResult.getPaySum().doubleValue());
        receTimesValue.setText("" + ownerPayResult.getReceTimes());
        maintainTimesValue.setText("" + ownerPayResult.getMaintainTimes());
        lastReceiveValue.setText("" + ownerPayResult.getLastReceive());
        backSurveyValue.setText(ownerPayResult.getBackSurveyName());
    }

    /**
     * Integer.parseInt throws NumberFormatException when the stored OWNER_ID is not an integer.
     * Only credit months, title, bank number and invoice type are copied; every other field goes
     * back as loaded.
     */
    private void saveInfo() {
        if (ownerPayResult == null) {
            return;
        }
        ownerPayResult.setOwnerId(Integer.parseInt(SPUtil.readSP("OWNER_ID")));
        // Credit months must parse as an integer: for "3.5" Integer.valueOf throws, the view is
        // reset to the last loaded value or blank, a toast shows and no PUT is sent. Empty text
        // keeps the record's previous value.
        if (!TextUtils.isEmpty(creditMonthsValue.getText().toString())) {
            Integer month;
            try {
                month = Integer.valueOf(creditMonthsValue.getText().toString());
            } catch (NumberFormatException e) {
                creditMonthsValue.setText(ownerPayResult.getCreditMonths() == null ? "" : "" + ownerPayResult.getCreditMonths());
                ToastUtil.showLong("账期须为整数");
                return;
            }
            ownerPayResult.setCreditMonths(month);
        }
        ownerPayResult.setInvoiceTitle(invoiceTitleValue.getText().toString());
        ownerPayResult.setBankNo(bankNoValue.getText().toString());
        ownerPayResult.setInvoiceType(invoiceType);
        saveBaseInfo();
    }

    /**
     * Sends ownerPayResult as the PUT body to the same per-owner URL used for loading.
     */
    private void saveBaseInfo() {
        String url = HttpServerConfig.get_man_pay + SPUtil.readSP("OWNER_ID");
        addHttpReqLoad(AppHttpMethod.PUT, url, ownerPayResult, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Only replies whose URL begins with the pay endpoint are handled: GET replaces the record
        // and redraws the views, PUT shows the saved toast.
        if (whatUrl.startsWith(HttpServerConfig.get_man_pay)) {
            if (AppHttpMethod.GET == httpMethod) {
                ownerPayResult = (OwnerPayResult) response;
                initTextView();
            } else if (AppHttpMethod.PUT == httpMethod) {
                ToastUtil.showLong("保存成功");
            }

        }
        return true;
    }


}
