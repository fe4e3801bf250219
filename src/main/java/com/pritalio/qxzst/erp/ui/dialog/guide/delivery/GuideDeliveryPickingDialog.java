/*
 * Shows the "添加领料人" step of the delivery guide as a popup above a target view. The constructor
 * inflates a shared layout, builds the popup and replaces its title with the highlighted prompt.
 * showPopupWindow computes a position from the target, sets the "isShowDeliveryPicking" guide flag
 * and shows the popup.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.delivery;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

/**
 * 新手指导   出库 "添加领料人"
 *
 */

public class GuideDeliveryPickingDialog {

    private final int[] mLocation = new int[2];
    /**
     * Reuses the dlg_guide_order_cashier layout; only its txt_title text is changed here.
     */
    private View mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_order_cashier, null, false);
    private CustomPopupWindow mCustomPopupWindow;

    public GuideDeliveryPickingDialog() {
        //find view
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);
        //init
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        txt_title.setText(Html.fromHtml("点击\"<font color=#ff9922>添加领料人</font>\""));
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        //计算弹窗位置
        view.getLocationOnScreen(mLocation);
        // This is based on the view's measured width, not its screen x. A 600 px wide view gives
        // 600 / 2 - 120 = 180, and a view narrower than 240 px gives a negative left.
        int left = view.getMeasuredWidth() / 2 - 120;
        int top = mLocation[1] - view.getHeight() - 15;
        //更新Flag
        GuidePreference.setAppFlag("isShowDeliveryPicking", true);
        //显示操作
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, left, top);
    }


    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
