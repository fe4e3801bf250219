/*
 * Binds goal progress rows and gives each row an operations popup. convert fills the ring, names,
 * amounts and date the same way the plan list does, and draws either the director's photo or a
 * text avatar. It then uses quota and the comparison of target with resolved target to decide
 * whether the operate icon shows and which popup entries are enabled. PopupItemClickListener turns
 * a chosen position into a Message whose what is a view id and whose obj is the row, and sends it
 * through mHandler.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.goal.GoalActionItem;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalSnsPopupWindow;
import com.pritalio.qxzst.erp.ui.view.CircleProgressView;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class GoalProgressAdapter extends BaseAdapter<SptaskDetailRresult> {

    /**
     * Read from UserSingle once, when the adapter is created; the split permission check compares
     * the row's creator and director ids against it.
     */
    private int mEmpId = UserSingle.getInstance().getSpEmpResult().getEmpId();

    public GoalProgressAdapter() {
        super(R.layout.goal_progress_item, new ArrayList());
    }


    @Override
    protected void convert(BaseViewHolder holder, final SptaskDetailRresult data) {
        CircleProgressView circleProgressView = holder.getView(R.id.circleProgressView);
        if (!TextUtils.isEmpty(data.getPercNum())) {
            int numS = 0;
            // As in the plan list, "45.6%" gives 45 and "45%" gives 45, while text without "%" gives 0.
            if (data.getPercNum().contains("%")) {
                String replace = data.getPercNum().replace("%", "");
                numS = (int) Double.parseDouble(replace);
            }
            circleProgressView.setProgress(numS);
        }
        holder.setText(R.id.txt_progress, data.getPercNum());
        holder.setText(R.id.txt_staffName, data.getDirectorName());
        holder.setText(R.id.txt_name, data.getTitle());

        TextView txt_avatar = (TextView) holder.getView(R.id.txt_avatar);
        ImageView img_avatar = (ImageView) holder.getView(R.id.img_header);
        // Exactly one of the image and the text avatar is visible; both visibilities are set in
        // each branch because recycled rows keep the previous row's state.
        String photo = data.getDirectorPhoto();
        if (!TextUtils.isEmpty(photo)) {
            ViewUtil.showImgFromServer(img_avatar, photo);
            txt_avatar.setVisibility(View.GONE);
            img_avatar.setVisibility(View.VISIBLE);
        } else {
            txt_avatar.setVisibility(View.VISIBLE);
            img_avatar.setVisibility(View.GONE);
            // Without a photo, the last two characters of the name serve as the avatar
            String name = "";
            // A four-character name, for example, shows its last two characters; a name of two or
            // fewer characters, or an empty one, is shown whole.
            if (!TextUtils.isEmpty(data.getDirectorName()) && data.getDirectorName().length() > 2) {
                name = data.getDirectorName().substring(data.getDirectorName().length() - 2, data.getDirectorName().length());
            } else {
                name = data.getDirectorName();
            }
            txt_avatar.setText(name);
        }


        String goalStr = "";

        switch (data.getTimeFlag()) {
            case 1:
                goalStr = "年目标：";
                break;
            case 2:
                goalStr = "季目标：";
                break;
            case 3:
                goalStr = "月目标：";
                break;
            case 4:
                goalStr = "周目标：";
                break;
        }
        holder.setText(R.id.txt_monthGoal, goalStr + ViewUtil.yuanToMillionyuan(data.getTarget().doubleValue()) + data.getUnit());
        holder.setText(R.id.txt_finish, "已完成：" + ViewUtil.yuanToMillionyuan(data.getComplete().doubleValue()) + data.getUnit());
        String week = DateUtil.getWeekOfDate(data.getEndTime());
        holder.setText(R.id.txt_date, DateUtil.getDateTime(data.getEndTime(), "yyyy.MM.dd") + "(" + week + ")");

        ImageView img_operate = (ImageView) holder.getView(R.id.img_operate);
        // The icon shows when quota matches this fixed value or when target is strictly above
        // resolved target: target 100 with resolved 80 shows it, and 100 with 100 hides it unless
        // quota matches.
        if ("555f2085b6b147bf958d69ed92c92ab6".equals(data.getQuota()) || data.getTarget().doubleValue() > data.getResolvedTarget().doubleValue()) {
            img_operate.setVisibility(View.VISIBLE);
        } else {
            img_operate.setVisibility(View.GONE);
        }

        // A new popup is built on each bind so its flags match this row, and the icon's click
        // listener captures that instance.
        final GoalSnsPopupWindow popupWindow = new GoalSnsPopupWindow();
        int empId = UserSingle.getInstance().getSpEmpResult().getEmpId();
        // With the matching quota the first flag is on, and the second turns on only when the
        // current employee id equals the row's director id; any other quota clears both.
        if ("555f2085b6b147bf958d69ed92c92ab6".equals(data.getQuota())) {
            popupWindow.setShowReportOrLook(true, false);
            if (empId == data.getDirectorId()) {
                popupWindow.setShowReportOrLook(true, true);
            }
        } else {
            popupWindow.setShowReportOrLook(false, false);
        }

        // Unlike the icon test this uses >=, so an equal target and resolved target still enable
        // the split entry.
        if (data.getTarget().doubleValue() >= data.getResolvedTarget().doubleValue()) {
            popupWindow.setShowSplit(true);
        } else {
            popupWindow.setShowSplit(false);
        }


        popupWindow.update();
        popupWindow.setItemClickListener(new PopupItemClickListener(data));
        img_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.showPopupWindow(view);
            }
        });
    }

    private class PopupItemClickListener implements GoalSnsPopupWindow.OnItemClickListener {

        private SptaskDetailRresult data;

        public PopupItemClickListener(SptaskDetailRresult data) {
            this.data = data;
        }

        @Override
        public void OnItemClick(GoalActionItem item, int position) {
            Message msg = Message.obtain();
            // Position 0 is split and requires the employee to be the creator or the director;
            // otherwise a toast appears and nothing is sent. Positions 1 to 3 map to the report,
            // report-look and comment ids. Any other position leaves what at 0 and still sends the
            // message.
            switch (position) {
                case 0:
                    if (mEmpId != data.getCreaterId() && mEmpId != data.getDirectorId()) {
                        ToastUtil.showLong("您没有分解的权限");
                        return;
                    }
                    msg.what = R.id.txt_split;
                    break;
                case 1:
                    msg.what = R.id.txt_report;
                    break;
                case 2:
                    msg.what = R.id.txt_reportLook;
                    break;
                case 3:
                    msg.what = R.id.txt_comment;
                    break;
            }
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }
}
