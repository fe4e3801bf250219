/*
 * Builds a tip dialog with a title, a scrollable message, a left confirm button, an optional right
 * button and a close control, and reports the user's choice through the inherited callBack. Each
 * constructor fills in only some of the text fields. onCreate inflates the layout and binds the
 * views with ButterKnife, then initView turns whatever was left empty into defaults. Each handled
 * click dismisses the dialog first. Then, when a callback is set, it passes an id: either the
 * tapped button's own id or R.id.dialog_dismiss for the close control.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.PopupDialog;
import com.pritalio.qxzst.erp.util.DensityUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class TipsDialog extends PopupDialog {

    @BindView(R.id.tv_tipsTitle)
    TextView tv_tipsTitle;
    @BindView(R.id.tv_tipsContent)
    TextView tv_tipsContent;
    @BindView(R.id.confirmButton)
    TextView confirmButton;
    @BindView(R.id.confirmButtonRight)
    TextView confirmButtonRight;
    @BindView(R.id.btn_close)
    TextView btn_close;


    /**
     * 提示dialog的标题
     */
    private String title;
    /**
     * 提示dialog的内容
     */
    private String content;
    /**
     * 提示dialog的按钮Text
     */
    private String buttonValue;
    /**
     * 提示dialog右边的按钮Text
     */
    private String rightButtonValue;

    /**
     * -1 means no string resource was given. In initView a non-empty content text takes priority
     * over this id.
     */
    private int strId = -1;
    /**
     * 是否显示图标
     */
    private boolean isShowIcon = true;


    /**
     * This form passes no button label. The left button therefore falls back to the default close
     * text, and no callback is attached.
     */
    public TipsDialog(Context context, String title, int strId, boolean isShowIcon) {
        super(context);
        this.title = title;
        this.strId = strId;
        this.isShowIcon = isShowIcon;
    }

    /**
     * Because a left button label is supplied here, initView keeps btn_close visible and taps on
     * the left button reach the callback.
     */
    public TipsDialog(Context context, String buttonValue, String content, CallBackInterface backInterface) {
        super(context);
        this.buttonValue = buttonValue;
        this.content = content;
        this.callBack = backInterface;
    }

    /**
     * This is the only constructor that sets rightButtonValue, so it is the only way to make the
     * right button visible.
     */
    public TipsDialog(Context context, String buttonValue, String rightButtonValue, String content, CallBackInterface backInterface) {
        super(context);
        this.buttonValue = buttonValue;
        this.content = content;
        this.rightButtonValue = rightButtonValue;
        this.callBack = backInterface;
    }

    /**
     * No button label and no callback: the dialog only informs the user and then closes.
     */
    public TipsDialog(Context context, String title, String content, boolean isShowIcon) {
        super(context);
        this.title = title;
        this.content = content;
        this.isShowIcon = isShowIcon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_tips, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        //获取屏幕高度 设置适应提示内容
        int maxHeight = (int) (0.5 * DensityUtil.getScreenHeight(XDYApplication.getInstance()));
        tv_tipsContent.setMaxHeight(maxHeight);
        tv_tipsContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!isShowIcon) {//不显示icon
            ViewUtil.showCompoundImg(tv_tipsTitle, -1, -1);
        }
        tv_tipsTitle.setText(title);
        // Content text wins over strId. If content is empty and strId is -1, the message keeps
        // whatever the layout defines.
        if (!TextUtils.isEmpty(content)) {
            tv_tipsContent.setText(content);
        } else if (strId != -1) {
            tv_tipsContent.setText(ResourceUtils.getString(strId) + "");
        }
        if (!TextUtils.isEmpty(title)) {
            tv_tipsTitle.setText(title);
        } else {
            // A null or empty title falls back to this fixed heading.
            tv_tipsTitle.setText("提示");
        }
        if (!TextUtils.isEmpty(buttonValue)) {
            confirmButton.setText(buttonValue);
        } else {
            // With no label, the close control is hidden and the left button becomes the close
            // action. onClick then dismisses without calling back, because buttonValue is empty.
            btn_close.setVisibility(View.GONE);
            confirmButton.setText("关闭");
        }
        if ("关闭".equals(buttonValue)) {

        }

        // The right button appears only when it has a label. Otherwise it is removed from the
        // layout entirely with GONE.
        if (!TextUtils.isEmpty(rightButtonValue)) {
            confirmButtonRight.setText(rightButtonValue);
            confirmButtonRight.setVisibility(View.VISIBLE);
        } else {
            confirmButtonRight.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.confirmButton, R.id.confirmButtonRight, R.id.btn_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmButton://左边
                dismiss();
                // The left button reports only when a label was supplied, which matches the
                // default-close case set up in initView.
                if (!TextUtils.isEmpty(buttonValue)) {
                    if (callBack != null) {
                        callBack.callBack(v.getId());
                    }
                }
                break;
            case R.id.confirmButtonRight://右边
                dismiss();
                if (callBack != null) {
                    callBack.callBack(v.getId());
                }
                break;
            case R.id.btn_close:
                dismiss();
                if (callBack != null) {
                    // The close control reports its own id instead of a button id, so callers can
                    // tell cancelling apart from confirming.
                    callBack.callBack(R.id.dialog_dismiss);
                }
                break;
            default:
                break;
        }
    }

}
