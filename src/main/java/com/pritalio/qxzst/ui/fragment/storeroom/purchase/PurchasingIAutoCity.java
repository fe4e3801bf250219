/*
 * Builds and submits a purchase order for the demand parts that the list screen stored in ErpMap
 * under "purchaseList". showParts takes the supplier id, name and cooperation type from parts that
 * carry a supplier; if none do, it makes the label clickable so a supplier can be picked, and
 * refreshSupplier reads "supplierItem". Tapping a row stores its position under "pos" and opens
 * PurchasePriceDialog for that part with this fragment's handler. The purchase button requires a
 * purchase price on every part and a supplier id, then posts an SpPurchaseParam with one detail
 * per part.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.LayoutUtils;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailParam;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseParam;
import com.pritalio.qxzst.ui.adapter.storeroom.PartListAdapter;
import com.pritalio.qxzst.ui.dialog.storeroom.PurchasePriceDialog;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.stock.SupplierSelectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购管理-汽配城采购
 */
public class PurchasingIAutoCity extends StockHeadFragment {
    @ViewInject(R.id.tv_SupplierName)
    private TextView supplierNameView;
    @ViewInject(R.id.et_remarks)
    private EditText remarksInput;
    @ViewInject(R.id.tv_partsTotalPrice)
    private TextView totalPriceView;
    @ViewInject(R.id.et_transFare)
    private EditText fareInput;
    @ViewInject(R.id.tv_payPrice)
    private TextView payPriceView;
    @ViewInject(R.id.listview)
    private ListView listView;
    @ViewInject(R.id.tv_empty)
    private TextView emptyView;

    PartListAdapter adapter;
    private List<SpDemandPartResult> parts;
    private SpSupplierResult supplier;
    /**
     * Toggled on each fl_remark tap to decide whether LayoutUtils shows or hides the remarks
     * input.
     */
    private boolean keyboardShown;
    /**
     * submitOrder refuses to post while this is null; it is set either from the parts or from the
     * chosen supplier.
     */
    private Integer supplierId;
    /**
     * Cooperation 0 is labelled 经销 and 1 is labelled 代销, and the value is sent unchanged in the
     * order.
     */
    private Integer cooperationType;
    private Handler handler = new PurchasingHandler(this);

    @OnClick({R.id.tv_SupplierName, R.id.fl_remark, R.id.tv_purchase})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_SupplierName:
                rightIn(new SupplierSelectFragment(), 1);
                break;
            case R.id.fl_remark:
                if (keyboardShown) {
                    keyboardShown = false;
                    LayoutUtils.hideLayout(getActivity(), remarksInput);
                } else {
                    keyboardShown = true;
                    LayoutUtils.showLayout(getActivity(), remarksInput);
                }
                break;
            case R.id.tv_purchase:// 去采购, 以供应商为纬度
                // 验证进价是否都输入
                boolean valid = true;
                // The loop does not stop early, and any single null price blocks submission. For
                // example, three parts with one missing price show "请输入进价".
                for (SpDemandPartResult part : parts) {
                    if (part.getPurchasePrice() == null) {
                        valid = false;
                    }
                }
                if (valid) {
                    submitOrder();
                } else {
                    showDialog(-1, "请输入进价");
                }

                break;

            default:
                break;
        }
    }

    private void showParts() {
        // Unchecked cast of the list stored by the list screen.
        parts = (List<SpDemandPartResult>) ErpMap.getValue("purchaseList", false);

        String valueString = null;
        String supplierName = null;
        // The loop runs over all parts, so when several carry a supplier, the last one's name, id
        // and cooperation type win.
        for (SpDemandPartResult part : parts) {
            if (part.getSupplierId() != null) {
                supplierName = part.getSupplierName();
                supplierId = part.getSupplierId();
                cooperationType = part.getCooperation();
                // Comparing with 0 unboxes cooperationType, so it must be non-null for any part
                // that has a supplier.
                if (cooperationType == 0) {
                    valueString = "经销";
                } else if (cooperationType == 1) {
                    valueString = "代销";
                }
            }
        }
        // A supplier taken from the parts fixes the label and makes it unclickable. Otherwise the
        // label opens SupplierSelectFragment, and refreshSupplier shows any supplier already
        // stored.
        if (supplierId != null) {
            supplierNameView.setText(supplierName + "(" + valueString + ")");
            supplierNameView.setClickable(false);
        } else {
            supplierNameView.setClickable(true);
            supplierNameView.setText("选择供应商");
            refreshSupplier();
        }
        // 配件列表
        listView.setEmptyView(emptyView);
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        // The adapter is also given the total, fare and pay views along with the parts.
        adapter = new PartListAdapter(parts, totalPriceView, fareInput,
                payPriceView);
        listView.setAdapter(adapter);
    }

    /**
     * 选择供应商后刷新视图
     */
    private void refreshSupplier() {
        // When "supplierItem" is absent, the label falls back to the "选择供应商" prompt and supplierId
        // keeps its previous value.
        supplier = (SpSupplierResult) ErpMap.getValue("supplierItem", false);
        if (supplier != null) {
            cooperationType = supplier.getCooperation();
            supplierId = supplier.getId();
            String value = null;
            if (cooperationType == 0) {
                value = "经销";
            } else if (cooperationType == 1) {
                value = "代销";
            }
            supplierNameView.setText(supplier.getName() + "(" + value + ")");
        } else {
            supplierNameView.setText("选择供应商");
        }
    }

    private void submitOrder() {
        if (supplierId != null) {
            showLoading();
            SpPurchaseParam param = buildPurchaseParam();
            HttpClient.request(HttpMethod.POST, requestKeys.purchaseSubmitUrl,
                    param, new SubmitCallback(this));
        } else {
            showDialog(-1, "请选择供应商");
        }
    }

    private SpPurchaseParam buildPurchaseParam() {
        SpPurchaseParam param = new SpPurchaseParam();
        List<SpPurchaseDetailParam> detailList = new ArrayList<SpPurchaseDetailParam>();
        param.setSupplierId(supplierId);
        param.setCooperation(cooperationType);
        // The remark is trimmed and set only when non-empty; otherwise the param's remark is left
        // unset.
        String remark = remarksInput.getText().toString().trim();// 备注
        if (!TextUtils.isEmpty(remark)) {
            param.setRemark(remark);
        }
        int detailSize = parts.size();
        // One detail per part, in list order, copying amount, purchase price and part id.
        for (int i = 0; i < detailSize; i++) {
            SpPurchaseDetailParam detail = new SpPurchaseDetailParam();
            detail.setAmount(parts.get(i).getAmount());
            detail.setPurchasePrice(parts.get(i).getPurchasePrice());
            detail.setPartId(parts.get(i).getPartId());
            detailList.add(detail);
        }
        param.setList(detailList);
        return param;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.stock_purchase_auto_city,
                null);
        ViewUtils.inject(this, contentView);
        middleTitle.setText("汽配城采购");
        // showParts uses the injected views, so it must run after inject.
        showParts();
        return contentView;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    /**
     * 配件进价
     */
    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row position is stored before the price dialog opens.
        ErpMap.putValue("pos", position);
        new PurchasePriceDialog(getActivity(), parts.get(position), handler)
                .show();
    }
}
