/*
 * Adapts a list of storage locations into scan-code delivery rows for a list view. Each row shows
 * an editable amount and a location line built from warehouse label, shelf number and shelf layer.
 * Taps on add, subtract and delete are not handled here: each tap is sent to the Handler given at
 * construction as a Message, with the row position in arg1, the item in obj and the tapped view's
 * id in what. The adapter keeps the caller's list rather than a copy, so the Handler's owner can
 * change the same items.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.storeroom.LibraryResult;

import java.util.List;

public class ScanCodeDeliveryAdapter extends BaseAdapter {

    private List<LibraryResult> mData;

    private Handler mHandler;

    public ScanCodeDeliveryAdapter(List<LibraryResult> mData, Handler mHandler) {
        this.mData = mData;
        this.mHandler = mHandler;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Stores the holder as the view's tag, so a recycled row skips inflating and binding and
        // only has its contents refreshed below.
        if (convertView == null) {
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.stock_material_scancode_delivery_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LibraryResult data = (LibraryResult) getItem(position);
        // Concatenating with an empty string turns the amount into text, e.g. 3 is shown as "3".
        holder.et_amount.setText(data.getAmount() + "");
        // For example, label A, shelf 3 and layer 2 give the suffix "A-3-2" after the prefix.
        holder.tv_library.setText("库位：" + data.getWarehouse_label() + "-" + data.getShelfNo() + "-" + data.getShelfLayer());

        // New listeners are set on every bind, so a recycled row reports its current position and
        // not the one it was first built for.
        holder.tv_del.setOnClickListener(new OnViewClick(position));
        holder.iv_add.setOnClickListener(new OnViewClick(position));
        holder.iv_sub.setOnClickListener(new OnViewClick(position));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_library)
        TextView tv_library;
        @BindView(R.id.tv_delId)
        TextView tv_del;
        @BindView(R.id.iv_subId)
        ImageView iv_sub;
        @BindView(R.id.et_amountId)
        EditText et_amount;
        @BindView(R.id.iv_addId)
        ImageView iv_add;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class OnViewClick implements View.OnClickListener {
        int pos;

        public OnViewClick(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            Message msg = Message.obtain();
            // The receiver reads the position from arg1 and the row's item from obj.
            msg.arg1 = pos;
            msg.obj = mData.get(pos);
            switch (view.getId()) {
                case R.id.iv_addId:
                    msg.what = R.id.iv_addId;
                    break;
                case R.id.iv_subId:
                    msg.what = R.id.iv_subId;
                    break;
                case R.id.tv_delId:
                    msg.what = R.id.tv_delId;
                    break;
            }
            // sendMessage queues the message on the Handler's looper, so the click is handled
            // later and not inside this call.
            mHandler.sendMessage(msg);
        }
    }

}
