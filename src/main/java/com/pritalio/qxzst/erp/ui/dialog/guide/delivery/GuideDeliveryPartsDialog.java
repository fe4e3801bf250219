/*
 * Shows the "编辑出库" step of the delivery guide as a popup just below a target view, prompting the
 * user to pick a quantity. The constructor inflates the layout, builds the popup and sets the
 * highlighted title. showPopupWindow reads the target's screen position, sets the
 * "isShowDeliveryPart" guide flag and shows the popup.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.delivery;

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
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

/**
 * 新手指导 出库  "编辑出库" 提示
 */

public class GuideDeliveryPartsDialog {

    private final int[] mLocation = new int[2];
    private View mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_guide_delivery_parts, null, false);
    private CustomPopupWindow mCustomPopupWindow;

    public GuideDeliveryPartsDialog() {
        //find view
        AppCompatTextView txt_title = (AppCompatTextView) mViewContent.findViewById(R.id.txt_title);
        //init
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        txt_title.setText(Html.fromHtml("点击\"<font color=#ff9922>编辑出库</font>\"，选择出库数量"));
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view) {
        //计算弹窗位置
        view.getLocationOnScreen(mLocation);
        // The popup is fixed 40 px from the left screen edge whatever the target's x is; only the
        // target's y is used.
        int left = 40;
        // The popup's top edge meets the view's bottom edge, e.g. y 500 and height 80 give 580.
        int top = mLocation[1] + view.getHeight();
        //更新Flag
        GuidePreference.setAppFlag("isShowDeliveryPart", true);
        //显示操作
        mCustomPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, left, top);
    }


    public CustomPopupWindow getCustomPopupWindow() {
        return mCustomPopupWindow;
    }
}
