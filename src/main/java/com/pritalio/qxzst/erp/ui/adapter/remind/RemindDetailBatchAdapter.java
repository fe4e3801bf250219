/*
 * Binds batch reminder rows. A row shows the remind date ("--" when absent), owner, account
 * manager, and plate and car series shortened to two entries. It also shows a line saying who
 * deleted the reminder and when, built from the cancel fields. setRemindTypeData then resets and
 * fills the tag icon and the project and reason lines according to the remind type. A tap on the
 * phone view sends a Message with the phone id as what and the row as obj.
 */
package com.pritalio.qxzst.erp.ui.adapter.remind;

import android.annotation.SuppressLint;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.remind.RemindTodayResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 批量提醒列表
 */

public class RemindDetailBatchAdapter extends BaseAdapter<RemindTodayResult> {


    public RemindDetailBatchAdapter() {
        super(R.layout.item_remind_batch, new ArrayList<RemindTodayResult>());

    }


    @Override
    protected void convert(BaseViewHolder holder, final RemindTodayResult data) {
        // Without a remind time, the date view shows "--" instead of an empty string.
        String time = "--";
        if (data.getRemindTime() != null) {
            time = DateUtil.getDateTime(data.getRemindTime(), "yyyy.MM.dd");
        }
        holder.setText(R.id.txt_time,time);
        holder.setText(R.id.txt_name, data.getOwnerName());
        holder.setText(R.id.txt_manager, data.getCarStewardName() == null ? "客户经理：无" : "客户经理：" + data.getCarStewardName());
        // With more than two comma-separated plates, the first two are kept with their comma and
        // followed by "...". For example "A,B,C" becomes "A,B...", while "A,B" is shown unchanged
        // with its comma. Car series below work the same way.
        String plateNoStr = "";
        // TextUtils.isEmpty covers both null and empty, and either leaves the plate part blank.
        if (!TextUtils.isEmpty(data.getPlateNo())) {
            String[] splitPlateNo = data.getPlateNo().split(",");
            if (splitPlateNo.length > 2) {
               plateNoStr =splitPlateNo[0] + "," + splitPlateNo[1] + "...";
            } else {
                plateNoStr = data.getPlateNo();
            }
        }
        String CarSysStr = "";
        if (!TextUtils.isEmpty(data.getCarSys())) {
            String[] splitCarSys = data.getCarSys().split(",");
            if (splitCarSys.length > 2) {
                CarSysStr = splitCarSys[0] + "," + splitCarSys[1] + "...";
            } else {
                CarSysStr = data.getCarSys();
            }
        }
        // Plate and series are joined with two spaces. For example "A,B,C" and "S1" give "A,B...
        // S1".
        holder.setText(R.id.txt_plateNo, plateNoStr + "  " + CarSysStr);
        // timeDeal is only used by branches where the cancel time is non-null.
        String timeDeal = "";
        if (data.getCancelTime() != null) {
            timeDeal = DateUtil.getDateTime(data.getCancelTime(), "yyyy.MM.dd");
        }
        //已处理的处理人not null&&处理时间not null
        if (!TextUtils.isEmpty(data.getCancelEmpName()) && data.getCancelTime() != null) {
            holder.setText(R.id.txt_source, "由" + data.getCancelEmpName() + "于" +timeDeal+ "删除");
        } else if (TextUtils.isEmpty(data.getCancelEmpName()) && data.getCancelTime() != null) {
            //处理人null&&处理时间not null
            holder.setText(R.id.txt_source, "于" +timeDeal+ "删除");
        } else if (!TextUtils.isEmpty(data.getCancelEmpName()) && data.getCancelTime() == null) {
            //处理人not null&&处理时间null
            holder.setText(R.id.txt_source, "由" +data.getCancelEmpName()+ "删除");
        } else {
            // Clearing the text stops a recycled holder from showing the previous row's deletion
            // line.
            holder.setText(R.id.txt_source, "");
        }
        setRemindTypeData(holder,data);
        //联系电话
        holder.getView(R.id.txt_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.txt_phone;
                msg.obj = data;
                // No null check is made, so mHandler must be set before the phone view is tapped.
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 根据提醒类型显示不同的数据
     *
     * @param holder
     */
    @SuppressLint("SetTextI18n")
    private void setRemindTypeData(BaseViewHolder holder, RemindTodayResult data) {
        AppCompatTextView txt_tag = (AppCompatTextView) holder.getView(R.id.txt_tag);
        AppCompatTextView txt_project = (AppCompatTextView) holder.getView(R.id.txt_project);
        AppCompatTextView txt_reason = (AppCompatTextView) holder.getView(R.id.txt_reason);
        // Both extra lines are hidden first, so a recycled holder does not keep lines from another
        // remind type. Each case then shows only what it needs.
        txt_project.setVisibility(View.GONE);
        txt_reason.setVisibility(View.GONE);
        txt_tag.setText(data.getRemindTypeName());

        // Types 0 to 9 each set a tag icon. Types outside that range keep only the type name text,
        // and both extra lines stay hidden.
        switch (data.getRemindType()) {
            case 0:
                //生日
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_birthday, 0);
                break;
            case 1:
            // Types 1 and 7 share one layout, showing the content as the project and the reason as
            // a remark.
            case 7:
                //显示项目、备注
                txt_project.setVisibility(View.VISIBLE);
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_project, 0);
                txt_project.setText("项目：" + data.getContent());
                txt_reason.setText("备注：" + data.getRemindReason());
                break;
            case 2:
                //保险
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_insurance, 0);
                // Only content id 1 or 2 sets a label. For null or any other id, txt_reason stays
                // visible and empty.
                txt_reason.setText("");
                if (data.getContentId() != null) {
                    if (data.getContentId() == 1) {
                        txt_reason.setText("商业险");
                    } else if (data.getContentId() == 2) {
                        txt_reason.setText("交强险");
                    }
                }
                break;
            case 3:
                //年检
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_yearlyinspection, 0);
                break;
            case 4:
                //保质
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_expire, 0);
                break;
            case 5:
                //余额
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_balance, 0);
                break;
            case 6:
                // 维修回访提醒
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_backvisit, 0);
                // Type 6 shows only the remark line, with the project line left hidden.
                txt_reason.setText("备注：" + data.getRemindReason());
                break;
            case 8:
                //失销
                txt_project.setVisibility(View.VISIBLE);
                txt_reason.setVisibility(View.VISIBLE);
                // Type 8 uses the same icon and project line as types 1 and 7, but labels the
                // reason as a lost-sale reason.
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_project, 0);
                txt_project.setText("项目：" + data.getContent());
                txt_reason.setText("失销原因：" + data.getRemindReason());
                break;
            case 9:
                //车况
                txt_project.setVisibility(View.VISIBLE);
                txt_reason.setVisibility(View.VISIBLE);
                // Type 9 shows project and remark like types 1 and 7, but with the car-condition
                // icon.
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_carcondition, 0);
                txt_project.setText("项目：" + data.getContent());
                txt_reason.setText("备注：" + data.getRemindReason());
                break;
            default:
                break;

        }
    }

}
