/*
 * Shows each quote from the caller's list with its supplier and part brand, its price, and a
 * marker that is selected only when the quote's status is 1. A row is inflated only when no
 * recycled view is passed in, and every field is refilled on each call.
 */
package com.pritalio.qxzst.ui.adapter.storeroom.inquiry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryDetailResult;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/** Quotes of a part inquiry: supplier and price, the chosen quote marked. */
public class PartInquiryAdapter extends BaseListAdapter<SpPartInquiryDetailResult> {


    public PartInquiryAdapter(List<SpPartInquiryDetailResult> details) {
        super(details, XDYApplication.getInstance());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.dlg_inquiry_detail_item, parent, false);
        SpPartInquiryDetailResult detail = mDatas.get(position);
        ((TextView) row.findViewById(R.id.tv_supppiler)).setText(detail.getSupplier() + " " + detail.getPartBrand());
        ((TextView) row.findViewById(R.id.tv_price)).setText("￥" + detail.getPrice());
        // setSelected is called on every bind, true or false, so a recycled row does not keep
        // another quote's mark. A null status counts as not chosen.
        row.findViewById(R.id.tv_select).setSelected(Integer.valueOf(1).equals(detail.getStatus()));
        return row;
    }
}
