/*
 * Shows a short message in a dialog centred on screen, 60% of the screen wide, and closes it about
 * two seconds after each show. The text is passed to the constructor and applied in onCreate, once
 * the layout is inflated and bound.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * <p>
 * 车险查询 - 提示 dialog
 * </p>
 *
 */

public class InsuranceRemindDialog extends NormalDialog {

    @BindView(R.id.txt_remind_content)
    AppCompatTextView mTxtRemindContent;

    private String mContent;
    /**
     * Delay in milliseconds between show and the automatic dismiss.
     */
    private int showTime = 2000;

    public InsuranceRemindDialog(String content) {
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insurance_query_remind);
        ButterKnife.bind(this);
        mTxtRemindContent.setText(mContent);
        // For example, a screen 1080 px wide gives a dialog 648 px wide, with height following the
        // content.
        setLayout((int) (MobileUtil.getScreenWidth() * .6), ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void show() {
        super.show();
        // Each call to show schedules its own dismiss, so showing the dialog again adds another
        // timer.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, showTime);

    }
}
