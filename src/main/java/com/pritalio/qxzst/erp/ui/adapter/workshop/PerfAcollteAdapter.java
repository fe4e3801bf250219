/*
 * Shows the employees chosen for a performance split, one row each with the name from getText and
 * the share from getPercent.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.List;

/**
 * 绩效分配确认列表：每位员工的姓名与分得的百分比
 */
public class PerfAcollteAdapter extends CommonAdapter<SimpleText> {

    public PerfAcollteAdapter(List<SimpleText> selected) {
        // Keeps the caller's list itself, so later changes to it show after notifyDataSetChanged.
        mDatas = selected;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(UIUtils.inflate(R.layout.workshop_perf_acollte_item));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SimpleText data) {
        holder.setText(R.id.textLeft, data.getText());
        // The percent is printed as stored with a % sign added; for example, 30 becomes 30%.
        holder.setText(R.id.textRight, data.getPercent() + "%");
    }
}
