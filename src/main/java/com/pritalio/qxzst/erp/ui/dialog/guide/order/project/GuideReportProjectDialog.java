/*
 * Builds a guide popup with a fixed HTML title that highlights one phrase in orange, and shows it
 * above an anchor view once the constructor has created the window. Showing it records the
 * "isShowOrderTestReport" guide flag.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.order.project;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class GuideReportProjectDialog {

    private final int[] mLocation = new int[2];
    private View mViewContent;
    private CustomPopupWindow mCustomPopupWindow;

    public GuideReportProjectDialog() {

        mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_report_project, null, false);
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);

        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT)
                .create();
        txt_title.setText(Html.fromHtml("您的检测已经完成，点击添加\"<font color=#ff9922>维修项目</font>\""));

    }




    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        view.getLocationOnScreen(mLocation);
        // The horizontal position is a fixed 80 px from the left edge, and only the vertical
        // position follows the anchor.
        int x = 80;
        // Lifts the popup one anchor height plus 15 px above the anchor's top. A top of 1200 and a
        // height of 90 give y = 1095.
        int y = mLocation[1] - view.getHeight() - 15;
        GuidePreference.setAppFlag("isShowOrderTestReport",true);
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Returns the same window the constructor built, so callers act on the instance that
     * showPopupWindow displays.
     */
    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
