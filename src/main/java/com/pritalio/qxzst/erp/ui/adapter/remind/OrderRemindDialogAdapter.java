/*
 * Binds rows of the remind-time dialog with the item name and day-remind text. A delete tap sends
 * a Message with the delete id as what and the row as obj.
 */
package com.pritalio.qxzst.erp.ui.adapter.remind;

import android.os.Message;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.remind.RemindAddResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 设置提醒时间弹窗
 *
 */

public class OrderRemindDialogAdapter extends BaseAdapter<RemindAddResult> {
    public OrderRemindDialogAdapter() {
        super(R.layout.dlg_item_select_item, new ArrayList<RemindAddResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, final RemindAddResult data) {
        holder.setText(R.id.txt_itemName, data.getName());
        holder.setText(R.id.txt_itemPrice, data.getDayRemind());
        holder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = R.id.txt_delete;
                message.obj = data;
                // No null check is made here, so mHandler must be set before any delete tap.
                mHandler.sendMessage(message);

            }
        });
    }
}
