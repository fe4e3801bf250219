/*
 * Renders the part rows of one stock-check order. Whether a row can be edited depends on the order
 * status that all rows share. setStatus stores that status and rebinds every row, and it must be
 * called before rows are bound because convert unboxes status. Taps on the counted number and on
 * delete are sent to the inherited mHandler, with the row's item in obj.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.StockCheckOrderDetail;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class StockCheckOrderDetailAdapter extends BaseAdapter<StockCheckOrderDetail> {

    /**
     * Order status shared by all rows. It is compared in convert, so it must not be null when rows
     * are bound.
     */
    private Integer status;

    public StockCheckOrderDetailAdapter() {
        super(R.layout.fragment_check_order_detail_item, new ArrayList<>());
    }

    public void setStatus(Integer status) {
        this.status = status;
        // Rebinds all rows so that editability follows the new status.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, final StockCheckOrderDetail data) {

        TextView txt_realStockNum = (TextView) holder.getView(R.id.txt_realStockNum);
        TextView txt_delete = (TextView) holder.getView(R.id.txt_delete);
        ImageView img_change_tag = (ImageView) holder.getView(R.id.img_change_tag);

        holder.setText(R.id.txt_part_detail, data.getPartName() + "-" + data.getPartCode() + "-" + data.getSpec());
        holder.setText(R.id.txt_library, data.getWarehouseInfo());
        // A null actual count falls back to the current count. For example, actual null and
        // current 7 shows "7".
        holder.setText(R.id.txt_realStockNum, data.getActualNums() == null ? data.getCurNums() + "" : data.getActualNums() + "");
        holder.setText(R.id.txt_remark, "备注：" + data.getMemo());

        // Any status other than 2 or -1 makes the row editable: the stock column shows the current
        // count, and delete and the edit icon are shown. Status 2 or -1 makes the row read-only,
        // and the stock column shows the old count instead.
        if (status != 2 && status != -1) {
            holder.setText(R.id.txt_stockNum, data.getCurNums() + "");
            txt_delete.setVisibility(View.VISIBLE);
            ViewUtil.showCompoundImg(txt_realStockNum, R.drawable.t4_pandian_xiugai, 1);
            txt_realStockNum.setEnabled(true);
            txt_realStockNum.setClickable(true);
        } else {
            txt_delete.setVisibility(View.GONE);
            ViewUtil.showCompoundImg(txt_realStockNum, -1, -1);
            txt_realStockNum.setEnabled(false);
            txt_realStockNum.setClickable(false);
            holder.setText(R.id.txt_stockNum, data.getOldCurNums() + "");
        }

        // The change tag is hidden when the change flag is 0 or the status is 2, and shown when
        // the flag is 1. Any other flag value leaves the tag as it was.
        if (data.getBlChange() == 0 || status == 2) {
            img_change_tag.setVisibility(View.GONE);
        } else if (data.getBlChange() == 1) {
            img_change_tag.setVisibility(View.VISIBLE);
        }

        // The final parameter lets both listeners send the item this row was bound to.
        txt_realStockNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = R.id.txt_realStockNum;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });

        txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = R.id.txt_delete;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });
    }

}
