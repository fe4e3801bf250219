/*
 * Closing dialog of the delivery guide. It is a NormalDialog that shows the
 * dlg_guide_delivery_tips layout at 80% of the screen width and hands the button click to the
 * inherited callBack.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.delivery;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;

/**
 * 新手指导  出库  流程完成 提示
 */
public class GuideDeliveryTipsDialog extends NormalDialog {

    @BindView(R.id.txt_content)
    AppCompatTextView mTxtContent;
    @BindView(R.id.btn_know)
    AppCompatButton mBtnKnow;

    public GuideDeliveryTipsDialog() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_guide_delivery_tips);
        ButterKnife.bind(this);
        // The cast truncates, e.g. a 1080 px screen gives 864.
        int width = (int) (MobileUtil.getScreenWidth() * 0.80);
        setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.btn_know)
    public void onViewClicked() {
        // With no callBack set, the button neither notifies anyone nor dismisses the dialog.
        if (callBack != null) {
            callBack.callBack(null);
            dismiss();
        }
    }
}
