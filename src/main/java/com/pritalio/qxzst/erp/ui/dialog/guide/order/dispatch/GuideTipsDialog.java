/*
 * Reusable guide tip dialog: the caller passes HTML content and a button label. The constructor
 * stores them, and onCreate applies them once ButterKnife has bound the views. The dialog takes
 * 80% of the screen width and routes the button click to the inherited callBack.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;

/**
 * 新手指导  加强  提示
 */

public class GuideTipsDialog extends NormalDialog {
    private String content;
    private String knowTips;
    @BindView(R.id.txt_content)
    AppCompatTextView mTxtContent;
    @BindView(R.id.btn_know)
    AppCompatButton mBtnKnow;

    public GuideTipsDialog(Context context, String content, String knowTips) {
        super(context);
        this.content = content;
        this.knowTips = knowTips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_guide_tips);
        ButterKnife.bind(this);
        int width = (int) (MobileUtil.getScreenWidth() * 0.80);
        setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content is parsed as HTML so font tags can colour it; the button label is set as
        // plain text.
        mTxtContent.setText(Html.fromHtml(content));
        mBtnKnow.setText(knowTips);
    }

    @OnClick(R.id.btn_know)
    public void onViewClicked() {
        // Without a callBack, the click does nothing and the dialog stays open.
        if (callBack != null) {
            callBack.callBack(null);
            dismiss();
        }
    }
}
