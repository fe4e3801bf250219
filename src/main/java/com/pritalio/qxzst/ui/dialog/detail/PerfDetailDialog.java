package com.pritalio.qxzst.ui.dialog.detail;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpEmpPerfResult;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

/**
 * Shows one repair performance record (fees, profits, performance) and lets the total performance
 * be changed. Confirm sends what = R.id.ptrlistView, obj = the new performance as text.
 */
public class PerfDetailDialog extends EditPerfDialog {

    public PerfDetailDialog(Context context, SpEmpPerfResult perf, Handler handler) {
        super(context, "修改绩效", "维修绩效：￥", R.id.ptrlistView);
        setHandler(handler);
        TextView detail = new TextView(context);
        detail.setText(perf.getPlateNo() + "  " + perf.getItemName()
                + "\n工时费：" + perf.getManhourFee() + "  材料费：" + perf.getPartFee()
                + "\n工时利润：" + perf.getManhourProfit() + "  材料利润：" + perf.getPartProfit()
                + "\n工时绩效：" + perf.getManhourPerf() + "  材料绩效：" + perf.getPartPerf());
        body.addView(detail, 1);
        if (perf.getTotalPerf() != null) {
            input.setText(perf.getTotalPerf().toPlainString());
        }
    }
}
