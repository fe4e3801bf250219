/*
 * Renders meal package cards for a work order: free-use count with item name, package name, expiry
 * date and a status badge. The badge state comes from WorkOrderManager, which checks the package
 * against the list of selected order items given through setOrderItems. Each bind reads that list,
 * so it should be set before the list is shown or refreshed.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderManager;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击套餐
 */

public class WorkOrderMealAdapter extends BaseAdapter<WorkOrderMealResult> {
    /**
     * 已选择的项目、工时、材料
     */
    private List<SpOrderItemResult> orderItems;

    public WorkOrderMealAdapter() {
        super(R.layout.fragment_work_order_meals_item, new ArrayList<WorkOrderMealResult>());
    }

    public void setOrderItems(List<SpOrderItemResult> orderItems) {
        this.orderItems = orderItems;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderMealResult item) {

        TextView txt_meals_status=helper.getView(R.id.txt_meals_status);

        // For example three free uses of an item show as "3次" followed by the item name.
        helper.setText(R.id.txt_freeTimes,item.getFreeTimes()+"次"+item.getItemName());
        helper.setText(R.id.txt_meals_name,item.getMealsName());

        //有效期截止时间
        TextView txt_date=helper.getView(R.id.txt_date);
        // An expiry of 0 means no end date.
        if (item.getExpire() == 0) {
            txt_date.setText("截止日期：无限期");
        }else {
            txt_date.setText("截止日期：" + DateUtil.getDateTime(item.getExpire(), "yyyy-MM-dd"));
        }

        // The pink card is set before the status switch because the applied case changes only
        // alpha and relies on this background.
        helper.getView(R.id.imglaout).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.t3_kaquan_pink));
        //套餐可使用，不可使用，取消使用判断
        int status= WorkOrderManager.getMealItemsUseStatus(orderItems,item);
        // Status 0 is unusable, 1 already applied, 2 available.
        switch (status){
            case 0://不可使用
                helper.getView(R.id.imglaout).setAlpha(1);
                helper.getView(R.id.imglaout).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.t3_kaquan_grey));
                txt_meals_status.setText("不可\n使用");
                txt_meals_status.setAlpha(1);
                txt_meals_status.setTextColor(ResourceUtils.getColor(R.color.t3_black_light_font));
                break;

            case 1://已使用
                // Applied packages keep the pink card but dim it and the label to 60%.
                helper.getView(R.id.imglaout).setAlpha(0.6f);
                txt_meals_status.setText("取消\n使用");
                txt_meals_status.setAlpha(0.6f);
                txt_meals_status.setTextColor(ResourceUtils.getColor(R.color.t3_black_light_font));
                break;

            case 2://可使用
                helper.getView(R.id.imglaout).setAlpha(1);
                helper.getView(R.id.imglaout).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.t3_kaquan_pink));
                txt_meals_status.setText("点击\n使用");
                txt_meals_status.setAlpha(1);
                txt_meals_status.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
                break;

        }
    }


}
