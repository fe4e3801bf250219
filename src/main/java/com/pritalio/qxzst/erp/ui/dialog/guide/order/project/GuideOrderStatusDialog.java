/*
 * Builds a guide popup whose title is HTML supplied by the caller, and shows it above an anchor
 * view at nearly the full screen width. Unlike the fixed-text guides, it sets no guide flag when
 * shown, so showing it leaves guide preferences unchanged.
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
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

public class GuideOrderStatusDialog {

    private final int[] mLocation = new int[2];
    private View mViewContent;
    private CustomPopupWindow mCustomPopupWindow;

    public GuideOrderStatusDialog(String msg) {

        mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_order_status, null, false);
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);

        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size((int)(MobileUtil.getScreenWidth() * .95) , ListView.LayoutParams.WRAP_CONTENT)
                .create();
        // msg is parsed as HTML, so tags such as font color take effect and any angle brackets in
        // it are read as markup.
        txt_title.setText(Html.fromHtml(msg));

    }




    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {


        view.getLocationOnScreen(mLocation);
        int x = 0;
        int y = mLocation[1] - view.getHeight() - 10;
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
