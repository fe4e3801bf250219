/*
 * Binds one coupon row of a work order: range-specific background and tag, name with remaining
 * count, amount, usable items and validity period.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.WorkOrderCouponsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

/**
 * 接待页面<br>
 * 工单优惠券信息适配器
 */
public class T3CouponMsgAdapter extends BaseAdapter<WorkOrderCouponsResult> {
    public T3CouponMsgAdapter() {
        super(R.layout.t3_coupon_msg_item, new ArrayList<WorkOrderCouponsResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkOrderCouponsResult data) {
        TextView txt_price = (TextView) holder.getView(R.id.txt_price);

        // Range 1 and 2 pick their own artwork and 0 the whole-order artwork; any other value
        // calls neither setter, so the row keeps what the layout or its previously bound item set.
        if (data.getUsableRange()==1) { // 工时
            holder.setBackgroundRes(R.id.lyt_project, R.drawable.t3_kehuhuiyuan_gongshidiyong);
            holder.setImageResource(R.id.img_use, R.drawable.t3_kehuhuiyuan_tag_gongshi);
        } else if (data.getUsableRange()==2) { // 材料
            holder.setBackgroundRes(R.id.lyt_project, R.drawable.t3_kehuhuiyuan_cailiaodiyong);
            holder.setImageResource(R.id.img_use, R.drawable.t3_kehuhuiyuan_tag_cailiao);
        } else if (data.getUsableRange()==0) { // 整单
            holder.setBackgroundRes(R.id.lyt_project, R.drawable.t3_kehuhuiyuan_zhengdandiyong);
            holder.setImageResource(R.id.img_use, R.drawable.t3_kehuhuiyuan_tag_xiangmu);
        }

        // The remaining count follows the fixed separator, so a count of 3 ends the line with "X
        // 3".
        holder.setText(R.id.txt_cardName, data.getCouponName()+"-优惠券   X " + data.getRemainCount());// 卡名
        // The amount is concatenated as returned, with no rounding or fixed decimals.
        txt_price.setText("￥"+data.getMoney());// 抵用额
        holder.setText(R.id.txt_content, "使用范围："+data.getUsableItemNames());// 使用范围
        String endTime = "";
        // An expire time of 0 stands for no end, so the period reads "start—无限期" instead of
        // formatting epoch zero.
        if (data.getExpireTime()==0l) { // 无限期
            endTime = "无限期";
        } else {
            endTime = DateUtil.getDateTime(data.getExpireTime(), "yyyy-MM-dd");
        }
        String time = DateUtil.getDateTime(data.getEffectTime(), "yyyy-MM-dd") + "—" + endTime;
        holder.setText(R.id.txt_available_period, "有效期：" + time);// 有效期
    }
}
