/*
 * Lists stock checks page by page and is the entry point for viewing a check or creating one.
 * Creating the view sets the header to offer "新建" and sets up the list, which requests its first
 * page, then requests the warehouse list; both requests call showLoading. A tapped row's id goes
 * into ErpMap under "checkid" before StockCheckDetailFragment opens. showPopupMenu stores the
 * warehouses under "stoclList" before StockCheckNewFragment opens. Those fragments read the keys
 * during their own setup.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpCheckResult;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.ui.adapter.storeroom.StockCheckAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: StockCheckFragment
 * @Description: 库存盘点
 */
public class StockCheckFragment extends StockHeadFragment implements OnItemClickListener {

    List<SpCheckResult> results;
    StockCheckAdapter adapter;
    /**
     * Handed to StockCheckNewFragment through ErpMap in showPopupMenu; if it is null there, that
     * page builds no warehouse tabs.
     */
    List<SpWarehouseResult> warehouses;

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;

    int pageIndex = 1;
    int pageSize = 30;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stock_check,
                null);
        ViewUtils.inject(this, view);
        // Runs after inject because initHead and initListView use the injected views and header
        // views.
        initHead();
        initListView();
        loadWarehouses();
        return view;

    }

    @Override
    protected int configCourseRes() {
        // Returns a string resource id, while the detail page and the new-check page return 0.
        return R.string.StockCheckFragment;
    }

    /**
     * 设置标题栏
     */
    private void initHead() {
        middleTitle.setText("库存盘点");
        rightImage1.setVisibility(View.GONE);
        // A background resource of 0 clears the text view's background.
        rightText1.setBackgroundResource(0);
        rightText1.setText("新建");
        rightText1.setVisibility(View.VISIBLE);
    }

    /**
     * 获取库位盘点
     */
    private void loadWarehouses() {
        showLoading();
        HttpClient.request(HttpMethod.GET, requestKeys.SP_WAREHOUSE,
                new NewCheckWarehousesCallback(this));
    }

    /**
     * 初始化pullToRefreshListView
     */
    private void initListView() {
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        results = new ArrayList<SpCheckResult>();
        adapter = new StockCheckAdapter(results);
        listView.setAdapter(adapter);
        // This fragment is its own item listener; see onItemClick.
        listView.setOnItemClickListener(this);
        PullRefreshHelper.setup(listView);
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new CheckListRefreshListener(this));
        // Only the check list is loaded here; the warehouses follow from onNewCreateView.
        loadPage(false);
    }

    /**
     * 加载数据
     */
    void loadPage(final boolean refresh) {
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        HttpClient.request(HttpMethod.GET, requestKeys.SP_CHECK + "page", params,
                new CheckListCallback(this, refresh));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos includes the pull-to-refresh header row, so pos 1 is results index 0. The id must be
        // stored before the detail page is created, because that page reads it while loading.
        ErpMap.putValue("checkid", results.get(pos - 1).getId());
        rightIn(new StockCheckDetailFragment(), 2);
    }

    /*填写信息
     */
    @Override
    protected void showPopupMenu(View v) {
        // The key spelling "stoclList" must match the read in StockCheckNewFragment.
        ErpMap.putValue("stoclList", warehouses);
        rightIn(new StockCheckNewFragment(), 1);
    }
}
