/*
 * Binds stock detail records into rows where the user picks parts and adjusts a counted quantity.
 * The selection lives in a list handed in by the caller and shared with it. Rows only read it to
 * draw the check mark, and clearData asks the next bind to empty it. Every tappable view gets a
 * ClickListener that posts a Message to mHandler, with the tapped view's id as what and the record
 * as obj. The selecting and counting logic therefore sits in whoever handles those messages.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpStockDetailResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class T3StockCheckNewDetailAdapter extends BaseAdapter<SpStockDetailResult> {

    /**
     * Keeps the caller's list itself, not a copy, so items that the handler adds or removes show
     * up on the next bind.
     */
    public T3StockCheckNewDetailAdapter(List<SpStockDetailResult> selectedData) {
        super(R.layout.t3_stock_check_new_detail_item, new ArrayList<SpStockDetailResult>());
        this.selectItems = selectedData;
    }

    private List<SpStockDetailResult> selectItems;

    public List<SpStockDetailResult> getSelectItems() {
        return selectItems;
    }

    /**
     * Pending-clear flag, read and reset by convert.
     */
    private boolean isClear;

    /**
     * Only sets the flag; nothing is cleared until a row is bound again. Passing false cancels a
     * clear that is still pending.
     */
    public void clearData(boolean isClear) {
        this.isClear = isClear;

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, final SpStockDetailResult data) {
        holder.setText(R.id.tv_partName, data.getPartName());
        holder.setText(R.id.tv_partBrand, data.getPartBrand());
        holder.setText(R.id.tv_supplier, "供应商：" + data.getSupplier());
        holder.setText(R.id.tv_spec, "产品型号：" + data.getSpec());
        holder.setText(R.id.tv_oem, "OEM/原厂编码：" + data.getCode());
        // Location is joined as warehouse-shelf-layer, e.g. A-3-2.
        holder.setText(R.id.tv_library, data.getWarehouse() + "-" + data.getShelfNo() + "-" + data.getShelfLayer());
        holder.setText(R.id.tv_curAmount, "当前数量：" + data.getAmount());

        TextView txt_property = (TextView) holder.getView(R.id.tv_property);
        if (data.getProperty() != 0) {
            txt_property.setVisibility(View.VISIBLE);
            txt_property.setText(ViewUtil.initProperty(data.getProperty()));
        } else {
            txt_property.setVisibility(View.GONE);
        }
        TextView tv_amount = (TextView) holder.getView(R.id.tv_amount);
        // Shows the counted quantity from getStockCount, while tv_curAmount above shows the stored
        // amount.
        tv_amount.setText("" + data.getStockCount());
        ImageView iv_sub = (ImageView) holder.getView(R.id.iv_sub);
        ImageView iv_add = (ImageView) holder.getView(R.id.iv_add);
        ViewGroup ll_part = (ViewGroup) holder.getView(R.id.ll_part);

        // Fresh listeners are set on each bind so that a recycled view reports the record it now
        // shows.
        tv_amount.setOnClickListener(new ClickListener(data));
        iv_sub.setOnClickListener(new ClickListener(data));
        iv_add.setOnClickListener(new ClickListener(data));
        ll_part.setOnClickListener(new ClickListener(data));

        // Runs before this row's check mark is drawn, so this row and every row bound later show
        // unchecked; resetting the flag limits it to one clear.
        if (isClear) {
            selectItems.clear();
            isClear = false;
        }
        if (isContainer(data)) {
            ViewUtil.showImg((ImageView) holder.getView(R.id.iv_partSelect), R.drawable.t3_checked);
        } else {
            ViewUtil.showImg((ImageView) holder.getView(R.id.iv_partSelect), R.drawable.t3_check);
        }
    }

    /**
     * Membership is tested by List.contains, which compares with SpStockDetailResult's equals.
     */
    private boolean isContainer(SpStockDetailResult item) {
        return selectItems.contains(item);
    }

    /**
     * A non-static inner class, so it can reach the adapter's mHandler.
     */
    class ClickListener implements View.OnClickListener {
        private SpStockDetailResult data;

        public ClickListener(SpStockDetailResult data) {
            this.data = data;
        }

        @Override
        public void onClick(View view) {
            Message msg = Message.obtain();
            // Each case copies the view's own id into what. The listener is attached only to these
            // four views, so what is always one of them.
            switch (view.getId()) {
                case R.id.tv_amount:
                    msg.what = R.id.tv_amount;
                    break;
                case R.id.iv_sub:
                    msg.what = R.id.iv_sub;
                    break;
                case R.id.iv_add:
                    msg.what = R.id.iv_add;
                    break;
                case R.id.ll_part:
                    msg.what = R.id.ll_part;
                    break;
            }
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }
}
