/*
 * Fills each purchasable-part row with its picture, name, brand, OEM code, spec, quantity and
 * price. It also builds a numbered list of the vehicle models the part fits. A tap on that list
 * opens it in a tips dialog. A tap on the add button sends the part to mHandler, which must be set
 * before any click.
 */
package com.pritalio.qxzst.erp.ui.adapter.business;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.AppModelResult;
import com.pritalio.qxzst.erp.model.business.ProResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.TipsDialog;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购
 */

public class BusinessPurchaseAdapter extends BaseAdapter<ProResult> {

    /**
     * Written only while binding a row that has vehicle models. Each bind copies it into a final
     * local so that row's click listener keeps its own text.
     */
    String modelStr = null;

    public BusinessPurchaseAdapter() {
        super(R.layout.business_purchase_item, new ArrayList<ProResult>());
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, final ProResult data) {
        ViewUtil.showPartImg((ImageView) helper.getView(R.id.iv_partsImg), data.getPartPic());
        helper.setText(R.id.tv_partName, data.getPartName());
        helper.setText(R.id.tv_partBrand, data.getPartBrand());
        helper.setText(R.id.tv_oem, "OEM/原厂编码：" + data.getPartCode());
        helper.setText(R.id.tv_partSpec, "产品型号：" + data.getPartSpec());
        helper.setText(R.id.tv_partAmount, data.getNum() + "");
        // The price is shown with two decimals, for example 12.5 becomes "￥12.50".
        helper.setText(R.id.tv_price, "￥" + String.format("%.2f", data.getPrice()));
        TextView tv_AppModels = helper.getView(R.id.tv_AppModels);
        //初始化
        StringBuffer sb= new StringBuffer(0);
        if (data.getAppModels() != null && data.getAppModels().size() > 0) {
            List<AppModelResult> appModels = data.getAppModels();
            int len=appModels.size();
            // Each model becomes one numbered line ending in a newline, for example "1、A B C\n2、D
            // E F\n" for two models.
            for(int i=0;i<len;i++){
                sb.append((i+1)+"、"+appModels.get(i).getCarBrand() + " " + appModels.get(i).getCarSerial() + " " + appModels.get(i).getCarModel()).append("\n");
            }
            modelStr = "适用车型：" + sb.toString();
            tv_AppModels.setVisibility(View.VISIBLE);
            // Drops the trailing newline left by the loop, so the view shows "适用车型：1、A B C\n2、D E
            // F".
            tv_AppModels.setText(modelStr.substring(0, modelStr.length()-1));
            // Lets a long model list scroll inside the text view instead of growing the row.
            tv_AppModels.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            tv_AppModels.setVisibility(View.GONE);
        }
        // 当前条目的车型文本
        final String itemModelStr = modelStr;
        tv_AppModels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For the dialog body the last character (the trailing newline) is cut and the
                // label prefix is stripped. The same example then shows just "1、A B C\n2、D E F".
                TipsDialog dlg = new TipsDialog(mContext, "适用车型", itemModelStr.substring(0, itemModelStr.length()-1).replace("适用车型：",""), false);
                // A dialog created on this click is not showing yet, so this branch shows it.
                if (!dlg.isShowing()) dlg.show();
                else dlg.dismiss();
            }
        });
        helper.getView(R.id.tv_addShop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = Message.obtain();
                msg.what = R.id.tv_addShop;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });
    }
}
