/*
 * Abstract full-screen dialog with a header bar of left button, title and right button above
 * content a subclass supplies. onCreate inflates the shared header layout, inserts the subclass
 * view from onNewCreateView at child index 1 of the root, and wires the buttons to clickLeft and
 * clickRight, which subclasses override. showDialog runs each time the dialog is shown.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ResourceUtils;

/**
 * 带头的全屏显示
 */
public abstract class ScreenHeadDialog extends ScreenDialog {
    protected TextView leftButton, middleTitle, rightButton;
    protected ViewGroup headView;
    protected ViewGroup rootView;

    public ScreenHeadDialog() {
    }

    public ScreenHeadDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window rather than resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = (ViewGroup) inflater.inflate(R.layout.t3_common_dialog, null);
        setContentView(rootView);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showDialog();
            }
        });
        middleTitle = (TextView) rootView.findViewById(R.id.middleTitle);
        leftButton = (TextView) rootView.findViewById(R.id.leftButton);
        rightButton = (TextView) rootView.findViewById(R.id.rightButton);
        headView = (ViewGroup) rootView.findViewById(R.id.headView);
        View childView = onNewCreateView(inflater);
        // Index 1 places the subclass view after the root's first child rather than at the end.
        rootView.addView(childView, 1);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLeft();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRight();
            }
        });

    }

    /**
     * Uses the header fields, so it only works after onCreate has filled them.
     */
    protected void initWhiteTheme() {
        headView.setBackgroundColor(ResourceUtils.getColor(R.color.t3_white));
        leftButton.setTextColor(ResourceUtils.getColor(R.color.t3_blue));
        rightButton.setTextColor(ResourceUtils.getColor(R.color.t3_blue));
        middleTitle.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
    }

    /**
     * 初始化导航头的左边文本
     *
     * @param img      图片
     * @param text     显示文本
     * @param textView 展示的TextView
     */
    protected void initLeftText(int img, String text, TextView textView) {
        Drawable imgValue = ResourceUtils.getDrawable(img);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size here; without them the icon would have empty bounds.
        imgValue.setBounds(0, 0, imgValue.getMinimumWidth(), imgValue.getMinimumHeight());
        textView.setCompoundDrawables(imgValue, null, null, null);
        textView.setText(text);
    }

    /**
     * 弹出展示
     */
    protected void showDialog() {
    }

    protected abstract View onNewCreateView(LayoutInflater inflater);

    /**
     * 点击右边按钮
     */
    protected void clickRight() {
    }

    /**
     * 点击左边按钮
     */
    protected void clickLeft() {
        // Default left-button action closes the dialog; the right button does nothing unless
        // overridden.
        dismiss();
    }
}
