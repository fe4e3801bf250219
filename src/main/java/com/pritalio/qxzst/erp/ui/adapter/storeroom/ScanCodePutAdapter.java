/*
 * Adapts a list of storage locations into read-only scan-code put-away rows for a list view. Each
 * row shows a location line built from warehouse label, shelf number and shelf layer, plus the
 * stored amount when it is positive. Taps on delete and print are sent as Messages to the Handler
 * given at construction, with the position in arg1, the item in obj and the view id in what. The
 * caller's list is kept by reference.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.storeroom.LibraryResult;

import java.util.List;

public class ScanCodePutAdapter extends BaseAdapter {

    private List<LibraryResult> mData;
    private Handler mHandler;

    public ScanCodePutAdapter(List<LibraryResult> mData, Handler mHandler) {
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
        // The holder travels as the view's tag, so recycled rows reuse their bound views.
        if (convertView == null) {
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.stock_material_scancode_put_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LibraryResult data = (LibraryResult) getItem(position);
        // An amount of 5 appends a suffix ending in 5. An amount of 0 or less appends nothing, so
        // only the location is shown.
        String amount = data.getAmount() > 0 ? ("   当前库入库数量：" + data.getAmount()) : "";
        holder.tv_library.setText("库位：" + data.getWarehouse_label() + "-" + data.getShelfNo() + "-" + data.getShelfLayer() + amount);

        // Listeners are rebuilt on each bind so that a recycled row carries its current position.
        holder.tv_del.setOnClickListener(new OnViewClick(position));
        holder.tv_Print.setOnClickListener(new OnViewClick(position));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_library)
        TextView tv_library;
        @BindView(R.id.tv_delId)
        TextView tv_del;
        @BindView(R.id.tv_Print)
        TextView tv_Print;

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
        public void onClick(View v) {
            Message msg = Message.obtain();
            msg.arg1 = pos;
            // Sends the item as well as its position, so the receiver does not need its own copy
            // of the list.
            msg.obj = mData.get(pos);
            // what tells the receiver which of the two views was tapped.
            switch (v.getId()) {
                case R.id.tv_Print:
                    msg.what = R.id.tv_Print;
                    break;
                case R.id.tv_delId:
                    msg.what = R.id.tv_delId;
                    break;
            }
            mHandler.sendMessage(msg);
        }
    }

}
