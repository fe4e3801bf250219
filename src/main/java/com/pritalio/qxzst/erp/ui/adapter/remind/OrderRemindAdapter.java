/*
 * Binds remind configuration rows, showing the item name and its day-remind text. A row whose item
 * is contained in the list given to the constructor shows the number view; other rows show the
 * flag view. Clicking the flag sends a Message to mHandler with the flag id as what and the row as
 * obj.
 */
package com.pritalio.qxzst.erp.ui.adapter.remind;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.remind.RemindAddResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒配置-订单推送配置
 */

public class OrderRemindAdapter extends BaseAdapter<RemindAddResult> {

    private List<RemindAddResult> mSelects = new ArrayList<>();

    public OrderRemindAdapter(List<RemindAddResult> results) {
        super(R.layout.fragment_order_remind_item, new ArrayList<RemindAddResult>());
        // The caller's list reference is kept, so changes the caller makes to it affect contains()
        // on the next bind. Membership is decided by RemindAddResult's equals.
        mSelects = results;
    }
    @Override
    protected void convert(final BaseViewHolder holder, final RemindAddResult data) {
        TextView txt_remindFlag = holder.getView(R.id.txt_remindFlag);
        TextView txt_remindNum = holder.getView(R.id.txt_remindNum);
        txt_remindNum.setText(data.getDayRemind());
        holder.setText(R.id.txt_itemName, data.getName());
        // Both views have their visibility set in each branch, so a recycled holder never keeps
        // the previous row's state.
        if (mSelects.contains(data)) {
            txt_remindFlag.setVisibility(View.GONE);
            txt_remindNum.setVisibility(View.VISIBLE);
        } else {
            txt_remindFlag.setVisibility(View.VISIBLE);
            txt_remindNum.setVisibility(View.GONE);
        }
        txt_remindFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.txt_remindFlag;
                msg.obj = data;
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
            }
        });

    }
}
