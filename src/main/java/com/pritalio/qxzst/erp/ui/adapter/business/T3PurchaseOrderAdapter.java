/*
 * Shows the parts of a purchase order, each with its name, brand, OEM code, stored total price,
 * quantity and picture. A helper maps part-property codes to labels.
 */
package com.pritalio.qxzst.erp.ui.adapter.business;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.business.SpShopCartPartResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * <pre>
 * desc : 采购-采购订单--列表适配器
 * </pre>
 */
public class T3PurchaseOrderAdapter extends CommonAdapter<SpShopCartPartResult> {


    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_business_purchase_order_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SpShopCartPartResult data) {
        holder.setText(R.id.tv_partName, data.getPartName());
        holder.setText(R.id.tv_partBrand, "品牌：" + data.getPartBrand());
        holder.setText(R.id.tv_oem, "OEM：" + data.getPartCode());
        // Shows the total stored on the item rather than working it out from quantity and price.
        holder.setText(R.id.tv_partPrice, "￥" + String.format("%.2f", data.getTotalPrice()));
        holder.setText(R.id.tv_partAmount, "数量：" + data.getNum());
        ViewUtil.showPartImg((ImageView) holder.getView(R.id.iv_part), data.getPartPic());
    }

    /**
     * Codes 1, 2 and 3 map to their labels and any other code gives an empty string. A null
     * argument throws NullPointerException when the switch unboxes it.
     */
    private String initProperty(Integer p){
        String property = "";
        switch (p) {
            case 1:
                property = "原厂件";
                break;
            case 2:
                property = "品牌件";
                break;
            case 3:
                property = "副厂件";
                break;
        }
        return property;
    }

}
