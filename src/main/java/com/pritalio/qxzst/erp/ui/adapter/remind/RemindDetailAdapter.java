/*
 * Binds vehicle reminder rows showing remind type and date, owner, plate, reason, account manager,
 * car brand image and a check icon. The check icon shows checked when the row is contained in
 * mSelectData. Taps on the owner name, the deal button and the check icon each send a Message with
 * the tapped view's id and the row. The adapter itself never changes the selection; setSelectData
 * swaps the list, and rows show it when they are next bound.
 */
package com.pritalio.qxzst.erp.ui.adapter.remind;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.remind.RemindTodayResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆提醒列表
 *
 */

public class RemindDetailAdapter extends BaseAdapter<RemindTodayResult> {


    private List<RemindTodayResult> mSelectData = new ArrayList<>();

    public RemindDetailAdapter() {
        super(R.layout.t3_remind_detail_item, new ArrayList<RemindTodayResult>());

    }

    /**
     * The given list is stored by reference, and contains() in convert uses RemindTodayResult's
     * equals.
     */
    public void setSelectData(List<RemindTodayResult> selectData) {
        mSelectData = selectData;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RemindTodayResult data) {
        // Without a remind time, the header is the type name followed by two spaces; with one it
        // reads like "Type  2020.01.31" in yyyy.MM.dd form.
        String time = "";
        if (data.getRemindTime() != null) {
            time = DateUtil.getDateTime(data.getRemindTime(), "yyyy.MM.dd");
        }
        holder.setText(R.id.txt_alertName, data.getRemindTypeName() + "  " + time);
        holder.setText(R.id.txt_Name, data.getOwnerName());
        holder.setText(R.id.txt_plateNo, data.getPlateNo());
        // A null reason shows "无", and a null manager shows "客户经理：无".
        holder.setText(R.id.txt_alertMsg, data.getRemindReason() == null ? "无" : data.getRemindReason());
        holder.setText(R.id.txt_NameType, data.getCarStewardName() == null ? "客户经理：无" : "客户经理：" + data.getCarStewardName());
        ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.img_CarImg), data.getBrandId());
        ImageView img_select = ((ImageView) holder.getView(R.id.img_select));
        if (mSelectData.contains(data)) {
            ViewUtil.showImg(img_select, R.drawable.t3_checked);
        } else {
            ViewUtil.showImg(img_select, R.drawable.t3_check);
        }
        holder.getView(R.id.txt_Name).setOnClickListener(new ViewClick(data));
        holder.getView(R.id.txt_deal).setOnClickListener(new ViewClick(data));
        //选择按钮
        img_select.setOnClickListener(new ViewClick(data));
    }

    /**
     * Maps a tap on the name, the deal button or the check icon to a Message code equal to that
     * view's id.
     */
    class ViewClick implements View.OnClickListener {
        RemindTodayResult data;

        public ViewClick(RemindTodayResult data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            Message msg = Message.obtain();
            switch (v.getId()) {
                case R.id.txt_Name:
                    msg.what = R.id.txt_Name;
                    break;
                case R.id.txt_deal:
                    msg.what = R.id.txt_deal;
                    break;
                case R.id.img_select:
                    msg.what = R.id.img_select;
                    break;
            }
            msg.obj = data;
            // mHandler must be non-null before any of these taps, since no check is made.
            mHandler.sendMessage(msg);
        }
    }
}
