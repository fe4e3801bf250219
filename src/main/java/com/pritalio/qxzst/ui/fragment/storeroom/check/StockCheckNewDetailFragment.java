/*
 * Lets the user pick stock lines of one warehouse, enter a counted amount for each, and submit
 * them as a new stock check. The warehouse id given to the constructor selects the stock detail
 * path, and pages load through NewCheckStockListCallback. checkedItems is handed to the adapter.
 * Tapping a line already in it removes that line, and tapping any other line opens an amount
 * dialog. When the parent page sends "confirm", the adapter is marked confirmed and submitCheck
 * posts one detail entry per checked line to SP_CHECK.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.os.Bundle;
import android.os.Handler;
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
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.model.storeroom.SpCheckDetailParam;
import com.pritalio.qxzst.model.storeroom.SpCheckParam;
import com.pritalio.qxzst.erp.model.storeroom.SpStockDetailResult;
import com.pritalio.qxzst.ui.adapter.storeroom.StockCheckNewDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 库存盘点新建盘点--数量录入
 */
public class StockCheckNewDetailFragment extends TabMenuFragment {

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;

    StockCheckNewDetailAdapter adapter;
    List<SpStockDetailResult> results;
    int pageIndex = 1;
    int pageSize = 30;
    //设置已录入盘点单的detail列表
    List<SpStockDetailResult> checkedItems = new ArrayList<>();

    private Integer warehouseId;

    /**
     * Given to each EditPerfDialog that toggleItem opens; it is created with this fragment.
     */
    private Handler handler = new CountedAmountHandler(this);

    /**
     * Keeps the warehouse whose stock this tab lists; StockCheckNewFragment passes the id of each
     * warehouse.
     */
    public StockCheckNewDetailFragment(Integer warehouseId) {
        super();
        this.warehouseId = warehouseId;
    }

    @Override
    public boolean updateFragmentUI(Object msg) {
        // Only the string "confirm" triggers anything, and other messages are ignored. The cast
        // throws if msg is not a String, and the method returns false in every case.
        if ("confirm".equals((String) msg)) {
            // The adapter is switched to its confirmed state and redrawn before the POST is sent.
            adapter.setConfirmed(true);
            adapter.notifyDataSetChanged();
            submitCheck();
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stock_check_new_detail, null);
        ViewUtils.inject(this, view);
        initListView();
        return view;
    }


    /**
     * 初始化pullToRefreshListView
     */
    private void initListView() {
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        results = new ArrayList<>();
        // The adapter is given checkedItems, the same list toggleItem removes lines from.
        adapter = new StockCheckNewDetailAdapter(results, checkedItems);
        listView.setAdapter(adapter);
        PullRefreshHelper.setup(listView);
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new StockCheckNewDetailRefreshListener(this));
        loadStockDetails(false);
    }

    /**
     * 加载数据
     */
    void loadStockDetails(final boolean refresh) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        // Path is STOREROOM plus "stock/detail/" plus warehouseId; for example, warehouse 5 gives
        // STOREROOM followed by "stock/detail/5".
        HttpClient.request(HttpMethod.GET, requestKeys.STOREROOM + "stock/detail/" + warehouseId, params,
                new NewCheckStockListCallback(this, refresh));
    }

    /**
     * 提交数据
     */
    private void submitCheck() {
        // Loading is shown first, so the empty branch below has to dismiss it itself.
        showLoading();
        // The lines to submit come from the adapter, not from checkedItems directly.
        List<SpStockDetailResult> tmps = adapter.getCheckedList();
        List<SpCheckDetailParam> params = new ArrayList<>();
        if (tmps.size() > 0) {
            SpCheckParam param = new SpCheckParam();
            // Each checked line becomes one SpCheckDetailParam carrying its part, supplier,
            // warehouse, shelf number and layer, with amount taken from getAmount and check amount
            // from getStockCount.
            for (SpStockDetailResult result : tmps) {
                SpCheckDetailParam p = new SpCheckDetailParam();
                p.setAmount(result.getAmount());
                p.setCheckAmount(result.getStockCount());
                p.setPartId(result.getPartId());
                p.setShelfLayer(result.getShelfLayer());
                p.setShelfNo(result.getShelfNo());
                p.setSupplierId(result.getSupplierId());
                p.setWarehouseId(result.getWarehouseId());
                params.add(p);
            }
            param.setDetailList(params);
            HttpClient.request(HttpMethod.POST, requestKeys.SP_CHECK, param, new CheckSaveCallback(this));
        } else {
            // With nothing checked, no request is sent and a toast asks for at least one part.
            ToastUtil.showShort("至少选择一个配件");
            dismissLoading();
        }
    }

    /**
     * 选中配件
     */
    @OnItemClick(R.id.ptrlistView)
    public void toggleItem(AdapterView<?> parent, View view,
                           int position, long id) {
        // position counts the header row, so tapping the first data row gives position 1 and index
        // 0.
        SpStockDetailResult result = results.get(position - 1);
        //已录入，则取消
        if (checkedItems.contains(result)) {
            checkedItems.remove(result);
        } else {
            //弹出输入盘点数量的dialog
            ErpMap.putValue("pos", position - 1);
            EditPerfDialog dialog = new EditPerfDialog(getActivity(), "库存数量盘点", "盘点数量：", R.id.ptrlistView);
            dialog.setHandler(handler);
            dialog.show();
        }
        // Runs in both branches; in the dialog branch it redraws before any amount has been
        // entered, because show does not wait for input.
        adapter.notifyDataSetChanged();
    }
}
