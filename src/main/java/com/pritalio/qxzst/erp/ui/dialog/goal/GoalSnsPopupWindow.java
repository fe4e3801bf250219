/*
 * Manages a small action popup for a goal with four entries (split, report, view report, comment),
 * placed to the left of an anchor view and toggled by repeated calls. The constructor inflates the
 * layout and makes this class the click listener of each entry. It then builds the
 * CustomPopupWindow and registers one GoalActionItem per entry in a fixed order. Callers can hide
 * entries with setShowSplit and setShowReportOrLook before calling showPopupWindow. A click
 * dismisses the popup and reports the matching item and its index to the OnItemClickListener.
 */
package com.pritalio.qxzst.erp.ui.dialog.goal;

import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.goal.GoalActionItem;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.ArrayList;

public class GoalSnsPopupWindow implements View.OnClickListener {
    private CustomPopupWindow mCustomPopupWindow;
    private View mViewContent;
    private TextView txt_split;
    private TextView txt_report;
    private TextView txt_reportLook;
    private TextView txt_comment;
    //自定义item
    private ArrayList<GoalActionItem> mActionItems = new ArrayList<>();
    private int mShowMorePopupWindowWidth;
    private int mShowMorePopupWindowHeight;
    private boolean isShowReportOrLook;
    private boolean isShowReport;
    private Rect mRect = new Rect();
    /**
     * This buffer is reused for each getLocationInWindow call, so no array is allocated per show.
     */
    private final int[] mLocation = new int[2];


    //监听
    private OnItemClickListener mItemClickListener;

    public GoalSnsPopupWindow() {
        mViewContent = LayoutInflater.from(XDYApplication.getInstance())
                .inflate(R.layout.dlg_goal_sns, null, false);
        txt_split = (TextView) mViewContent.findViewById(R.id.txt_split);
        txt_report = (TextView) mViewContent.findViewById(R.id.txt_report);
        txt_reportLook = (TextView) mViewContent.findViewById(R.id.txt_reportLook);
        txt_comment = (TextView) mViewContent.findViewById(R.id.txt_comment);
        txt_split.setOnClickListener(this);
        txt_report.setOnClickListener(this);
        txt_reportLook.setOnClickListener(this);
        txt_comment.setOnClickListener(this);
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                .setView(mViewContent)
                .setAnimationStyle(R.style.social_pop_anim)
                .create();
        initItemData();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * If the first flag is false, both report entries are hidden. If it is true, view report is
     * shown and report depends on the second flag. For example, (true, false) shows only view
     * report.
     */
    public void setShowReportOrLook(boolean showReportOrLook, boolean showReport) {
        isShowReportOrLook = showReportOrLook;
        this.isShowReport = showReport;
        if (isShowReportOrLook) {
            txt_reportLook.setVisibility(View.VISIBLE);
            if (isShowReport)
                txt_report.setVisibility(View.VISIBLE);
            else
                txt_report.setVisibility(View.GONE);
        } else {
            txt_report.setVisibility(View.GONE);
            txt_reportLook.setVisibility(View.GONE);
        }
    }

    public void setShowSplit(boolean isShowSplit) {
        if (isShowSplit)
            txt_split.setVisibility(View.VISIBLE);
        else
            txt_split.setVisibility(View.GONE);
    }

    public ArrayList<GoalActionItem> getActionItems() {
        return mActionItems;
    }

    /**
     * onClick reads fixed indices 0 to 3. A replacement list therefore needs at least four items
     * in the same order, or a click throws IndexOutOfBoundsException.
     */
    public void setActionItems(ArrayList<GoalActionItem> mActionItems) {
        this.mActionItems = mActionItems;
    }

    public void update() {
        mCustomPopupWindow.update();
    }

    private void initItemData() {
        addAction(new GoalActionItem("分解", txt_split));
        addAction(new GoalActionItem("汇报", txt_report));
        addAction(new GoalActionItem("查看汇报", txt_reportLook));
        addAction(new GoalActionItem("评论", txt_comment));
    }

    /**
     * Acts as a toggle: if the popup is already showing, this call dismisses it instead of showing
     * it again.
     */
    public void showPopupWindow(View anchorView) {
        anchorView.getLocationInWindow(mLocation);
        // Measuring with UNSPECIFIED gives the content's natural size before it is attached. The
        // offsets below need that size.
        mViewContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //需要先测量PopupWindow还未弹出时的宽高
        mShowMorePopupWindowWidth = mViewContent.getMeasuredWidth();
        mShowMorePopupWindowHeight = mViewContent.getMeasuredHeight();
        mRect.set(mLocation[0], mLocation[1], mLocation[0]
                + anchorView.getWidth(), mLocation[1] + anchorView.getHeight());
        if (!mCustomPopupWindow.isShowing()) {
            if (Build.VERSION.SDK_INT < 24) {
                // x moves the popup fully left of the anchor with a 10 px gap. y centres it
                // against the anchor and then shifts it 15 px down. Example: popup 300x100 and
                // anchor 60 tall give x = -310 and y = -160/2 + 15 = -65.
                mCustomPopupWindow.showAsDropDown(anchorView, -mShowMorePopupWindowWidth - 10, -(mShowMorePopupWindowHeight + anchorView.getHeight()) / 2 + 15);
            } else {
                // On API 24 and later, the same anchor-relative offsets are used.
                mCustomPopupWindow.showAsDropDown(anchorView, -mShowMorePopupWindowWidth - 10, -(mShowMorePopupWindowHeight + anchorView.getHeight()) / 2 + 15);
            }
        } else {
            // A second call while the popup is visible closes it.
            mCustomPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before dispatching, so the listener runs with it already dismissed.
        mCustomPopupWindow.dismiss();
        switch (v.getId()) {
            case R.id.txt_split:
                // The listener is used without a null check, so setItemClickListener must be
                // called before any entry can be tapped.
                mItemClickListener.OnItemClick(mActionItems.get(0), 0);
                break;
            case R.id.txt_report:
                mItemClickListener.OnItemClick(mActionItems.get(1), 1);
                break;
            case R.id.txt_reportLook:
                mItemClickListener.OnItemClick(mActionItems.get(2), 2);
                break;
            case R.id.txt_comment:
                mItemClickListener.OnItemClick(mActionItems.get(3), 3);
                break;
        }
    }

    /**
     * 设置每个item的点击监听器
     */
    public interface OnItemClickListener {
        void OnItemClick(GoalActionItem actionItem, int position);
    }

    //增加一个自定义的item
    public void addAction(GoalActionItem action) {
        if (action != null) {
            mActionItems.add(action);
        }
    }
}
