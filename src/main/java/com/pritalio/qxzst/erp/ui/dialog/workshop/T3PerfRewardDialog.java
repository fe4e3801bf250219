/*
 * Collects an amount and a reason for an employee reward or fine, then posts them to the server.
 * The title given to the constructor labels the header, tip and hint. clickRight validates the
 * input and sends a one-element request list, and onReqSuccess closes the dialog and notifies the
 * caller's callback once the server accepts it.
 */
package com.pritalio.qxzst.erp.ui.dialog.workshop;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.manage.perf.SpEmpRewardParam;
import com.pritalio.qxzst.erp.model.manage.perf.SpEmpSalaryDetailEntity;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class T3PerfRewardDialog extends ScreenHeadDialog {
    @BindView(R.id.txt_Tips)
    TextView mTxtTips;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.edt_reason)
    EditText mEdtReason;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_addPic)
    TextView mTxtAddPic;

    private String title;
    private SpEmpSalaryDetailEntity mDetailEntity;
    /**
     * Passed through unchanged into the request parameter; the title, not this value, drives the
     * labels.
     */
    private int rewardOrFine;

    public T3PerfRewardDialog(String title, int rewardOrFine, SpEmpSalaryDetailEntity mdetailEntity, CallBackInterface callback) {
        this.title = title;
        this.rewardOrFine = rewardOrFine;
        this.callBack = callback;
        this.mDetailEntity = mdetailEntity;
    }


    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_dlg_perf_reward, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        middleTitle.setText(title);
        mTxtTips.setText(title + "金额");
        mEdtReason.setHint("输入" + title + "原因");
        ViewUtil.setTextBg(rootView, R.color.white);
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        String price = mEdtPrice.getText().toString();
        String reason = mEdtReason.getText().toString();

        // The amount is checked before the reason, so with both empty only the amount prompt
        // shows; nothing is sent until both are non-empty.
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showLong("请输入" + title + "金额");
        } else if (TextUtils.isEmpty(reason)) {
            ToastUtil.showLong("请输入" + title + "原因");
        } else {
            List<SpEmpRewardParam> paramList = new ArrayList<>();
            SpEmpRewardParam param = new SpEmpRewardParam();
            param.setEmpId(mDetailEntity.getEmpId());
            param.setReason(reason);
            param.setRewardOrFine(rewardOrFine);
            // The amount text is parsed as a decimal, so "12.50" becomes 12.50 exactly; text that
            // is not a plain decimal number makes the BigDecimal constructor throw
            // NumberFormatException.
            param.setFee(new BigDecimal(price));
            paramList.add(param);

            // The reply arrives in onReqSuccess below, matched against this same URL.
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.EMP_REWARD, paramList, null);

        }
    }

    @OnClick(R.id.txt_addPic)
    public void onClick() {

    }

    //接口回调
    @Override
    public boolean onReqSuccess(AppHttpMethod method, String whatUrl, Object obj) {
        // A prefix match, so a reply URL that extends the endpoint still counts.
        if (whatUrl.startsWith(HttpServerConfig.EMP_REWARD)) {
            ToastUtil.showLong(title + "成功");
            dismiss();
            // The callback runs after dismiss and receives null, so callers learn only that the
            // request succeeded.
            callBack.callBack(null);
        }
        // Returns true for every URL, including ones this dialog did not send.
        return true;
    }
}
