/*
 * Lists purchase orders for warehousing, split by the type given at construction into orders still
 * to be stored and orders already stored. Creating the view injects the widgets, binds an adapter
 * to purchaseResults, enables pulling both ways and fires the first request. loadData picks a GET
 * endpoint from the type, appends the page fields, and hands the reply to PutHousePageCallback
 * with the pull-down flag. Tapping a row caches that purchase in ErpMap and slides in
 * PutMaterialInfoFragment, which reads the same keys.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.puthouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.ui.adapter.storeroom.PutHouseAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.List;

public class MaterialPutHouseDetailFragment extends TabMenuFragment {
    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView pullListView;
    @ViewInject(R.id.tv_empty)
    TextView emptyView;

    PutHouseAdapter adapter;
    List<SpPurchaseResult> purchaseResults;
    /**
     * Page fields that loadData appends to every request URL.
     */
    int pageIndex = 1;
    int pageSize = 2;

    private int type;

    /**
     * The type also becomes the mode of each PutMaterialInfoFragment opened from this list.
     */
    public MaterialPutHouseDetailFragment(int type){//Tab选项卡类型 1待入库2已入库
        this.type = type;
    }


    @Override
    public boolean updateFragmentUI(Object o) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.stock_material_put_house_detail, null);
        ViewUtils.inject(this, view);

        initList();
        return view;
    }

    void loadData(final boolean pullDown){


        HttpRequest.HttpMethod method = null;
        String url = null;
        showLoading();

            // Only types 1 and 2 set method and url; any other value passes both as null to
            // HttpClient.request. For type 1 on the first page the URL is purchaseUrl +
            // "purchaseings?pageIndex=1&pageSize=2".
            switch (type){
                case 1:
                    method = HttpRequest.HttpMethod.GET;
                    url = requestKeys.purchaseUrl+"purchaseings"+"?pageIndex="+pageIndex+"&pageSize="  + pageSize;
                    break;
                case 2:
                    method = HttpRequest.HttpMethod.GET;
                    url = requestKeys.purchaseUrl+"completed"+"?pageIndex="+pageIndex+"&pageSize="  + pageSize;
                    break;
        }//end switch

        HttpClient.request(method,url, new PutHousePageCallback(this, pullDown));
    }

    private void initList(){
        pullListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        purchaseResults = new ArrayList<>();
        adapter = new PutHouseAdapter(purchaseResults);
        pullListView.setAdapter(adapter);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshHelper.setup(pullListView);
        pullListView.setOnRefreshListener(new PutHouseRefreshListener(this));
        // The first page loads as soon as the list is set up, flagged as not a pull-down.
        loadData(false);
    }
    @OnItemClick(R.id.ptrlistView)
    public void onPurchaseItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list counts its header row, so position 1 is the first purchase;
        // PutMaterialInfoFragment reads purchaseId and spPurchaseResult back from ErpMap.
        ErpMap.putValue("purchaseId", purchaseResults.get(position - 1).getId());
        ErpMap.putValue("spPurchaseResult", purchaseResults.get(position - 1));
        rightIn(new PutMaterialInfoFragment(type),1);
    }
}//end class
