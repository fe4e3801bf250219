package com.pritalio.qxzst.erp.ui.dialog.guide.reception;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

/**
 * Guide popup for the reception finish step. Each show records the isShowRecFinish flag.
 */
public class GuideRecFinishDialog
{
    private CustomPopupWindow mCustomPopupWindow;
    private final int[] mLocation = new int[2];

    private View mViewContent = LayoutInflater.from(UIUtils.getActivity()).inflate(R.layout.dlg_guide_rec_finish, null, false);

    /**
     * Unlike the sibling guides, focusable and outside-touchable are left to the builder's
     * defaults.
     */
    public GuideRecFinishDialog()
    {
        //部件弹框
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity()).setView(mViewContent).size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).create();
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view)
    {
        //计算相对位置
        view.getLocationOnScreen(mLocation);

        // x is always 80 px, whatever the anchor's horizontal position. The anchor (确认接车) ends
        // the form at the screen's bottom, so the tip stands just above it: top 400 and a tip 60
        // high give 340.
        int xOff = 80;
        mViewContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOff = mLocation[1] - mViewContent.getMeasuredHeight();

        //新手引导
        GuidePreference.setAppFlag("isShowRecFinish", true);

        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOff, yOff);
    }

    public CustomPopupWindow getCustomPopupWindow()
    {
        return mCustomPopupWindow;
    }
}
