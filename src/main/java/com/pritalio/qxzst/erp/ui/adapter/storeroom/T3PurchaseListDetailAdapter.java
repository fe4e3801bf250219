/*
 * Binds purchase orders into a list showing day, supplier, total price and purchase channel. For
 * online orders the payment status is shown only when the constructor's type is 1; offline orders
 * never show it.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.List;

public class T3PurchaseListDetailAdapter extends BaseAdapter<SpPurchaseResult> {


    /**
     * Only 1 enables the payment status text; any other value hides it on online rows.
     */
    private int type;

    public T3PurchaseListDetailAdapter(int type, List<SpPurchaseResult> mData) {
        super(R.layout.t3_stock_purchase_list_detail_item, mData);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpPurchaseResult data) {
        holder.setText(R.id.tv_time, DateUtil.getDateTime(data.getPurchaseTime(), "yyyy-MM-dd") + "");
        holder.setText(R.id.tv_supplier, "供应商：" + data.getSupplierName());
        // A null total shows as "￥ 0".
        holder.setText(R.id.tv_price, data.getAllPrice() == null ? "￥ 0" : "￥ " + data.getAllPrice());
        TextView tv_payState = (TextView) holder.getView(R.id.tv_payState);
        TextView tv_purchaseWay = (TextView) holder.getView(R.id.tv_purchaseWay);

        // isOnline 1 is an e-commerce purchase and 0 an auto-parts-market purchase; other values
        // leave both views as previously bound.
        if (data.getIsOnline() == 1) {
            tv_payState.setVisibility(View.VISIBLE);
            tv_purchaseWay.setText("电商采购");
            if (type == 1) {
                tv_payState.setVisibility(View.VISIBLE);
                // payStatus 1 reads as paid, and any other value as unpaid.
                if (data.getPayStatus() == 1) {
                    tv_payState.setText("已支付");
                } else {
                    tv_payState.setText("未支付");
                }
            } else {
                tv_payState.setVisibility(View.GONE);
            }
        } else if (data.getIsOnline() == 0) {
            tv_payState.setVisibility(View.GONE);
            tv_purchaseWay.setText("汽配城采购");
        }
    }

}
