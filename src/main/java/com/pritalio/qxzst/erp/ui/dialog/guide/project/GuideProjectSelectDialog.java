/*
 * Builds a guide popup from a layout with no text set in code, and shows it just below an anchor
 * view, almost aligned with its left edge. Showing it records the "isShowProjectSelect" guide
 * flag.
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

public class GuideProjectSelectDialog {

    private final int[] mLocation = new int[2];
    private View mViewContent;
    private CustomPopupWindow mCustomPopupWindow;

    public GuideProjectSelectDialog() {

        mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_project_select, null, false);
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
        // x is 10 px left of the anchor's left edge and y is its bottom edge. An anchor at (200,
        // 500) with a height of 80 places the popup's top-left corner at (190, 580).
        int x = mLocation[0] - 10;
        int y = mLocation[1] + view.getHeight();
        GuidePreference.setAppFlag("isShowProjectSelect",true);
        // NO_GRAVITY makes x and y offsets from the top-left corner, matching the screen
        // coordinates computed above.
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
