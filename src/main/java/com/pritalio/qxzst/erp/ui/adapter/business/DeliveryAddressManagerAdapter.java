/*
 * Lists delivery addresses with edit and delete actions and a checkbox that makes an address the
 * default. Edits, deletes and default requests are not applied here. Each is sent to mHandler with
 * the address as the message object, and mHandler must be set before any click. The default
 * address shows a locked, checked box and no delete action.
 */
package com.pritalio.qxzst.erp.ui.adapter.business;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

/**
 * 收货地址管理
 */

public class DeliveryAddressManagerAdapter extends CommonAdapter<ReceiptAddrResult> {

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.delivery_address_manager_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, ReceiptAddrResult data) {
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_phone, data.getMobile());
        holder.setText(R.id.tv_address, data.getAddr());
        TextView tv_edit = holder.getView(R.id.tv_edit);
        TextView tv_del = holder.getView(R.id.tv_del);
        CheckBox cb_select = holder.getView(R.id.cb_select);
        // A reused row still holds the listener of the address it showed before: checking the box
        // for this address must not make that one the default.
        cb_select.setOnCheckedChangeListener(null);
        // A default row gets a checked, unclickable box and no delete button. Every other row gets
        // a clickable, unchecked box. Both branches set every property, so a reused row never
        // keeps the previous address's look.
        if (data.getIsDefault() == 1) {
            cb_select.setClickable(false);
            cb_select.setChecked(true);
            cb_select.setText("默认地址");
            tv_del.setVisibility(View.GONE);
            cb_select.setTextColor(XDYApplication.getInstance().getResources().getColor(R.color.t3_red));
        } else {
            cb_select.setClickable(true);
            cb_select.setChecked(false);
            tv_del.setVisibility(View.VISIBLE);
            cb_select.setText("设为默认");
            cb_select.setTextColor(XDYApplication.getInstance().getResources().getColor(R.color.t3_black_font));
        }
        // New listeners are made on each bind so they carry this row's address rather than one
        // from an earlier bind of the same view.
        tv_edit.setOnClickListener(new Listener(data));
        tv_del.setOnClickListener(new Listener(data));
        // Attached only after setChecked, so the checked state set above while binding never sends
        // a message.
        cb_select.setOnCheckedChangeListener(new CheckBoxListener(data));
    }

    class Listener implements View.OnClickListener {
        private ReceiptAddrResult data;

        public Listener(ReceiptAddrResult data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            Message msg = Message.obtain();
            // The message code is the tapped view's id. A view other than these two would send
            // code 0.
            switch (v.getId()) {
                case R.id.tv_del:
                    msg.what = R.id.tv_del;
                    break;
                case R.id.tv_edit:
                    msg.what = R.id.tv_edit;
                    break;
            }
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 设为默认选择事件
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        private ReceiptAddrResult data;

        public CheckBoxListener(ReceiptAddrResult data) {
            this.data = data;
        }

        @Override
        public void onCheckedChanged(CompoundButton cb, boolean isCheck) {
            // Only the change to checked sends a request. Unchecking does nothing, and a default
            // row cannot be tapped, so only non-default addresses can raise it.
            if (isCheck) {
                Message msg = Message.obtain();
                msg.what = R.id.cb_select;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        }
    }


}
