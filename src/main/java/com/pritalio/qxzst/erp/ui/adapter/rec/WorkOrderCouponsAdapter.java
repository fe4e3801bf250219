/*
 * Renders coupon cards for a work order: amount with usage range, name, remaining count, expiry
 * date and a status badge. The badge state comes from WorkOrderManager, which compares the coupon
 * against the selected order items set through setOrderItems. Each bind reads that field, so it
 * should be set before the list is shown or refreshed.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderCouponsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderManager;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;

/**
 * 点击优惠劵
 */

public class WorkOrderCouponsAdapter extends BaseAdapter<WorkOrderCouponsResult> {
    /**
     * 已选择的项目、工时、材料
     */
    private SpOrderItemResult orderItems;

    public WorkOrderCouponsAdapter() {
        super(R.layout.fragment_work_order_coupons_item, new ArrayList<WorkOrderCouponsResult>());
    }

    public void setOrderItems(SpOrderItemResult orderItems) {
        this.orderItems = orderItems;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderCouponsResult item) {
        // Ranges other than 0, 1 or 2 leave the label empty; for example money 50 with range 1
        // shows "50元  工时".
        String useRange="";
        switch (item.getUsableRange()) {//使用范围 0 项目 1 工时 2 材料
            case 0:
                useRange="项目";
                break;
            case 1:
                useRange="工时";
                break;
            case 2:
                useRange="材料";
                break;
        }
        helper.setText(R.id.txt_money,item.getMoney()+"元  "+useRange);
        helper.setText(R.id.txt_coupon_name,item.getCouponName());
        helper.setText(R.id.txt_remainCount,item.getRemainCount()+"张");

        TextView txt_date=helper.getView(R.id.txt_date);
        TextView txt_coupons_status=helper.getView(R.id.txt_coupons_status);
        // An expiry time of 0 means the coupon never expires, shown as an open-ended date.
        if (item.getExpireTime() == 0) {
            txt_date.setText("截止日期：无限期");
        }else{
            txt_date.setText("截止日期："+DateUtil.getDateTime(item.getExpireTime(),"yyyy-MM-dd"));
        }

        //优惠券可使用，不可使用判断
        int status= WorkOrderManager.getCouponsUseStatus(orderItems,item);
        // Status 0 is unusable, 1 already applied, 2 available; each case sets background, alpha,
        // text and colour so a recycled card keeps nothing from its previous coupon.
        switch (status){
            case 0://不可使用
                helper.getView(R.id.imglaout).setAlpha(1);
                helper.getView(R.id.imglaout).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.t3_kaquan_grey));
                // Unusable coupons get the grey card and the lighter font at full opacity.
                txt_coupons_status.setText("不可\n使用");
                txt_coupons_status.setAlpha(1);
                txt_coupons_status.setTextColor(ResourceUtils.getColor(R.color.t3_black_light_font));
                break;

            case 1://已使用
                // The applied state shows the usable card background, dimmed with its label to 60%.
                helper.getView(R.id.imglaout).setAlpha(0.6f);
                helper.getView(R.id.imglaout).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.t3_kaquan_blue));
                txt_coupons_status.setText("取消\n使用");
                txt_coupons_status.setAlpha(0.6f);
                txt_coupons_status.setTextColor(ResourceUtils.getColor(R.color.t3_black_light_font));
                break;

            case 2://可使用
                helper.getView(R.id.imglaout).setAlpha(1);
                helper.getView(R.id.imglaout).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.t3_kaquan_blue));
                // Available coupons show the blue card at full opacity with the darker font,
                // inviting a tap to apply.
                txt_coupons_status.setText("点击\n使用");
                txt_coupons_status.setAlpha(1);
                txt_coupons_status.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
                break;

        }

    }



}
