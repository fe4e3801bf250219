/*
 * Builds a stock-in order from a list of parts, a chosen supplier, an invoice type, a tax rate and
 * an optional freight charge, then posts it to the stock-in endpoint. The parts list comes from
 * the fragment arguments, grows through the part-picker activity and shrinks or changes through
 * adapter messages handled by MyHandler. mSelectPartsList is the shared state: every add, delete
 * or edit recomputes the running total from it. On confirm, the inputs are checked and converted
 * into a MaterialPutPartsParam with per-part ex-VAT and after-VAT prices. A successful response
 * closes the screen.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.model.storeroom.MaterialPutPartsParam;
import com.pritalio.qxzst.erp.model.storeroom.MaterialPutPartsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.MaterialPutStorageNewAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.InquirySupplierDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.stock.LibraryAmountPriceEditDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 新建入库单
 */
public class MaterialPutStorageNewFragment extends ToolBarFragment {


    /**
     * Ties the part-picker launch in onClickRight to the result check in onActivityResult; both
     * must use the same value.
     */
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.txt_supplier)
    TextView mTxtSupplier;
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    /**
     * Filled only by the supplier dialog callback, as the supplier's id turned into a string.
     */
    private String supplierId;
    @BindView(R.id.edt_fare)
    EditText mEdtFare;
    @BindView(R.id.txt_invoiceType)
    TextView mTxtInvoiceType;
    @BindView(R.id.edit_suilv)
    EditText mSuilv;
    @BindView(R.id.txt_total_money)
    TextView mTxtTotalMoney;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts at 1, matching the "增值税发票" entry, so an untouched picker means after-VAT prices are
     * entered.
     */
    private Integer invoiceType = 1;
    /**
     * Sent as 1 when the checkbox is ticked and 0 otherwise.
     */
    private Integer isShareFreight = 0;
    private MaterialPutStorageNewAdapter mAdapter;
    /**
     * Copied from the chosen supplier and passed through unchanged in the request.
     */
    private Integer cooperation;


    /**
     * The cast requires an ArrayList whose elements are Parcelable; any other List implementation
     * fails with a ClassCastException.
     */
    public static MaterialPutStorageNewFragment newInstance(List<MaterialPutPartsResult.ResultsBean> resultsBeanList) {
        MaterialPutStorageNewFragment fragment = new MaterialPutStorageNewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("deliveryPart", (ArrayList<? extends Parcelable>) resultsBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.material_put_new_fragment;
    }

    private List<MaterialPutPartsResult.ResultsBean> mSelectPartsList = new ArrayList<>();


    @Override
    public void init() {
        setMiddleTitle("新建入库单");
        setRightTitle("添加配件");
        if (getArguments() != null) {
            // Read before initAdapter runs so the preloaded parts are shown and totalled on first
            // display.
            mSelectPartsList = getArguments().getParcelableArrayList("deliveryPart");
        }
        initmSuilv();
        initAdapter();
        initCheckBox();
    }


    private void initmSuilv() {
        mSuilv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling setText below fires this watcher again, so each correction is validated
                // on the next pass; only one dot is removed per pass, and the re-entry removes any
                // others.
                String num = mSuilv.getText().toString().trim();
                if (num.contains(".")) {
                    ToastUtil.showShort("税率格式输入有误，请不要输入小数点");
                    StringBuffer str = new StringBuffer(num);
                    str.deleteCharAt(str.indexOf("."));
                    num = str.toString();
                    mSuilv.setText(num);
                } else if (!TextUtils.isEmpty(num)) {
                    int i;
                    try {
                        i = Integer.parseInt(num);
                    } catch (NumberFormatException e) {
                        // A lone minus sign is left alone so the user can keep typing; the number
                        // is checked once more digits follow.
                        if ("-".equals(num)) {
                            return;
                        }
                        // Text that cannot be parsed as an int, such as a value too large for int,
                        // is treated as out of range: a leading minus clamps to 0, anything else
                        // to 100.
                        i = num.startsWith("-") ? -1 : 101;
                    }
                    // For example "250" is replaced by "100" and "-5" by "0", keeping the rate an
                    // integer from 0 to 100 for the later parseInt calls.
                    if (i > 100) {
                        ToastUtil.showShort("格式输入有误，税率应在0～100之间");
                        num = "100";
                        mSuilv.setText(num);
                    } else if (i < 0) {
                        ToastUtil.showShort("格式输入有误，税率应在0～100之间");
                        num = "0";
                        mSuilv.setText(num);
                    }
                }

            }
        });
    }

    private void initCheckBox() {
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isShareFreight = 1;
                } else {
                    isShareFreight = 0;
                }
            }
        });
    }

    /**
     * The adapter reports delete and location taps through mHandler, so the handler must be set
     * before rows are shown.
     */
    private void initAdapter() {
        //列表设置
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建并设置Adapter
        mAdapter = new MaterialPutStorageNewAdapter();
        mAdapter.setHandler(mHandler);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        if (mSelectPartsList != null && mSelectPartsList.size() > 0) {
            mAdapter.setNewData(mSelectPartsList);
            doAllPartsPrice(mSelectPartsList);
        }
    }

    @Override
    public void onClickRight() {
        super.onClickRight();

        Intent intent = new Intent(getHoldingActivity(), SelectPutPartsActivity.class);
        // The picker returns its selection under the "putParts" extra, which onActivityResult
        // appends.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            List<MaterialPutPartsResult.ResultsBean> resultsBeanList = data.getParcelableArrayListExtra("putParts");
            if (resultsBeanList != null && resultsBeanList.size() > 0) {
                // New parts are appended to the existing selection without filtering out parts
                // already in the list.
                mSelectPartsList.addAll(resultsBeanList);
                mAdapter.setNewData(mSelectPartsList);
                doAllPartsPrice(mSelectPartsList);
            }
        }
    }

    /**
     * 计算总的配件价格
     */
    private void doAllPartsPrice(List<MaterialPutPartsResult.ResultsBean> list) {
        // The argument is only checked for being empty; the sum itself is taken over
        // mSelectPartsList.
        if (list != null && list.size() > 0) {
            double allPrice = 0.00;
            for (MaterialPutPartsResult.ResultsBean bean : mSelectPartsList) {
                // Each line adds price times amount, so parts at 12.5 x 2 and 3 x 1 show "28.0";
                // the empty case shows "0.0".
                allPrice += bean.getPartPrice().doubleValue() * bean.getPartAmount();
            }
            mTxtTotalMoney.setText(allPrice + "");
        } else {
            mTxtTotalMoney.setText(0.00 + "");
        }
    }


    //处理控件点击事件
    @OnClick({R.id.lyt_supplier, R.id.txt_invoiceType, R.id.btn_confrim})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.lyt_supplier:
                doSelectSupplier();
                break;
            case R.id.txt_invoiceType:
                doSelectInvoice();
                break;
            case R.id.btn_confrim:
                //确认入库
                if (TextUtils.isEmpty(mTxtSupplier.getText().toString())) {
                    ToastUtil.showShort("请选择供应商");
                } else if (mSuilv.getText().toString().trim().equals("")) {
                    ToastUtil.showShort("请输入税率值");
                } else if (mSelectPartsList == null || mSelectPartsList.size() <= 0) {
                    ToastUtil.showShort("请选择入库配件");
                } else if (getMaterialPutPartsParam() != null) {
                    Log.d("zzz7", getMaterialPutPartsParam().toString());
                    addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.STOCK_PART_PUT_URL, getMaterialPutPartsParam(), null);
                }
                break;
        }
    }


    @Nullable
    private MaterialPutPartsParam getMaterialPutPartsParam() {
        String freightStr = mEdtFare.getText().toString();
        MaterialPutPartsParam param = new MaterialPutPartsParam();
        List<MaterialPutPartsParam.ResultsBean> paramList = new ArrayList<>();
        param.setSupplierId(supplierId);
        param.setCooperation(cooperation);
        // The VAT-sharing flag is always sent as 1.
        param.setIsShareVat(1);
        param.setIsShareFreight(isShareFreight);
        // An empty freight field is sent as zero.
        if (TextUtils.isEmpty(freightStr)) {
            freightStr = "0";
        }
        param.setFreight(new BigDecimal(freightStr));

        param.setInvoiceType(invoiceType);
        // With a tax rate of 13 this gives 1.13; the watcher keeps the field an integer from 0 to
        // 100.
        double vatRate = 1 + Integer.parseInt(mSuilv.getText().toString().trim()) / 100.0;

        for (MaterialPutPartsResult.ResultsBean bean : mSelectPartsList) {
            // The first part that is missing a location, has a price of zero or less, or has an
            // amount of zero or less stops the build with a toast and a null result.
            if (TextUtils.isEmpty(bean.getWarehouseName()) || bean.getWarehouseId() == null || bean.getShelfNo() == null) {
                ToastUtil.showShort("请填写库位");
                param = null;
                return param;
            } else if (bean.getPartPrice().doubleValue() <= 0) {
                ToastUtil.showShort("请填写单价");
                param = null;
                return param;
            } else if (bean.getPartAmount() <= 0) {
                ToastUtil.showShort("请填写数量");
                param = null;
                return param;
            } else {
                MaterialPutPartsParam.ResultsBean paramC = new MaterialPutPartsParam.ResultsBean();
                paramC.setPartId(bean.getSpPartId());
                paramC.setAmount(bean.getPartAmount());
                paramC.setPurchasePrice(bean.getPartPrice());
                paramC.setWarehouseId(bean.getWarehouseId());
                paramC.setShelfNo(bean.getShelfNo());
                paramC.setShelfLayer(bean.getShelfLayer());

                if (invoiceType == 1) {
                    paramC.setPriceAfterVat(bean.getPartPrice());
                    // Under invoice type 1 the entered price is taken as the after-VAT price, and
                    // the ex-VAT price is that value divided by (1 + rate/100). For example, at 17
                    // 117 gives 100. For types 0 and 2 the entered price is the ex-VAT price, and
                    // it is multiplied by (1 + rate/100), so at 17 100 gives 117.
                    paramC.setPriceExVat(BigDecimal.valueOf(bean.getPartPrice().doubleValue() / vatRate));
                } else {
                    paramC.setPriceExVat(bean.getPartPrice());
                    paramC.setPriceAfterVat(BigDecimal.valueOf(bean.getPartPrice().doubleValue() * vatRate));
                }
                paramList.add(paramC);
            }
        }
        param.setList(paramList);
        // The rate goes out as the raw integer percentage, not as the multiplier used for prices.
        param.setTaxRate(Integer.parseInt(mSuilv.getText().toString().trim()));

        return param;
    }

    /**
     * 处理发票信息
     */
    private void doSelectInvoice() {
        List<String> list = new ArrayList<>();
        list.add("不需要发票");
        list.add("增值税发票");
        list.add("普通发票");
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String str = "增值税发票";
                // The list positions map directly to invoiceType 0, 1 and 2; any other position
                // leaves invoiceType unchanged and shows the VAT invoice label.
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
                    default:
                        break;
                }
                mTxtInvoiceType.setText(str);
            }
        });
    }

    /**
     * 进入供应商选择界面
     */
    private void doSelectSupplier() {
        InquirySupplierDialog dlg = new InquirySupplierDialog(getHoldingActivity());
        dlg.setCallBack(new CallBackInterface() {
            @SuppressLint("SetTextI18n")
            @Override
            public Object callBack(Object obj) {
                // A null selection leaves the current supplier, id and cooperation unchanged.
                if (obj != null) {
                    SpSupplierResult selectSupplier = (SpSupplierResult) obj;
                    // The confirm check relies on this text being non-empty once a supplier has
                    // been chosen.
                    mTxtSupplier.setText("" + selectSupplier.getName());
                    supplierId = "" + selectSupplier.getId();
                    cooperation=selectSupplier.getCooperation();
                }
                return null;
            }
        });
        if (!dlg.isShowing()) {
            dlg.show();
        }
    }

    /**
     * Created as a field initializer so it exists before initAdapter hands it to the adapter.
     */
    private MyHandler mHandler = new MyHandler(this);

    //配件删除和选择库位
    private static class MyHandler extends Handler {
        private WeakReference<MaterialPutStorageNewFragment> mWeakReference;

        public MyHandler(MaterialPutStorageNewFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final MaterialPutStorageNewFragment fragment = mWeakReference.get();
            if (fragment != null) {
                // msg.what carries the id of the tapped row view and msg.obj the part bean for
                // that row.
                final MaterialPutPartsResult.ResultsBean data = (MaterialPutPartsResult.ResultsBean) msg.obj;
                switch (msg.what) {
                    case R.id.txt_delete:
                        String str = "确定删除配件'" + data.getPartName() + "'？删除后不可恢复哦~";
                        T3DialogUtil.buildAlertDialog(fragment.getHoldingActivity(), str, new CallBackInterface() {
                                @Override
                                public Object callBack(Object obj) {
                                    // Runs only when the user confirms; the part is removed from
                                    // both the adapter data and the selection, then the total and
                                    // the list are refreshed.
                                    fragment.mAdapter.getData().remove(data);
                                    fragment.mSelectPartsList.remove(data);
                                    fragment.doAllPartsPrice(fragment.mSelectPartsList);
                                    fragment.mAdapter.notifyDataSetChanged();
                                    return null;
                                }
                            });
                        break;
                    case R.id.txt_library:
                        //选择库位界面
                        fragment.doLibrarySelect(data);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 入库
     */

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by URL prefix, so only the stock-in post toasts and closes the screen; every
        // response is reported as handled.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_PART_PUT_URL)) {
            Log.d("zzz", HttpServerConfig.STOCK_PART_PUT_URL + "          " + whatUrl);
            ToastUtil.showShort("入库完成");
            returnBack();
        }
        return true;
    }


    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Logs the raw response body, then leaves the failure handling to the base class.
        Log.d("zzz8", response.toString());
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    /**
     * 处理库位
     */
    private void doLibrarySelect(final MaterialPutPartsResult.ResultsBean data) {
        final LibraryAmountPriceEditDialog dlg = new LibraryAmountPriceEditDialog(getHoldingActivity(), data);
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    Bundle bundle = (Bundle) obj;
                    String warehouseName = (String) bundle.getSerializable("warehouseName");
                    Integer warehouseId = (Integer) bundle.getSerializable("warehouseId");
                    String shelfNo = (String) bundle.getSerializable("shelfNo");
                    BigDecimal partPrice = (BigDecimal) bundle.getSerializable("partPrice");
                    // The amount is unboxed from the bundle, so the dialog must always supply
                    // "partAmount".
                    double partAmount = (double) bundle.getSerializable("partAmount");
                    //更新显示
                    if (!TextUtils.isEmpty(warehouseName)) {
                        // The row label combines warehouse and shelf, for example "A-03".
                        data.setWarehouseLebal(warehouseName + "-" + shelfNo);
                        data.setWarehouseName(warehouseName);
                        data.setShelfLayer(null);
                        data.setShelfNo(shelfNo);
                        data.setWarehouseId(warehouseId);
                    }
                    data.setPartAmount(partAmount);
                    data.setPartPrice(partPrice);
                    // The edited bean is an element of mSelectPartsList, so the total reflects the
                    // new price and amount.
                    doAllPartsPrice(mSelectPartsList);
                    mAdapter.notifyDataSetChanged();
                }
                return null;
            }
        });
        dlg.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any delete or location messages still queued so they do not run after the fragment
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

}
