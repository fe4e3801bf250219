/*
 * Builds a guide popup from a layout with no text set in code, and shows it below an anchor view,
 * shifted slightly to its left. Showing it records the "isShowProjectEdit" guide flag.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.project;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class GuideProjectEditDialog {

    private final int[] mLocation = new int[2];
    private View mViewContent;
    private CustomPopupWindow mCustomPopupWindow;

    public GuideProjectEditDialog() {

        mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_project_edit, null, false);
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT)
                .create();

    }




    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        view.getLocationOnScreen(mLocation);
        // The popup starts 60 px left of the anchor's left edge, so an anchor at screen x 40 gives
        // -20 and one at 300 gives 240.
        int x = mLocation[0] - 60;
        // The popup's top is the anchor's bottom edge in screen coordinates.
        int y = mLocation[1] + view.getHeight();
        GuidePreference.setAppFlag("isShowProjectEdit",true);
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
