/*
 * Edits a phenomenon text and a choice between no phenomenon (0) and has phenomenon (1), and
 * reports the result to a Handler given through setHandler. onCreate sets the window to 95% of the
 * screen width, fills the text and radio choice from the constructor values, and keeps
 * detectPhenomenonType in step with the radio group. Delete and save send messages whose what is
 * the clicked button's view id. Save also sends a Bundle with the text and type. The close button
 * only dismisses.
 */
package com.pritalio.qxzst.erp.ui.dialog.preview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * 功    能：定义现象
 */
public class PreviewDefinePhenomenonDialog extends Dialog {
    @BindView(R.id.edt_phenomenon)
    EditText mEdtPhenomenon;
    @BindView(R.id.rb_normal)
    RadioButton mRbNormal;
    @BindView(R.id.rb_other)
    RadioButton mRbOther;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    private String phenomenon;
    /**
     * 0 checks rb_normal and 1 checks rb_other. Any other constructor value leaves both unchecked
     * and is sent unchanged on save unless the user picks one.
     */
    private int detectPhenomenonType = 1;
    /**
     * Set through setHandler; while null, delete and save still dismiss the dialog but deliver
     * nothing.
     */
    protected Handler mHandler;

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public PreviewDefinePhenomenonDialog(Context context, int phenomenonType, String phenomenon) {
        super(context);
        this.phenomenon = phenomenon;
        this.detectPhenomenonType = phenomenonType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_preview_define_phenomenon);
        ButterKnife.bind(this);
        // Runs after setContentView so the window is set up. For example, a screen 1080 px wide
        // gives a dialog 1026 px wide with the height wrapping its content.
        this.getWindow().setLayout((int) (MobileUtil.getScreenWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        if(!TextUtils.isEmpty(phenomenon)){
            mEdtPhenomenon.setText(phenomenon);
        }

        if(detectPhenomenonType==0){
            mRbNormal.setChecked(true);
        }else if(detectPhenomenonType==1){
            mRbOther.setChecked(true);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_normal) {//无现象
                    detectPhenomenonType = 0;
                } else if (checkedId == R.id.rb_other) {//有现象
                    detectPhenomenonType = 1;
                }
            }
        });
    }

    @OnClick({R.id.imb_close, R.id.btn_delete, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imb_close:
                dismiss();
                break;
            // The delete message carries no obj; the receiver only learns that delete was chosen.
            case R.id.btn_delete://删除现象
                mEdtPhenomenon.setText("");
                Message message = Message.obtain();
                message.what = R.id.btn_delete;
                if(mHandler !=null) mHandler.sendMessage(message);
                dismiss();
                break;
            case R.id.btn_save://保存现象
                // Not trimmed, so text of only spaces passes the empty check and is saved.
                String et = mEdtPhenomenon.getText().toString();
                if(TextUtils.isEmpty(et)){
                    ToastUtil.showShort("输入现象");
                }else{
                    Message msg = Message.obtain();
                    msg.what = R.id.btn_save;
                    Bundle bundle = new Bundle();
                    // Receivers read the keys "phenomenon" and "phenomenonType" from the Bundle in
                    // msg.obj.
                    bundle.putString("phenomenon", et);
                    bundle.putInt("phenomenonType", detectPhenomenonType);
                    msg.obj = bundle;
                    if(mHandler !=null) mHandler.sendMessage(msg);
                    dismiss();
                }
                break;
        }
    }
}
