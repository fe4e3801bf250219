/*
 * Shows the "派工" step of the work-order guide as a popup above a target view. The constructor
 * inflates dlg_guide_order_dispatch, builds the popup and sets the highlighted title.
 * showPopupWindow locates the target, sets the "isShowOrderDispatch" guide flag and shows the
 * popup. The flag is set before the show call, so it is already true even if showing fails.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch;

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
 * 工单界面指导 派工
 */
public class GuideOrderDispatchDialog {
    private final int[] mLocation = new int[2];
    private View mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_order_dispatch, null, false);
    private CustomPopupWindow mCustomPopupWindow;

    public GuideOrderDispatchDialog() {
        //find view
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);
        //init
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        txt_title.setText(Html.fromHtml("点击确认\"<font color=#ff9922>派工</font>\""));
    }

    /**
     * The lint suppression silences lint's API-level check for this method.
     */
    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        //计算弹窗位置
        view.getLocationOnScreen(mLocation);
        int left = mLocation[0];
        // The popup is aligned with the view's left edge and lifted by the view's height plus 10
        // px. A view at (120, 700) that is 40 px high gives (120, 650).
        int top = mLocation[1] - view.getHeight() - 10;
        //更新Flag
        GuidePreference.setAppFlag("isShowOrderDispatch", true);
        //显示操作
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, left, top);
    }


    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
