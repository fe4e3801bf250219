package com.pritalio.qxzst.erp.ui.dialog.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.BaseDialog;

/**
 * 放弃延保确认：确定后调用回调（由调用方提交放弃）
 */
public class ExtendWarrantyGiveUpDialog extends BaseDialog {

    private final String content;

    public ExtendWarrantyGiveUpDialog(Context context) {
        super(context);
        this.content = "确定放弃该车辆的延保服务？";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_tips);
        ((TextView) findViewById(R.id.tv_tipsTitle)).setText("放弃延保");
        ((TextView) findViewById(R.id.tv_tipsContent)).setText(content);
        TextView confirm = (TextView) findViewById(R.id.confirmButton);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) callBack.callBack(null);
            }
        });
        findViewById(R.id.confirmButtonRight).setVisibility(View.GONE);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
