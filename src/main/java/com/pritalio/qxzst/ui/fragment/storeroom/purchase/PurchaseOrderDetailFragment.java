/*
 * Shows one purchase order's header fields and its detail lines. On view creation it injects
 * views, sets the title, and binds an empty details list to PurchaseDetailAdapter. It then
 * requests the order whose id is read from ErpMap under "purchaseId", and PurchaseOrderCallback
 * receives the response with a reference to this fragment.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailResult;
import com.pritalio.qxzst.ui.adapter.storeroom.PurchaseDetailAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderDetailFragment extends StockHeadFragment {
    @ViewInject(R.id.tv_No)
    TextView numberView;
    @ViewInject(R.id.tv_supplierName)
    TextView supplierNameView;
    @ViewInject(R.id.tv_purchaseName)
    TextView purchaseNameView;
    @ViewInject(R.id.tv_purchaseTime)
    TextView purchaseTimeView;
    @ViewInject(R.id.tv_remark)
    TextView remarkView;

    @ViewInject(R.id.listview)
    private ListView listView;

    /**
     * The same list instance the adapter was built over, so entries added here show once the
     * adapter is notified.
     */
    List<SpPurchaseDetailResult> details;
    PurchaseDetailAdapter adapter;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.stock_purchase_order_detail, null);
        ViewUtils.inject(this, contentView);
        middleTitle.setText("采购单详情");
        // initList uses the injected listView and starts the request, so it must run after
        // ViewUtils.inject.
        initList();
        return contentView;
    }

    private void initList() {
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());

        details = new ArrayList<SpPurchaseDetailResult>();
        adapter = new PurchaseDetailAdapter(details);
        listView.setAdapter(adapter);
        loadOrder();
    }

    private void loadOrder() {
        // The id is cast to Integer and appended directly to the URL; for example, 57 gives
        // purchaseOrderUrl + "57".
        Integer purchaseId = (Integer) ErpMap.getValue("purchaseId", false);
        showLoading();

        HttpClient.request(HttpMethod.GET, requestKeys.purchaseOrderUrl + purchaseId, new PurchaseOrderCallback(this));
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}
