/*
 * Signature pad dialog at 95% of screen width. The user draws on a LinePathView and can clear it.
 * Submitting saves the drawing as an image file, then the dialog closes and callBack is called
 * with null. If the pad is untouched or the save fails, a toast is shown and the dialog stays
 * open.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.LinePathView;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.io.IOException;

/**
 * 电子签名弹出框
 *
 */
public class T3SignatureDialog extends NormalDialog {
    @BindView(R.id.pathView)
    LinePathView mPathView;


    public T3SignatureDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t3_dlg_signature);
        ButterKnife.bind(this);
        setGravity(Gravity.CENTER); // 默认则居中
        // For example, a 1080 px wide screen gives a 1026 px wide dialog with height following
        // content.
        setLayout((int) (MobileUtil.getScreenWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT); // 默认95%宽度
    }

    @OnClick({R.id.img_close, R.id.btn_clear, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close://关闭
                dismiss();
                break;
            case R.id.btn_clear://清空
                mPathView.clear();
                break;
            case R.id.btn_confirm://提交
                // getTouched keeps an empty pad from being saved.
                if (mPathView.getTouched()) {
                    try {
                        //保存图像
                        mPathView.save("qm.png", true, 25);
                        // The callback gets null and runs only after a successful save, with the
                        // dialog already dismissing.
                        dismiss();
                        callBack.callBack(null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showLong("签名保存失败");
                    }
                } else {
                    ToastUtil.showLong("您没有签名");
                }
                break;
            default:
                break;
        }
    }
}
