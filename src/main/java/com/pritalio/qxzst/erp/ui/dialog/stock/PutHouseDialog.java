/*
 * Stock-in dialog for one purchase detail read from the ErpMap cache. It shows how many units
 * remain to be put in, lets the user pick a warehouse and shelf through LibrarySelectDialog, and
 * reads an amount. The right action validates location and amount, closes, writes the amount and
 * location onto the cached detail object and notifies the caller with null.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * 入库
 **/
public class PutHouseDialog extends ScreenHeadDialog {
    /**
     * Context used to open LibrarySelectDialog.
     */
    private Context mContext;
    private String titleValue;

    @BindView(R.id.tv_library)
    TextView tv_library;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.et_putAmount)
    TextView et_putAmount;

    /**
     * Object from ErpMap; initPartInStock changes it in place, which is how the results reach the
     * caller.
     */
    private SpPurchaseDetailResult detailResult;
    //入库相关变量
    private String warehouseName;
    /**
     * Filled by the LibrarySelectDialog callback. warehouseId comes from Bundle.getInt, which
     * gives 0 when the key is absent.
     */
    private String shelfNo;
    private Integer warehouseId;

    private CallBackInterface clickListener;

    public PutHouseDialog(Context context, String titleValue,CallBackInterface clickListener) {
        super(context);
        mContext = context;
        this.titleValue = titleValue;
        this.clickListener = clickListener;
    }
    @Override
    @SuppressLint("SetTextI18n")
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_put_house, null);
        ButterKnife.bind(this, view);
        middleTitle.setText(titleValue);
        // Precondition: ErpMap holds a SpPurchaseDetailResult under detailResult, with amount and
        // putinAmount set.
        detailResult = (SpPurchaseDetailResult)ErpMap.getValue("detailResult");
        // Remaining quantity, each value truncated to int: an amount of 10 with 4 already put in
        // shows 6.
        tv_count.setText(""+(detailResult.getAmount().intValue()-detailResult.getPutinAmount().intValue()));
        return view;
    }

    @OnClick({R.id.ll_tv_library})
    public void  onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tv_library:
                // A fresh dialog on each tap. Its callback copies the pick and shows it as
                // warehouse-shelf, for example A库-03.
                final LibrarySelectDialog libraryDialog = new LibrarySelectDialog(mContext, new CallBackInterface() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public Object callBack(Object obj) {
                        Bundle bundle = (Bundle)obj;
                        warehouseName = bundle.getString("warehouseName");
                        shelfNo = bundle.getString("shelfNo");
                        warehouseId = bundle.getInt("warehouseId");
                        tv_library.setText(warehouseName+"-"+shelfNo);
                        return null;
                    }
                });
                if (!libraryDialog.isShowing()) {
                    libraryDialog.show();
                } else {
                    libraryDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void clickRight() {
        // Checks run in order, and the first failure toasts and leaves the dialog open. Non-empty
        // library text is the only sign that a location was chosen.
        if (TextUtils.isEmpty(tv_library.getText().toString())) {
            ToastUtil.showShort("请选择库位");
        }else
            if(TextUtils.isEmpty(et_putAmount.getText().toString())){
                ToastUtil.showShort("请输入入库数量");
            } else if (Double.parseDouble(et_putAmount.getText().toString()) <= 0) {
                ToastUtil.showShort("入库数量不能小于0");
            } else {
            // The dialog closes and the callback runs after initPartInStock. The callback gets
            // null, so results reach the caller only through detailResult.
            dismiss();
            this.initPartInStock();
            //回调
            if(clickListener != null){
                clickListener.callBack(null);
            }
        }
    }
    /**
     * 初始化入库操作参数
     **/
    private void initPartInStock() {
        // The empty branch resets putinAmount to 0 and sets no location; through clickRight, the
        // checks mean this runs only with a positive amount.
        String value = et_putAmount.getText().toString();
        if(TextUtils.isEmpty(value)){
            detailResult.setPutinAmount(0);
        }else{
            double val = Double.parseDouble(value);
            if(val <= 0){
                ToastUtil.showShort("入库数量不能小于0");
                return;
            }
            // Stores this entry's amount apart from putinAmount and copies the chosen location;
            // shelfNo serves as both the value and its label.
            detailResult.setThisputinAmount(val);
            detailResult.setWarehouseId(warehouseId);
            detailResult.setWarehouse_label(warehouseName);
            detailResult.setShelfNo(shelfNo);
            detailResult.setShelfNo_label(shelfNo);
        }
    }

}
