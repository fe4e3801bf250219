/*
 * Renders stock-check detail rows, each showing brand, property, location, part name, code,
 * supplier, the total amount, a count and a remark field. A row's check image is set from whether
 * its item is in the selection list given at construction. That list is kept and returned by
 * reference, so the adapter and its caller see the same selections. Binding also sets each item's
 * show flag to match membership, so the flag is current only for rows that have been bound. Every
 * tap is forwarded as a Message to the inherited mHandler, with the item in obj and the tapped
 * view's id in what.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.StockCheckNewResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class StockCheckNewDetailAdapter extends BaseAdapter<StockCheckNewResult.ResultsBean> {

    /**
     * 已选中的的项
     */
    private List<StockCheckNewResult.ResultsBean> mSelectItems;

    public StockCheckNewDetailAdapter(List<StockCheckNewResult.ResultsBean> selectItems) {
        // The adapter starts with an empty item list, and items are supplied later.
        super(R.layout.stock_check_new_detail_item, new ArrayList<>());
        mSelectItems = selectItems;
    }

    public List<StockCheckNewResult.ResultsBean> getSelectItems() {
        return mSelectItems;
    }

    @Override
    protected void convert(BaseViewHolder holder, StockCheckNewResult.ResultsBean itemData) {
        TextView tv_partBrand = (TextView) holder.getView(R.id.txt_brand);
        TextView tv_partProtery = (TextView) holder.getView(R.id.txt_property);
        // TextUtils.isEmpty treats null as empty, so a missing brand hides the brand view.
        if (!TextUtils.isEmpty(itemData.getPartBrand())) {
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(itemData.getPartBrand());
        } else {
            tv_partBrand.setVisibility(View.GONE);
        }
        // A property of 0 hides the view. Any other value is turned into text by
        // ViewUtil.initProperty.
        if (itemData.getProperty() != 0) {
            tv_partProtery.setVisibility(View.VISIBLE);
            tv_partProtery.setText(ViewUtil.initProperty(itemData.getProperty()));
        } else {
            tv_partProtery.setVisibility(View.GONE);
        }

        TextView txt_library = (TextView) holder.getView(R.id.txt_library);
        String libraryStr;
        // With no warehouse, a fixed placeholder is shown and the shelf parts are ignored.
        // Otherwise warehouse A, shelf 3 and layer 2 give "A-3-2".
        if (TextUtils.isEmpty(itemData.getWarehouse())) {
            libraryStr = "未知库位";
        } else {
            libraryStr = itemData.getWarehouse() + "-" + itemData.getShelfNo() + "-" + itemData.getShelfLayer();
        }
        txt_library.setText(libraryStr);
        holder.setText(R.id.txt_name, itemData.getPartName());
        holder.setText(R.id.txt_code, "编码：" + itemData.getCode());
        holder.setText(R.id.txt_supplier, "供应商：" + itemData.getSupplier());
        holder.setText(R.id.txt_allAmount, itemData.getAmount() + "");
        final TextView txt_amount = (TextView) holder.getView(R.id.txt_amount);
        ImageView img_sub = (ImageView) holder.getView(R.id.img_sub);
        ImageView iv_add = (ImageView) holder.getView(R.id.img_add);
        EditText edt_remark = (EditText) holder.getView(R.id.edt_remark);
        ViewGroup lyt_part = (ViewGroup) holder.getView(R.id.lyt_part);
        // The remark field is shown only when the count differs from the amount. For example, with
        // amount 10, a count of 10 hides it and a count of 8 shows it.
        if (itemData.getStockCount() == itemData.getAmount()) {
            edt_remark.setVisibility(View.GONE);
        } else {
            edt_remark.setVisibility(View.VISIBLE);
        }
        // A count of 0 falls back to showing the amount. For example, amount 10 with count 0 shows
        // 10.
        if (itemData.getStockCount() == 0) {
            txt_amount.setText(itemData.getAmount() + "");
        } else {
            txt_amount.setText(itemData.getStockCount() + "");
        }
        // The remark is reset to empty text so that a recycled row does not keep the previous
        // item's memo.
        if (!TextUtils.isEmpty(itemData.getMemo())) {
            edt_remark.setText(itemData.getMemo());
        } else {
            edt_remark.setText("");
        }


        // New listeners are created on each bind, so each one carries the item now bound to that
        // row.
        txt_amount.setOnClickListener(new ClickListener(itemData));
        img_sub.setOnClickListener(new ClickListener(itemData));
        iv_add.setOnClickListener(new ClickListener(itemData));
        edt_remark.setOnClickListener(new ClickListener(itemData));
        lyt_part.setOnClickListener(new ClickListener(itemData));

        ImageView img_check = (ImageView) holder.getView(R.id.img_check);
        // contains relies on ResultsBean equality. Selection is recomputed on every bind, so
        // changing the list takes effect the next time the rows are rebound.
        if (mSelectItems.contains(itemData)) {
            ViewUtil.showImg(img_check, R.drawable.t4_ruku_duoxuan2);
            itemData.setShow(true);
        } else {
            ViewUtil.showImg(img_check, R.drawable.t4_ruku_duoxuan1);
            itemData.setShow(false);
        }
    }


    /**
     * 点击事件监听器
     */
    class ClickListener implements View.OnClickListener {
        private StockCheckNewResult.ResultsBean data;

        public ClickListener(StockCheckNewResult.ResultsBean data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            Message msg = Message.obtain();
            // what is set to the tapped view's id, which tells the receiver which of the five
            // views was tapped.
            switch (v.getId()) {
                case R.id.edt_remark:
                    msg.what = R.id.edt_remark;
                    break;
                case R.id.img_add:
                    msg.what = R.id.img_add;
                    break;
                case R.id.img_sub:
                    msg.what = R.id.img_sub;
                    break;
                case R.id.txt_amount:
                    msg.what = R.id.txt_amount;
                    break;
                case R.id.lyt_part:
                    msg.what = R.id.lyt_part;
                    break;
            }
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }

}
