/*
 * Binds one member-card package row of a work order: card name, package item, remaining free uses
 * and expiry.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * 接待页面<br>
 * 工单会员卡信息适配器
 */
public class T3MemberCardAdapter extends BaseAdapter<WorkOrderMealResult> {
    public T3MemberCardAdapter() {
        super(R.layout.t3_member_card_item, new ArrayList<WorkOrderMealResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkOrderMealResult data) {
        holder.setText(R.id.txt_cardName, data.getMealsName()); // 卡名
        holder.setText(R.id.txt_itemName, data.getItemName()); // 套餐
        // Free uses get the unit 次 appended, so 5 shows as "5次".
        holder.setText(R.id.txt_freeTimes, data.getFreeTimes()+"次"); // 剩余次数
        // 0 means the card never expires; any other value is read as epoch milliseconds and
        // formatted by DateUtil.formatDate.
        if (data.getExpire()==0) {
            holder.setText(R.id.txt_available_period, "有效期：无限期"); // 有效期
        }else{
            holder.setText(R.id.txt_available_period,
                    "有效期：" + DateUtil.formatDate(new Date(data.getExpire()))); // 有效期
        }
    }
}
