/*
 * Shows a part-swap dialog for a stock record. It takes the swappable quantity and the old
 * location from the given ChangeMaterialResult. If partList has entries, the new part comes from
 * the listed stock batches; otherwise a supplier, price, freight and invoice form for an incoming
 * purchase is shown. Supplier, invoice type and old location are picked in child dialogs whose
 * callbacks write into this dialog's fields and into mSelectPart. On confirm, doChangeParts checks
 * the input, copies the batch or purchase details into mSelectPart and passes it to the inherited
 * callBack. The row adapter writes each typed batch quantity into its SpPartBatchResult, and
 * doChangeParts later adds these up.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.model.storeroom.ChangeMaterialResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPartBatchResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.InquirySupplierDialog;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 换料对话框
 */
public class ChangeMaterialDialog extends ScreenHeadDialog {

    @BindView(R.id.edt_amount)
    EditText mEdtAmount;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.txt_libraryOld)
    TextView mTxtLibraryOld;
    @BindView(R.id.txt_supplier)
    TextView mTxtSupplier;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.edt_fare)
    EditText mEdtFare;
    @BindView(R.id.txt_invoiceType)
    TextView mTxtInvoiceType;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lyt_withIncoming)
    LinearLayout mLytWithIncoming;
    @BindView(R.id.txt_amount)
    TextView mTxtAmount;
    @BindView(R.id.btn_common_oval)
    Button mBtnCommonOval;
    private Context mContext;
    /**
     * Quantity still open for swapping, set once in onNewCreateView and used by doChangeParts as
     * the upper limit; it stays 0 when no part was passed in.
     */
    private double mChangeNums;
    /**
     * Edited in place and handed back through callBack; replaced by an empty ChangeMaterialResult
     * when null is passed, so later setters always have an object.
     */
    private ChangeMaterialResult mSelectPart;
    /**
     * A non-empty list selects batch mode; the same item objects back the adapter rows, so
     * quantities typed in rows are stored here.
     */
    private List<SpPartBatchResult> mPartList;
    private MyAdapter mAdapter;
    /**
     * Invoice code chosen in doSelectInvoice (0 none, 1 VAT, 2 ordinary); it is copied to
     * mSelectPart only when a supplier and price are entered.
     */
    private Integer invoiceType = 1; //默认增值税
    /**
     * Stays null until a supplier is picked in doSelectSupplier.
     */
    private Integer supplierId;
    /**
     * Set only by the location picker; the same values are also written into mSelectPart at that
     * time.
     */
    private Integer warehouseId;
    private String shelfNo;
    private String warehouseName;

    /**
     * Only stores the arguments; views are not bound yet, so all view setup happens in
     * onNewCreateView.
     */
    public ChangeMaterialDialog(Context context, ChangeMaterialResult selectPart, List<SpPartBatchResult> partList) {
        super(context);
        this.mContext = context;
        this.mSelectPart = selectPart;
        this.mPartList = partList;
    }

    @Override
    protected View onNewCreateView(LayoutInflater mInflater) {
        View view = mInflater.inflate(R.layout.dlg_change_material, null);
        // Binding must happen before any bound view field below is touched, or those fields are
        // still null.
        ButterKnife.bind(this, view);
        middleTitle.setText("换料");
        rightButton.setVisibility(View.GONE);
        // Picks the mode: batch list or incoming-purchase form. initAdapter and doChangeParts
        // repeat the same test, so they agree as long as mPartList is not replaced.
        if (mPartList != null && mPartList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLytWithIncoming.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLytWithIncoming.setVisibility(View.VISIBLE);
        }

        if (mSelectPart != null) {
            //旧配件数量
            mChangeNums = mSelectPart.getOutNums() - mSelectPart.getChangeNums() - mSelectPart.getReturnNums();  //出库数量-换料数量-退料数量
            mEdtAmount.setText(mChangeNums + "");
            mTxtAmount.setText(mChangeNums + "");
            //旧配件原库位
            String libraryStr;
            // Without a warehouse name a placeholder is shown; otherwise warehouse, shelf and
            // layer are joined with "-".
            if (TextUtils.isEmpty(mSelectPart.getWarehouseName())) {
                libraryStr = "未知库位";
            } else
                libraryStr = mSelectPart.getWarehouseName() + "-" + mSelectPart.getShelfNo() + "-" + mSelectPart.getShelfLayer();
            mTxtLibraryOld.setText(libraryStr);
        } else
            mSelectPart = new ChangeMaterialResult();
        // Runs after the visibility choice; the adapter is attached even in purchase mode, just
        // with no data.
        initAdapter();
        return view;
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getApplicationContext()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(UIUtils.getApplicationContext(), LinearLayoutManager.HORIZONTAL, 1,
                R.color.t3_divider_color));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Rows are loaded only in batch mode; otherwise the adapter keeps the empty list from its
        // constructor.
        if (mPartList != null && mPartList.size() > 0) {
            mAdapter.setNewData(mPartList);
        }
    }

    @OnClick({R.id.lyt_supplier, R.id.lyt_invoiceType, R.id.lyt_libraryOld, R.id.btn_common_oval})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_supplier: //供应商
                doSelectSupplier();
                break;
            case R.id.lyt_invoiceType: //发票类型
                doSelectInvoice();
                break;
            case R.id.lyt_libraryOld: //库位
                LibrarySelectDialog librarySelectDialog = new LibrarySelectDialog(mContext, new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        // The picker is expected to return a Bundle; the values overwrite the
                        // old-location fields of mSelectPart.
                        Bundle bundle = (Bundle) obj;
                        // Bundle.getInt returns 0 if the key is missing. The label shows warehouse
                        // and shelf without a layer, and the part takes the same place, no layer.
                        warehouseId = bundle.getInt("warehouseId");
                        shelfNo = bundle.getString("shelfNo");
                        warehouseName = bundle.getString("warehouseName");
                        mTxtLibraryOld.setText(warehouseName + "-" + shelfNo);
                        mSelectPart.setWarehouseId(warehouseId);
                        mSelectPart.setWarehouseName(warehouseName);
                        mSelectPart.setShelfNo(shelfNo);
                        mSelectPart.setShelfLayer(null);
                        return null;
                    }
                });
                if (!librarySelectDialog.isShowing())
                    librarySelectDialog.show();
                break;
            case R.id.btn_common_oval: //确定
                doChangeParts();
                break;
        }
    }

    /**
     * Checks run in order: remark, amount text, number format, zero, above mChangeNums; each
     * failure shows a toast and returns, leaving the dialog open.
     */
    private void doChangeParts() {
        String remark = mEdtRemark.getText().toString();  //备注
        String amountStr = mEdtAmount.getText().toString(); //旧配件换料数量
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.showShort("请输入备注");
        } else if (TextUtils.isEmpty(amountStr)) {
            ToastUtil.showShort("请输入数量");
        } else {
            double amount;
            try {
                amount = Double.parseDouble(amountStr);
            } catch (NumberFormatException e) {
                ToastUtil.showShort("请输入数量");
                return;
            }
            // Example: with mChangeNums 5.0, typing 6 shows "数量不能大于5.0".
            if (0 == amount)
                ToastUtil.showShort("数量不能为0");
            else if (amount > mChangeNums)
                ToastUtil.showShort("数量不能大于" + mChangeNums);
            else {
                // These are set before the batch total check below, so a later rejection still
                // leaves memo and change quantity written on mSelectPart.
                mSelectPart.setMemo(remark);  //备注
                mSelectPart.setChangeNums(amount);  //换料数量
                //判断新配件是否有库位
                if (mPartList != null && mPartList.size() > 0) {
                    double totalAmount = 0;
                    // Adds up the batch quantities and copies the location, batch id and amount of
                    // each non-zero batch; these single-value fields end up holding the last
                    // non-zero batch in list order. Example: nums 2, 0, 3 gives a total of 5 and
                    // the fields of the third batch.
                    for (SpPartBatchResult ssp : mPartList) {
                        if (ssp.getNums() != 0) {
                            totalAmount = totalAmount + ssp.getNums();
                            mSelectPart.setWarehouseNameN(ssp.getWarehouse());
                            mSelectPart.setShelfNoN(ssp.getShelfNo());
                            mSelectPart.setShelfLayerN(ssp.getShelfLayer());
                            mSelectPart.setPartBatchId(ssp.getPartBatchId());
                            mSelectPart.setOutAmount(ssp.getNums()); //新配件 把批次出库数量传过去
                        }
                    }
                    // Any batch quantity above zero marks the new part as drawn from stock; all
                    // zero marks isOutPart true.
                    if (totalAmount > 0) {
                        mSelectPart.setIsOutPart(false);
                    } else
                        mSelectPart.setIsOutPart(true);
                    mSelectPart.setPartList(mPartList);
                    mSelectPart.setOutPartType(1);  //按库存批次出库
                    // Example: mChangeNums 5.0 with rows of 2 and 4 gives a total of 6, so the
                    // swap is refused; the part list and flags were already written to
                    // mSelectPart.
                    boolean canChange=mChangeNums>=totalAmount;
                    if(!canChange){
                        ToastUtil.showLong("换料数量不能超过"+mChangeNums);
                        return;
                    }
                } else {
                    // In purchase mode, supplier and price must be either both empty or both
                    // filled.
                    String supplierStr = mTxtSupplier.getText().toString(); //供应商
                    String priceStr = mEdtPrice.getText().toString(); //价格
                    String fraeStr = mEdtFare.getText().toString(); //运费
                    String invoiceTypeStr = mTxtInvoiceType.getText().toString(); //发票类型
                    if (!TextUtils.isEmpty(priceStr) && TextUtils.isEmpty(supplierStr)) {
                        ToastUtil.showShort("请选择供应商");
                        return;
                    }
                    if (!TextUtils.isEmpty(supplierStr) && TextUtils.isEmpty(priceStr)) {
                        ToastUtil.showShort("请输入进价");
                        return;
                    }
                    // With both empty, the part is marked isOutPart with no purchase data;
                    // otherwise supplier, price, freight and invoice type are attached.
                    if (TextUtils.isEmpty(priceStr) && TextUtils.isEmpty(supplierStr)) {
                        mSelectPart.setIsOutPart(true);
                    } else {
                        mSelectPart.setIsOutPart(false);
                        mSelectPart.setSupplierId(supplierId);
                        mSelectPart.setSupplierName(supplierStr);
                        // new BigDecimal throws NumberFormatException on text it cannot parse, and
                        // nothing here catches it.
                        mSelectPart.setPurchasePrice(new BigDecimal(priceStr));
                        mSelectPart.setFreight(TextUtils.isEmpty(fraeStr) ? null : new BigDecimal(fraeStr));
                        mSelectPart.setInvoceType(invoiceType);
                    }
                    // Type 0 marks the purchase path, while the batch branch sets 1.
                    mSelectPart.setOutPartType(0);
                }
                // Delivery and dismissal happen only when a callback is set; without one, a valid
                // confirm does nothing visible.
                if (callBack != null) {
                    callBack.callBack(mSelectPart);
                    ChangeMaterialDialog.this.dismiss();
                }
            }
        }
    }

    //供应商
    private void doSelectSupplier() {
        // A null result is ignored; otherwise the name is shown and the id is kept for
        // doChangeParts.
        final InquirySupplierDialog dlg = new InquirySupplierDialog(mContext);
        dlg.setCallBack(new CallBackInterface() {
            @SuppressLint("SetTextI18n")
            @Override
            public Object callBack(Object object) {
                if (object != null) {
                    SpSupplierResult selectSupplier = (SpSupplierResult) object;
                    mTxtSupplier.setText("" + selectSupplier.getName());
                    supplierId = selectSupplier.getId();
                }
                return null;
            }
        });
        if (!dlg.isShowing())
            dlg.show();
    }

    //发票
    private void doSelectInvoice() {
        // The list order must match the switch positions 0 to 2 below.
        List<String> list = new ArrayList<String>();
        list.add("不需要发票");
        list.add("增值税发票");
        list.add("普通发票");
        T3DialogUtil.buildButtonArrayDialog(mContext, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Default label used if the position falls outside 0 to 2; invoiceType is then
                // left unchanged.
                String str = "增值税发票";
                switch (position) {
                    case 0:
                        invoiceType = 0;
                        str = "不需要发票";
                        break;
                    case 1:
                        invoiceType = 1;
                        str = "增值税发票";
                        break;
                    case 2:
                        invoiceType = 2;
                        str = "普通发票";
                        break;
                }
                mTxtInvoiceType.setText(str);
            }
        });

    }

    /**
     * One row per stock batch, with an editable outgoing quantity that is written straight into
     * the row's item.
     */
    class MyAdapter extends BaseAdapter<SpPartBatchResult> {
        public MyAdapter() {
            super(R.layout.dlg_change_material_item, new ArrayList<SpPartBatchResult>());
        }

        @Override
        protected void convert(BaseViewHolder holder, SpPartBatchResult data) {
            TextView txt_library = holder.getView(R.id.txt_library);
            String libraryStr;
            if (TextUtils.isEmpty(data.getWarehouse())) {
                libraryStr = "未知库位";
            } else
                libraryStr = data.getWarehouse() + "-" + data.getShelfNo() + "-" + data.getShelfLayer();
            txt_library.setText(libraryStr); //库位
            //库存数量
            holder.setText(R.id.txt_amount, "" + Math.abs(data.getAmount()));

            final EditText et_Num = holder.getView(R.id.edt_amount);
            // The watcher reads the item from this tag when the text changes, so a recycled
            // EditText updates the item it is currently bound to.
            et_Num.setTag(data);
            et_Num.clearFocus();
            // The previous row's watcher is kept under the R.id.edt_amount tag and removed here;
            // without this, a recycled view would keep older watchers writing into stale items.
            et_Num.removeTextChangedListener((TextWatcher) et_Num.getTag(R.id.edt_amount));
            TextWatcher watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    SpPartBatchResult item = (SpPartBatchResult) et_Num.getTag();
                    String countStr = s.toString();
                    // Clearing the field counts as 0, so the item's quantity is reset.
                    if (TextUtils.isEmpty(countStr)) {
                        countStr = "0";
                    }
                    // A lone "-" or any negative value is treated as a negative entry. Its quantity
                    // is reset to 0 and the rows are redrawn.
                    if (!"-".equals(countStr)) {
                        double outcount;
                        try {
                            // Text such as "." cannot be parsed; the quantity becomes 0 without a
                            // redraw.
                            outcount = Double.parseDouble(countStr);
                        } catch (NumberFormatException e) {
                            item.setNums(0.0);
                            return;
                        }
                        if (outcount < 0) {
                            item.setNums(0.0);
                            ToastUtil.showShort("出库数不能小于0", Gravity.CENTER); //提示
                            // The redraw rebinds the rows; convert then sees nums 0 and empties
                            // the field.
                            notifyDataSetChanged();
                        } else if (outcount <= item.getAmount()) { //出库数量<=库存数量
                            item.setNums(outcount);
                        } else {
                            ToastUtil.showShort("出库数不能大于库存", Gravity.CENTER); //提示
                            item.setNums(0.0);
                            notifyDataSetChanged();
                        }
                    } else {
                        item.setNums(0.0);
                        ToastUtil.showShort("出库数不能小于0", Gravity.CENTER); //提示
                        notifyDataSetChanged();
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            et_Num.addTextChangedListener(watcher);
            et_Num.setTag(R.id.edt_amount, watcher);
            // setText runs after the watcher is attached, so it fires onTextChanged; empty text
            // maps back to 0, and the number text parses back to the same value.
            if (data.getNums() == 0) {
                et_Num.setText("");
            } else {
                et_Num.setText("" + data.getNums());
            }
        }

        /**
         * Watcher tied to one fixed item. It follows the same rules but handles neither negative
         * numbers nor parse failures; Double.parseDouble throws on text like ".".
         */
        class TextListener implements TextWatcher {
            private SpPartBatchResult data;

            public TextListener(SpPartBatchResult data) {
                this.data = data;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String countStr = s.toString();
                if (TextUtils.isEmpty(countStr)) {
                    countStr = "0";
                }
                if (!"-".equals(countStr)) {
                    double outcount = Double.parseDouble(countStr);
                    if (outcount <= data.getAmount()) { //出库数量<=库存数量
                        data.setNums(outcount);
                    } else {
                        ToastUtil.showShort("出库数不能大于库存", Gravity.CENTER); //提示
                        data.setNums(0.0);
                        notifyDataSetChanged();
                    }
                } else {
                    data.setNums(0.0);
                    ToastUtil.showShort("出库数不能小于0", Gravity.CENTER); //提示
                    notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }
    }
}
