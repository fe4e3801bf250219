/*
 * Shows and replaces the shop owner's payment QR code for WeChat or Alipay, chosen by the type
 * passed at construction. onNewCreateView inflates the layout, binds the views and runs initView.
 * initView sizes the image, builds a tip text with a highlighted span and loads any saved code
 * image for the chosen type from the server. Tapping the image lets a user pick a photo only when
 * their boss id equals their employee id. The picked path arrives in doPhotoByAlbumCamera, which
 * previews it, uploads it to the shop record and, on success, stores the path in the cached user
 * record.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.DensityUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * 支付码或者转账码
 */
public class T3PayCodeFragmnet extends ContainerHeadFragment {
    @BindView(R.id.tipText)
    TextView tipText;
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    @BindView(R.id.qrCodeImg)
    ImageView qrCodeImg;

    /**
     * Defaults to 0 when the no-argument constructor is used. Any value other than 0 or 1 leaves
     * the tip text empty and starts no upload.
     */
    private int type = 0;//0微信,1支付宝

    public T3PayCodeFragmnet() {
    }

    /**
     * Only this constructor sets type. The lint suppression is needed because Android rebuilds
     * fragments through the no-argument constructor, and that path would reset type to 0.
     */
    @SuppressLint("ValidFragment")
    public T3PayCodeFragmnet(int type) {
        this.type = type;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_pay_code, null);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }
    private void initView() {
        middleTitle.setText("收款");

        //头部左边按钮
        leftImage1.setVisibility(View.GONE);

        // Sizes the code image from the screen at 70% of the width and 40% of the height. A 1080 x
        // 1920 screen gives 756 x 768 pixels, since the casts truncate.
        ViewGroup.LayoutParams viewParams = qrCodeImg.getLayoutParams();
        int width = (int) (DensityUtil.getScreenWidth(getActivity()) * 0.7);
        int height = (int) (DensityUtil.getScreenHeight(getActivity()) * 0.4);
        viewParams.width = width;
        viewParams.height = height;
        qrCodeImg.setLayoutParams(viewParams);

        String weiXin = UserSingle.getInstance().getSpEmpResult().getWxPay();
        String alipay = UserSingle.getInstance().getSpEmpResult().getAliPay();
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.t3_yellow_orange));
        if (type == 0) {
            builder.append("上传老板微信收款二维码,直接付款到老板账户\n\n上传步骤:\n1、微信-收付款-我要收款-长按二维码-保存照片到相册\n2、点击下方的添加照片");
            // Characters 4 to 10 are the words for the WeChat receive-money QR code, and they are
            // drawn in yellow-orange; the end index 11 is exclusive.
            builder.setSpan(yellowSpan, 4, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipText.setText(builder);
            // The hint under the image is shown only when a saved code path exists for this type.
            if (weiXin != null) {
                txt_tips.setVisibility(View.VISIBLE);
                ViewUtil.showImgFromServer(qrCodeImg, weiXin);
            }  else {
                txt_tips.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            builder.append("上传老板支付宝收款二维码,直接付款到老板账户\n\n上传步骤:\n1、支付宝-收款-长按二维码-保存照片到相册\n2、点击下方的添加照片");
            // The Alipay name is one character longer than the WeChat name, so the span ends at 12
            // instead of 11.
            builder.setSpan(yellowSpan, 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipText.setText(builder);
            if (alipay != null) {
                txt_tips.setVisibility(View.VISIBLE);
                ViewUtil.showImgFromServer(qrCodeImg, alipay);
            }  else {
                txt_tips.setVisibility(View.GONE);
            }
        }
    }
    @OnClick(R.id.qrCodeImg)
    public void onClick(View view) {
        // Only the boss may upload. The check compares the cached boss id with the current
        // employee id using equals.
        if (UserSingle.getInstance().getSpEmpResult().getBossId().equals(UserSingle.getInstance().getSpEmpResult().getEmpId())) {
            fetchImageFromAlbum();
        } else {
            ToastUtil.showLong("只有老板才能上传照片");
        }
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    public void doPhotoByAlbumCamera(int requestCode, Object result) {
        // Once the upload succeeds, the stored value becomes the local picture path, so this
        // session shows the new picture.
        final String pathPic = (String) result;
        // The preview is set before the upload starts, so it shows the picked picture whatever the
        // upload outcome.
        ViewUtil.showImg(qrCodeImg, pathPic);
        HttpRequestInterface saved = new HttpRequestInterface() {
            @Override
            public void onSuccess(String response) {
                if (type == 0) {
                    UserSingle.getInstance().getSpEmpResult().setWxPay(pathPic);
                } else {
                    UserSingle.getInstance().getSpEmpResult().setAliPay(pathPic);
                }
            }

            @Override
            public boolean onFile(int code, String message, String response) {
                return false;
            }
        };
        // Both branches upload to sp_shop keyed by the shop id. Only the field name differs:
        // wx_pay or ali_pay.
        if (type == 0) {
            //微信
            FileServerPathService service = new FileServerPathService();
            List<FileUploadParam> files = service.getFileParam("sp_shop", "wx_pay", "" + UserSingle.getInstance().getSpEmpResult().getShopId(), pathPic);
            AppHttpUtil.sendFile(getHoldingActivity(), HttpServerConfig.load_img, files, saved);
        } else if (type == 1) {
            FileServerPathService service = new FileServerPathService();
            List<FileUploadParam> files = service.getFileParam("sp_shop", "ali_pay", "" + UserSingle.getInstance().getSpEmpResult().getShopId(), pathPic);
            AppHttpUtil.sendFile(getHoldingActivity(), HttpServerConfig.load_img, files, saved);
        }
        // The hint is shown as soon as an upload is started, without waiting for its result.
        txt_tips.setVisibility(View.VISIBLE);
    }
}
