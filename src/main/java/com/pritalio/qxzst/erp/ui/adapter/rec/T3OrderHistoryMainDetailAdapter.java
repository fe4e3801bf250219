/*
 * Binds each order item of an order-history detail into a row that shows rework flags, prices, the
 * principal and servicemen names, a check icon and a nested list of the item's parts. The check
 * icon's image comes from whether the item is in the selectItems list. Tapping the icon only posts
 * a message carrying the item to the inherited mHandler. The adapter never changes selectItems
 * itself, so whoever receives the message must update that list and rebind before the icon
 * changes.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemPartResult;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemServicemanResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class T3OrderHistoryMainDetailAdapter extends BaseAdapter<SpHyOrderItemResult> {
    /**
     * Held by reference and tested with contains, so selection depends on the item's equals and on
     * the caller keeping this same list up to date.
     */
    private List<SpHyOrderItemResult> selectItems;
    /**
     * A null value is treated like true, because only an explicit false hides the check icon.
     */
    private Boolean isShowButton;

    public T3OrderHistoryMainDetailAdapter(List<SpHyOrderItemResult> selectItems,Boolean isShowButton) {
        // The base adapter starts with a new empty list, so rows appear only after data is
        // supplied through the base class.
        super(R.layout.t3_rec_order_history_detail_item, new ArrayList<SpHyOrderItemResult>());
        this.selectItems = selectItems;
        this.isShowButton = isShowButton;
    }

    @Override
    protected void convert(BaseViewHolder holder,final SpHyOrderItemResult data) {
        ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);

        // The layout position is zero-based, so it is shifted by one: the first row gets the label
        // number 1 followed by the item name.
        holder.setText(R.id.txt_itemNum, "项目" + (holder.getLayoutPosition() + 1) + "：" + data.getItemName());
        // Both branches set visibility because row views are recycled; a null count or a count of
        // zero or less hides the marker.
        if (data.getInRework() != null && data.getInRework() > 0){
            holder.getView(R.id.inRework).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.inRework).setVisibility(View.GONE);
        }
        if (data.getOutRework() != null && data.getOutRework() > 0){
            holder.getView(R.id.outRework).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.outRework).setVisibility(View.GONE);
        }
        holder.setText(R.id.txt_name, data.getItemName());
        holder.setText(R.id.txt_allPrice, "￥" + data.getAllPrice());
        holder.setText(R.id.txt_itemPrice, "工时费：￥" + data.getItemPrice());

        // Each serviceman name is followed by a space, so servicemen A and B give "A B ", and the
        // whole string is placed after the principal name and a space.
        String emp = "";
        if (data.getServicemanResults() != null && data.getServicemanResults().size() > 0) {
            List<SpHyOrderItemServicemanResult> servicemanResults = data.getServicemanResults();
            for (SpHyOrderItemServicemanResult sr : servicemanResults) {
                emp += sr.getEmpName() + " ";
            }
        }
        holder.setText(R.id.txt_repairName, data.getPrincipalName() + " " + emp);

        // When the icon is shown, an itemNo of 0 or 9 hides it again; a null itemNo leaves it
        // visible.
        if (isShowButton != null && !isShowButton){
            iv_check.setVisibility(View.GONE);
        }else {
            iv_check.setVisibility(View.VISIBLE);
            if (data.getItemNo() != null) {
                if (data.getItemNo() == 0|| data.getItemNo() == 9) {
                    iv_check.setVisibility(View.GONE);
                } else {
                    iv_check.setVisibility(View.VISIBLE);
                }
            }
            if (selectItems.contains(data)) {
                ViewUtil.showImg(iv_check, R.drawable.t4_ruku_duoxuan2);
            } else {
                ViewUtil.showImg(iv_check, R.drawable.t4_ruku_duoxuan1);
            }
        }
        // The listener is attached even when the icon is hidden; the message's what is the icon's
        // view id and obj is this row's item.
        holder.getView(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.iv_check;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });


        // A fresh part adapter is built on every bind, and an empty list is set when there are no
        // parts, so a recycled row never keeps another item's parts.
        ListViewForScrollView listview = (ListViewForScrollView) holder.getView(R.id.listview);
        final MyAdapter adapter = new MyAdapter();
        listview.setAdapter(adapter);
        if (data.getHyOrderItemPartResults() != null && data.getHyOrderItemPartResults().size() > 0) {
            adapter.setData(data.getHyOrderItemPartResults());
        } else {
            adapter.setData(new ArrayList<SpHyOrderItemPartResult>());

        }



    }

    /**
     * Binds one part per nested row: real price, part name and amount.
     */
    class MyAdapter extends CommonAdapter<SpHyOrderItemPartResult> {

        @Override
        protected com.pritalio.qxzst.erp.ui.base.BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            // Inflated with the application context and no parent view.
            return new com.pritalio.qxzst.erp.ui.base.BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.custom_history_record_detail_item, null));
        }

        @Override
        protected void bindViewHolder(com.pritalio.qxzst.erp.ui.base.BaseViewHolder holder, int pos, SpHyOrderItemPartResult data) {
            holder.setText(R.id.txt_allPrice, "￥" + data.getRealPrice());
            holder.setText(R.id.txt_name, data.getPartName());
            TextView txt_amount = (TextView) holder.getView(R.id.txt_amount);
            txt_amount.setText("数量：" + data.getAmount());
        }
    }

}
