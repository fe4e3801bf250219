/*
 * Lets the user pick a payment method and enter an advance amount, then hands the chosen
 * PaymentWayBean back through callBack. The method list comes from the ErpMap cache, and the first
 * entry is preselected when the view is created. typeListener updates the selection and the QR
 * code area: for two method types it shows the current user's stored QR image or, when none is
 * stored, an upload tip. updateQrCodeImg uploads a picked image and records its path on the cached
 * user result so later selections display it.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.rec.PaymentWayBean;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.List;

public class T3AdvanceDialog extends ScreenHeadDialog {
    private Context mContext;

    @BindView(R.id.payWayType)
    TextView payWayType;
    @BindView(R.id.qrCodeImg)
    ImageView qrCodeImg;
    @BindView(R.id.advancePrice)
    EditText advancePrice;
    @BindView(R.id.tipText)
    TextView tipText;

    /**
     * Payment methods read from the cache under "Payways"; wayIndex indexes into this list and
     * stays -1 until the view is created.
     */
    List<PaymentWayBean> Payways;
    private int wayIndex = -1;


    public T3AdvanceDialog(Context context) {
        mContext = context;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_rec_advance_dialog, null, true);
        ButterKnife.bind(this, view);
        middleTitle.setText("预收款");

        // Index 0 is read without a size check, so the cached list must hold at least one method.
        Payways = (List<PaymentWayBean>) ErpMap.getValue("Payways");
        wayIndex = 0;
        payWayType.setText(Payways.get(0).getName());

        return view;
    }


    @Override
    protected void clickRight() {
        sendValue();
    }

    @OnClick({R.id.layout1, R.id.payWayType, R.id.qrCodeImg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout1:
            case R.id.payWayType:
                T3DialogUtil.buildPaymentMethodDialog(mContext, "选择付款方式", Payways, typeListener);
                break;
            case R.id.qrCodeImg:
                // The upload request goes through callBack with R.id.qrCodeImg only when the
                // logged-in user's boss id equals their own employee id; anyone else gets a toast.
                if(UserSingle.getInstance().getSpEmpResult().getBossId().equals(UserSingle.getInstance().getSpEmpResult().getEmpId())){
                    callBack.callBack(R.id.qrCodeImg);
                }else {
                    ToastUtil.showLong("只有老板才能上传照片");
                }
                break;
        }
    }

    private AdapterView.OnItemClickListener typeListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            wayIndex = position;
            payWayType.setText(Payways.get(position).getName());
            SpannableStringBuilder s = new SpannableStringBuilder("");
            ForegroundColorSpan fcs = new ForegroundColorSpan(ResourceUtils.getColor(R.color.t3_yellow_orange));

            // Type 8 pairs with the wxPay image and type 9 with aliPay; an empty stored path shows
            // upload instructions, a stored one shows that image, and any other type hides the QR
            // area.
            if(Payways.get(position).getType() == 8 && TextUtils.isEmpty(UserSingle.getInstance().getSpEmpResult().getWxPay())){
                s.append("上传老板微信收款二维码,直接付款到老板账户\n\n上传步骤:\n1、微信-收付款-我要收款-长按二维码-保存照片到相册\n2、点击下方的添加照片");
                // Colours characters 4 to 10 of the tip, the service and QR code words between the
                // four-character prefix and the comma; the next branch uses 4 to 12 because its
                // service name is one character longer.
                s.setSpan(fcs, 4, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipText.setText(s);
                ViewUtil.showImg(qrCodeImg, R.drawable.t3_weix_pay);
                ViewShowHideAnimUtil.showDownToUp(qrCodeImg);
            }else if(Payways.get(position).getType() == 9 && TextUtils.isEmpty(UserSingle.getInstance().getSpEmpResult().getAliPay())){
                s.clear();
                s.append("上传老板支付宝收款二维码,直接付款到老板账户\n\n上传步骤:\n1、支付宝-收款-长按二维码-保存照片到相册\n2、点击下方的添加照片");
                s.setSpan(fcs, 4, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipText.setText(s);
                ViewUtil.showImg(qrCodeImg, R.drawable.t3_weix_pay);
                ViewShowHideAnimUtil.showDownToUp(qrCodeImg);
            }else if(Payways.get(position).getType() == 8){
                tipText.setText("");
                ViewUtil.showImgFromServer(qrCodeImg, UserSingle.getInstance().getSpEmpResult().getWxPay());
                ViewShowHideAnimUtil.showDownToUp(qrCodeImg);
            }else if(Payways.get(position).getType() == 9){
                tipText.setText("");
                ViewUtil.showImgFromServer(qrCodeImg, UserSingle.getInstance().getSpEmpResult().getAliPay());
                ViewShowHideAnimUtil.showDownToUp(qrCodeImg);
            } else {
                tipText.setText("");
                qrCodeImg.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Takes the local path of a picked image and shows it at once. For types 8 and 9 it also
     * uploads the image to HttpServerConfig.load_img as the shop's wx_pay or ali_pay file, keyed
     * by shop id, with no response callback.
     */
    public void updateQrCodeImg(String pathPic){
        ViewUtil.showImg(qrCodeImg, pathPic);
        if(Payways.get(wayIndex).getType() == 8){
            FileServerPathService fileServerPathService = new FileServerPathService();
            List<FileUploadParam> params = fileServerPathService.getFileParam("sp_shop","wx_pay",""+UserSingle.getInstance().getSpEmpResult().getShopId(),pathPic);
            AppHttpUtil.sendFile((Activity) mContext,HttpServerConfig.load_img,params,null);
            // Storing the path on the cached user result makes typeListener show this image
            // instead of the upload tip the next time type 8 is chosen.
            UserSingle.getInstance().getSpEmpResult().setWxPay(pathPic);
        }else if(Payways.get(wayIndex).getType() == 9){
            FileServerPathService fileServerPathService = new FileServerPathService();
            List<FileUploadParam> params = fileServerPathService.getFileParam("sp_shop","ali_pay",""+UserSingle.getInstance().getSpEmpResult().getShopId(),pathPic);
            AppHttpUtil.sendFile((Activity) mContext,HttpServerConfig.load_img,params,null);
            UserSingle.getInstance().getSpEmpResult().setAliPay(pathPic);
        }
    }

    /**
     * 在dialog显示以后调用
     */
    @Override
    protected void showDialog() {
        // Hides the soft keyboard for the amount field so it is not open when the dialog appears.
        KeyBoardUtils.hideSysInput(getContext(),advancePrice);
    }

    private void sendValue() {
        // wayIndex is -1 only before onNewCreateView runs, since creation preselects index 0.
        if (wayIndex == -1) {
            ToastUtil.showLong("请选择付款方式");
        } else if (TextUtils.isEmpty(advancePrice.getText().toString())) {
            ToastUtil.showLong("请输入预收款金额");
        } else {
            // The amount is parsed before the dialog closes; text that is not a number keeps the
            // dialog open.
            BigDecimal payment;
            try {
                payment = new BigDecimal(advancePrice.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showLong("请输入预收款金额");
                return;
            }
            // The payment is set on the selected bean after dismissing, and callBack receives that
            // same bean from the list.
            dismiss();
            Payways.get(wayIndex).setPayment(payment);
            callBack.callBack(Payways.get(wayIndex));
        }
    }
}
