/*
 * Binds rows for parts on an inbound receipt: the name, the brand, the code, a line total, an
 * optional property tag, and either a location summary or a prompt. Clicks on the location or
 * delete views send a Message to the inherited mHandler. Its what is the clicked view's id and its
 * obj is the row's item, so the handler's owner does the edit or removal.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.MaterialPutPartsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class MaterialPutStorageNewAdapter extends BaseAdapter<MaterialPutPartsResult.ResultsBean> {

    public MaterialPutStorageNewAdapter() {
        super(R.layout.material_put_new_item, new ArrayList<MaterialPutPartsResult.ResultsBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, final MaterialPutPartsResult.ResultsBean data) {
        //赋值
        holder.setText(R.id.txt_name, data.getPartName());
        holder.setText(R.id.txt_brand, data.getPartBrand());
        holder.setText(R.id.txt_code, "编码：" + data.getCode());
        // Line total is unit price times amount, so 12.5 times 4 shows 50.0, unformatted.
        holder.setText(R.id.txt_price, "" + (data.getPartPrice().doubleValue() * data.getPartAmount()));
        TextView txt_property = holder.getView(R.id.txt_property);
        //判断属性
        if (data.getProperty() != 0) {
            txt_property.setVisibility(View.VISIBLE);
            txt_property.setText(ViewUtil.initProperty(data.getProperty()));
        } else {
            txt_property.setVisibility(View.GONE);
        }

        //库位
        TextView txt_library = holder.getView(R.id.txt_library);
        // The shelf layer is optional: warehouse W, shelf 3, layer 2 gives "W-3-2", and with no
        // layer it gives "W-3".
        if (!TextUtils.isEmpty(data.getWarehouseName())) {
            String library;
            if (data.getShelfLayer() != null) {
                library = data.getWarehouseName() + "-" + data.getShelfNo() + "-" + data.getShelfLayer();
            } else {
                library = data.getWarehouseName() + "-" + data.getShelfNo();
            }
            library = "库位：" + library + " 数量：" + data.getPartAmount() + " 单价：￥" + data.getPartPrice();
            txt_library.setText(library);
        } else {
            // No warehouse name yet, so the row shows a prompt to fill in location, quantity and
            // unit price.
            txt_library.setText("填写库位-数量-单价");
        }

        txt_library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.txt_library;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });

        // Delete only forwards the item; this adapter's list is unchanged until the handler's
        // owner updates it.
        holder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.txt_delete;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });

    }

}
