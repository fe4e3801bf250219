/*
 * Edits the storage location, quantity and unit price of one inbound part, pre-filled from the
 * part passed in. Picking a location opens `LibrarySelectDialog`, whose result is shown in the
 * label and stored in `mBundle`. The confirm button checks that all three fields are filled, adds
 * the parsed price and quantity to the same bundle, and passes it to the inherited `callBack`. A
 * location that was only pre-filled from the part shows in the label but is not put into the
 * bundle.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.MaterialPutPartsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.math.BigDecimal;

public class LibraryAmountPriceEditDialog extends ScreenHeadDialog {
    @BindView(R.id.txt_library)
    TextView mTxtLibrary;
    @BindView(R.id.edt_amount)
    EditText mEdtAmount;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.btn_common)
    Button mBtnCommon;
    private  Context mContext;
    private MaterialPutPartsResult.ResultsBean mPart;
    private String shelfNo;
    private Integer warehouseId;
    /**
     * Result bundle shared by the location picker and the confirm button. Location keys appear
     * only after a pick in this dialog, while price and amount are added on confirm.
     */
    private Bundle mBundle = new Bundle();

    public LibraryAmountPriceEditDialog(Context context, MaterialPutPartsResult.ResultsBean part) {
        super(context);
        mContext = context;
        mPart = part;

    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_library_amount_price, null);
        ButterKnife.bind(this, view);
        mBtnCommon.setText("确定");
        middleTitle.setText(mPart.getPartName());
        rightButton.setVisibility(View.GONE);
        rootView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        // A quantity of zero or less is shown as an empty field, so confirm then asks for a
        // quantity.
        if(mPart.getPartAmount()>0){
            mEdtAmount.setText(""+mPart.getPartAmount());
        }else{
            mEdtAmount.setText("");
        }
        // `getPartPrice()` must be non-null here. A price of zero or less leaves the field empty.
        if(mPart.getPartPrice().doubleValue()>0){
            mEdtPrice.setText(""+mPart.getPartPrice());
        }else{
            mEdtPrice.setText("");
        }
        if(!TextUtils.isEmpty(mPart.getWarehouseName())){
            String library;
            // The shelf layer is appended only when present, giving "warehouse-shelf-layer" or
            // "warehouse-shelf". A location picked later is shown without a layer.
            if (mPart.getShelfLayer()!=null)
                 library = mPart.getWarehouseName() + "-" + mPart.getShelfNo()+"-"+mPart.getShelfLayer();
            else
                 library = mPart.getWarehouseName() + "-" + mPart.getShelfNo();
            mTxtLibrary.setText(library);
        }else{
            mTxtLibrary.setText("");
        }
        return view;
    }

    @OnClick({R.id.lyt_library, R.id.btn_common})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_library:
                LibrarySelectDialog dlg=new LibrarySelectDialog(mContext, new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        if (obj != null) {
                            Bundle bundle= (Bundle) obj;
                            String warehouseName = bundle.getString("warehouseName");
                            // `getInt` returns 0 when the picker's bundle has no `warehouseId`
                            // entry.
                            warehouseId = bundle.getInt("warehouseId");
                            shelfNo = bundle.getString("shelfNo");
                            mTxtLibrary.setText(warehouseName + "-" + shelfNo);
                            mBundle.putSerializable("warehouseName", warehouseName);
                            mBundle.putSerializable("warehouseId", warehouseId);
                            mBundle.putSerializable("shelfNo", shelfNo);
                        }
                        return null;
                    }
                });
                dlg.show();
                break;
            case R.id.btn_common:
                String libraryStr = mTxtLibrary.getText().toString();
                String amountStr = mEdtAmount.getText().toString();
                String priceStr = mEdtPrice.getText().toString();
                // Only emptiness is checked here. Whether the text is a valid number is checked
                // when it is parsed below.
                if (TextUtils.isEmpty(libraryStr)) {
                    ToastUtil.showShort("请选择库位");
                } else if (TextUtils.isEmpty(amountStr)) {
                    ToastUtil.showShort("请输入数量");
                } else if (TextUtils.isEmpty(priceStr)) {
                    ToastUtil.showShort("请输入单价");
                } else {
                    if (callBack != null) {
                        // The price is kept as a `BigDecimal` built from the typed text, so
                        // "12.50" keeps two decimal places. The amount is parsed to a `double`.
                        try {
                            mBundle.putSerializable("partPrice", new BigDecimal(priceStr));//单价
                            mBundle.putSerializable("partAmount", Double.parseDouble(amountStr));//数量
                        } catch (NumberFormatException e) {
                            ToastUtil.showShort("请输入有效的数量和单价");
                            // On bad input the `break` leaves the dialog open without calling
                            // back. A valid price may already be in the bundle when only the
                            // amount fails to parse.
                            break;
                        }
                        callBack.callBack(mBundle);
                        dismiss();
                    }
                }
                break;
        }
    }
}
