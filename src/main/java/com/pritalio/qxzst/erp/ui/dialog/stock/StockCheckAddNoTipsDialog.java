package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.BaseDialog;

/**
 * 盘点提示：显示服务端返回的说明，确定后调用回调继续
 */
public class StockCheckAddNoTipsDialog extends BaseDialog {

    private final String content;

    public StockCheckAddNoTipsDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_tips);
        ((TextView) findViewById(R.id.tv_tipsTitle)).setText("提示");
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
