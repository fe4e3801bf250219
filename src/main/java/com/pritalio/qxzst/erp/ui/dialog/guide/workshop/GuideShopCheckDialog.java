/*
 * Shows a guide tip with fixed HTML text that highlights the next step in orange, placed at the
 * screen's left edge above the anchor. The constructor builds the popup and sets the text.
 * showPopupWindow records the isShowShopCheck flag and places the popup at absolute coordinates.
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
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class GuideShopCheckDialog
{
    private CustomPopupWindow mCustomPopupWindow;
    private final int[] mLocation = new int[2];

    private View mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_shop_check, null, false);

    public GuideShopCheckDialog()
    {
        // The layout is inflated from the application instance, while the popup is built from the
        // activity. The popup width is the screen width times 0.95, truncated to an int, so a 1080
        // px screen gives 1026.
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);

        //部件弹框
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity()).setView(mViewContent).setFocusable(false).setOutsideTouchable(false).size((int) (MobileUtil.getScreenWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT).create();

        // The font tags color the step and the button name; Html.fromHtml turns them into styled
        // spans.
        txt_title.setText(Html.fromHtml("经过判断项目维修合格，<font color=#ff9922>下一步</font>点击\"<font color=#ff9922>检验通过</font>\""));
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view)
    {
        //计算相对位置
        view.getLocationOnScreen(mLocation);

        int xOff = 0;
        // The top sits one anchor height plus 10 px above the anchor's top: a top of 1500 and a
        // height of 100 give 1390.
        int yOff = mLocation[1] - view.getHeight() - 10;

        //新手引导
        GuidePreference.setAppFlag("isShowShopCheck", true);

        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOff, yOff);
    }

    public CustomPopupWindow getCustomPopupWindow()
    {
        return mCustomPopupWindow;
    }
}
