/*
 * Shows one of two guide tips about matching a vehicle model from a VIN, chosen by the type passed
 * to the constructor. The constructor inflates the layout and builds a wrap-sized, non-focusable
 * popup. It then styles the popup: type 0 gets the green background, text, font color and icon,
 * and type 1 gets the red ones. showPopupWindow drops the popup below the anchor and records a
 * guide flag that depends on the same type.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.reception;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class GuideRecVinDialog
{
    private CustomPopupWindow mCustomPopupWindow;

    private final int[] mLocation = new int[2];
    private View mViewContent;
    private TextView txt_content;
    /**
     * Kept after construction because showPopupWindow picks its guide flag from it.
     */
    private int type=0;//成功


    /**
     * 引导弹出框
     * @param type 0为成功，1为失败
     */
    @SuppressLint("SetTextI18n")
    public GuideRecVinDialog(int type)
    {
        this.type=type;
        mViewContent = LayoutInflater.from(UIUtils.getActivity()).inflate(R.layout.dlg_guide_rec_vin, null, false);
        txt_content = (TextView) mViewContent.findViewById(R.id.txt_content);
        LinearLayoutCompat lyt_root= (LinearLayoutCompat) mViewContent.findViewById(R.id.lyt_root);

        //部件弹框
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity()).setView(mViewContent).size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(false).setOutsideTouchable(false).create();

        // Any type other than 0 or 1 leaves the layout's default background, text and color
        // untouched.
        if (type==0)
        {
            // Background, text and color are set only here, and only the constructor writes type.
            // A tip of the other kind therefore needs a new instance.
            lyt_root.setBackground(ResourceUtils.getDrawable(R.drawable.shape_bg_green_light));
            txt_content.setText("车型根据正确的VIN自动匹配成功");
            txt_content.setTextColor(ResourceUtils.getColor(R.color.green_font));

            ViewUtil.showCompoundImg(txt_content,R.drawable.guide_3_2_right,0);
        }
        else if (type==1)
        {
            lyt_root.setBackground(ResourceUtils.getDrawable(R.drawable.shape_bg_red_light));
            txt_content.setText("VIN未能自动识别，点击车型空白处定义");
            txt_content.setTextColor(ResourceUtils.getColor(R.color.t4_red_font));

            ViewUtil.showCompoundImg(txt_content,R.drawable.guide_3_1_false,0);
        }

    }

    @SuppressLint("NewApi")
    public void showPopupWindow(View view)
    {
        //计算相对位置
        view.getLocationOnScreen(mLocation);

        // Offsets are relative to the anchor: the popup opens 50px right of its left edge, directly below it.
        int xOff = 50;
        int yOff = 0;

        // Only types 0 and 1 write a flag. With any other type the popup still opens, but nothing
        // is recorded.
        if (type==0)
        {
            //新手引导
            GuidePreference.setAppFlag("isShowRecVinFailed", true);
        }
        else if (type==1)
        {
            //新手引导
            GuidePreference.setAppFlag("isShowRecVinSuccess", true);
        }

        mCustomPopupWindow.showAsDropDown(view, xOff, yOff, Gravity.NO_GRAVITY);
    }

    public CustomPopupWindow getCustomPopupWindow()
    {
        return mCustomPopupWindow;
    }
}
