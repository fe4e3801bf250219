/*
 * Shows one text field, optionally pre-filled, and hands back what the user typed. The right
 * header action and the keyboard Done action both end in sendValue. That method rejects empty
 * text, or text with emoji, by a toast and leaves the dialog open. Otherwise it sends the trimmed
 * text, either to mHandler as a Message whose what is R.id.inputText or, when no handler is set,
 * to callBack, and then dismisses.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

public class T3MutliTextInputDialog extends ScreenHeadDialog {

    @BindView(R.id.inputText)
    EditText inputText;
    private String titleValue;
    /**
     * Pre-filled text; stays null with the one-argument constructor, which leaves the field empty.
     */
    private String defultValue;

    public T3MutliTextInputDialog(String titleValue) {
        super();
        this.titleValue = titleValue;
    }
    public T3MutliTextInputDialog(String titleValue,String defultValue) {
        super();
        this.titleValue = titleValue;
        this.defultValue = defultValue;
    }
    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        // The keyboard opens with the dialog; a toggle would close one already open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // With a null root the attach flag has no effect, so the inflated layout itself is
        // returned as the dialog body.
        View mView = inflater.inflate(R.layout.t3_common_text_remark_input, null,true);
        ButterKnife.bind(this, mView);
        middleTitle.setText(titleValue);
        inputText.setOnEditorActionListener(rightTextListener);
        inputText.setText(defultValue);
        return mView;
    }


    @Override
    protected void clickRight() {
        sendValue();
    }

    private TextView.OnEditorActionListener rightTextListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            // Only Done is consumed; other editor actions return false and keep their default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handled = true;
                sendValue();
            }
            return handled;
        }
    };

    private void sendValue() {
        // The check runs on untrimmed text, so whitespace-only input passes here and is sent as an
        // empty string after trim.
        if (TextUtils.isEmpty(inputText.getText().toString())) {
            ToastUtil.showLong("请输入信息");
        } else {
            String value = inputText.getText().toString().trim();
            if (CheckInfoUtils.containsEmoji(value)) {
                ToastUtil.showLong("不支持表情符号");
            } else {
                // mHandler wins over callBack; with neither set the value is dropped, but the
                // dialog still closes.
                if (mHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = R.id.inputText;
                    msg.obj = value;
                    mHandler.sendMessage(msg);
                } else {
                    if (callBack != null) {
                        callBack.callBack(value);
                    }
                }
                dismiss();
            }
        }
    }
}
