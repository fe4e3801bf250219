/*
 * Renders one row per project performance entry with its totals, its labour and material split,
 * the staff who share it, and an edit button shown according to the user's permission. A tap on
 * edit sends the inherited mHandler a Message carrying the entry, and the screen owning that
 * handler carries out the edit.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.perf;

import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.manage.perf.CarEmpPerfByTypeResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * 描述: T3绩效-绩效分析-项目绩效及分摊人员的-适配器
 */

public class T3PerfEmpInfosAdapter extends BaseAdapter<CarEmpPerfByTypeResult> {
    public T3PerfEmpInfosAdapter(List<CarEmpPerfByTypeResult> data) {
        super(R.layout.t3_perf_emp_infos_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final CarEmpPerfByTypeResult data) {
        holder.setText(R.id.txt_itemName, data.getItemName());//工时费/材料费

        // These values are appended to "" with no null check, so a null total prints as "null",
        // not "0".
        holder.setText(R.id.txt_totalPerf, data.getTotalPerf() + "");//工时+材料 (总绩效=工时+材料)
        holder.setText(R.id.txt_totalFee, data.getTotalFee() + "");//结算金额

        TextView txt_hourPerf = holder.getView(R.id.txt_hourPerf);//工时 => 总绩效
        TextView txt_partPerf = holder.getView(R.id.txt_partPerf);//材料 => 总绩效
        TextView txt_empName = holder.getView(R.id.txt_empName);//姓名

        // Html.fromHtml builds a two-colour line: a grey label followed by the value in yellow.
        txt_hourPerf.setText(Html.fromHtml("<font color=#666666>工时  </font>" + "<font color=#f9c92a>" + data.getManhourPerf() + "</font>"));
        txt_partPerf.setText(Html.fromHtml("<font color=#666666>材料  </font>" + "<font color=#f9c92a>" + data.getPartPerf() + "</font>"));

        StringBuffer sb = new StringBuffer();
        if (data.getNameAndRatio() != null && data.getNameAndRatio().size() > 0) {
            List<Map<String, java.lang.Object>> nameAndRatio = data.getNameAndRatio();
            // Each sharer appends "name  ratio%    ". For example, two sharers A at 60 and B at 40
            // give "A  60%    B  40%    ". A missing key prints as null.
            for (Map<String, java.lang.Object> emp : nameAndRatio) {
                //一个:姓名 + 比例
                sb.append(emp.get("empName") + "  " + emp.get("ratio") + "%" + "    ");
            }
        }
        // With no sharers the buffer stays empty and the name line is hidden. Both branches set
        // visibility because rows are recycled.
        if (!TextUtils.isEmpty(sb.toString())) {
            txt_empName.setVisibility(View.VISIBLE);
            txt_empName.setText(sb.toString());
        } else {
            txt_empName.setVisibility(View.GONE);
        }

        ImageView img_edit = holder.getView(R.id.img_edit);//修改按钮
        // The permission is read on every bind, so a change in the user's rights shows the next
        // time the row is bound.
        if (!UserSingle.getInstance().perfModifyAble()) {
            img_edit.setVisibility(View.GONE);//隐藏(没有修改绩效的权限)
        } else {
            img_edit.setVisibility(View.VISIBLE);
        }
        // The listener is set even when the button is hidden, but a GONE view receives no taps.
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = Message.obtain();
                // Setting what to the edit button's id lets the handler tell this tap apart from
                // its other messages.
                msg.what = R.id.img_edit;
                msg.obj = data;
                mHandler.sendMessage(msg);/*  编辑执行分摊  */
            }
        });
    }
}
