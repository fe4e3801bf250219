/*
 * Lists the parts on an inquiry sheet with a numbered description and an optional photo. Taps on
 * the select button or the photo are forwarded to the adapter's mHandler as messages.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.PartInfo;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * <p/>
 * 接待－工单－材料－询价单 列表适配器
 */
public class T3OrderCreateAskPriceAdapter extends CommonAdapter<PartInfo> {

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(),
                R.layout.t3_rec_order_main_material_ask_price_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, final PartInfo data) {
        // Numbering starts at 1, so position 0 reads "1、" followed by the part name and codes.
        holder.setText(R.id.txt_msg, (pos + 1) + "、" + data.getPartName() +
                "—原厂编码:" + data.getPartNumber() + "—图号:" + data.getPartNumberIndexRef());

        // Only a non-empty path loads an image. Null or empty clears it (the layout sets none).
        if (!TextUtils.isEmpty(data.getImgPath())) { // 有照片显示照片，无照片，显示默认（由布局设置）
            ViewUtil.showImg((ImageView) holder.getView(R.id.img_ask), data.getImgPath());
        } else {
            ((ImageView) holder.getView(R.id.img_ask)).setImageDrawable(null);
        }
        // Listeners are set again on every bind, so a tap always carries the item currently bound
        // to this row.
        holder.getView(R.id.txt_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 发送数据到frgment
                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message msg = Message.obtain();
                // The receiver tells the two taps apart by what, which holds the id of the tapped
                // view, and reads the part from obj.
                msg.what = R.id.txt_select;
                msg.obj = data;
                mHandler.sendMessage(msg);

            }
        });
        holder.getView(R.id.img_ask).setOnClickListener(new View.OnClickListener() { // 图片点击
            @Override
            public void onClick(View v) { // 发送数据到frgment
                Message msg = Message.obtain();
                msg.what = R.id.img_ask;
                msg.obj = data;
                mHandler.sendMessage(msg);

            }
        });
    }

}
