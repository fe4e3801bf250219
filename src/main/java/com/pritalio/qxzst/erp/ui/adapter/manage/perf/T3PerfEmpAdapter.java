/*
 * Shows an employee's car performance records in a recycler list, one row per record with plate,
 * totals, date and brand logo. The adapter starts with an empty list, data is supplied through the
 * base adapter, and convert fills each row from its record.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.perf;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.perf.CarPerfByTypeResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 描述: T3绩效_绩效分析_员工个人的-适配器(销售顾问)
 */

public class T3PerfEmpAdapter extends BaseAdapter<CarPerfByTypeResult> {

    public T3PerfEmpAdapter() {
        super(R.layout.t3_perf_emp_sales_item, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, CarPerfByTypeResult data) {
        holder.setText(R.id.txt_PlateNo, data.getPlateNo());//车牌号
        // A null total shows BigDecimal.ZERO as "0". Otherwise doubleValue drops the BigDecimal
        // scale, so 120.50 shows as "120.5".
        holder.setText(R.id.txt_totalPerf, (data.getTotalPerf() == null ? (BigDecimal.ZERO + "") : (data.getTotalPerf().doubleValue() + "")));//工时+材料
        holder.setText(R.id.txt_totalFee, (data.getTotalFee() == null ? (BigDecimal.ZERO + "") : (data.getTotalFee().doubleValue() + "")));//结算金额
        holder.setText(R.id.txt_Time, DateUtil.getDateTime(data.getTime(), "yyyy-MM-dd"));//时间
        ImageView carImg = holder.getView(R.id.img_CarImg);
        ViewUtil.showCarBrandImg(carImg, data.getBrandId());//车标
    }
}
