/*
 * Popup with a title and content shown next to an anchor view, built once per instance and reused
 * on each show. Field initializers inflate the layout and find the two text views before the
 * constructor runs. The builder therefore receives an already populated view, sized at 60% of
 * screen width and wrapping its height.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.MobileUtil;

public class TipsPopupDialog {

    /**
     * Filled with the anchor's screen x and y on each show call.
     */
    private final int[] mLocation = new int[2];
    private CustomPopupWindow mCustomPopupWindow;
    private View mViewContent = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_scrap_parts_tips, null, false);
    private TextView mTxtTitle = (TextView) mViewContent.findViewById(R.id.txt_title);
    private TextView mTxtContent = (TextView) mViewContent.findViewById(R.id.txt_content);


    public TipsPopupDialog() {
        // Built against the activity returned by XDYApplication's getActivity at construction
        // time.
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(XDYApplication.getInstance().getActivity())
                .setView(mViewContent)//设置View
                .size((int) (MobileUtil.getScreenWidth() * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .create();
    }

    /**
     * 显示在view下方
     * @param view
     */
    @SuppressLint("NewApi")
    public void showPopupWindow(View view,String title, String content) {
        //获取控件的位置信息
        view.getLocationOnScreen(mLocation);
        // The texts are set before showing, so each call reuses the same window with new content.
        mTxtTitle.setText(title);
        mTxtContent.setText(content);
        // The offsets are relative to the anchor, e.g. an anchor that is
        // 200 wide passes 200 and -20.
        mCustomPopupWindow.showAsDropDown(view, view.getWidth(), -20, 0);//显示在控件下方
    }
}
