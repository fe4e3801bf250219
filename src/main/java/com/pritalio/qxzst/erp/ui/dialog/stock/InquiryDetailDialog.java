/*
 * Lists supplier quotes for a part, each with supplier name and purchase price, under a header
 * titled by the caller. Tapping a row's select view hands that quote object to the caller's
 * `CallBackInterface` and closes the dialog. An empty or null list shows a fixed message through
 * the list's empty view instead of rows.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartDetailResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;

import java.util.List;

public class InquiryDetailDialog extends ScreenHeadDialog {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private List<SpDemandPartDetailResult> details;
    private String titleValue;
    private CallBackInterface clickListener;

    public InquiryDetailDialog(String titleValue, List<SpDemandPartDetailResult> details, CallBackInterface clickListener) {
        this.titleValue = titleValue;
        this.details = details;
        this.clickListener = clickListener;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_inquiry_detail, null);
        ButterKnife.bind(this, view);
        middleTitle.setText(titleValue);
        rightButton.setVisibility(View.GONE);
        MyAdapter adapter = new MyAdapter();
        mListView.setAdapter(adapter);
        // The empty view is set only when there is no data at creation time. A null list is
        // treated the same as an empty one.
        if (details != null && details.size() > 0) {
            adapter.setData(details);
        } else {
            tv_empty.setText("没有报价信息");
            mListView.setEmptyView(tv_empty);
        }
        return view;
    }

    class MyAdapter extends CommonAdapter<SpDemandPartDetailResult> {
        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.dlg_inquiry_detail_item, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos, final SpDemandPartDetailResult data) {
            holder.setText(R.id.tv_supppiler, data.getSupplierName());
            // Price is always shown with two decimals, so 12.5 appears as "￥12.50". The format
            // uses the device's default locale.
            holder.setText(R.id.tv_price, "￥" + String.format("%.2f", data.getPurchasePrice()));
            final TextView tv_select = (TextView) holder.getView(R.id.tv_select);
            tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the tap does nothing and the dialog stays open.
                    if (clickListener != null) {
                        clickListener.callBack(data);
                        dismiss();
                    }
                }
            });
        }
    }
}
