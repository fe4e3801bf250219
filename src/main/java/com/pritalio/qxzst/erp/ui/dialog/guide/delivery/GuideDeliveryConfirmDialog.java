/*
 * Shows the "确认出库" step of the delivery guide as a small popup placed just above a target view.
 * The constructor inflates the layout, builds the popup around it and fills in the highlighted
 * title. showPopupWindow then reads the target's screen position, sets the "isShowDeliveryConfirm"
 * guide flag and displays the popup. The same popup instance is kept for the object's lifetime and
 * is handed out by getCustomPopupWindow.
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
 * 新手指导 出库  "确认出库" 提示
 *
 */
public class GuideDeliveryConfirmDialog {

    private final int[] mLocation = new int[2];
    private View mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_delivery_confirm, null, false);
    private CustomPopupWindow mCustomPopupWindow;

    public GuideDeliveryConfirmDialog() {
        //find view
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);
        //init
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        txt_title.setText(Html.fromHtml("点击\"<font color=#ff9922>确认出库</font>\""));
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        //计算弹窗位置
        view.getLocationOnScreen(mLocation);
        int left = mLocation[0];
        // Example: a view at screen y 800 that is 60 px high gives top 800 - 60 - 10 = 730. This
        // lifts the popup above the view by the view's height plus 10 px.
        int top = mLocation[1] - view.getHeight() - 10;
        //更新Flag
        GuidePreference.setAppFlag("isShowDeliveryConfirm", true);
        //显示操作
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, left, top);
    }


    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
