/*
 * Shows a guide tip with caller-supplied HTML text, set once in the constructor, at an absolute
 * position beside the anchor and level with its top. The popup is wrap-sized, non-focusable and
 * ignores outside touches. Unlike the other tips here, showing it records no guide flag.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.workshop;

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

public class GuideShopStartFinishDialog
{
    private CustomPopupWindow mCustomPopupWindow;
    private final int[] mLocation = new int[2];

    private View mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_shop_start_finish, null, false);

    public GuideShopStartFinishDialog(String content)
    {
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);

        //部件弹框
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity()).setView(mViewContent).setFocusable(false).setOutsideTouchable(false).size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).create();

        txt_title.setText(Html.fromHtml(content));
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view)
    {
        //计算相对位置
        view.getLocationOnScreen(mLocation);

        // For a laid-out anchor whose measured and actual widths are both 200 px, x is 200 + 100 -
        // 20 = 280, whatever the anchor's own screen x.
        int xOff = view.getMeasuredWidth() + view.getWidth() / 2 - 20;
        // The popup's top matches the anchor's on-screen top.
        int yOff = mLocation[1] - 0;

        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOff, yOff);
    }

    public CustomPopupWindow getCustomPopupWindow()
    {
        return mCustomPopupWindow;
    }
}
