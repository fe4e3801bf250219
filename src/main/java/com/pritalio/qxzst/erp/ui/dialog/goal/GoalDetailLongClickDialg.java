/*
 * Shows a menu anchored to the bottom of the screen for a goal item, offering continue splitting,
 * modify, delete and cancel. onCreate sets the layout, binds the clicks and sizes the dialog to
 * 95% of the screen width. Every tap dismisses the dialog. The three action entries forward their
 * own view id to the inherited callBack, while cancel only closes.
 */
package com.pritalio.qxzst.erp.ui.dialog.goal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;

public class GoalDetailLongClickDialg extends NormalDialog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_goal_detail_long_click);
        ButterKnife.bind(this);
        setGravity(Gravity.BOTTOM);
        // The width is computed and truncated to an int. For example, a 1080 px wide screen gives
        // 1026 px, with the height wrapping the content.
        setLayout((int) (MobileUtil.getScreenWidth() * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.txt_splitContinue, R.id.txt_modify, R.id.txt_delete, R.id.txt_cancel})
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.txt_delete:
                // callBack is used here without a null check, so it has to be assigned before the
                // dialog is shown.
                callBack.callBack(R.id.txt_delete);
                break;
            case R.id.txt_modify:
                callBack.callBack(R.id.txt_modify);
                break;
            case R.id.txt_splitContinue:
                callBack.callBack(R.id.txt_splitContinue);
                break;
        }
    }

}
