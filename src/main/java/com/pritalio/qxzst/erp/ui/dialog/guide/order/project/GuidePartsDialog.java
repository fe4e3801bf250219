/*
 * Builds a guide popup with a fixed HTML title that highlights one phrase in orange, and shows it
 * below an anchor view. Each show marks the "isShowOrderParts" guide flag before the window
 * appears.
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

public class GuidePartsDialog {

    private final int[] mLocation = new int[2];
    private View mViewContent;
    private CustomPopupWindow mCustomPopupWindow;

    public GuidePartsDialog() {

        mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_parts, null, false);
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);

        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT)
                .create();
        txt_title.setText(Html.fromHtml("点击\"<font color=#ff9922>添加材料</font>\"添加项目需要用的配件"));

    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        view.getLocationOnScreen(mLocation);
        // x is half the anchor's own measured width, counted from the screen's left edge rather
        // than from the anchor's left edge. A 600 px wide anchor gives x = 300 wherever it sits.
        // getMeasuredWidth returns 0 if the anchor has not been measured yet.
        int x = view.getMeasuredWidth() / 2;
        // The popup's top sits at the anchor's bottom edge, so a top of 400 plus a height of 120
        // gives 520.
        int y = mLocation[1] + view.getHeight();
        GuidePreference.setAppFlag("isShowOrderParts",true);
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
