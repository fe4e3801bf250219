/*
 * Offers a bottom panel for sending a message by SMS or WeChat and reports which one the user
 * picked. Callers build it with create, chain setPhone and setListener, then call beginMsgDialog,
 * which shows an AlertDialog and swaps its content for the panel layout. This object handles
 * clicks on all three panel views. A pick reaches the listener as the SMS or WECHAT constant, and
 * SMS is accepted only when a phone number has been set.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * <p>
 *     车险 - 发送信息菜单 dialog
 * </p>
 *
 */

public class SendMsgDialog implements View.OnClickListener {

    /**
     * These are the values passed to OnMsgClickListener.execute.
     */
    public static final String SMS = "sms";
    public static final String WECHAT = "weChat";
    private BaseFragment mFragment;
    private AlertDialog mDialog;
    private OnMsgClickListener mListener;
    private String mPhone;

    /**
     * The constructor is private, so instances come only from create, and the dialog is built from
     * the fragment's context.
     */
    private SendMsgDialog(BaseFragment fragment) {
        mFragment = fragment;
        mDialog = new AlertDialog.Builder(fragment.getContext()).create();
    }

    public static SendMsgDialog create(BaseFragment fragment) {
        return new SendMsgDialog(fragment);
    }

    /**
     * 设置手机号码 - 发送短信需要
     *
     * @param phone
     * @return
     */
    public SendMsgDialog setPhone(String phone) {
        mPhone = phone;
        return this;
    }

    /**
     * 设置监听
     *
     * @param listener
     * @return SendMsgDialog
     */
    public SendMsgDialog setListener(OnMsgClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 开始弹出发送信息的dialog
     */
    public void beginMsgDialog() {
        // show comes first so the AlertDialog installs its own content, which the panel layout
        // then replaces.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_insurance_msg_panel);

            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.T3_Animation_Dialog_Slide_Bottom);
            // A colour value of 0 is fully transparent, so only the panel's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Assigning flags replaces any existing window flags with dim-behind alone; a
            // dimAmount of 0.5 darkens the screen behind by half.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);

            AppCompatTextView txt_sms = (AppCompatTextView) window.findViewById(R.id.txt_sms);
            // Without a phone, the SMS entry gets a different compound drawable but keeps its
            // click listener, so onClick can still explain the refusal.
            if (TextUtils.isEmpty(mPhone)) {
                ViewUtil.showCompoundImg(txt_sms, R.drawable.t4_share_icon_duanxin2, 2);
            }
            txt_sms.setOnClickListener(this);

            window.findViewById(R.id.txt_wechat).setOnClickListener(this);
            window.findViewById(R.id.btn_dialog_msg_cancel).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_sms:
                // With no phone, a toast appears and the dialog stays open; otherwise the
                // listener, if any, is told and the dialog closes.
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showShort("没有录入手机号");
                } else {
                    if (mListener != null) {
                        mListener.execute(SendMsgDialog.SMS);
                    }
                    mDialog.cancel();
                }
                break;
            case R.id.txt_wechat:
                if (mListener != null) {
                    mListener.execute(SendMsgDialog.WECHAT);
                }
                // The dialog closes whether or not a listener was set.
                mDialog.cancel();
                break;
            case R.id.btn_dialog_msg_cancel:
                mDialog.cancel();
                break;
        }
    }

    public interface OnMsgClickListener {
        void execute(String type);
    }
}
