/*
 * Builds each row of an outbound parts list: the part name, the quantity still to issue, the code,
 * the stock, the cost, and a nested list of suggested batches. Edit clicks dismiss any guide popup
 * and send a Message to the inherited mHandler, with what set to R.id.txt_edit and obj set to the
 * row's item. Delete clicks open a confirm dialog and remove the row locally. Clicks on the name
 * show a popup with the part's attributes. The first row can show a one-time guide popup, kept in
 * a field so the edit click can close it.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStockPartsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.TipsPopupDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.delivery.GuideDeliveryPartsDialog;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

import java.util.ArrayList;

/**
 * Adapter for outbound part rows; mContext is used for the nested LayoutManager and the delete
 * confirm dialog.
 */
public class DeliveryStoragePartsAdapter extends BaseAdapter<DeliveryStockPartsResult> {

    private Context mContext;
    /**
     * Set only when the guide popup is shown from the first row, and read by every edit button so
     * it can be dismissed.
     */
    private GuideDeliveryPartsDialog mGuideDeliveryPartsDialog;

    public DeliveryStoragePartsAdapter(Context context) {
        super(R.layout.delivery_storage_parts_item, new ArrayList<DeliveryStockPartsResult>());
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final DeliveryStockPartsResult data) {
        TextView txt_PartName = holder.getView(R.id.txt_PartName);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);

        //加载数据
        txt_PartName.setText(data.getPartName());
        // Quantity still to issue is amount minus outNums, so amount 10 with outNums 3 shows 7,
        // formatted by MathUtil.formatDouble.
        holder.setText(R.id.txt_wait_out_num, "" + MathUtil.formatDouble(data.getAmount() - data.getOutNums()));
        holder.setText(R.id.txt_code, "编码：" + data.getPartCode());
        holder.setText(R.id.txt_amount, "库存：" + data.getStockAmount());
        // Part cost is converted to a double before formatting.
        holder.setText(R.id.txt_cost, "" + MathUtil.formatDouble(data.getPartCost().doubleValue()));

        setListener(holder, data, txt_PartName);

        // A new nested adapter is built on every bind, so a recycled row never shows batches from
        // the part it showed before.
        MyAdapter adapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Null or empty batch lists both become an empty list, so setNewData always gets a
        // non-null list.
        if (data.getAdvisePartBatches() != null && data.getAdvisePartBatches().size() > 0) {
            adapter.setNewData(data.getAdvisePartBatches());
        } else {
            adapter.setNewData(new ArrayList<DeliveryStockPartsResult.AdvisePartBatchesBean>());
        }

        //用户引导
        if (GuidePreference.isShowGuideDialog() && holder.getAdapterPosition() == 0) {
            // Deferred to the item view's queue so that txt_edit is attached and laid out before
            // the popup anchors to it.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    //用户引导
                    if (!GuidePreference.getAppFlag("isShowDeliveryPart")) {
                        mGuideDeliveryPartsDialog = new GuideDeliveryPartsDialog();
                        mGuideDeliveryPartsDialog.showPopupWindow(holder.getView(R.id.txt_edit));
                    }
                }
            });
        }

    }

    /**
     * Wires the edit, delete and name-click listeners for one row and captures that row's data
     * item.
     */
    private void setListener(final BaseViewHolder holder, final DeliveryStockPartsResult data, final TextView txt_PartName) {
        holder.getView(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide popup is anchored to this button, so it is closed before the edit
                // request goes out.
                if (mGuideDeliveryPartsDialog != null) {
                    mGuideDeliveryPartsDialog.getCustomPopupWindow().dismiss();
                }

                // The message's what tells the handler's owner which action this is, and obj
                // carries the part to edit.
                Message message = Message.obtain();
                message.what = R.id.txt_edit;
                message.obj = data;
                mHandler.sendMessage(message);
            }

        });

        holder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提示对话框
                new MaterialDialog.Builder(mContext)
                        .content("确定删除配件'" + data.getPartName() + "'")
                        .negativeText("取消")
                        .positiveText("确认")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //删除项
                                getData().remove(data);
                                // Removal only changes this adapter's own list and sends nothing
                                // to mHandler; notifyDataSetChanged rebinds all rows.
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }

        });

        txt_PartName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The multi-line text lists name, brand, spec, code, property label from
                // ViewUtil.initProperty, applicable models and item name.
                String content = "名称：" + data.getPartName()
                        + "\n品牌：" + data.getPartBrand()
                        + "\n规格型号：" + data.getSpec()
                        + "\n编码：" + data.getPartCode()
                        + "\n属性：" + ViewUtil.initProperty(data.getProperty())
                        + "\n适用车型：" + data.getAppModels()
                        + "\n使用项目：" + data.getItemName();
                TipsPopupDialog dlgTips = new TipsPopupDialog();
                dlgTips.showPopupWindow(txt_PartName, "配件属性", content);
            }
        });
    }


    /**
     * Nested adapter for one part's suggested batches; each row shows the storage location and the
     * quantity to issue from it.
     */
    private class MyAdapter extends BaseAdapter<DeliveryStockPartsResult.AdvisePartBatchesBean> {

        public MyAdapter() {
            super(R.layout.delivery_storage_part_library, new ArrayList<DeliveryStockPartsResult.AdvisePartBatchesBean>());
        }

        @Override
        @SuppressLint("SetTextI18n")
        protected void convert(final BaseViewHolder holder, final DeliveryStockPartsResult.AdvisePartBatchesBean bean) {
            TextView txt_library = holder.getView(R.id.txt_library);
            TextView txt_outStock = holder.getView(R.id.txt_outStock);

            txt_library.setText("库位：" + bean.getWarehouseInfo());
            txt_outStock.setText("出库：" + bean.getNums());
        }
    }

}
