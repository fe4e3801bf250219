package com.pritalio.qxzst.ui.adapter.workshop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.workshop.OrderItem;
import com.pritalio.qxzst.erp.model.workshop.OrderResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * Workshop car rows: brand sign, plate and the order's service items (the first six on the first
 * line, the rest on a second one). A tap anywhere on a row goes to the listener with its position.
 * Rows look the same on every status tab, so tabIndex (the tab's id) is not needed here.
 */
public class OrderListAdapter extends CommonAdapter<OrderResult> {

    private final AdapterView.OnItemClickListener listener;

    public OrderListAdapter(int tabIndex, AdapterView.OnItemClickListener listener, List<OrderResult> orders) {
        this.listener = listener;
        mDatas = orders;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.workshop_index_car_item, null));
    }

    @Override
    protected void bindViewHolder(final BaseViewHolder holder, int pos, OrderResult data) {
        ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.carSignImg), data.getBrandId());
        holder.setText(R.id.plateNo, data.getPlateNo());
        ViewGroup firstLine = holder.getView(R.id.parentItem);
        ViewGroup secondLine = holder.getView(R.id.parentItem2);
        firstLine.removeAllViews();
        secondLine.removeAllViews();
        View.OnClickListener rowClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(null, holder.getConvertView(), holder.getPosition(), holder.getPosition());
            }
        };
        List<OrderItem> items = data.getItems();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == null) {
                    continue;
                }
                TextView text = (TextView) View.inflate(XDYApplication.getInstance(), R.layout.workshop_index_car_item_parent_item, null);
                text.setText(items.get(i).getName());
                text.setOnClickListener(rowClick);
                (i <= 5 ? firstLine : secondLine).addView(text);
            }
        }
        secondLine.setVisibility(items != null && items.size() > 6 ? View.VISIBLE : View.GONE);
        holder.getConvertView().setOnClickListener(rowClick);
    }
}
