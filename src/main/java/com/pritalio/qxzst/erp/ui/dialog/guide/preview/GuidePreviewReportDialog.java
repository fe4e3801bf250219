/*
 * Builds a guide popup with a fixed HTML title that highlights one phrase in orange. It is shown
 * against the top-right corner of the anchor's window rather than at the anchor's own position.
 * Showing it records the "isShowDispatch" guide flag.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.preview;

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

public class GuidePreviewReportDialog {

    private final int[] mLocation = new int[2];
    private View mViewContent;
    private CustomPopupWindow mCustomPopupWindow;

    public GuidePreviewReportDialog() {

        mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_preview_report, null, false);
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);

        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT)
                .create();
        txt_title.setText(Html.fromHtml("点击查看\"<font color=#ff9922>检测报告</font>\""));
    }




    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        view.getLocationOnScreen(mLocation);
        int x = 30;
        // With TOP|RIGHT gravity the offsets count inward from the top-right corner. x keeps the
        // popup 30 px from the right edge, and y is the anchor's height plus 50, so a 120 px
        // anchor gives 170 px from the top.
        int y = view.getHeight() + 50;
        GuidePreference.setAppFlag("isShowDispatch",true);
        mCustomPopupWindow.showAtLocation(view, Gravity.TOP|Gravity.RIGHT, x, y);
    }

    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
