/*
 * Shows shop parts that can be added to an order. Each row shows a selection mark, name, code,
 * price, stock, spec, models, use amount and property tag. The mark comes from
 * OrderUsePartService.containsPart, checked against the list passed to the constructor. That list
 * is held by reference, so the caller's later changes show on the next bind. Taps on the price,
 * the use amount, minus and plus each post a Message to mHandler, with what set to the tapped
 * view's id and obj set to the part. Minus and plus change the part's order use amount before
 * posting, and the handler is left to redraw.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.service.android_service.OrderUsePartService;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AddMaterialAdapter extends BaseAdapter<SpShopPartResult> {

    /**
     * The caller's list of parts already chosen. Each bound part is tested against it to pick the
     * checked or unchecked icon.
     */
    private List<SpShopPartResult> selectResultItems;
    private OrderUsePartService partService = new OrderUsePartService();

    public AddMaterialAdapter(List<SpShopPartResult> selectResultItems) {
        // Starts with an empty data list; rows appear only after data is supplied through the base
        // adapter.
        super(R.layout.fragment_add_material_item,new ArrayList<SpShopPartResult>());
        this.selectResultItems = selectResultItems;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SpShopPartResult data) {

        if(partService.containsPart(selectResultItems,data)){
            holder.setImageResource(R.id.img_select,R.drawable.t4_ruku_duoxuan2);
        }else {
            holder.setImageResource(R.id.img_select,R.drawable.t4_ruku_duoxuan1);
        }

        holder.setText(R.id.txt_appModels,"适用车型："+data.getAppModels());
        holder.setText(R.id.txt_part_name,data.getName());
        holder.setText(R.id.txt_code,"编码："+data.getCode());
        // The price is unboxed and passed through MathUtil.formatDouble before display.
        holder.setText(R.id.txt_price,""+ MathUtil.formatDouble(data.getPrice().doubleValue()));
        holder.setText(R.id.txt_stockNum,"库存 "+ data.getAmount());



        holder.setText(R.id.txt_spec,"规格型号："+data.getSpec());
        holder.setText(R.id.txt_appModels,"适用车型："+data.getAppModels());
        holder.setText(R.id.txt_useNum,""+data.getOrderUseAmount());//使用数量
        holder.setText(R.id.txt_property,ViewUtil.initProperty(data.getProperty()));

        final TextView txt_property = (TextView)holder.getView(R.id.txt_property);
        // A property of 0 hides the tag. Any other value is shown through ViewUtil.initProperty,
        // and the explicit GONE clears a tag left on a recycled row.
        if(data.getProperty() != 0){
            txt_property.setVisibility(View.VISIBLE);
            txt_property.setText(ViewUtil.initProperty(data.getProperty().intValue()));
        }else{
            txt_property.setVisibility(View.GONE);
        }

        // The adapter does not change the price; it only reports the tapped part so the handler
        // can edit it.
        holder.getView(R.id.txt_price).setOnClickListener(new View.OnClickListener() {//零售价格
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = R.id.txt_price;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });

        //使用数量
        holder.getView(R.id.txt_useNum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = R.id.txt_useNum;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });


        holder.getView(R.id.img_sub).setOnClickListener(new View.OnClickListener() {//减
            @Override
            public void onClick(View v) {
                // This button stops at zero: 1 becomes 0, and 0 stays 0. The message is still sent
                // either way, so the handler sees every tap.
                if(data.getOrderUseAmount() >= 1){
                    data.setOrderUseAmount(data.getOrderUseAmount() - 1);
                }
                Message message = Message.obtain();
                message.what = R.id.img_sub;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });

        holder.getView(R.id.img_add).setOnClickListener(new View.OnClickListener() {//加
            @Override
            public void onClick(View v) {
                // No upper bound is applied here. Stock is not compared, so the amount can rise
                // past the shown stock.
                data.setOrderUseAmount(data.getOrderUseAmount() + 1);
                Message message = Message.obtain();
                message.what = R.id.img_add;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });
    }
}
