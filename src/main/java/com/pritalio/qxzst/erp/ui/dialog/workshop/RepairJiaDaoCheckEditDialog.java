/*
 * Lets the user enter a maximum and a current meter reading for one SpOrderRemainRecordResult
 * under a given title. Confirm first runs isVerify, which reads both fields into maxNum and curNum
 * and rejects an empty one with a toast. Only then are the values parsed to int, written onto the
 * record, and the callback called with null before the dialog closes.
 */
package com.pritalio.qxzst.erp.ui.dialog.workshop;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemainRecordResult;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.view.ClearEditText;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * 仪表数据 填写
 */

public class RepairJiaDaoCheckEditDialog extends ScreenHeadDialog {

    /**
     * 上面的title
     */
    private String titleName;
    @BindView(R.id.et_MaxNum)
    ClearEditText et_MaxNum;//最大数
    @BindView(R.id.et_curNum)
    EditText et_curNum;//当前数

    /**
     * The record that confirm overwrites; callers read the new max and current values from it.
     */
    private SpOrderRemainRecordResult data;
    private String maxNum;
    private String curNum;

    public RepairJiaDaoCheckEditDialog(String titleName, SpOrderRemainRecordResult data) {
        this.titleName = titleName;
        this.data = data;
    }

    /**
     * Leaves titleName and data unset, so the record must be provided before confirm is used.
     */
    public RepairJiaDaoCheckEditDialog() {
    }

    @Override
    protected View onNewCreateView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dlg_jd_repair_check_edit, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText(titleName);
    }

    @Override
    protected void clickRight() {

        // isVerify also fills maxNum and curNum, so it must run before the parsing; it checks only
        // for empty text, and a value beyond int range makes parseInt throw.
        if (isVerify()) {
            data.setCurrent(Integer.parseInt(curNum));
            data.setMax(Integer.parseInt(maxNum));
            // The callback gets null, and the entered numbers travel on the record itself.
            callBack.callBack(null);
            dismiss();
        }
    }

    /**
     * The maximum is checked first, so when both fields are empty only the maximum prompt is
     * shown.
     */
    private boolean isVerify() {
        boolean is = false;
        maxNum = et_MaxNum.getText().toString();
        curNum = et_curNum.getText().toString();
        if (TextUtils.isEmpty(maxNum)) {
            ToastUtil.showLong("请输入最大值");
        } else if (TextUtils.isEmpty(curNum)) {
            ToastUtil.showLong("请输入当前值");
        } else {
            is = true;
        }

        return is;
    }


}
