/*
 * Shows a one-time guide tip with text fixed in the class, dropped down from an anchor view. The
 * constructor inflates the layout, builds a wrap-sized popup that is non-focusable and ignores
 * outside touches, fills the text and makes the txt_know view dismiss it. showPopupWindow then
 * records the isShowRecCenter guide flag and opens the popup.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.reception;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class GuideRecCenterDialog
{
    private CustomPopupWindow mCustomPopupWindow;
    /**
     * Reused buffer for the anchor's on-screen [x, y], refilled on every show.
     */
    private final int[] mLocation = new int[2];

    private String content="此处可在76毫秒内，快速识别车牌和行驶证的有效信息，可准确高效的抓取客户和车辆的有效信息，用于维护客户关系和对车辆进行技术营销。具体详情，可注册后查看。";

    /**
     * Field initializers run before the constructor body. The layout is inflated from the activity
     * that UIUtils.getActivity returns at creation, and mTxtTitle is ready when the constructor
     * sets the text.
     */
    private View mViewContent = LayoutInflater.from(UIUtils.getActivity()).inflate(R.layout.dlg_guide_rec_center, null, false);
    private TextView mTxtTitle = (TextView) mViewContent.findViewById(R.id.txt_title);

    public GuideRecCenterDialog()
    {
        AppCompatTextView txt_know = (AppCompatTextView) mViewContent.findViewById(R.id.txt_know);
        //部件弹框
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity()).setView(mViewContent).size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(false).setOutsideTouchable(false).create();
        mTxtTitle.setText(content);

        txt_know.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCustomPopupWindow.dismiss();
            }
        });
    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view)
    {
        //计算相对位置
        view.getLocationOnScreen(mLocation);

        // Offsets are relative to the anchor: the popup opens 30px right of its left edge, directly below it.
        int xOff = 30;
        int yOff = 0;

        //新手引导
        GuidePreference.setAppFlag("isShowRecCenter", true);

        mCustomPopupWindow.showAsDropDown(view, xOff, yOff, Gravity.NO_GRAVITY);
    }

    public CustomPopupWindow getCustomPopupWindow()
    {
        return mCustomPopupWindow;
    }
}
