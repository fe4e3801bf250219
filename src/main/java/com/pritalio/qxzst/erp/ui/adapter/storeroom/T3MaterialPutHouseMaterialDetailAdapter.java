/*
 * Renders purchase-detail lines waiting to be put into storage: brand and property labels, name,
 * spec, code, and the total, stored and remaining amounts. It also shows the chosen storage
 * location with this time's quantity. In mode 1 each row shows a put button and a check image
 * driven by the caller's selectItems. The button sends the row's record as a Message through
 * mHandler for handling outside this adapter. Mode 2 hides both controls.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Message;
import android.text.TextUtils;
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

import java.util.List;

public class T3MaterialPutHouseMaterialDetailAdapter extends CommonAdapter<SpPurchaseDetailResult> {

    /**
     * Owned by the caller and only read here, through contains. After changing it, the caller must
     * notify the adapter for the check images to update. It must be non-null when type is 1.
     */
    private List<SpPurchaseDetailResult> selectItems;
    /**
     * 1 selects the put mode and 2 the view-only mode. Any other value skips the switch and leaves
     * the button and image as the view last had them.
     */
    private int type;
    public T3MaterialPutHouseMaterialDetailAdapter(List<SpPurchaseDetailResult> selectItems, int type) {
        this.selectItems = selectItems;
        this.type = type;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_stock_material_put_house_material_detail_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, final SpPurchaseDetailResult data) {
        TextView tv_partBrand = (TextView) holder.getView(R.id.tv_partBrand);
        TextView tv_property = (TextView) holder.getView(R.id.tv_property);
        // Only null hides the brand; an empty string keeps the label visible but blank.
        if (data.getPartBrand() != null) {
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(data.getPartBrand());
        }else {
            tv_partBrand.setVisibility(View.GONE);
        }
        if (data.getProperty() != 0) {
            tv_property.setVisibility(View.VISIBLE);
            tv_property.setText(ViewUtil.initProperty(data.getProperty()));
        }else {
            tv_property.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_partName,data.getName());
        holder.setText(R.id.tv_partSpec,"产品型号："+data.getSpec());
        holder.setText(R.id.tv_oem,"OEM/原厂编码："+data.getCode());
        holder.setText(R.id.tv_totalAmount,""+data.getAmount());
        holder.setText(R.id.tv_putAmount,""+data.getPutinAmount());
        // Remaining equals total minus already stored; for example, 10 ordered with 4 stored shows
        // 6.
        holder.setText(R.id.tv_waitPutAmount,""+(data.getAmount()-data.getPutinAmount()));

        TextView tv_library = (TextView) holder.getView(R.id.tv_library);
        // Built before the check but only shown when the warehouse label is non-empty. For
        // example, warehouse A, shelf 3, layer 2 and a quantity of 5 display as "A-3-2(5)".
        String libraryStr = data.getWarehouse_label() + "-"+ data.getShelfNo_label() + "-"+ data.getShelfLayer_label();
        if (!TextUtils.isEmpty(data.getWarehouse_label())) {
            tv_library.setVisibility(View.VISIBLE);
            tv_library.setText(libraryStr+"("+data.getThisputinAmount()+")");
        }else {
            tv_library.setVisibility(View.GONE);
        }

        TextView tv_put = (TextView) holder.getView(R.id.tv_put);
        final ImageView iv_partsImg = (ImageView) holder.getView(R.id.iv_partsImg);


        switch (type) {
            case 1:
                tv_put.setVisibility(View.VISIBLE);
                iv_partsImg.setVisibility(View.VISIBLE);
                if (isContainer(data)) {
                    ViewUtil.showImg(iv_partsImg, R.drawable.t3_checked);
                } else {
                    ViewUtil.showImg(iv_partsImg, R.drawable.t3_check);
                }

                tv_put.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Message.obtain takes a message from the shared pool. Setting what to the
                        // button's id lets the handler tell this event apart, and obj carries the
                        // tapped record.
                        Message msg = Message.obtain();
                        msg.what = R.id.tv_put;
                        msg.obj = data;
                        mHandler.sendMessage(msg);
                    }
                });
                break;
            case 2:
                iv_partsImg.setVisibility(View.GONE);
                // Clearing the listener and hiding the button keep the view-only mode from sending
                // put messages.
                tv_put.setOnClickListener(null);
                tv_put.setVisibility(View.GONE);
                ViewUtil.showImgFromServer(iv_partsImg, data.getPics());
                break;
        }


    }

    /**
     * Uses List.contains, so selection depends on SpPurchaseDetailResult equality.
     */
    private boolean isContainer(SpPurchaseDetailResult item) {
        return selectItems.contains(item);
    }
}
