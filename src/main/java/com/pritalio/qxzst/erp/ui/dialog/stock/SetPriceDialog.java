/*
 * Lets the user enter either a markup rate or a selling price for one part, and shows reference
 * figures fetched for that part. The mode (0: markup rate, 1: selling price) is kept in ErpMap
 * under "priceType": it is restored in onCreate and written back after clicks. Save sends the
 * trimmed input and the mode to the caller's Handler as a Message with what set to R.id.btn_save
 * and Bundle keys "price" and "type", then dismisses. With no Handler set, save does nothing.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.storeroom.SellingPriceResult;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class SetPriceDialog extends NormalDialog {

    @BindView(R.id.txt_purchasePrice)
    TextView mTxtPurchasePrice;
    @BindView(R.id.txt_salePrice)
    TextView mTxtSalePrice;
    @BindView(R.id.txt_outAmount)
    TextView mTxtOutAmount;
    @BindView(R.id.txt_finishPrice)
    TextView mTxtFinishPrice;
    @BindView(R.id.img_markupCheck)
    ImageView mImgMarkupCheck;
    @BindView(R.id.img_sellingCheck)
    ImageView mImgSellingCheck;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;

    private LayoutInflater inflater;
    private Handler mHandler;
    private Long partId;
    /**
     * 1 means selling price, used when nothing is stored in ErpMap.
     */
    private Integer priceType = 1;//默认销价

    /**
     * Only the inflater and partId are kept here; the view is inflated and bound in onCreate.
     */
    public SetPriceDialog(Context context, Long partId) {
        inflater = LayoutInflater.from(context);
        this.partId = partId;
    }

    @Override
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dlg_set_price, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        // Restores the last used mode. Only 0 and 1 update the unit label, hint and check icons.
        priceType = (Integer) ErpMap.getValue("priceType", false);
        if (priceType == null)
            priceType = 1;
        if (priceType == 0) {
            doSelect(0);
        } else if (priceType == 1) {
            doSelect(1);
        }
        // Sent after binding, because the response handler writes into the bound TextViews.
        fetchPartPriceData();
    }

    private void fetchPartPriceData() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_SELLING_SET_SEARCH_URL + partId, SellingPriceResult.class);
    }

    /**
     * @param type 选中类型（0：加价率 1：销价）
     */
    private void doSelect(int type) {
        // Switches the unit label, hint and check icons, and stores the mode in priceType, so save
        // reports the mode the user sees.
        if (type == 0) {
            mTxtPrice.setText("%");
            mEdtPrice.setHint("输入加价率");
            priceType = 0;
            ViewUtil.showImg(mImgMarkupCheck, R.drawable.t4_ruku_duoxuan2);
            ViewUtil.showImg(mImgSellingCheck, R.drawable.t4_ruku_duoxuan1);
        } else if (type == 1) {
            mTxtPrice.setText("元");
            mEdtPrice.setHint("输入销价");
            priceType = 1;
            ViewUtil.showImg(mImgMarkupCheck, R.drawable.t4_ruku_duoxuan1);
            ViewUtil.showImg(mImgSellingCheck, R.drawable.t4_ruku_duoxuan2);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix because the request URL has partId appended.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_SELLING_SET_SEARCH_URL)) {
            List<SellingPriceResult> list = (List<SellingPriceResult>) response;
            // Only the first entry is shown: latest purchase price, quarter average sale price,
            // latest sale price and half-year outbound count. An empty list leaves the labels
            // unchanged.
            if (list != null && list.size() > 0) {
                SellingPriceResult result = list.get(0);
                mTxtPurchasePrice.setText("￥" + MathUtil.formatDouble(result.getLatestPurchasePrice().doubleValue()));
                mTxtSalePrice.setText("￥" + MathUtil.formatDouble(result.getQuarterAvgSalePrice().doubleValue()));
                mTxtFinishPrice.setText("￥" + MathUtil.formatDouble(result.getLatestSalePrice().doubleValue()));
                mTxtOutAmount.setText(result.getHalfYearOutNums() + "");
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public void show() {
        // The window animation and the no-cancel-on-outside-touch setting are applied before
        // super.show().
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_animstyle);
        this.setCanceledOnTouchOutside(false);
        super.show();
    }

    @OnClick({R.id.lyt_markupRate, R.id.lyt_sellingPrice, R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyt_markupRate:
                doSelect(0);
                break;
            case R.id.lyt_sellingPrice:
                doSelect(1);
                break;
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_save:
                // Without a Handler, save neither validates nor closes the dialog.
                if (mHandler != null) {
                    String value = mEdtPrice.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        ToastUtil.showShort("输入加价率或销价");
                        // This return also skips the ErpMap write at the end of the method.
                        return;
                    }
                    Message msg = Message.obtain();
                    // The save button's id tells the Handler which message this is.
                    msg.what = R.id.btn_save;
                    Bundle data = new Bundle();
                    data.putString("price", value);
                    data.putInt("type", priceType);
                    msg.setData(data);
                    mHandler.sendMessage(msg);
                    this.dismiss();
                }
                break;
        }

        // Runs after every click except an empty save, so the next SetPriceDialog opens in the
        // same mode.
        ErpMap.putValue("priceType", priceType);
    }
}
