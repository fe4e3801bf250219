/*
 * Binds parts waiting to be purchased, each row with name, brand, property, original code, amount,
 * use, supplier and a selection icon. The selected list is owned by the caller and is read during
 * every bind, so the icon reflects selection only as of the latest bind. Taps on a row's delete
 * icon or "more" area send a Message, whose what is the tapped view id and whose obj is the part,
 * to the adapter's handler.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class T3PurchaseListWaitAdapter extends BaseAdapter<SpDemandPartResult> {


    /**
     * Shared with the caller, which adds and removes parts; this adapter only reads it.
     */
    private List<SpDemandPartResult> selectItems;

    public T3PurchaseListWaitAdapter(List<SpDemandPartResult> data, List<SpDemandPartResult> selectItems) {
        super(R.layout.t3_stock_purchase_list_wait_item, data);
        this.selectItems = selectItems;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpDemandPartResult data) {
        TextView tv_partBrand = (TextView) holder.getView(R.id.tv_partBrand);
        TextView tv_partProtery = (TextView) holder.getView(R.id.tv_partProterty);

        if (!TextUtils.isEmpty(data.getBrand())) {
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(data.getBrand());
        } else {
            tv_partBrand.setVisibility(View.GONE);
        }

        // Property 0 means none is set, so the label is hidden; other codes go through
        // ViewUtil.initProperty.
        if (data.getProperty() != 0) {
            tv_partProtery.setVisibility(View.VISIBLE);
            tv_partProtery.setText(ViewUtil.initProperty(data.getProperty()));
        } else {
            tv_partProtery.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_partName, data.getName());
        holder.setText(R.id.tv_oem, "OEM/原厂编码：" + data.getCode());
        // Prefixing "" makes a String, keeping the int out of the resource-id overload of setText.
        holder.setText(R.id.tv_amount, "" + data.getAmount());
        // Type 0 reads as material for a work order, and any other type as stock preparation.
        holder.setText(R.id.tv_partUse, data.getType() == 0 ? "工单用料" : "备货");
        holder.setText(R.id.supplyName, data.getSupplierName() == null ? "供应商：无" : "供应商：" + data.getSupplierName());

        // contains compares with equals, so selection follows SpDemandPartResult's equality.
        if (selectItems.contains(data)) {
            ViewUtil.showImg((ImageView) holder.getView(R.id.iv_partSelect), R.drawable.t3_kehuhuiyuan_xuanzhong);
        } else {
            ViewUtil.showImg((ImageView) holder.getView(R.id.iv_partSelect), R.drawable.t3_kehuhuiyuan_weixuanzhong);
        }
        ((ImageView) holder.getView(R.id.deleteItem)).setOnClickListener(new ClickListener(data));
        ((ViewGroup) holder.getView(R.id.ll_more)).setOnClickListener(new ClickListener(data));
    }

    /**
     * One listener per bound view, holding the part of the row it was bound with.
     */
    private class ClickListener implements View.OnClickListener {
        private SpDemandPartResult data;

        public ClickListener(SpDemandPartResult data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            Message msg = Message.obtain();
            // The clicked view id is copied into what, so the handler can tell delete from "more"
            // apart.
            switch (v.getId()) {
                case R.id.deleteItem:
                    msg.what = R.id.deleteItem;
                    break;
                case R.id.ll_more:
                    msg.what = R.id.ll_more;
                    break;
            }
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }
}
