/*
 * Builds its content in code as a vertical layout: the title at index 0, a label plus number-input
 * row at index 1, and the cancel/confirm row added last. Subclasses depend on this order. They
 * remove or insert children of body by index and override onConfirm, usually calling send to
 * deliver their value. Cancel only dismisses. Confirm always goes through onConfirm, which here
 * checks the text, sends it and dismisses. send does nothing when no handler is set.
 */
package com.pritalio.qxzst.ui.dialog.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * Asks for one value (amount, price, performance, reason). On confirm the handler set through
 * setHandler gets what = the id given to the constructor, obj = the entered text, and the same
 * text under "value" in the message data.
 */
public class EditPerfDialog extends NormalDialog {

    /**
     * Protected so that subclasses can remove, insert or look up children by index or id.
     */
    protected final LinearLayout body;
    protected final TextView titleView;
    protected final TextView labelView;
    protected final EditText input;
    /**
     * Used by the default onConfirm; several subclasses pass 0.
     */
    protected final int what;

    public EditPerfDialog(Context context, int what) {
        this(context, "请输入", "", what);
    }

    public EditPerfDialog(Context context, String title, int what) {
        this(context, title, "", what);
    }

    public EditPerfDialog(Context context, String title, String label, int what) {
        super(context);
        this.what = what;
        // 16 dp in pixels, e.g. 48 px at density 3.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        body.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        body.addView(titleView);
        LinearLayout row = new LinearLayout(context);
        labelView = new TextView(context);
        labelView.setText(label);
        row.addView(labelView);
        input = new EditText(context);
        // Number input with the decimal flag but no signed flag, so the keyboard accepts digits
        // and a point but no minus.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Zero width with weight 1 lets the input take all the width left beside the label.
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        body.addView(row);
        // Added last so that subclasses inserting at index 1 or 2 keep the buttons at the bottom.
        addButtons(body, "取消", "确定");
        setContentView(body);
    }

    /** Adds a cancel/confirm row to the given layout; confirm calls onConfirm(). */
    protected void addButtons(LinearLayout parent, String cancelText, String confirmText) {
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        // The ids let subclasses find the buttons: ConfirmTradeDialog relabels rightButton and
        // TroubleDialog hides leftButton.
        cancel.setId(R.id.leftButton);
        cancel.setText(cancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button confirm = new Button(getContext());
        confirm.setId(R.id.rightButton);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, lp);
        // A copy, so each button gets its own params object with the same weight of 1 and the two
        // share the row equally.
        buttons.addView(confirm, new LinearLayout.LayoutParams(lp));
        parent.addView(buttons);
    }

    /** An empty value is refused with a toast and the dialog stays open. */
    protected void onConfirm() {
        // Trimmed, so input made only of spaces counts as empty.
        String text = input.getText().toString().trim();
        if (text.length() == 0) {
            // The prompt repeats the current title text.
            ToastUtil.showShort("请输入" + titleView.getText());
            return;
        }
        // Only for the stock-up id must the text parse as a number. That keeps the parse in send
        // from throwing for this id.
        if (what == R.id.btn_stockup) {
            try {
                Double.parseDouble(text);
            } catch (NumberFormatException e) {
                ToastUtil.showShort("请输入" + titleView.getText());
                return;
            }
        }
        // Sends before dismissing; both happen only after the checks pass.
        send(what, text);
        dismiss();
    }

    protected void send(int msgWhat, Object value) {
        // With no handler the value is dropped, but callers still dismiss.
        if (mHandler == null) {
            return;
        }
        Message msg = mHandler.obtainMessage(msgWhat, value);
        Bundle data = new Bundle();
        // String.valueOf stores a Long or a String alike as text, e.g. Long 5 becomes "5".
        data.putString("value", String.valueOf(value));
        // The stock-up amount is read back as a whole number.
        if (msgWhat == R.id.btn_stockup) {
            // Replaces "value" in the same Bundle with an int, cut toward zero: "2.7" becomes 2.
            data.putInt("value", (int) Double.parseDouble(String.valueOf(value)));
        }
        msg.setData(data);
        mHandler.sendMessage(msg);
    }
}
