/*
 * Binds one row of a vehicle's order history: mileage, factory-exit date, paid price and a
 * service-type tag.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

/**
 * 接待页面<br>
 * 我的工单  ->  车辆详情  ->  历史记录列表适配器 <br>
 */
public class T3OrderHistoryMainAdapter extends BaseAdapter<SpHyOrderResult> {
    public T3OrderHistoryMainAdapter() {
        super(R.layout.t3_rec_order_history_item, new ArrayList<SpHyOrderResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, SpHyOrderResult data) {
        holder.setText(R.id.txt_km, "公里数：" + data.getMileage() + "KM");
        // Only the finish time is shown, formatted as yyyy.MM.dd.
        holder.setText(R.id.txt_time, "出厂：" + DateUtil.getDateTime(data.getRealTime(), "yyyy.MM.dd"));
        // The price is concatenated as returned, without fixed two-decimal formatting.
        holder.setText(R.id.txt_price, "￥" + data.getOrderPayPrice());

        TextView txt_item_tag = (TextView) holder.getView(R.id.txt_item_tag);
        // The tag defaults to 无, and the switch replaces it only for codes 1 to 4, so a null type
        // or a code such as 0 both show 无.
        String typeStr = "无";
        if (data.getType()==null) { // 无类型
            typeStr = "无";
        } else {
            switch (data.getType()) { // 项目
                case 1:
                    typeStr = "一般维修";
                    break;
                case 2:
                    typeStr = "洗美装";
                    break;
                case 3:
                    typeStr = "保养";
                    break;
                case 4:
                    typeStr = "保险理赔";
                    break;
                default:
                    break;
            }
        }
        txt_item_tag.setText(typeStr);
    }

}
