/*
 * Lists car owners page by page for one tab of the steward screen, showing bound or unbound owners
 * according to the clientType given at construction. Creating the view injects the pull-to-refresh
 * list, wires a ClientListAdapter over clientList and starts the first request. ClientsCallback
 * and RefreshCallback receive this fragment, so they can reach the list, the adapter and the
 * paging fields. Tapping a row stores that owner's keys in ErpMap and slides in
 * CarConsumerListDetailFragment, which reads them back.
 */
package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.CarStewardResult;
import com.pritalio.qxzst.ui.adapter.rec.carsteward.ClientListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarStewardMyClientFragment extends TabMenuFragment  {
    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView clientListView;
    List<CarStewardResult> clientList;
    ClientListAdapter clientAdapter;

    /**
     * Both paging values are sent as strings with every request, and pageIndex starts at 1.
     */
    Integer pageSize = 30;
    Integer pageIndex = 1;

    /**
     * 0 selects bound owners and 1 unbound owners; CarStewardFragment creates one instance of
     * each.
     */
    private int clientType;

    public CarStewardMyClientFragment(int clientType) {
        super();
        this.clientType = clientType;
    }

    /**
     * @Description:加载列表数据
     */
    void loadClients(final boolean flag) {
        showLoading();

        String url = null;
        // Any other clientType leaves url null, and the concatenation then ends the path with
        // "null".
        if (clientType == 0) {
            url = "bind/owners";
        } else if (clientType == 1) {
            url = "unbind/owners";
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("pageSize", pageSize + "");
        params.put("pageIndex", pageIndex + "");
        // flag goes unchanged to ClientsCallback; initViews passes false.
        HttpClient.request(HttpMethod.GET, ApiUrls.CAR_STEWARD_OWNER_URL + url, params,
                new ClientsCallback(this, flag));
    }

    private void initViews() {
        clientListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        clientList = new ArrayList<CarStewardResult>();
        // The adapter gets the same list together with the client type.
        clientAdapter = new ClientListAdapter(clientList, clientType);
        clientListView.setAdapter(clientAdapter);

        // Mode.BOTH enables both pull-down and pull-up, and RefreshCallback handles either
        // gesture.
        clientListView.setMode(Mode.BOTH);
        PullRefreshHelper.setup(clientListView);
        clientListView.setOnRefreshListener(new RefreshCallback(this));
        loadClients(false);
    }

    @OnItemClick(R.id.ptrlistView)
    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, long id) {
        // 下拉刷新头部占据列表第一项
        ErpMap.putValue("carUuid", clientList.get(position - 1).getCarUuid());
        // Position 1 is the first client, at index 0. The three values are read back from ErpMap
        // by the detail screen, for example carUuid and ownerId in its loadOwnerCar.
        ErpMap.putValue("ownerId", clientList.get(position - 1).getOwnerId());
        ErpMap.putValue("carStewardId", clientList.get(position - 1).getCarStewardId());
        rightIn(new CarConsumerListDetailFragment(),1);
    }

    @Override
    public boolean updateFragmentUI(Object msg) {

        // Returns false for every message and does nothing with it.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.common_ptr_listview,
                container, false);
        ViewUtils.inject(this, mView);
        initViews();
        return mView;
    }

}
