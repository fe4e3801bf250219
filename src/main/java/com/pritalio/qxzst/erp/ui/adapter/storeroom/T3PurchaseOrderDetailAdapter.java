/*
 * Binds the part lines of a purchase order: brand, property label, name, spec, OEM code, total
 * price, amount and a picture loaded from the server.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class T3PurchaseOrderDetailAdapter extends CommonAdapter<SpPurchaseDetailResult> {


    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_stock_purchase_order_detail_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SpPurchaseDetailResult data) {
        TextView tv_partBrand = (TextView) holder.getView(R.id.tv_partBrand);
        TextView tv_partProtery = (TextView) holder.getView(R.id.tv_property);

        // Only null hides the brand here, so an empty brand still shows an empty label.
        if (data.getPartBrand() != null) {
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(data.getPartBrand());
        } else {
            tv_partBrand.setVisibility(View.GONE);
        }

        // Property 0 hides the label; codes 1 to 3 get a label from initProperty below.
        if (data.getProperty() != 0) {
            tv_partProtery.setVisibility(View.VISIBLE);
            tv_partProtery.setText(initProperty(data.getProperty()));
        } else {
            tv_partProtery.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_partName, data.getName());
        holder.setText(R.id.tv_spec, "产品型号：" + data.getSpec());
        holder.setText(R.id.tv_oem, "OEM：" + data.getCode());
        holder.setText(R.id.tv_carModel, "适用车型：");
        // Formats to two decimals in the default locale, e.g. a total of 12.5 shows as "￥12.50".
        holder.setText(R.id.tv_partPrice, "￥" + String.format("%.2f", data.getTotalPrice()));
        holder.setText(R.id.tv_partAmount, "数量：" + data.getAmount());
        // Passes the part's picture reference to ViewUtil, which loads it into the row image.
        ViewUtil.showImgFromServer((ImageView) holder.getView(R.id.iv_part), data.getPics());
    }

    /**
     * Maps 1, 2 and 3 to their property labels; any other code yields an empty string.
     */
    private String initProperty(Integer p) {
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
