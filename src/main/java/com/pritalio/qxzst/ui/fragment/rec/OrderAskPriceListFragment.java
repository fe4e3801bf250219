/*
 * Loads one page of part-price inquiries for the session's current order, filtered by the status
 * given to the constructor, into an expandable list with an empty view. Each request shows
 * progress and hands a callback object holding this fragment to HttpClient. The detail loaders
 * fetch either a single inquiry by its id or its items by an order id. handleMessage reloads the
 * list with freshly built parameters.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.app.manager.SessionManager;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryResult;
import com.pritalio.qxzst.net.HttpClient;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAskPriceListFragment extends TabMenuFragment {

    @ViewInject(R.id.tv_empty)
    private TextView emptyView;

    @ViewInject(R.id.itemList)
    ExpandableListView listView;

    /**
     * The status is sent as the "status" query parameter, and only the constructor sets it.
     */
    int status;

    List<SpPartInquiryResult> results;

    @Override
    public boolean handleMessage(Object msg) {
        // Parameters are rebuilt here, so the reload uses the current order at the time the
        // message arrives.
        loadList(buildParams());
        return false;
    }

    /**
     * The handler is created at field initialisation and keeps a reference to this fragment.
     */
    Handler handler = new ListHandler(this);

    public OrderAskPriceListFragment(int status) {
        super();
        this.status = status;
    }

    private void loadDetail(SpPartInquiryResult spPartInquiryResult) {
        showProgress();
        // The inquiry id is appended to the detail URL, and the inquiry itself goes to the
        // callback along with it.
        HttpClient.request(HttpRequest.HttpMethod.GET,
                apiUrls.inquiryDetailUrl + spPartInquiryResult.getId(), new DetailCallback(this, spPartInquiryResult));
    }

    private void loadDetailItem(SpPartInquiryResult spPartInquiryResult, int orderUuid) {
        showProgress();
        // The numeric order id is appended to the item URL, for example 42 gives inquiryItemUrl +
        // "42".
        HttpClient.request(HttpRequest.HttpMethod.GET,
                apiUrls.inquiryItemUrl + orderUuid, new DetailItemCallback(this, spPartInquiryResult));
    }

    /**
     * 加载询价列表
     */
    private void loadList(Map params) {
        showProgress();
        HttpClient.request(HttpRequest.HttpMethod.GET, apiUrls.inquiryListUrl, params, new ListCallback(this));
    }

    /**
     * Only the first 100 records are requested, as page 1 with size 100, so any further records
     * are not fetched.
     */
    final Map buildParams() {
        Map params = new HashMap();
        // A current order must be set in SessionManager, because its uuid is read here without a
        // check.
        params.put("orderUuid", SessionManager.getInstance().getCurrentOrder().getOrderUuid());
        // The int is converted to a string, so a status of 2 becomes "2".
        params.put("status", status + "");
        params.put("pageIndex", "1");
        params.put("pageSize", "100");
        return params;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        loadList(buildParams());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with a null parent, so its root layout parameters are not
        // resolved against any container.
        View view = inflater.inflate(R.layout.common_expandlistview, null);
        ViewUtils.inject(this, view);

        loadList(buildParams());

        // The list shows emptyView whenever its adapter has no items.
        listView.setEmptyView(emptyView);
        return view;
    }

}
