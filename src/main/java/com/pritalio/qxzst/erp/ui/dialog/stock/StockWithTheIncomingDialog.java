/*
 * Collects supplier, quantity, purchase price, freight and invoice type for a part that comes in
 * and goes straight out. It checks these inputs in a fixed order and returns the part to the
 * callback with outNums set to the quantity. The header comes from ScreenHeadDialog; here its
 * right button is hidden and its title is set. Supplier choice goes through a separate lookup
 * dialog and invoice choice through a three-item button list. Both write their labels back into
 * this screen, and the confirm checks read those labels.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStockPartsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.InquirySupplierDialog;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类   名：随进随出
 */

public class StockWithTheIncomingDialog extends ScreenHeadDialog {

    @BindView(R.id.txt_parts)
    TextView mTxtParts;
    @BindView(R.id.txt_supplier)
    TextView mTxtSupplier;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.edt_amount)
    EditText mEdtAmount;
    @BindView(R.id.edt_fare)
    EditText mEdtFare;
    @BindView(R.id.txt_outAmount)
    TextView mTxtOutAmount;
    @BindView(R.id.txt_invoiceType)
    TextView mTxtInvoiceType;
    @BindView(R.id.btn_common)
    Button mBtnCommon;
    /**
     * Part being handled; it is replaced by an empty object when none is given, so the confirm
     * path always has a target.
     */
    private DeliveryStockPartsResult mSelectPart;
    /**
     * Id of the supplier picked in doSelectSupplier; the confirm check looks only at the supplier
     * label.
     */
    private Integer supplierId;
    private Integer invoiceType = 1;//发票类型：0-没有发票、1-增值税发票、2-普通发票
    private Context mContext;
    /**
     * Remaining quantity, amount minus outNums; it is the upper bound for the quantity entered.
     */
    private double nums;
    public StockWithTheIncomingDialog(Context context,DeliveryStockPartsResult mSelectPart) {
        super(context);
        this.mContext = context;
        this.mSelectPart = mSelectPart;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_stock_with_incoming, null);
        ButterKnife.bind(this,view);
        rightButton.setVisibility(View.GONE);
        middleTitle.setText("随进随出");
        mBtnCommon.setText("确定");
        rootView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        if (mSelectPart != null){
            // For example, amount 8 and outNums 3 give nums 5, which is shown as the demand.
            nums= mSelectPart.getAmount()-mSelectPart.getOutNums();
            mTxtParts.setText(mSelectPart.getPartName()+"-"+ViewUtil.initProperty(mSelectPart.getProperty())+"-"+mSelectPart.getPartBrand());
            mTxtOutAmount.setText("需求："+ MathUtil.formatDouble(nums));
        }else{
            // nums stays 0 here, so any positive quantity fails the upper-bound check.
            mSelectPart = new DeliveryStockPartsResult();
        }
        return view;
    }

    @OnClick({R.id.lyt_supplier, R.id.lyt_invoiceType, R.id.btn_common})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_common:
                //确定
                String supplierStr = mTxtSupplier.getText().toString();
                String amountStr = mEdtAmount.getText().toString();
                String priceStr = mEdtPrice.getText().toString();
                String fraeStr = mEdtFare.getText().toString();
                String invoiceStr = mTxtInvoiceType.getText().toString();
                // Checks run in this order and stop at the first failure, each with its own
                // message.
                if (TextUtils.isEmpty(supplierStr)){
                    ToastUtil.showShort("请选择供应商");
                    return;
                }
                if (TextUtils.isEmpty(amountStr)){
                    ToastUtil.showShort("请输入数量");
                    return;
                }
                // The quantity must be nonzero and not above nums: with nums 5, an entry of 5
                // passes and 6 is refused with "5.0" in the message.
                double amount = Double.parseDouble(amountStr);
                if (0 == amount){
                    ToastUtil.showShort("数量不能为0");
                    return;
                }
                if (amount > nums){
                    ToastUtil.showShort("数量不能大于"+nums);
                    return;
                }
                // Price and freight are checked only for being filled in.
                if (TextUtils.isEmpty(priceStr)){
                    ToastUtil.showShort("请输入进价");
                    return;
                }
                if (TextUtils.isEmpty(fraeStr)){
                    ToastUtil.showShort("请输入运费");
                    return;
                }
                if (TextUtils.isEmpty(invoiceStr)){
                    ToastUtil.showShort("请选择发票");
                    return;
                }
                // Only the quantity is written onto the part; outNums holds it when the callback
                // receives the part.
                mSelectPart.setOutNums(amount);
                // Without a callback nothing is reported and the dialog stays open.
                if (callBack != null){
                    callBack.callBack(mSelectPart);
                    dismiss();
                }
                break;
            case R.id.lyt_supplier:
                //供应商
                doSelectSupplier();
                break;
            case R.id.lyt_invoiceType:
                //发票
                doSelectInvoice();
                break;
        }
    }

    /**
     * 选择供应商
     */
    private void doSelectSupplier() {
        // A new lookup dialog is built on each click; its callback fills the supplier label and
        // id, and ignores a null pick.
        final InquirySupplierDialog dlg = new InquirySupplierDialog(mContext);
        dlg.setCallBack(new CallBackInterface() {
            @SuppressLint("SetTextI18n")
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    SpSupplierResult selectSupplier = (SpSupplierResult) obj;
                    mTxtSupplier.setText(selectSupplier.getName() + "");
                    supplierId = selectSupplier.getId();
                }
                return null;
            }
        });
        if (!dlg.isShowing()) {
            dlg.show();
        }
    }

    /**
     * 选择发票
     */
    private void doSelectInvoice() {
        // List order must match the positions in the switch below: 0 is no invoice, 1 is VAT, 2 is
        // ordinary, the same codes as invoiceType.
        List<String> list = new ArrayList();
        list.add("不需要发票");
        list.add("增值税发票");
        list.add("普通发票");
        T3DialogUtil.buildButtonArrayDialog(UIUtils.getActivity(), list,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The label starts as the VAT name, so a position outside 0 to 2 would
                        // show it while invoiceType keeps its old value.
                        String invoiceName = "增值税发票";
                        switch (position) {
                            case 0:
                                invoiceType = 0;
                                invoiceName = "不需要发票";
                                break;
                            case 1:
                                invoiceType = 1;
                                invoiceName = "增值税发票";
                                break;
                            case 2:
                                invoiceType = 2;
                                invoiceName = "普通发票";
                                break;
                        }
                        mTxtInvoiceType.setText(invoiceName);
                    }
                });
    }

}
