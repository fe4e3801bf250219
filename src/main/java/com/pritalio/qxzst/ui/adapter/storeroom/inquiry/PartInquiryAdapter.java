package com.pritalio.qxzst.ui.adapter.storeroom.inquiry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryDetailResult;

import java.util.List;

/** Quotes of a part inquiry: supplier and price, the chosen quote marked. */
public class PartInquiryAdapter extends BaseAdapter {

    private final List<SpPartInquiryDetailResult> details;

    public PartInquiryAdapter(List<SpPartInquiryDetailResult> details) {
        this.details = details;
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public SpPartInquiryDetailResult getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.dlg_inquiry_detail_item, parent, false);
        SpPartInquiryDetailResult detail = getItem(position);
        ((TextView) row.findViewById(R.id.tv_supppiler)).setText(detail.getSupplier() + " " + detail.getPartBrand());
        ((TextView) row.findViewById(R.id.tv_price)).setText("￥" + detail.getPrice());
        row.findViewById(R.id.tv_select).setSelected(Integer.valueOf(1).equals(detail.getStatus()));
        return row;
    }
}
