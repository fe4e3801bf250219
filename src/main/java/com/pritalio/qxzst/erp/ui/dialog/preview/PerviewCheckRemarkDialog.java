/*
 * Collects a required inspection remark and hands it to the host through the inherited mHandler.
 * onNewCreateView inflates the layout, binds the views and runs init, which sets the title, hides
 * the header's own right button and pre-fills the field from the constructor value. A click on
 * either footer button checks the text and sends a Message whose what tells which button was
 * pressed.
 */
package com.pritalio.qxzst.erp.ui.dialog.preview;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;

/**
 * 功    能：检测备注
 */
public class PerviewCheckRemarkDialog extends ScreenHeadDialog {
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.leftButton)
    Button mLeftButton;
    @BindView(R.id.rightButton)
    Button mRightButton;
    private Context mContext;

    /**
     * Initial text for the field; null or empty leaves the field blank.
     */
    private String remark;

    public PerviewCheckRemarkDialog() {

    }

    public PerviewCheckRemarkDialog(Context context, String remark) {
        super(context);
        this.mContext = context;
        this.remark = remark;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_preview_check_remark, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        middleTitle.setText("检测备注");
        // This is the inherited header button, not mRightButton, which stays visible as the second
        // submit button.
        rightButton.setVisibility(View.GONE);

        mLeftButton.setText("提交后返回");
        mRightButton.setText("提交并查看报告");

        if(!TextUtils.isEmpty(remark)){
            mEdtRemark.setText(remark);
        }

    }

    @OnClick({R.id.leftButton, R.id.rightButton})
    public void onViewClicked(View view) {
        // Trimmed first, so a field holding only spaces counts as empty and the dialog stays open
        // with an error.
        String remark = mEdtRemark.getText().toString().trim();
        if(TextUtils.isEmpty(remark)){
            mEdtRemark.setError("请输入备注");
        }else{
            mEdtRemark.setError(null);
            Message message = Message.obtain();
            message.obj = remark;
            // what is 1 for submit and return and 2 for submit and view report; obj is the trimmed
            // remark in both cases.
            switch (view.getId()) {
                case R.id.leftButton://提交后返回
                    message.what = 1;
                    break;
                case R.id.rightButton://提交并查看报告
                    message.what = 2;
                    break;
            }
            // With no handler set, the message is dropped and the dialog stays open.
            if(mHandler !=null){
                mHandler.sendMessage(message);
                dismiss();
            }
        }
    }
}
