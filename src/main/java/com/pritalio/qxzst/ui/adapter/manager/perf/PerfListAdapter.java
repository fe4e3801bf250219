/*
 * One row per SpPerfResult is inflated from t3_perf_emp_infos_item. Every money cell goes through
 * amount, so the four figures share one format and one way of handling null.
 */
package com.pritalio.qxzst.ui.adapter.manager.perf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.model.manage.SpPerfResult;

import java.math.BigDecimal;
import java.util.List;

/**
 * Rows of the shop performance list: one employee each, with department, man-hour, part and total
 * performance and the fee. The list given is kept, so the screen refills it and refreshes.
 */
public class PerfListAdapter extends CommonAdapter<SpPerfResult> {

    private final Context context;

    public PerfListAdapter(Context context, List<SpPerfResult> perfResults) {
        this.context = context;
        setData(perfResults);
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(context, R.layout.t3_perf_emp_infos_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SpPerfResult data) {
        holder.setText(R.id.txt_empName, data.getEmpName());
        // The department name is written into the layout's txt_itemName cell.
        holder.setText(R.id.txt_itemName, data.getDeptName());
        holder.setText(R.id.txt_hourPerf, amount(data.getManhourPerf()));
        holder.setText(R.id.txt_partPerf, amount(data.getPartPerf()));
        holder.setText(R.id.txt_totalPerf, amount(data.getTotalPerf()));
        holder.setText(R.id.txt_totalFee, amount(data.getTotalFee()));
        // The layout's edit icon is hidden on every bind, so rows in this list offer no edit
        // action.
        holder.getView(R.id.img_edit).setVisibility(View.GONE);
    }

    /**
     * Prefixes the yuan sign and maps null to zero: null gives "￥0", and 12.50 gives "￥12.50"
     * because BigDecimal.toString keeps the scale.
     */
    private static String amount(BigDecimal value) {
        return "￥" + (value == null ? BigDecimal.ZERO : value).toString();
    }
}
