/*
 * Renders the rows of a stock-check order list, showing the creation date, operator name, remark
 * and a status tag image. The status picks one of three tag drawables, and the date is formatted
 * by DateUtil.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.CheckOrderResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class StockCheckOrderAdapter extends BaseAdapter<CheckOrderResult> {

    public StockCheckOrderAdapter() {
        // The adapter starts with an empty list, and orders are supplied later.
        super(R.layout.fragment_check_order_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckOrderResult data) {
        ImageView img_checkTag = (ImageView) holder.getView(R.id.img_checkTag);
        // A creation time of 0 is shown as "--". Any other value is formatted as year-month-day.
        if (data.getCreateTime() != 0) {
            holder.setText(R.id.txt_checkTime, DateUtil.getDateTime(data.getCreateTime(), "yyyy-MM-dd"));
        } else {
            holder.setText(R.id.txt_checkTime, "--");
        }
        holder.setText(R.id.txt_OperatorName, data.getInventoryOperatorName());
        holder.setText(R.id.txt_remark, "备注：" + data.getMemo());

        // Status -1, status 2, and status 0 or 1 each select a different tag drawable. The tag is
        // made visible whenever a status is present.
        if (data.getStatus() != null) {
            int id = -1;
            switch (data.getStatus()) {
                case -1:
                    id = R.drawable.t4_pandian_tag_zuofei;
                    break;
                case 2:
                    id = R.drawable.t4_pandian_tag_pandianwancheng;
                    break;
                case 0:
                case 1:
                    id = R.drawable.t4_pandian_tag_pandianzhong;
                    break;
            }
            img_checkTag.setVisibility(View.VISIBLE);
            ViewUtil.showImg(img_checkTag, id);
        }

    }

}
