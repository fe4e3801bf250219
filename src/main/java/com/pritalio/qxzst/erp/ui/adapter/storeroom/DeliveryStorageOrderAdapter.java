/*
 * Lists past stock-out records, each showing the vehicle plate, the person who picked the parts
 * and the date of the stock-out.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStorageOrderResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

/**
 * 送货出库：出库记录
 */
public class DeliveryStorageOrderAdapter extends BaseAdapter<DeliveryStorageOrderResult.ResultsBean>{

    public DeliveryStorageOrderAdapter() {
        super(R.layout.delivery_storage_order_item,new ArrayList<DeliveryStorageOrderResult.ResultsBean>());
    }

    @Override
    protected void convert(final BaseViewHolder holder, final DeliveryStorageOrderResult.ResultsBean data) {
        holder.setText(R.id.txt_plateNo,data.getPlateNo());//车牌
        holder.setText(R.id.txt_picking,data.getPickingName());//领料人员
        // A creation time of 0 means none is known, so "--" is shown instead of a date.
        if(data.getCreateTime() != 0L) {
            holder.setText(R.id.txt_time, "出库时间：" + DateUtil.getDateTime(data.getCreateTime(), "yyyy-MM-dd"));
        }else {
            holder.setText(R.id.txt_time, "出库时间：--");
        }
    }
}
