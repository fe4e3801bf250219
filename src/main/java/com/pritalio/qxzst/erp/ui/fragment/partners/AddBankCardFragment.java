/*
 * Collects card holder, card number and bank name for adding a bank card, and posts them to the
 * partner withdraw bank endpoint. Each edit copies all three fields into member variables and
 * enables the submit button only when none is empty. The click handler sends those cached values,
 * and a successful reply closes the page.
 */
package com.pritalio.qxzst.erp.ui.fragment.partners;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.partners.PartnerWithdrawalResult;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;

public class AddBankCardFragment extends ContainerFragment {

    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.edt_cardholder)
    EditText mEdtCardholder;
    @BindView(R.id.edt_card_number)
    EditText mEdtCardNumber;
    @BindView(R.id.edt_opening_bank)
    EditText mEdtOpeningBank;
    @BindView(R.id.btn_common_oval)
    Button mBtnCommonOval;

    /**
     * These three are written only by TextListener, so they hold the text from the last edit,
     * which is what the submit sends.
     */
    private String payee;// 持卡人
    private String bankNo;// 银行卡号
    private String bankName;// 开户行名称

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_add_bank_card, null);
        // view与fragment绑定
        ButterKnife.bind(this, mView);

        initView();

        return mView;
    }

    private void initView() {
        mTxtMiddleTitle.setText("添加银行卡");
        mBtnCommonOval.setText("确认提交");
        // Starts disabled because all fields are empty until the user types.
        mBtnCommonOval.setEnabled(false);

        // There is a separate listener per field, but each one re-reads all three, so any edit
        // refreshes every cached value.
        mEdtCardholder.addTextChangedListener(new TextListener());
        mEdtCardNumber.addTextChangedListener(new TextListener());
        mEdtOpeningBank.addTextChangedListener(new TextListener());
    }

    @OnClick({R.id.img_back, R.id.btn_common_oval})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                returnBack();
                break;
            case R.id.btn_common_oval:
                // The request body reuses PartnerWithdrawalResult, filled with only the bank name,
                // card number and payee.
                PartnerWithdrawalResult param = new PartnerWithdrawalResult();
                param.setBankName(bankName);
                param.setBankNo(bankNo);
                param.setPayee(payee);

                addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.PARTNER_WITHDRAW_BANK, param, null);
                break;
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Any successful reply on this page closes it before the base class handles the response.
        returnBack();
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    private class TextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            payee = mEdtCardholder.getText().toString();
            bankNo = mEdtCardNumber.getText().toString();
            bankName = mEdtOpeningBank.getText().toString();
            // TextUtils.isEmpty checks only for null or zero length, so a field holding spaces
            // counts as filled. Example: holder A, number empty and bank B leaves the button
            // disabled; typing 1 into the number enables it.
            if (TextUtils.isEmpty(payee) || TextUtils.isEmpty(bankNo) || TextUtils.isEmpty(bankName)){
                mBtnCommonOval.setEnabled(false);
            } else{
                mBtnCommonOval.setEnabled(true);
            }
        }
    }
}
