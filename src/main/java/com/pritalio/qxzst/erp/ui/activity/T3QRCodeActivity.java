/*
 * Shows the signed-in employee's avatar and name, plus a QR code holding their service-provider
 * and shop ids, with an optional share button. The page mode is read from ErpMap under
 * REQUEST_TYPE: mode 0 shows the share button and mode 1 hides it. Sharing opens the common share
 * dialog and sends the fixed link held in url to one of four social platforms.
 */
package com.pritalio.qxzst.erp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.rec.SpEmpResult;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.QrCodeUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class T3QRCodeActivity extends BaseActivity {
    public static final String REQUEST_TYPE = "request_type";
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.qrcodeImg)
    ImageView qrcodeImg;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_title)
    TextView txt_title;
    private int type;//0 我的二维码 1 面对面邀请
    /**
     * This is the link sent by every share option; it does not depend on the employee or on the QR
     * content.
     */
    String url = "http://mp.example/s?article=1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t3_qrcode_my);
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A cached AvatarId is loaded from the server; otherwise the default avatar drawable is
        // shown.
        String headUrl = (String) ErpMap.getValue("AvatarId");
        if (headUrl != null) {
            ViewUtil.showImgFromServer(img_head, headUrl);
        } else {
            ViewUtil.showImg(img_head, R.drawable.t3_geren_touxiang);
        }
        // The value must be cached before launch, because a null Object cannot be unboxed to int
        // and throws. Types other than 0 and 1 leave the title and button as the layout defines
        // them.
        type = (int) ErpMap.getValue(REQUEST_TYPE, false);
        if (type == 0) {
            txt_title.setText("我的二维码");
            btn_send.setVisibility(View.VISIBLE);
        } else if (type == 1){
            txt_title.setText("面对面邀请");
            // INVISIBLE keeps the button's space, so the layout does not shift between the two
            // modes.
            btn_send.setVisibility(View.INVISIBLE);
        }
        SpEmpResult empResult = UserSingle.getInstance().getSpEmpResult();
        // Without an employee record, neither the name nor the QR code is set.
        if (empResult != null) {
            txt_name.setText(empResult.getEmpName());
            // For spId 12 and shopId 34, the encoded text is spId=12&spShopId=34.
            String qrcodeString = "spId=" + empResult.getSpId()
                    + "&spShopId=" + empResult.getShopId();
            QrCodeUtil qr = new QrCodeUtil();
            // The bitmap is drawn at the qrcode_width dimension, while the view below is sized
            // separately from the screen width and scales it.
            int size = (int) ResourceUtils.getDemiens(R.dimen.qrcode_width);
            Bitmap bindbitmap = qr.createQRImage(qrcodeString, size, size);
            qrcodeImg.setImageBitmap(bindbitmap);
        }
        // The view becomes a square 35% of the screen width; a 1080 px wide screen gives 378 px.
        int qrcodeWidth = (int) (MobileUtil.getScreenWidth() * 0.35);
        ViewGroup.LayoutParams linearParams = qrcodeImg.getLayoutParams();
        // New params are created only when the view has none; otherwise the existing ones are
        // resized in place.
        if (linearParams == null) {
            linearParams = new ViewGroup.LayoutParams(qrcodeWidth, qrcodeWidth);
        } else {
            linearParams.width = qrcodeWidth;
            linearParams.height = qrcodeWidth;
        }
        qrcodeImg.setLayoutParams(linearParams);
    }

    @OnClick({R.id.img_back, R.id.btn_send})
    public void onClick(View view) {
        // img_back closes the page and btn_send opens the share dialog.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_send:
                share();
                break;
        }
    }

    private void share() {
        T3DialogUtil.buildShareDialog(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only positions 0 to 3 are handled, each passing the literal strings "text" and
                // "title" as summary and title; any other position does nothing.
                switch (position) {
                    case 0:
                        UMShare(SHARE_MEDIA.WEIXIN, url, "text", "title");
                        break;
                    case 1:
                        UMShare(SHARE_MEDIA.WEIXIN_CIRCLE, url, "text", "title");
                        break;
                    case 2:
                        UMShare(SHARE_MEDIA.QQ, url, "text", "title");
                        break;
                    case 3:
                        UMShare(SHARE_MEDIA.QZONE, url, "text", "title");
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Umeng share SDK so share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
