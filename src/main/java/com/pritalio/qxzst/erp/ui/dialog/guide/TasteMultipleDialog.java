/*
 * Invitation shown to a returning user, asking whether to re-enter the guided trial; the text
 * names the app variant. Choosing yes sets isTaste and opens T3ReceptionCarFragment; declining or
 * closing both clear the flag and only dismiss. As with the first-visit dialog, showing it marks
 * isShowTaste.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3ReceptionCarFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class TasteMultipleDialog extends NormalDialog {
    @BindView(R.id.txt_content)
    AppCompatTextView mTxtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_taste_multiple);
        ButterKnife.bind(this);
        // Same variant rule as the first-visit dialog: modes 9, 8 and 4 each pick their own name
        // resource, and any other mode uses R.string.app_name.
        String app_name = "";
        if (APKRunConfig.APK_MODE == 9) {
            app_name = ResourceUtils.getString(R.string.app_name_wl);
        } else if (APKRunConfig.APK_MODE == 8) {
            app_name = ResourceUtils.getString(R.string.app_name_cy);
        } else if (APKRunConfig.APK_MODE == 4) {
            app_name = ResourceUtils.getString(R.string.app_name_qiaowei);
        } else {
            app_name = ResourceUtils.getString(R.string.app_name);
        }
        mTxtContent.setText(Html.fromHtml("您好,欢迎再次进入“<font color=\"#ff5544\">" + app_name + "</font>”系统体验空间，是否重新进入上次的全业务流程体验之旅？"));
    }

    @OnClick({R.id.btn_Taste, R.id.btn_TasteNo, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Declining and the close icon have identical effects; neither opens a screen.
            case R.id.btn_TasteNo:
                GuidePreference.setAppFlag("isTaste", false);
                dismiss();
                break;
            case R.id.btn_Taste:
                GuidePreference.setAppFlag("isTaste", true);
                // The fragment is opened before the dialog is dismissed, the same order as in the
                // first-visit dialog's start path.
                rightIn(new T3ReceptionCarFragment(), 1);
                dismiss();
                break;
            case R.id.img_close:
                GuidePreference.setAppFlag("isTaste", false);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(), so the flag is written each time the dialog is displayed.
        GuidePreference.setAppFlag("isShowTaste", true);
    }
}
