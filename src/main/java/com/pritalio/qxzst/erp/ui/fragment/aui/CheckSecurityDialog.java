/*
 * Reuses the shared dlg_tips layout as a read-only notice. It fills in a fixed title and text,
 * relabels the confirm button 知道了, hides the right-hand button, and lets both the confirm and
 * close buttons simply dismiss. No callback is invoked.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.BaseDialog;

/**
 * 延保保障详情：只读说明，点击确定或关闭即消失
 */
public class CheckSecurityDialog extends BaseDialog {

    public CheckSecurityDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_tips);
        ((TextView) findViewById(R.id.tv_tipsTitle)).setText("保障详情");
        ((TextView) findViewById(R.id.tv_tipsContent)).setText("延保期内，车辆主要总成部件出现非人为故障时，凭延保单到店维修理赔；具体保障范围以延保合同条款为准。");
        // One listener is shared by both buttons, and neither passes anything on.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        TextView confirm = (TextView) findViewById(R.id.confirmButton);
        confirm.setText("知道了");
        confirm.setOnClickListener(close);
        // Hiding the second button leaves a single-button layout.
        findViewById(R.id.confirmButtonRight).setVisibility(View.GONE);
        findViewById(R.id.btn_close).setOnClickListener(close);
    }
}
