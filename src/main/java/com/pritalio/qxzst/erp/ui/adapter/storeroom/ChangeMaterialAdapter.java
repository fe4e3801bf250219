/*
 * Binds each part in a material change request to a row showing its name, code, net issued amount,
 * stock, return location and memo, plus a nested list of suggested storage locations. Taps on the
 * change count, the memo link and a location's issue field are not handled here: each becomes a
 * Message whose what is the tapped view's id and whose obj is the part, sent through mHandler to
 * whoever owns that handler. Tapping the part name instead opens a popup listing the part's full
 * attributes.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.ChangeMaterialAdviseResult;
import com.pritalio.qxzst.erp.model.storeroom.ChangeMaterialResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.TipsPopupDialog;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 更改配件（换料申请）
 */
public class ChangeMaterialAdapter extends BaseAdapter<ChangeMaterialResult> {
    /**
     * Used only to give each row's nested list its LinearLayoutManager.
     */
    private Context mContext;
    public ChangeMaterialAdapter(Context mContext) {
        super(R.layout.change_material_item, new ArrayList<>());
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ChangeMaterialResult data) {
        TextView txt_PartName = holder.getView(R.id.txt_PartName);//配件名称
        TextView txt_edit_remark = holder.getView(R.id.txt_edit_remark);//修改或添加备注
        TextView txt_remark = holder.getView(R.id.txt_remark);//备注
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        TextView txt_change_num = holder.getView(R.id.txt_change_num);//换料数

        txt_PartName.setText(data.getPartName());
        // Concatenating with an empty string turns the value into text; a bare int passed to
        // setText would be read as a string resource id.
        txt_change_num.setText(""+data.getChangeNumsAdd());

        holder.setText(R.id.txt_code,"编码：" + data.getPartCode());//编码
        // Net issued amount is outNums minus changeNums minus returnNums, so 5 issued, 1 changed
        // and 2 returned shows 2 before formatting.
        String strAmount = "已出："+MathUtil.formatDouble(data.getOutNums()-data.getChangeNums()-data.getReturnNums());
        holder.setText(R.id.txt_amount,strAmount+"  库存："+data.getStockAmount());
        holder.setText(R.id.txt_return_library,"退回库位："+data.getWarehouseInfo());//退回库位
        // An empty or null memo hides the memo line and switches the link text from edit to add.
        if(!TextUtils.isEmpty(data.getMemo())){
            txt_remark.setVisibility(View.VISIBLE);
            txt_remark.setText(data.getMemo());//备注
            txt_edit_remark.setText("修改备注");
        }else {
            txt_remark.setVisibility(View.GONE);
            txt_edit_remark.setText("添加备注");
        }
        // Listeners are set again on every bind so a recycled row sends the part it currently
        // shows, not one it showed earlier.
        txt_change_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = R.id.txt_change_num;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });
        //添加备注
        txt_edit_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = R.id.txt_edit_remark;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });
        txt_PartName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every attribute is placed on its own line of the popup text.
                String content = "名称：" + data.getPartName() + "\n" +
                        "品牌：" + data.getPartBrand() + "\n" +
                        "规格型号：" + data.getSpec() + "\n" +
                        "编码：" + data.getPartCode() + "\n" +
                        "属性：" + ViewUtil.initProperty(data.getProperty()) + "\n" +
                        "适用车型：" + data.getAppModels() + "\n" +
                        "使用项目：" + data.getItemName();
                TipsPopupDialog dlgTips = new TipsPopupDialog();
                dlgTips.showPopupWindow(txt_PartName, "配件属性",content);
            }
        });

        // A fresh nested adapter is built on each bind and tied to this row's part.
        final MyAdapter adapter = new MyAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // A null or empty advice list leaves the nested list with no rows.
        if(data.getAdviseList() != null && data.getAdviseList().size() > 0){
            adapter.setNewData(data.getAdviseList());
        }else {
            adapter.setNewData(new ArrayList<ChangeMaterialAdviseResult>());
        }

        // The nested adapter sends its messages through the handler given here.
        adapter.setHandler(mHandler);
    }

    /**
     * Lists the suggested storage locations for one part and reports taps on a location's issue
     * field.
     */
    private class MyAdapter extends BaseAdapter<ChangeMaterialAdviseResult>{
        private ChangeMaterialResult item;

        public MyAdapter(ChangeMaterialResult item) {
            super(R.layout.change_material_part_library, new ArrayList<ChangeMaterialAdviseResult>());
            this.item = item;
        }

        @Override
        protected void convert(BaseViewHolder holder, final ChangeMaterialAdviseResult data) {
            TextView txt_library = holder.getView(R.id.txt_library);//库位
            TextView txt_outStock = holder.getView(R.id.txt_outStock);//出库
            txt_library.setText("库位："+data.getWarehouseInfo());//库位
            txt_outStock.setText("出库："+data.getNums());//出库
            txt_outStock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = Message.obtain();
                    message.what = R.id.txt_outStock;
                    // The message carries the parent part, not the tapped location row.
                    message.obj = item;
                    mHandler.sendMessage(message);
                }
            });
        }
    }
}
