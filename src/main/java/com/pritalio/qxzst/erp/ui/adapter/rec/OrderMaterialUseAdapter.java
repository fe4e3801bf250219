/*
 * Binds the parts chosen for an order into the same two-sided row layout used for source parts,
 * starting from an empty list that is filled later. A part counts as selected when the part
 * service finds it in the shared selected-parts list. Its quantity controls appear only if the
 * service also reports that the part can be removed. Price and quantity taps send a Message with
 * the part to the inherited handler, and the minus and plus buttons change the part's order amount
 * in place before signalling. Flipping rotates the whole row and swaps faces when the animation
 * ends, and each bind resets the row to its front.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.service.android_service.OrderUsePartService;
import com.pritalio.qxzst.erp.service.ui_service.AppAnimListener;
import com.pritalio.qxzst.erp.ui.anim.Rotate0To360;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderMaterialUseAdapter extends BaseAdapter<SpShopPartResult> {
    /**
     * Asked on every bind whether a part is selected and whether it may be removed.
     */
    private OrderUsePartService partService = new OrderUsePartService();
    /**
     * Held by reference, so changes to the caller's list appear on the next bind.
     */
    private List<SpShopPartResult> selectResultItems;

    //初始化必要数据
    public OrderMaterialUseAdapter(List<SpShopPartResult> selectResultItems) {
        // Row data starts as a new empty list. The selected list passed in is used only for the
        // checks in convert and is not shown as rows.
        super(R.layout.t3_rec_order_main_material_src_item, new ArrayList<>());
        this.selectResultItems = selectResultItems;
    }


    @Override
    protected void convert(BaseViewHolder holder, SpShopPartResult materialItem) {
        // 检测对应项目是否选中的逻辑
        if (partService.containsPart(selectResultItems, materialItem)) {
            // Two checks apply. containsPart decides the icon and removePartAble decides whether
            // the count layout appears, so a selected part that cannot be removed shows as checked
            // with no quantity buttons.
            holder.setImageResource(R.id.selectImg, R.drawable.t3_checked);
            // 是否需要显示 数量选择框
            if (partService.removePartAble(selectResultItems, materialItem)) {
                holder.getView(R.id.countLayout).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.countLayout).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.countLayout).setVisibility(View.GONE);
            holder.setImageResource(R.id.selectImg, R.drawable.t3_weixuanzhong);
        }

        //简单页（正面）
        holder.setText(R.id.carpreMode, "适用车型：" + materialItem.getAppModels());// 适用车型
        holder.setText(R.id.itemName, materialItem.getName());// 名称
        holder.setText(R.id.itembrand, materialItem.getPartBrand());// 商品品牌
        // Code and spec are joined by a newline into two lines.
        holder.setText(R.id.itemoemcode, materialItem.getCode() + "\n" + materialItem.getSpec());// 类别编码+商品型号
        // The double value is shown, so a price of 8 reads "¥8.0".
        holder.setText(R.id.priceValue, "¥" + materialItem.getPrice().doubleValue());//售价
        holder.setText(R.id.stockValue, "库存 " + materialItem.getAmount());//库存
        //详细页（背面）
        holder.setText(R.id.spec, "规格型号：" + materialItem.getSpec());// 规格型号
        holder.setText(R.id.carMode, "适用车型：" + materialItem.getAppModels());// 适用车型
        holder.setText(R.id.useCount, materialItem.getOrderUseAmount() + "");// 用量

        // 检测是否上下架
        TextView itempro = (TextView) holder.getView(R.id.itempro);
        // Zero hides the shelf-status label, and any other value gets its text from
        // ViewUtil.initProperty.
        if (materialItem.getProperty() != 0) {
            itempro.setVisibility(View.VISIBLE);
            itempro.setText(ViewUtil.initProperty(materialItem.getProperty()));//上下架状态
        } else {
            itempro.setVisibility(View.GONE);
        }

        //列表项的多控件点击事件
        holder.getView(R.id.priceValue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what holds the tapped view's id and obj the part, so the handler knows which
                // field to edit and for which part.
                Message msg = Message.obtain();
                msg.what = R.id.priceValue;
                msg.obj = materialItem;
                mHandler.sendMessage(msg);
            }
        });
        holder.getView(R.id.useCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.useCount;
                msg.obj = materialItem;
                mHandler.sendMessage(msg);
            }
        });
        // 减
        holder.getView(R.id.lessPart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At an amount of 1 the tap is ignored and no message goes out, so this button
                // keeps the amount at 1 or more.
                if (materialItem.getOrderUseAmount() > 1) {
                    materialItem.setOrderUseAmount(materialItem.getOrderUseAmount() - 1);
                    mHandler.sendEmptyMessage(R.id.lessPart);
                }
            }
        });
        // 加
        holder.getView(R.id.addPart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The amount is raised with no upper limit before the handler is told.
                materialItem.setOrderUseAmount(materialItem.getOrderUseAmount() + 1);
                mHandler.sendEmptyMessage(R.id.addPart);
            }
        });

        // 正面翻背面
        holder.getView(R.id.partPre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotate3D(holder.getConvertView(), holder, 1);
            }
        });

        //背面翻正面
        holder.getView(R.id.partBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotate3D(holder.getConvertView(), holder, 2);
            }
        });

        // 在数据绑定完成后 重新设置正反面为默认视图
        holder.getView(R.id.preLayout).setVisibility(View.VISIBLE);
        // A recycled row may still be flipped to its back, so the front is reset after binding.
        // INVISIBLE keeps the hidden layout's space, while GONE drops the unused button.
        holder.getView(R.id.partPre).setVisibility(View.VISIBLE);
        holder.getView(R.id.partBack).setVisibility(View.GONE);
        holder.getView(R.id.backLayout).setVisibility(View.INVISIBLE);
    }


    /**
     * 翻转动画，结束后切换正反面
     *
     * @param layout 执行翻转动画的view
     * @param holder 列表项holder
     * @param mode   1：正面翻背面，2：背面翻正面
     */
    private void rotate3D(View layout, final BaseViewHolder holder, final int mode) {
        // The face swap waits for onAnimationEnd, and modes other than 1 or 2 animate without
        // swapping.
        Rotate0To360 rotate3D360 = new Rotate0To360(layout, new AppAnimListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (mode == 1) {
                    holder.getView(R.id.backLayout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.partBack).setVisibility(View.VISIBLE);
                    holder.getView(R.id.partPre).setVisibility(View.GONE);
                    holder.getView(R.id.preLayout).setVisibility(View.INVISIBLE);

                } else if (mode == 2) {
                    holder.getView(R.id.preLayout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.partPre).setVisibility(View.VISIBLE);
                    holder.getView(R.id.partBack).setVisibility(View.GONE);
                    holder.getView(R.id.backLayout).setVisibility(View.INVISIBLE);
                }
            }
        });
        rotate3D360.start0To360();
    }
}
