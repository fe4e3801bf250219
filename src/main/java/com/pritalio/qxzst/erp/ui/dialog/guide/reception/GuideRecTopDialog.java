/*
 * Shows a guide tip with caller-supplied plain text, dropped from the anchor with a vertical
 * offset that depends on the anchor's height. The popup is built once in the constructor; it is
 * wrap-sized, non-focusable and ignores outside touches. Each showPopupWindow call sets the text,
 * records the isShowRecTop flag and opens the popup.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.reception;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class GuideRecTopDialog
{
    private CustomPopupWindow mCustomPopupWindow;
    private final int[] mLocation = new int[2];

    /**
     * The layout is inflated in a field initializer, before the constructor runs, from the
     * activity that UIUtils.getActivity returns when the tip is created.
     */
    private View mViewContent = LayoutInflater.from(UIUtils.getActivity()).inflate(R.layout.dlg_guide_rec_top, null, false);
    private TextView mTxtTitle = (TextView) mViewContent.findViewById(R.id.txt_title);

    public GuideRecTopDialog()
    {
        //部件弹框
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity()).setView(mViewContent).size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(false).setOutsideTouchable(false).create();
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view, String content)
    {
        //计算相对位置
        view.getLocationOnScreen(mLocation);

        // The text is set as plain text, unlike the scan tip, so any markup in content appears
        // literally.
        mTxtTitle.setText(content);

        // Offsets are relative to the anchor: 30px right of its left edge, top at the anchor's top
        // - height + 90, i.e. 90 - 2 * height from its bottom. Example: height 60 gives yOff -30.
        int xOff = 30;
        int yOff = 90 - 2 * view.getHeight();

        //新手引导
        GuidePreference.setAppFlag("isShowRecTop", true);

        mCustomPopupWindow.showAsDropDown(view, xOff, yOff, Gravity.NO_GRAVITY);
    }

    public CustomPopupWindow getCustomPopupWindow()
    {
        return mCustomPopupWindow;
    }
}
