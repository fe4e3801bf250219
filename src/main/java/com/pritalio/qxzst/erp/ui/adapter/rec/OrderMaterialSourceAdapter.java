/*
 * Binds each shop part into a two-sided list row. The front shows name, codes, price, stock, brand
 * and shelf status, and the back shows spec and applicable models. A row counts as selected when
 * the item service finds the part among the shared selected service items, and only selected rows
 * show the quantity controls. Price and quantity taps send a Message carrying the part to the
 * inherited handler. The minus and plus buttons change the part's order amount in place before
 * signalling, so the handler reads the new amount from the part itself. The flip buttons rotate
 * the whole row and swap faces when the animation ends, and every bind resets the row to its front
 * face.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.service.ui_service.AppAnimListener;
import com.pritalio.qxzst.erp.ui.anim.Rotate0To360;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrderMaterialSourceAdapter extends BaseAdapter<SpShopPartResult> {

    /**
     * Queried on every bind to test whether a part is already selected.
     */
    OrderItemService itemService = new OrderItemService();
    /**
     * Held by reference, not copied, so selections added or removed elsewhere show up on the next
     * bind without passing the list again.
     */
    List<SpServiceItemResult> selectResultItems;

    public OrderMaterialSourceAdapter(List<SpShopPartResult> materialItems, List<SpServiceItemResult> selectResultItems) {
        super(R.layout.t3_rec_order_main_material_src_item, materialItems);
        this.selectResultItems = selectResultItems;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, SpShopPartResult materialItem) {

        //  根据 该物料是否已被选中  显示  选中/未选
        if (itemService.hasMaterial(materialItem, selectResultItems)) {
            // Selected rows get the checked icon and the quantity controls, while unselected rows
            // drop the controls entirely with GONE.
            holder.setImageResource(R.id.selectImg, R.drawable.t3_xuanzhong);
            holder.getView(R.id.countLayout).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.countLayout).setVisibility(View.GONE);
            holder.setImageResource(R.id.selectImg, R.drawable.t3_weixuanzhong);
        }
        //简单页（正面）
        holder.setText(R.id.itemName, materialItem.getName());// 名称
        // Code, spec and applicable models are joined by newlines into one text view, so it shows
        // three lines.
        holder.setText(R.id.itemoemcode,
                materialItem.getCode() + "\n" +
                        materialItem.getSpec() + "\n" +
                        "适用车型：" + materialItem.getAppModels());// 类别编码+商品型号+适用车型
        // A null price shows as "¥：0". Otherwise the double value is shown, so a price of 12 reads
        // "¥：12.0" and 12.5 reads "¥：12.5".
        holder.setText(R.id.priceValue, (materialItem.getPrice() == null) ? "¥：" + new BigDecimal(0) : "¥：" + materialItem.getPrice().doubleValue());//售价
        holder.setText(R.id.stockValue, "库存 " + materialItem.getAmount());//库存
        //详细页（背面）
        holder.setText(R.id.spec, "规格型号：" + materialItem.getSpec());// 规格型号
        holder.setText(R.id.carMode, "适用车型：" + materialItem.getAppModels());// 适用车型
        holder.setText(R.id.useCount, materialItem.getOrderUseAmount() + "");// 用量


        // 物料品牌+上下架状态
        TextView itembrand = (TextView) holder.getView(R.id.itembrand);
        TextView itempro = (TextView) holder.getView(R.id.itempro);
        // TextUtils.isEmpty treats null and "" alike, so a missing brand hides the label instead
        // of showing "null".
        if (!TextUtils.isEmpty(materialItem.getPartBrand())) {// 检测品牌
            itembrand.setVisibility(View.VISIBLE);
            itembrand.setText(materialItem.getPartBrand() + "");// 设置品牌
        } else
            itembrand.setVisibility(View.GONE);

        // A property of 0 hides the status label, and any other value gets its text from
        // ViewUtil.initProperty.
        if (materialItem.getProperty() != 0) {// 检测是否上下架
            itempro.setVisibility(View.VISIBLE);
            itempro.setText(ViewUtil.initProperty(materialItem.getProperty()));//上下架状态
        } else {
            itempro.setVisibility(View.GONE);
        }

        //列表项的多控件点击事件
        holder.getView(R.id.priceValue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what holds the tapped view's id, so one handler can tell price taps from
                // quantity taps, and obj carries the part being edited.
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

                // The amount never drops below 1 through this button. At 1 the tap does nothing
                // and no message is sent, while at 3 it becomes 2 and lessPart is signalled.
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
                // No upper bound is checked, and the new amount is written to the part before the
                // handler is told.
                materialItem.setOrderUseAmount(materialItem.getOrderUseAmount() + 1);
                mHandler.sendEmptyMessage(R.id.addPart);
            }
        });

        // 正面翻背面
        holder.getView(R.id.partPre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The convert view is the whole row, so the entire item rotates, not just the
                // front layout.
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
        // A recycled holder may still show the back face from an earlier flip, so the front is
        // forced visible after binding. The hidden layout uses INVISIBLE to keep its space, while
        // the unused flip button uses GONE.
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
        // Faces swap only in onAnimationEnd, so the old face stays visible during the rotation. A
        // mode other than 1 or 2 rotates the row without changing faces.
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
        // Starts the rotation, and the listener above does the face swap.
        rotate3D360.start0To360();
    }

}
