/*
 * Loads the inquiries for one status, fixed when the fragment is constructed, and shows them in a
 * list, with an empty-state view when there are none. buildQueryParams turns the status into query
 * values, and loadList shows loading and sends a GET. InquiryListCallback, given this fragment,
 * handles the reply. Tapping a row is handled by InquiryItemClickListener.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.inquiry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库房/采购 - 询价单
 */
public class BuyAskPriceListFragment extends TabMenuFragment {
    @ViewInject(R.id.listview)
    ListView listView;
    @ViewInject(R.id.tv_empty)
    private TextView emptyView;
    List<SpPartInquiryResult> inquiries;
    /** 状态：待询价或已确认 */
    private int status;

    public BuyAskPriceListFragment(int status) {
        this.status = status;
    }

    /**
     * 加载列表
     */
    private void loadList(Map params) {
        showLoading();
        HttpClient.request(HttpMethod.GET, requestKeys.PART_INQUIRY_LIST, params, new InquiryListCallback(this));
    }

    private Map<String, String> buildQueryParams() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("status", this.status + "");
        // Only page 1, with at most 100 inquiries, is requested; later pages are never fetched.
        paramsMap.put("pageIndex", "1");
        paramsMap.put("pageSize", "100");
        return paramsMap;
    }

    @Override
    protected void onViewReady(View rootView) {
        // Sends the same request that onCreateView also sends.
        super.onViewReady(rootView);
        Map<String, String> paramsMap = buildQueryParams();
        loadList(paramsMap);
    }

    @Override
    public boolean updateFragmentUI(Object paramObject) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView;
        rootView = inflater.inflate(R.layout.common_listview_trans_bg_gray_split, null);
        ViewUtils.inject(this, rootView);
        Map<String, String> paramsMap = buildQueryParams();
        loadList(paramsMap);
        // The listener receives this fragment so that it can read the loaded inquiries.
        listView.setOnItemClickListener(new InquiryItemClickListener(this));
        // ListView shows emptyView whenever the adapter is missing or has no rows.
        listView.setEmptyView(emptyView);

        return rootView;
    }
}
