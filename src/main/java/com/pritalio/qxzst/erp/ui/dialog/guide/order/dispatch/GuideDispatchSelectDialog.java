/*
 * Shows the dispatch guide's selection hint, a popup with fixed content from
 * dlg_guide_dispatch_select placed below a target view. The constructor only builds the popup,
 * since no text is set in code. showPopupWindow locates the target, sets the
 * "isShowDispatchSelect" guide flag and then shows the popup.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class GuideDispatchSelectDialog {

    /**
     * This array is reused by every show call to receive the target's screen x and y.
     */
    private final int[] mLocation = new int[2];
    private View mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_dispatch_select, null, false);
    private CustomPopupWindow mCustomPopupWindow;

    public GuideDispatchSelectDialog() {
        //init
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        //计算弹窗位置
        view.getLocationOnScreen(mLocation);

        // The popup sits 60 px left of the view and directly under it. A view at (300, 400) that
        // is 70 px high gives (240, 470).
        int left = mLocation[0] - 60;
        int top = mLocation[1] + view.getHeight();
        //更新Flag
        GuidePreference.setAppFlag("isShowDispatchSelect", true);
        //显示操作
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, left, top);
    }


    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
