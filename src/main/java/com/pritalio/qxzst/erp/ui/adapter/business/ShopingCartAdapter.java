/*
 * Binds shopping-cart parts to rows showing name, brand, OEM code, picture, quantity and line
 * total, plus a check icon that reflects whether the part is in the caller's selection list. Six
 * views in each row report taps to mHandler through ViewClick, with the part as the message
 * object. The handler does every change (quantity, delete, selection) and must be set before any
 * tap.
 */
package com.pritalio.qxzst.erp.ui.adapter.business;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.business.SpShopCartPartResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * <pre>
 * desc : 购物车列表适配器
 * </pre>
 */
public class ShopingCartAdapter extends CommonAdapter<SpShopCartPartResult> {

    /**
     * The caller's own selection list, only read here. After changing it, the caller must redraw
     * for the check icons to follow.
     */
    private List<SpShopCartPartResult> itemSelect;

    public ShopingCartAdapter(List<SpShopCartPartResult> itemSelect) {
        this.itemSelect = itemSelect;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.business_shopingcar_parts_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SpShopCartPartResult data) {
        holder.setText(R.id.tv_partName, data.getPartName());
        holder.setText(R.id.tv_partBrand, "品牌：" + data.getPartBrand());
        holder.setText(R.id.tv_oem, "OEM：" + data.getPartCode());

        ViewUtil.showPartImg((ImageView) holder.getView(R.id.iv_part), data.getPartPic());

        holder.setText(R.id.tv_amount, data.getNum() + "");
        // getPrice() must not return null, because doubleValue is called on it directly.
        double price = data.getPrice().doubleValue();
        // The line total is quantity times unit price, for example 3 × 12.5 = 37.5, shown as
        // "￥37.50".
        double totalPrice = data.getNum() * price;
        // Binding also writes the computed total back onto the item, so getTotalPrice on it
        // matches what the row shows.
        data.setTotalPrice(totalPrice);
        holder.setText(R.id.tv_totalPrice, "￥" + String.format("%.2f", totalPrice));
        if (isContainer(data)) {
            ViewUtil.showImg((ImageView) holder.getView(R.id.iv_partSelect), R.drawable.t3_checked);
        } else {
            ViewUtil.showImg((ImageView) holder.getView(R.id.iv_partSelect), R.drawable.t3_check);
        }
        // One listener class serves all six views, and the tapped view's id tells the handler
        // which action was chosen.
        holder.getView(R.id.iv_subId).setOnClickListener(new ViewClick(data));
        holder.getView(R.id.iv_addId).setOnClickListener(new ViewClick(data));
        holder.getView(R.id.iv_delete).setOnClickListener(new ViewClick(data));
        holder.getView(R.id.iv_partSelect).setOnClickListener(new ViewClick(data));
        holder.getView(R.id.tv_amount).setOnClickListener(new ViewClick(data));
        holder.getView(R.id.ll_selectPart).setOnClickListener(new ViewClick(data));

    }

    class ViewClick implements View.OnClickListener {
        private SpShopCartPartResult data;

        public ViewClick(SpShopCartPartResult data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            Message msg = Message.obtain();
            // The message code is set to the tapped view's id, so the handler can switch on the
            // same ids.
            switch (v.getId()) {
                case R.id.iv_addId:
                    msg.what = R.id.iv_addId;
                    break;
                case R.id.iv_delete:
                    msg.what = R.id.iv_delete;
                    break;
                case R.id.iv_partSelect:
                    msg.what = R.id.iv_partSelect;
                    break;
                case R.id.iv_subId:
                    msg.what = R.id.iv_subId;
                    break;
                case R.id.ll_selectPart:
                    msg.what = R.id.ll_selectPart;
                    break;
                case R.id.tv_amount:
                    msg.what = R.id.tv_amount;
                    break;
            }

            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }


    //判断该item是否存在
    private boolean isContainer(SpShopCartPartResult item) {
        // Membership uses the list's equals-based contains, so an equal copy of a part also counts
        // as selected.
        return itemSelect.contains(item);
    }

}
