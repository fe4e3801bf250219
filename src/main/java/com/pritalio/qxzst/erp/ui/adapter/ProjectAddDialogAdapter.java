/*
 * Lists selected service items with their name and price. Tapping delete sends the item to the
 * inherited handler under the txt_delete id and leaves removing it to the receiver.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.os.Message;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class ProjectAddDialogAdapter extends BaseAdapter<SpServiceItemResult> {

    public ProjectAddDialogAdapter() {
        super(R.layout.dlg_item_select_item, new ArrayList<SpServiceItemResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, final SpServiceItemResult data) {
        holder.setText(R.id.txt_itemName, data.getName());
        // The fee is shown through doubleValue(), so a fee of 12 reads ￥12.0 and a fee of 12.5
        // reads ￥12.5.
        holder.setText(R.id.txt_itemPrice, "￥"+ data.getItemFee().doubleValue());
        holder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = R.id.txt_delete;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });
    }
}
