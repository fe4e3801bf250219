/*
 * Each SpEmpPerfResult becomes one row built from the t3_perf_emp_sales_item layout.
 * createViewHolder inflates the row and bindViewHolder fills it from the record at that position,
 * and the CommonAdapter base pairs the two calls. The context passed in is used only for inflating
 * rows.
 */
package com.pritalio.qxzst.ui.adapter.manager.perf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpEmpPerfResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * Rows of one employee's performance records: plate and item, performance, fee and date.
 * The list given is kept, so the screen refills it and calls notifyDataSetChanged.
 */
public class PerfDetailAdapter extends CommonAdapter<SpEmpPerfResult> {

    private final Context context;

    public PerfDetailAdapter(Context context, List<SpEmpPerfResult> perfResults) {
        this.context = context;
        setData(perfResults);
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(context, R.layout.t3_perf_emp_sales_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SpEmpPerfResult data) {
        // The plate number and the item name share one cell, separated by two spaces.
        holder.setText(R.id.txt_PlateNo, data.getPlateNo() + "  " + data.getItemName());
        // A null performance prints as "0", so a record with no value reads "绩效：￥0" instead of
        // showing "null"; the fee on the next line works the same way.
        holder.setText(R.id.txt_totalPerf, "绩效：￥" + (data.getTotalPerf() == null ? "0" : data.getTotalPerf().toString()));
        holder.setText(R.id.txt_totalFee, "金额：￥" + (data.getTotalFee() == null ? "0" : data.getTotalFee().toString()));
        // With no creation time the date cell is left empty; otherwise DateUtil formats it with
        // DATE_FORMAT.
        holder.setText(R.id.txt_Time, data.getCreateTime() == null ? "" : DateUtil.getDateTime(data.getCreateTime(), DateUtil.DATE_FORMAT));
        ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.img_CarImg), data.getBrandId());
    }
}
