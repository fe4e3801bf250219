/*
 * Lets a partner ask for a withdrawal. On creation it loads the partner's withdrawal bank record
 * and shows the bank name, the last four digits of the card, the available amount and a fee worked
 * out from the record's fee rate. A text watcher on the amount field and a listener on the
 * agreement checkbox share the isCheck flag and together decide whether the submit button is
 * enabled. Submitting posts a new record built from the loaded bank details and the typed amount.
 * On success a toast is shown and the bank record is fetched again.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.partners.PartnerWithdrawalResult;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 合伙人申请提现
 */
public class RequestWithdrawalsFragment extends ContainerFragment {

    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.img_bank_sign)
    ImageView mImgBankSign;
    @BindView(R.id.txt_bank_name)
    TextView mTxtBankName;
    @BindView(R.id.txt_bank_end_num)
    TextView mTxtBankEndNum;
    @BindView(R.id.lyt_bank_detail)
    LinearLayout mLytBankDetail;
    @BindView(R.id.img_add_bank)
    ImageView mImgAddBank;
    @BindView(R.id.txt_request_money)
    TextView mTxtRequestMoney;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.txt_handling_charge)
    TextView mTxtHandlingCharge;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.btn_common_oval)
    Button mBtnCommonOval;

    /**
     * First record of the bank-info response. It stays null until a non-empty list arrives, and
     * the submit branch checks it before building a request.
     */
    private PartnerWithdrawalResult mBankResult;

    public RequestWithdrawalsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_withdrawals, null);
        // Fills every @BindView field and wires the @OnClick handler. It has to run before
        // initView, which uses those fields at once.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        mTxtMiddleTitle.setText("申请提现");
        mBtnCommonOval.setText("提现");
        // The button starts disabled; the text watcher and checkbox listener below turn it on, once
        // an amount is typed and the agreement box is ticked.
        mBtnCommonOval.setEnabled(false);

        fetchPartnersWithdrawalInfo();
        doCheckChangeListener();
        doTextWatcher();
    }

    /**
     * Mirrors the checkbox state. It is read when the amount text or the checkbox changes.
     */
    private boolean isCheck;

    private void doCheckChangeListener() {
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
                // Reads the live amount text rather than a cached value, so this path and the text
                // watcher apply the same rule. For example, with "100" typed, ticking enables the
                // button and unticking disables it.
                mBtnCommonOval.setEnabled(!TextUtils.isEmpty(mEdtPrice.getText().toString()) && isCheck);
            }
        });
    }

    private void doTextWatcher() {
        mEdtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text passes, including text that is not a number. Parsing happens
                // only on submit.
                if (!TextUtils.isEmpty(mEdtPrice.getText().toString()) && isCheck) {
                    mBtnCommonOval.setEnabled(true);
                } else {
                    mBtnCommonOval.setEnabled(false);
                }
            }
        });
    }

    /*
    * 获取提现银行信息
    * */
    private void fetchPartnersWithdrawalInfo() {
        // The response comes back through onReqSuccess under this same URL and is cast there to a
        // list of PartnerWithdrawalResult.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.PARTNER_WITHDRAW_INFO, PartnerWithdrawalResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are routed by exact URL match. Any other URL goes straight to the superclass.
        if (whatUrl.equals(HttpServerConfig.PARTNER_WITHDRAW_INFO)) {
            //获取提现银行信息
            List<PartnerWithdrawalResult> list = (List<PartnerWithdrawalResult>) response;
            // A non-empty list shows the bank row and hides the add-card image. An empty or null
            // list does the reverse and leaves mBankResult as it was.
            if (list != null && list.size() > 0) {
                mLytBankDetail.setVisibility(View.VISIBLE);
                mImgAddBank.setVisibility(View.GONE);
                mBankResult = list.get(0);
                doBankInfo(mBankResult);
            } else {
                mLytBankDetail.setVisibility(View.GONE);
                mImgAddBank.setVisibility(View.VISIBLE);
            }
        }
        else if(whatUrl.equals(HttpServerConfig.PARTNER_WITHDRAW_APPLY)){
            //申请提现
            ToastUtil.showLong("提现申请已发出，请去提现进度查看");
            // Reloads the bank record after an application, so the amount and fee shown come from
            // the server's latest data.
            fetchPartnersWithdrawalInfo();
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    private void doBankInfo(PartnerWithdrawalResult result) {
        mTxtBankName.setText(result.getBankName());
        if (!TextUtils.isEmpty(result.getBankNo())) {
            String num = result.getBankNo();
            // Keeps the last four characters. For example, "6222001234567890" displays as
            // "(尾号7890)".
            mTxtBankEndNum.setText("(尾号" + num.substring(num.length() - 4, num.length()) + ")");
        }
        mTxtRequestMoney.setText(result.getSubsidy().doubleValue()+"元");
        // The fee uses the record's subsidy, not the typed amount. For example, 200 × 0.006 gives
        // 1.2, which MathUtil.formatDouble then formats.
        double free = result.getSubsidy().doubleValue() * result.getAroundFeeRate();
        mTxtHandlingCharge.setText("" + MathUtil.formatDouble(free));
    }



    /**
     * One handler for five views, told apart by id. The add-card image and the change-bank text
     * both open AddBankCardFragment.
     */
    @OnClick({R.id.txt_cancel, R.id.img_add_bank, R.id.txt_change_bank, R.id.btn_common_oval, R.id.txt_partners_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                returnBack();
                break;
            case R.id.img_add_bank:
                rightIn(new AddBankCardFragment(), 1);
                break;
            case R.id.txt_change_bank:
                rightIn(new AddBankCardFragment(), 1);
                break;
            case R.id.btn_common_oval:
                // The request body carries the loaded bank record (bank name, number and payee)
                // and the typed amount as its subsidy.
                if (mBankResult == null) {
                    ToastUtil.showLong("请先添加银行卡");
                    break;
                }
                PartnerWithdrawalResult param=new PartnerWithdrawalResult();
                try {
                    // new BigDecimal throws NumberFormatException for text such as "." or "abc".
                    // Catching it stops the request and shows a toast instead.
                    param.setSubsidy(new BigDecimal(mEdtPrice.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastUtil.showLong("请输入提现金额");
                    break;
                }
                param.setBankName(mBankResult.getBankName());
                param.setBankNo(mBankResult.getBankNo());
                param.setPayee(mBankResult.getPayee());
                // On success, onReqSuccess shows the toast and reloads the bank info.
                addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.PARTNER_WITHDRAW_APPLY, param, null);
                break;
            case R.id.txt_partners_protocol:
                // The title and URL are put into ErpMap under the keys pageTitle and webViewUrl
                // before the web page fragment is pushed.
                ErpMap.putValue("pageTitle","提现规则");
                ErpMap.putValue("webViewUrl", HttpServerConfig.PARTNER_WITHDRAW_RULER);
                rightIn(new ComWebViewFragment(), 1);
                break;
        }
    }
}
