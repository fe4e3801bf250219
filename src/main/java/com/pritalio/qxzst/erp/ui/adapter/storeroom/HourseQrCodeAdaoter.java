/*
 * Shows one QR code card per shelf layer by flattening warehouses, then their shelves, then each
 * shelf's layers into a single list position. getCount sums the layers, and getItem walks the same
 * order to build a SpWarehouseAndroid. That object has a QR payload of "id-shelfNo-layer-name" and
 * a label of "name-shelfNo-layer". getView renders the QR bitmap, and the print button posts the
 * item to the Handler from setHandler, which must be set before any click.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.storeroom.SpShelfResult;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseAndroid;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.QrCodeUtil;

import java.util.List;

public class HourseQrCodeAdaoter extends BaseListAdapter<SpWarehouseResult> {

    QrCodeUtil util = new QrCodeUtil();
    /**
     * Receives the print-button messages; null until setHandler is called.
     */
    private Handler handler;

    public HourseQrCodeAdaoter(List<SpWarehouseResult> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // Every shelf layer counts as one row, so a warehouse with shelves of 3 and 2 layers gives
        // 5; a shelf list that is null adds nothing.
        int total = 0;
        if (mDatas == null) {
            return total;
        } else {
            for (SpWarehouseResult data : mDatas) {
                List<SpShelfResult> lists = data.getShelfs();
                if (lists != null) {
                    for (SpShelfResult list : lists) {
                        total += list.getLayers();
                    }
                }
            }
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        // Built fresh on each call, so callers get a new object per position.
        SpWarehouseAndroid hourse = new SpWarehouseAndroid();
        int index = 0;
        for (SpWarehouseResult data : mDatas) {
            List<SpShelfResult> lists = data.getShelfs();
            if (lists != null) {
                for (SpShelfResult list : lists) {
                    // Layers are numbered from 1 while index counts from 0 across all shelves;
                    // with shelves of 3 and 2 layers, position 3 is the second shelf's layer 1.
                    for (int i = 1; i <= list.getLayers(); i++) {
                        if (index == position) {
                            String locQrCode = data.getId() + "-" + list.getNo() + "-" + i + "-" + data.getName();
                            hourse.setLocQrCode(locQrCode);
                            hourse.setLocName(data.getName() + "-" + list.getNo() + "-" + i);
                            return hourse;
                        }
                        index++;
                    }

                }
            }
        }
        // A position past the last layer falls through to an empty object with no code or name
        // set.
        return hourse;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.stock_hourse_loc_qrcode_item, null, true);
            mViewHolder = new ViewHolder(convertView);
            android.view.ViewGroup.LayoutParams layoutParams = mViewHolder.hourseLoc.getLayoutParams();
            // Makes the QR image square; this runs only on inflation because recycled views keep
            // their layout params.
            layoutParams.height = layoutParams.width;
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final SpWarehouseAndroid item = (SpWarehouseAndroid) getItem(position);
        // The QR bitmap is generated again on every getView call, half the screen width on each
        // side.
        Bitmap bindbitmap = util.createQRImage(item.getLocQrCode(), MobileUtil.getScreenWidth() / 2, MobileUtil.getScreenWidth() / 2);
        mViewHolder.hourseLoc.setImageBitmap(bindbitmap);
        mViewHolder.hourseLocText.setText(item.getLocName());
        mViewHolder.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.obj = item;
                // The message has no what set and carries only the item, so the handler tells it
                // apart by its obj.
                handler.sendMessage(message);
            }
        });


        return convertView;
    }

    /**
     * Holder cached in the row view's tag; its fields are filled by the generated ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.hourseLoc)
        ImageView hourseLoc;
        @BindView(R.id.hourseLocText)
        TextView hourseLocText;
        @BindView(R.id.printButton)
        TextView printButton;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
