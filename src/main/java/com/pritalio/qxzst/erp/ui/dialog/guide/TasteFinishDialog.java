/*
 * Shows the closing dialog of the guided trial flow. It offers to leave the trial, restart it,
 * register, read a customer-service note, or phone the service line. Leaving clears the trial
 * flag, stores 0 under "currentItem" in ErpMap and opens ContainerMainFragment. Restarting wipes
 * the guide preferences, sets the trial flag again and reopens T3ReceptionCarFragment. Both of
 * these close the dialog, while register, the note and the call leave it open.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.ScreenDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch.GuideTipsDialog;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3ReceptionCarFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.T3UserRegisterFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class TasteFinishDialog extends ScreenDialog {
    @BindView(R.id.txt_taste_no)
    AppCompatTextView mTxtTasteNo;
    @BindView(R.id.txt_taste)
    AppCompatTextView mTxtTaste;
    /**
     * Stored separately because the base is built with its no-argument constructor; it is used to
     * create the tips dialog and to start the call.
     */
    private Context mContext;

    public TasteFinishDialog(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_taste_finish);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txt_taste_no, R.id.txt_taste, R.id.btn_register, R.id.img_weiChat, R.id.img_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_taste_no:
                GuidePreference.setAppFlag("isTaste", false);
                ErpMap.putValue("currentItem", 0);
                rightIn(new ContainerMainFragment(), 1);
                dismiss();
                break;
            case R.id.txt_taste:
                // Clearing runs first so that the isTaste flag written next is not wiped with the
                // rest.
                GuidePreference.clearAppPreference();
                GuidePreference.setAppFlag("isTaste", true);
                rightIn(new T3ReceptionCarFragment(), 1);
                dismiss();
                break;
            case R.id.btn_register:
                // Unlike the two trial choices, this does not dismiss, so the dialog stays open
                // behind the registration screen.
                rightIn(new T3UserRegisterFragment(), 1);
                break;
            case R.id.img_weiChat:
                String content = "微信二维码保存至相册成功，您可以通过微信<font color=#ff5544>扫一扫</font>中的<font color=#ff5544>识别二维码</font>，即可添加您的专属客服人员。";
                final GuideTipsDialog dialog = new GuideTipsDialog(mContext, content, "我知道了");
                // The callback ignores its argument and returns null, so acknowledging the tips
                // triggers nothing further here.
                dialog.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object entity) {
                        return null;
                    }
                });
                dialog.show();
                break;
            case R.id.img_call:
                callPhone();
                break;
        }
    }

    /**
     * @description 打电话
     */
    private void callPhone() {
        // The service number comes from string resources, so changing it needs no code edit.
        String phone = ResourceUtils.getString(R.string.servicePhone);
        try {
            Intent phoneIntent = new Intent();
            // ACTION_CALL dials at once and needs the CALL_PHONE permission; a denied permission
            // or no handling app ends in an exception, which is caught below and shown as a toast.
            phoneIntent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            phoneIntent.setData(data);
            ContextCompat.startActivity(mContext, phoneIntent, null);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort("不能拨打电话");
        }
    }
}
