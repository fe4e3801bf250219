/*
 * Guides the dispatch screen with a hint above a target view that reads "下一步，点击确认派工". The
 * constructor inflates dlg_guide_dispatch, builds the popup and sets the two-part highlighted
 * title. showPopupWindow locates the target on screen, sets the "isShowDispatch" guide flag and
 * shows the popup there. The popup is created once per instance and exposed through
 * getCustomPopupWindow.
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
 * 派工界面指导
 */
public class GuideDispatchDialog {

    private final int[] mLocation = new int[2];
    private View mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_dispatch, null, false);
    private CustomPopupWindow mCustomPopupWindow;

    public GuideDispatchDialog() {
        //find view
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);
        //init
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        txt_title.setText(Html.fromHtml("<font color=#ff9922>下一步</font>，点击\"<font color=#ff9922>确认派工</font>\""));
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        //计算弹窗位置
        view.getLocationOnScreen(mLocation);

        // The popup is shifted 15 px left and lifted by the view's height plus 5 px. A view at
        // (200, 900) that is 50 px high puts the popup at (185, 845).
        int left = mLocation[0] - 15;
        int top = mLocation[1] - view.getHeight() - 5;
        //更新Flag
        GuidePreference.setAppFlag("isShowDispatch", true);
        //显示操作
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, left, top);
    }


    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
