/*
 * Shows a guide tip with caller-supplied HTML text at a fixed x of 80 px, with its top level with
 * the anchor's bottom edge. The popup is built once in the constructor. Each showPopupWindow call
 * refills the text, records the isShowRecScan flag and places the popup at absolute coordinates.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.reception;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class GuideRecScanDialog
{
    private CustomPopupWindow mCustomPopupWindow;
    private final int[] mLocation = new int[2];

    private View mViewContent = LayoutInflater.from(UIUtils.getActivity()).inflate(R.layout.dlg_guide_rec_scan, null, false);
    private TextView mTxtTitle = (TextView) mViewContent.findViewById(R.id.txt_title);

    public GuideRecScanDialog()
    {
        //部件弹框
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity()).setView(mViewContent).size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(false).setOutsideTouchable(false).create();
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view, String content)
    {
        //计算相对位置
        view.getLocationOnScreen(mLocation);
        // Content is parsed as HTML, so callers can pass markup such as font tags to color parts
        // of the tip.
        mTxtTitle.setText(Html.fromHtml(content));

        int xOff = 80;
        // The anchor's screen top plus its height is its bottom edge: a top of 500 and a height of
        // 120 give 620.
        int yOff = mLocation[1] + view.getHeight();

        //新手引导
        GuidePreference.setAppFlag("isShowRecScan", true);

        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOff, yOff);
    }

    public CustomPopupWindow getCustomPopupWindow()
    {
        return mCustomPopupWindow;
    }
}
