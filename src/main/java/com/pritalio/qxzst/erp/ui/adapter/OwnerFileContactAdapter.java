/*
 * Lists contacts by name and phone, with a delete link on each row. The adapter changes nothing
 * itself and only reports the tapped contact to the inherited handler.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.os.Message;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.CompanyContactResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class OwnerFileContactAdapter extends BaseAdapter<CompanyContactResult> {

    public OwnerFileContactAdapter() {
        super(R.layout.fragment_owner_file_contact_item,new ArrayList<CompanyContactResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, final CompanyContactResult data) {
        holder.setText(R.id.txt_name, data.getName());
        holder.setText(R.id.txt_phone, data.getPhone());
        holder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**发送消息*/
                Message msg = Message.obtain();
                // The receiver tells this message apart from others by the txt_delete id and gets
                // the contact object as obj; with no handler set, the tap does nothing.
                msg.what = R.id.txt_delete;
                msg.obj = data;
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
            }
        });
    }
}
