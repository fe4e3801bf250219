/*
 * Collects a supplier return for a list of stock part batches. The user picks a supplier and a
 * return reason in child dialogs, chooses who bears the freight, types a freight amount, and
 * enters a return quantity and price on each row. The row text watchers write straight into the
 * StockPartsDetailResult items (scapNum, returnPrice), so the list items hold the per-row form
 * state. On submit, doReturnParts checks the supplier and reason labels and parses the freight,
 * then getSupplierReturnParam turns rows with a positive quantity into detail lines; a POST goes
 * out only when the total quantity is above zero. On success the dialog shows a toast, calls
 * callBack with null and dismisses itself.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.model.storeroom.ReturnPartsReasonResult;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsDetailResult;
import com.pritalio.qxzst.erp.model.storeroom.SupplierReturnDetlParam;
import com.pritalio.qxzst.erp.model.storeroom.SupplierReturnParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.InquirySupplierDialog;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The header widgets middleTitle and rightButton used below are inherited from ScreenHeadDialog.
 */
public class ReturnPartsDialog extends ScreenHeadDialog {

    @BindView(R.id.btn_supplier)
    Button mBtnSupplier;
    @BindView(R.id.btn_company)
    Button mBtnCompany;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_supplier)
    TextView mTxtSupplier;
    @BindView(R.id.txt_returnReason)
    TextView mTxtReturnReason;
    @BindView(R.id.edt_fare)
    EditText mEdtFare;
    @BindView(R.id.btn_common)
    Button mBtnCommon;

    /**
     * Kept so the supplier picker, which needs a Context, can be created later.
     */
    private Context mContext;
    private MyAdapter mAdapter;
    /**
     * Rows shown in the list. getSupplierReturnParam reads quantities and prices back from the
     * adapter's items, not from the EditTexts.
     */
    private List<StockPartsDetailResult> mPartsList;

    /**
     * Who bears the freight (0: merchant, 1: supplier). The default 0 matches btn_company being
     * selected in initView.
     */
    private Integer freightBorne = 0;//运费承担方（0：商家 1：供应商）
    /**
     * Set with remark by the reason dialog callback; null until a reason is chosen.
     */
    private Integer reasonId;
    /**
     * Assigned only in doReturnParts, just before the request is built.
     */
    private BigDecimal freight;
    private String remark;
    /**
     * Set by the supplier dialog callback; null until a supplier is picked.
     */
    private Integer supplierId;//退货供应商编号

    public ReturnPartsDialog(Context ctx, List<StockPartsDetailResult> partsList) {
        super(ctx);
        this.mContext = ctx;
        this.mPartsList = partsList;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_return_parts, null);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because initView uses the bound views and creates
        // mAdapter.
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("退货");
        mBtnCommon.setText("提交");
        rightButton.setVisibility(View.GONE);
        // The two freight buttons act as a radio pair, and this initial state mirrors freightBorne
        // = 0.
        mBtnSupplier.setSelected(false);
        mBtnCompany.setSelected(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // For a null or empty list, the adapter keeps its initial empty ArrayList.
        if (mPartsList != null && mPartsList.size() > 0) {
            mAdapter.setNewData(mPartsList);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // When a drag starts, the keyboard of the focused row EditText is hidden. The
                    // checks skip this when no view has focus or the focused view has no window
                    // token, which hideSoftInputFromWindow needs.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (UIUtils.getActivity().getCurrentFocus() != null && UIUtils.getActivity().getCurrentFocus().getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) UIUtils.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(UIUtils.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The freight buttons set both selection states and freightBorne. Reason and supplier rows
     * open child dialogs, and btn_common submits.
     */
    @OnClick({R.id.btn_supplier, R.id.btn_company, R.id.btn_common, R.id.lyt_returnReason, R.id.lyt_supplier})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_supplier:
                mBtnSupplier.setSelected(true);
                mBtnCompany.setSelected(false);
                freightBorne = 1;//0：商家 1：供应商
                break;
            case R.id.btn_company:
                mBtnSupplier.setSelected(false);
                mBtnCompany.setSelected(true);
                freightBorne = 0;
                break;
            case R.id.btn_common:
                doReturnParts();
                break;
            case R.id.lyt_returnReason:
                showReturnReasonDialog();
                break;
            case R.id.lyt_supplier:
                showSupplierDialog();
                break;
        }
    }

    private void showSupplierDialog() {
        InquirySupplierDialog dlg = new InquirySupplierDialog(mContext);
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object t) {
                // A null result leaves the previous supplier and label unchanged.
                if (t != null) {
                    SpSupplierResult supplier = (SpSupplierResult) t;
                    supplierId = supplier.getId();
                    mTxtSupplier.setText(supplier.getName());
                }
                return null;
            }
        });
        dlg.show();
    }

    private void showReturnReasonDialog() {
        ReturnPartsReasonDialog dlgReason = new ReturnPartsReasonDialog();
        dlgReason.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object t) {
                if (t != null) {
                    Bundle bundle = (Bundle) t;
                    // These keys must match those put by ReturnPartsReasonDialog.onViewClicked.
                    ReturnPartsReasonResult item = bundle.getParcelable("reasonResult");
                    remark = bundle.getString("remark");
                    mTxtReturnReason.setText(item.getReason());
                    reasonId = item.getId();
                }
                return null;
            }
        });
        dlgReason.show();
    }

    /**
     * Validation looks only at the label texts, not at supplierId or reasonId.
     */
    private void doReturnParts() {
        String supplierStr = mTxtSupplier.getText().toString();
        String returnStr = mTxtReturnReason.getText().toString();
        String fareStr = mEdtFare.getText().toString();
        if (TextUtils.isEmpty(supplierStr)) {
            ToastUtil.showShort("选择供应商");
        } else if (TextUtils.isEmpty(returnStr)) {
            ToastUtil.showShort("选择退货原因");
        } else {
            // An empty freight field, or a lone ".", is sent as zero.
            if (TextUtils.isEmpty(fareStr) || ".".equals(fareStr)) {
                fareStr = "0";
            }
            // The parsed value, for example "12.5", becomes 12.5, and getSupplierReturnParam
            // copies it from this field.
            freight = new BigDecimal(fareStr);
            SupplierReturnParam param = getSupplierReturnParam();
            // A null param means no row had a positive quantity and a toast has already been
            // shown, so no request is sent.
            if (param != null)
                addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.MATERIAL_RETURN_NEW_URL, param, null);
        }
    }

    @Nullable
    private SupplierReturnParam getSupplierReturnParam() {
        SupplierReturnParam param = new SupplierReturnParam();
        List<SupplierReturnDetlParam> paramList = new ArrayList<>();
        param.setSupplierId(supplierId);
        param.setFreightBorne(freightBorne);
        param.setReturn_reason_id(reasonId);
        param.setFreight(freight);
        param.setRemark(remark);
        // Used only to detect that at least one row is being returned.
        double count = 0;//总退货数量
        for (StockPartsDetailResult res : mAdapter.getData()) {
            // Rows left at 0 are skipped. The watchers reset scapNum to 0 for empty input or a
            // quantity above stock.
            if (res.getScapNum() > 0) {
                SupplierReturnDetlParam detl = new SupplierReturnDetlParam();
                detl.setPartId(res.getPartId());
                detl.setSpPartBatchId(res.getPartBatchId());
                detl.setAmount(res.getScapNum());
                // An unset return price falls back to the purchase price. For example, returnPrice
                // 0 with purchase price 15 sends 15, while returnPrice 12 sends 12.
                if (res.getReturnPrice().doubleValue() > 0) {
                    detl.setReturnPartPrice(res.getReturnPrice());
                } else {
                    detl.setReturnPartPrice(res.getPurchasePrice());
                }
                detl.setPurchasePrice(res.getPurchasePrice());
                count += res.getScapNum();
                paramList.add(detl);
            }
        }
        param.setReturnParts(paramList);

        // For example, rows with quantities 0 and 3 give count 3 and one detail line. All rows at
        // 0 give count 0, so null is returned.
        if (count <= 0) {
            ToastUtil.showShort("请输入退货数量");
            param = null;
        }
        return param;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        ToastUtil.showShort("材料退货成功");
        callBack.callBack(null);
        this.dismiss();
        return true;
    }

    /**
     * Binds one part batch per row, with quantity and price inputs whose watchers update the bound
     * item.
     */
    class MyAdapter extends BaseAdapter<StockPartsDetailResult> {

        public MyAdapter() {
            super(R.layout.dlg_return_parts_item, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder helper, final StockPartsDetailResult data) {
            helper.setText(R.id.txt_parts_odd, data.getPartName() + "-" + data.getPartCode());
            helper.setText(R.id.txt_parts_amount, "库存：" + data.getAmount());
            helper.setText(R.id.txt_library, "所在库位：" + data.getWarehouseInfo());
            helper.setText(R.id.txt_purchasePrice, "采购单价：￥" + data.getPurchasePrice());
            String time = "";
            // A warehousing time of 0 is shown as a "none" label instead of a date.
            if (data.getWarehousingTime() != 0) {
                time = DateUtil.getDateTime(data.getWarehousingTime(), "yyyy-MM-dd");
            } else {
                time = "无";
            }
            helper.setText(R.id.txt_PutTime, "入库时间：" + time);

            EditText edt_returnAmount = helper.getView(R.id.edt_returnAmount);
            // The plain tag holds the item currently bound, so the watcher always updates the item
            // this recycled view now shows.
            edt_returnAmount.setTag(data);
            edt_returnAmount.clearFocus();
            final EditText finalEdt_returnAmount = edt_returnAmount;
            // Removes the watcher stored by the previous bind of this view. Without this step, a
            // recycled EditText would keep older watchers, and the setText calls below would fire
            // all of them.
            edt_returnAmount.removeTextChangedListener((TextWatcher) edt_returnAmount.getTag(R.id.edt_returnAmount));
            TextWatcher amountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    StockPartsDetailResult item = (StockPartsDetailResult) finalEdt_returnAmount.getTag();
                    String amountStr = s.toString();
                    // Empty text or a lone "." clears the quantity to 0.
                    if (!TextUtils.isEmpty(amountStr) && !".".equals(amountStr)) {
                        if (!amountStr.startsWith("-")) {
                            double amount = Double.parseDouble(amountStr);
                            // Zero gets a toast but leaves the stored scapNum as it was.
                            if (amount <= 0) {
                                ToastUtil.showShort("数量不能为0");
                            } else {
                                // For example, with stock 5, typing 4 stores 4, while typing 6
                                // stores 0, clears the field and shows a toast.
                                if (amount <= item.getAmount()) {
                                    item.setScapNum(amount);
                                } else {
                                    item.setScapNum(0);
                                    // Clearing the text re-enters this watcher with empty text,
                                    // which sets scapNum to 0 again.
                                    finalEdt_returnAmount.setText("");
                                    ToastUtil.showShort("数量不能大于库存数量" + item.getAmount());
                                }
                            }
                        } else {
                            // A leading "-" gets a toast and leaves the stored scapNum unchanged.
                            ToastUtil.showShort("数量不能小于0");
                        }
                    } else {
                        item.setScapNum(0);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            edt_returnAmount.addTextChangedListener(amountWatcher);
            // The watcher is kept under a keyed tag, separate from the item tag, so the next bind
            // can remove it.
            edt_returnAmount.setTag(R.id.edt_returnAmount, amountWatcher);
            // The text is set after the watcher is attached, so the watcher re-parses the stored
            // value. For example, scapNum 3.0 is shown as "3.0" and stored back as 3.0.
            if (data.getScapNum() > 0) {
                edt_returnAmount.setText(data.getScapNum() + "");
            } else {
                edt_returnAmount.setText("");
            }
            EditText edt_returnPrice = helper.getView(R.id.edt_returnPrice);
            edt_returnPrice.clearFocus();
            edt_returnPrice.setTag(data);
            final EditText finalEdt_returnPrice = edt_returnPrice;
            // The price field uses the same tag scheme as the quantity field: the item goes in the
            // plain tag, and the watcher goes under its own keyed tag.
            edt_returnPrice.removeTextChangedListener((TextWatcher) edt_returnPrice.getTag(R.id.edt_returnPrice));
            TextWatcher priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    StockPartsDetailResult item = (StockPartsDetailResult) finalEdt_returnPrice.getTag();
                    String priceStr = s.toString();
                    // Empty text or a lone "." resets returnPrice to zero, so submit falls back to
                    // the purchase price.
                    if (!TextUtils.isEmpty(priceStr) && !".".equals(priceStr)) {
                        if (!priceStr.startsWith("-")) {
                            BigDecimal price = new BigDecimal(priceStr);
                            if (price.doubleValue() <= 0) {
                                ToastUtil.showShort("价格不能为0");
                            } else {
                                // For example, with purchase price 20, typing 18 stores 18, while
                                // typing 25 stores zero, clears the field and shows a toast.
                                if (price.doubleValue() <= item.getPurchasePrice().doubleValue()) {
                                    item.setReturnPrice(price);
                                } else {
                                    item.setReturnPrice(BigDecimal.ZERO);
                                    finalEdt_returnPrice.setText("");
                                    ToastUtil.showShort("价格不能大于采购单价" + item.getPurchasePrice());
                                }
                            }
                        } else {
                            ToastUtil.showShort("价格不能小于0");
                        }
                    } else {
                        item.setReturnPrice(BigDecimal.ZERO);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            edt_returnPrice.addTextChangedListener(priceWatcher);
            edt_returnPrice.setTag(R.id.edt_returnPrice, priceWatcher);
            // Only a positive return price is shown. Otherwise the field stays empty.
            if (data.getReturnPrice().doubleValue() > 0) {
                edt_returnPrice.setText(data.getReturnPrice() + "");
            } else {
                edt_returnPrice.setText("");
            }
        }
    }
}
