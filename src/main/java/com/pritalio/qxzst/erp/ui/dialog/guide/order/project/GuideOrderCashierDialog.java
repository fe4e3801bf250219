/*
 * Builds a guide popup whose title is HTML text with two phrases highlighted in orange, and shows
 * it just above an anchor view. The constructor inflates the layout and creates the window once,
 * and showPopupWindow then places it. Each call to showPopupWindow records the guide flag
 * "isShowOrderCashier" before the window appears.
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

public class GuideOrderCashierDialog {

    /**
     * Reused buffer filled by getLocationOnScreen: index 0 holds the anchor's screen x and index 1
     * its screen y.
     */
    private final int[] mLocation = new int[2];
    private View mViewContent;
    private CustomPopupWindow mCustomPopupWindow;

    public GuideOrderCashierDialog() {

        mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_order_cashier, null, false);
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);

        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT)
                .create();
        txt_title.setText(Html.fromHtml("<font color=#ff9922>下一步</font>，点击\"<font color=#ff9922>收银</font>\"确认工单价格已在财务入账"));

    }




    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        view.getLocationOnScreen(mLocation);
        int x = 40;
        // Places the popup above the anchor. With the anchor's top at screen y 800 and a height of
        // 100, y is 800 - 100 - 15 = 685, while x stays fixed at 40.
        int y = mLocation[1] - view.getHeight() - 15;
        GuidePreference.setAppFlag("isShowOrderCashier",true);
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
