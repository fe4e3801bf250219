/*
 * Builds and submits a purchase order from the parts stored in ErpMap under "purchaseList". Setup
 * fixes the supplier from the first matching part, or else from a selection stored under
 * "supplierItem". It then fills the list and shows a running total of price times amount plus
 * freight. The total is recomputed after every freight edit and whenever the adapter's handler
 * sends message 0. A delete request from the adapter asks for confirmation first. Confirm requires
 * every part to have a price and a supplier to be set before it POSTs. A successful POST clears
 * "purchaseList" and returns to T3PurchaseListFragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailParam;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseParam;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3PurchasingAutoCityAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3SupplierSelectFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购配品
 */
public class T3PurchasingAutoCity extends ContainerHeadFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_supplier)
    TextView txt_supplier;
    @BindView(R.id.relative_supplier)
    RelativeLayout relative_supplier;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.edt_fare)
    EditText edt_fare;
    @BindView(R.id.txt_allPrice)
    TextView txt_allPrice;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.edt_remark)
    EditText edt_remark;

    private List<SpDemandPartResult> purchaseList;
    private T3PurchasingAutoCityAdapter mAdapter;
    /**
     * Null means no supplier yet, and upload refuses to send in that state.
     */
    private Integer supplierId;
    /**
     * Starts at -1 and is overwritten by whichever supplier source is found. It is sent as-is in
     * the purchase parameters.
     */
    private Integer cooperation = -1;
    /**
     * Shared with the adapter so rows can ask the fragment to delete a part or recompute the
     * total.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_stock_purchase_auto_city, null);
        mUnbinder= ButterKnife.bind(this, view);
        // Every freight change, including clearing the field, recomputes the displayed total.
        edt_fare.addTextChangedListener(new TextWatcherListener());
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("汽配城采购");
        initListView();
    }

    /*初始化列表*/
    private void initListView() {
        purchaseList= (List<SpDemandPartResult>)ErpMap.getValue("purchaseList",false);
        String suppilerName = null;
        String cooperStr =null;
        // Every part with a supplier overwrites the previous one, so the last such part decides.
        // Cooperation 0 labels "经销" and 1 labels "代销", shown as "Name(经销)".
        for (SpDemandPartResult part:purchaseList){
            if (part.getSupplierId()!=null){
                 suppilerName=part.getSupplierName();
                 supplierId=part.getSupplierId();
                cooperation=part.getCooperation();
                if (cooperation==0){
                    cooperStr="经销";
                }else if (cooperation==1){
                    cooperStr="代销";
                }
            }
        }
        // A supplier taken from the parts is fixed, so the supplier row is made unclickable.
        // Otherwise the row stays clickable and any earlier selection is read back.
        if (supplierId!=null){
            txt_supplier.setText(suppilerName + "(" + cooperStr + ")");
            relative_supplier.setClickable(false);
        }else{
            relative_supplier.setClickable(true);
            txt_supplier.setText("");
            getReturnSupplier();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new T3PurchasingAutoCityAdapter();
        mAdapter.setHandler(mHandler);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(purchaseList);
        // The first total is computed with the freight field as it currently stands.
        processTotalPrice();
    }
    /*计算总价格*/
    private void processTotalPrice() {
        double totalPrice=0;
        for (SpDemandPartResult part:purchaseList){
            if (part.getPurchasePrice()!=null){
                // Parts without a price add nothing to the total. For example, 12.5×2 plus 3×4
                // gives 37.0.
                totalPrice+=part.getPurchasePrice().doubleValue()*part.getAmount();
            }
        }
        String transFareStr = edt_fare.getText().toString().trim();
        double transFare;
        // Blank freight counts as 0, so the total is just the parts sum.
        if (TextUtils.isEmpty(transFareStr)) {
            transFare=0.0;
        } else {
            try {
                transFare=Double.parseDouble(transFareStr);
            } catch (NumberFormatException e) {
                // 运费输入不完整（如只输入"."）时按0计算
                transFare=0.0;
            }
        }
        // Plain double concatenation: a parts sum of 37.0 with freight "5" shows "42.0".
        txt_allPrice.setText(""+(totalPrice+transFare));
    }

    /*返回供应商*/
    private void getReturnSupplier() {
        // Reads whatever supplier selection is stored under this key. When nothing is stored the
        // label is cleared and supplierId keeps its current value.
        SpSupplierResult selectItem = (SpSupplierResult) ErpMap.getValue("supplierItem", false);
        if (selectItem != null) {
            cooperation = selectItem.getCooperation();
            supplierId = selectItem.getId();
            String cooperStr = null;
            if (cooperation != null) {
                if (cooperation == 0) {
                    cooperStr = "(经销)";
                } else if (cooperation == 1) {
                    cooperStr = "(代销)";
                }

            }else {
                // A selection without a cooperation value shows the bare name with no suffix.
                cooperStr = "";
            }
            txt_supplier.setText(selectItem.getName() + cooperStr);
        }else {
            txt_supplier.setText("");
        }

    }

    @OnClick({R.id.relative_supplier,R.id.btn_confirm})
    public void onClick(View v) {
        // This guard runs before either button is handled, so with no parts the supplier picker
        // cannot be opened either.
        if (mAdapter.getData() == null ||mAdapter.getData().size() ==0) {
            ToastUtil.showLong("不能进行此操作，请去选择采购材料");
            return ;
        }
        switch (v.getId()) {
            case R.id.relative_supplier:
                rightIn(new T3SupplierSelectFragment(),1);
                break;
            case R.id.btn_confirm:
                boolean isEmpty=false;
                // One part with a null price is enough to block the upload; all parts are still
                // scanned.
                for (SpDemandPartResult part: mAdapter.getData()){
                    /*判断进价是否为空*/
                    if (part.getPurchasePrice()==null){
                        isEmpty=true;
                    }
                }
                if (isEmpty){
                    ToastUtil.showLong("请输入进价");
                }else{
                    processUploadPurchase();
                }
                break;
        }
    }

    /*上传采购*/
    private void processUploadPurchase() {
        // The supplier check comes after the price check, so missing prices are reported first.
        if (supplierId!=null){
            SpPurchaseParam params = processPurchaseParams();
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.START_PURCHASE_URL,params, null);
        }else{
            ToastUtil.showLong("请选择供应商");
        }

    }

    /*拼接采购参数*/
    private SpPurchaseParam processPurchaseParams() {
        SpPurchaseParam params = new SpPurchaseParam();
        List<SpPurchaseDetailParam> list = new ArrayList<>();
        params.setSupplierId(supplierId);
        params.setCooperation(cooperation);
        String remarks = edt_remark.getText().toString().trim();
        // A blank remark is left unset rather than sent as an empty string.
        if (!TextUtils.isEmpty(remarks)) {
            params.setRemark(remarks);
        }
        // Detail lines come from purchaseList, each carrying the amount, price and part id.
        int len = purchaseList.size();
        for (int i = 0; i < len; i++) {
            SpPurchaseDetailParam dParams = new SpPurchaseDetailParam();
            dParams.setAmount(purchaseList.get(i).getAmount());
            dParams.setPurchasePrice(purchaseList.get(i).getPurchasePrice());
            dParams.setPartId(purchaseList.get(i).getPartId());
            list.add(dParams);
        }
        params.setList(list);
        return params;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Every success reaches this point, because the purchase POST is the only request this
        // fragment sends. Removing "purchaseList" keeps a later visit from reloading the submitted
        // parts.
        ToastUtil.showLong("采购成功");
        ErpMap.removeValue("purchaseList");
        leftIn(new T3PurchaseListFragment(),1);
        return true;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    /**
     * Static, holding the fragment only through a weak reference, so pending messages do not keep
     * a destroyed fragment alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3PurchasingAutoCity> mWeakReference;

        public MyHandler(T3PurchasingAutoCity fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            final T3PurchasingAutoCity fragment = mWeakReference.get();
            // Messages that arrive after the fragment is gone are ignored.
            if (fragment != null) {
                switch (msg.what) {
                    // The message object is the part row to remove, and its name appears in the
                    // confirmation text.
                    case R.id.txt_delete:
                        final SpDemandPartResult data = (SpDemandPartResult) msg.obj;
                        new MaterialDialog.Builder(fragment.getHoldingActivity())
                                .content("确定删除配件'" + data.getName() + "'？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Removal, refresh and recomputation run in this order so
                                        // the total matches the list now shown.
                                        fragment.mAdapter.getData().remove(data);
                                        fragment.mAdapter.notifyDataSetChanged();
                                        fragment.processTotalPrice();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    // Sent when a row's price or amount changes, so the total is refreshed.
                    case 0:
                        fragment.processTotalPrice();
                        break;
                }
            }
        }
    }
    /**
     * Only the after-change hook acts, so a total is computed once per completed edit.
     */
    class TextWatcherListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            processTotalPrice();
        }
    }
}
