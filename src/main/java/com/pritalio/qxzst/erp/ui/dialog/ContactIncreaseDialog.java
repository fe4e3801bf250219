/*
 * Collects a contact's name and mobile number in a headed screen dialog and hands them to the
 * inherited callBack once they pass validation. onNewCreateView inflates and binds the layout,
 * sets the title and button label, and hides the header's right button. The confirm click checks,
 * in order, that a name is present, that a phone is present, and that the phone matches the mobile
 * format. It shows a toast for the first check that fails.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * 添加联系人
 */
public class ContactIncreaseDialog extends ScreenHeadDialog {

    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.btn_common)
    Button mBtnCommon;

    public ContactIncreaseDialog(Context context) {
        super(context);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_contact_increase, null);
        // Binding against the inflated view must come before the setText call on the bound button.
        ButterKnife.bind(this, view);
        mBtnCommon.setText("确定");
        middleTitle.setText("添加联系人");
        rightButton.setVisibility(View.GONE);
        return view;
    }

    @OnClick(R.id.btn_common)
    public void onViewClicked() {
        String name = mEdtName.getText().toString();
        String phone = mEdtPhone.getText().toString();
        // TextUtils.isEmpty only catches null or zero length, so a name made only of spaces
        // passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
        } else if (!CheckInfoUtils.isMobileNo(phone)) {
            ToastUtil.showShort(ResourceUtils.getString(R.string.phone_check_error));
        } else {
            // Passed as a two-element array, name first and phone second.
            String[] data={name,phone};
            // With no callback, valid input is dropped and the dialog stays open.
            if (callBack != null) {
                callBack.callBack(data);
                dismiss();
            }
        }
    }


}
