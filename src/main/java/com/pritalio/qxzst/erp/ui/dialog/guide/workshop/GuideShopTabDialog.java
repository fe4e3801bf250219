/*
 * Shows a guide tip using its layout's text, placed 30 px left of the anchor's left edge with its
 * top at the anchor's bottom. The popup is wrap-sized, non-focusable and ignores outside touches.
 * showPopupWindow records the isShowOrderTestReport flag before placing the popup at absolute
 * coordinates.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.workshop;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class GuideShopTabDialog
{
    private CustomPopupWindow mCustomPopupWindow;
    private final int[] mLocation = new int[2];

    private View mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_shop_tab, null, false);

    public GuideShopTabDialog()
    {
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);

        //部件弹框
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity()).setView(mViewContent).setFocusable(false).setOutsideTouchable(false).size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).create();
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view)
    {
        //计算相对位置
        view.getLocationOnScreen(mLocation);

        int xOff = mLocation[0] - 30;
        // An anchor at screen (300, 200) with a height of 80 places the popup at (270, 280). An
        // anchor within 30 px of the left edge gives a negative x.
        int yOff = mLocation[1] + view.getHeight() + 0;

        //新手引导
        GuidePreference.setAppFlag("isShowOrderTestReport", true);

        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOff, yOff);
    }

    public CustomPopupWindow getCustomPopupWindow()
    {
        return mCustomPopupWindow;
    }
}
