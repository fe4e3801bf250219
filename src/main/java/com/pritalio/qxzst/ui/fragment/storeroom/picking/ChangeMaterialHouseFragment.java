/*
 * A form for a part change that draws on existing stock. loadPart reads the part from ErpMap under
 * "parts" and sets maxAmount; setupList then requests that part's stock rows for the list. Tapping
 * a row either removes it from selectedStocks or, if the row has stock, opens an amount dialog
 * that reports to StockAmountHandler, with the tapped position saved in ErpMap under "pos". On
 * confirm, validateInput checks the amount, person and reason. submitChange then sends a type 0
 * change listing each selected stock with its amount, and refuses when those amounts add up to
 * more than maxAmount.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.erp.model.storeroom.SpOrderItemPartChangeParam;
import com.pritalio.qxzst.erp.model.storeroom.SpStockParam;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedPartResult;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.service.android_service.StockLocationPicker;
import com.pritalio.qxzst.ui.adapter.storeroom.StockAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 换件 - 材料有库存
 */
public class ChangeMaterialHouseFragment extends TabMenuFragment {
    @ViewInject(R.id.tv_empty)
    TextView emptyView;
    @ViewInject(R.id.createOrderButton)
    private Button submitButton;
    @ViewInject(R.id.listview)
    ListView listView;
    @ViewInject(R.id.et_scrapNum)
    EditText amountInput;
    @ViewInject(R.id.et_reason)
    private EditText reasonInput;
    @ViewInject(R.id.tv_person)
    TextView personView;
    // 仓库选择
    @ViewInject(R.id.tv_warehouse)
    TextView warehouseView;
    @ViewInject(R.id.tv_shelfNo)
    TextView shelfNoView;
    @ViewInject(R.id.tv_shelfLayer)
    TextView shelfLayerView;

    /**
     * -1 means no responsible person has been chosen; validateInput blocks the submit while it
     * stays -1.
     */
    int personId = -1;
    /**
     * The location fields are never assigned in this class; submitChange sends them as they are,
     * null when unset.
     */
    Integer warehouseId;
    String shelfNo;
    Integer shelfLayerId;
    private UnclaimedPartResult part;
    private String amount;
    private String reason;
    /**
     * Taken from the part's amount; it is the upper limit for the summed change amounts of the
     * selected stocks.
     */
    int maxAmount;
    // 库存列表
    List<SpStockResult> stocks;
    StockAdapter stockAdapter;

    /**
     * The rows chosen for the change. It is passed to StockAdapter together with stocks, and
     * onStockClick refreshes the adapter after changing it.
     */
    List<SpStockResult> selectedStocks = new ArrayList<SpStockResult>();
    /**
     * Built with this fragment; onStockClick sets it on each new amount dialog.
     */
    private Handler handler = new StockAmountHandler(this);

    /**
     * 加载配件
     * <p>
     * 1.从SessionStore中获取
     */
    private void loadPart() {
        submitButton.setText("确定");
        part = (UnclaimedPartResult) ErpMap.getValue("parts", false);
        maxAmount = part.getAmount();
        amountInput.setText("" + maxAmount);
        // The watcher is added after setText, so filling in the starting amount does not fire it.
        amountInput.addTextChangedListener(amountWatcher);
    }

    /**
     * 加载库存列表
     */
    private void setupList() {
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        // stocks starts empty so the adapter has a list before the request returns; loadStocks is
        // called last, once the adapter is set.
        stocks = new ArrayList<SpStockResult>();
        stockAdapter = new StockAdapter(stocks, selectedStocks, 1);
        listView.setAdapter(stockAdapter);
        loadStocks();
    }

    private void loadStocks() {
        showLoading();
        // The path suffix is the part id followed by "/0"; for example, part 12 gives PART_STOCK +
        // "12/0".
        String queryParams = part.getPartId() + "/0";
        // Loading is shown before this GET, and HousePartStockCallback, given this fragment,
        // handles the reply.
        HttpClient.request(HttpMethod.GET, requestKeys.PART_STOCK + queryParams, new HousePartStockCallback(this));
    }

    /**
     * 判断输入
     */
    private boolean validateInput() {
        boolean isValidate = false;
        // The same ordered checks as the no-stock form, but without a price; only the first
        // failure is shown.
        if (TextUtils.isEmpty(amount))
            showDialog(-1, "请输入换件数量");
        else if (personId == -1)
            showDialog(-1, "请输入换件责任人");
        else if (TextUtils.isEmpty(reason))
            showDialog(-1, "请输入换件原因");
        else
            isValidate = true;
        return isValidate;
    }

    @OnClick({R.id.ll_person, R.id.tv_warehouse, R.id.tv_shelfNo, R.id.tv_shelfLayer, R.id.createOrderButton})
    public void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.createOrderButton:
                amount = amountInput.getText().toString();
                reason = reasonInput.getText().toString();
                if (validateInput())
                    submitChange();
                break;
            case R.id.tv_warehouse:
                pickWarehouse();
                break;
            case R.id.tv_shelfNo:
                // If the warehouse text still shows its placeholder 仓库, no warehouse has been
                // picked, so shelves cannot be listed yet.
                if ("仓库".equals(warehouseView.getText().toString().trim())) {
                    ToastUtil.showShort("请先选择仓库");
                    break;
                }
                pickShelfNo();
                break;
            case R.id.tv_shelfLayer:
                // The same guard for layers, using the shelf text's placeholder 货架.
                if ("货架".equals(shelfNoView.getText().toString().trim())) {
                    ToastUtil.showShort("请先选择仓库或货架");
                    break;
                }
                pickShelfLayer();
                break;
            case R.id.ll_person:
                pickPerson();
                break;
            default:
                break;
        }
    }

    /**
     * 提交换件
     */
    private void submitChange() {
        SpOrderItemPartChangeParam partChangeParams = new SpOrderItemPartChangeParam();
        // This form sends type 0, while the no-stock form sends type 1.
        partChangeParams.setType(0);
        partChangeParams.setPartId(part.getPartId());
        partChangeParams.setPartake(personId);
        // validateInput only checks that the amount is not empty, so text that is not an integer
        // makes parseInt throw NumberFormatException.
        partChangeParams.setAmount(Integer.parseInt(amount));
        partChangeParams.setWarehouseId(warehouseId);
        partChangeParams.setShelfNo(shelfNo);
        partChangeParams.setShelfLayer(shelfLayerId);
        partChangeParams.setReason(reason);

        List<SpStockParam> stockParamList = new ArrayList<SpStockParam>();
        int totalNum = 0;
        // Each selected stock becomes one SpStockParam carrying its scrap amount, and those
        // amounts are summed. With nothing selected, the list is empty and the total is 0.
        for (SpStockResult stock : selectedStocks) {
            SpStockParam param = new SpStockParam();
            param.setPartId(stock.getPartId());
            param.setSupplierId(stock.getSupplierId());
            param.setWarehouseId(stock.getWarehouseId());
            param.setShelfNo(stock.getShelfNo());
            param.setShelfLayer(stock.getShelfLayer());
            param.setAmount(stock.getScrapAmount());
            totalNum += stock.getScrapAmount();
            stockParamList.add(param);
        }
        partChangeParams.setStockList(stockParamList);
        // Checked after the list is built. For example, maxAmount 5 with selected amounts 3 and 4
        // gives 7, so a dialog appears and nothing is sent, while a total of exactly 5 passes. The
        // typed amount is not part of this sum.
        if (totalNum > maxAmount)
            showDialog(-1, "换件数量不能超过 " + maxAmount);
        else {
            // Loading is shown only on this branch, just before the PUT that HouseChangeCallback
            // handles.
            showLoading();
            HttpClient.request(HttpMethod.PUT, requestKeys.ORDER_PART + "/change", partChangeParams, new HouseChangeCallback(this));
        }
    }

    /**
     * 选择责任人
     */
    private void pickPerson() {
        showCoveImageView();
        new StaffService(getActivity(), requestKeys.EMPLOYEE_LIST, personView, "请选择领料人", new HousePersonCallback(this)).getStaff();
    }

    /**
     * 选择仓库
     */
    private void pickWarehouse() {
        showCoveImageView();
        new StockLocationPicker(requestKeys.WAREHOUSE_LIST, warehouseView, new HouseWarehouseCallback(this)).showWarehouses();
    }

    /**
     * 选择货架
     */
    private void pickShelfNo() {
        showCoveImageView();
        String mUrl = requestKeys.SHELF_LIST + "?warehouseId=" + warehouseId;
        new StockLocationPicker(mUrl, warehouseView, new HouseShelfNoCallback(this)).showShelves();
    }

    /**
     * 选择货架层次
     */
    private void pickShelfLayer() {
        showCoveImageView();
        new StockLocationPicker(warehouseView, new HouseLayerCallback(this)).showShelfLayers();
    }

    /**
     * 换件数量输入监听
     */
    TextWatcher amountWatcher = new HouseAmountWatcher(this);

    @OnItemClick(R.id.listview)
    public void onStockClick(AdapterView<?> parent, View view, int position, long id) {
        // 换件数量输入框
        EditPerfDialog dialog = new EditPerfDialog(getActivity(), "请输入换件数量", "换件数量：", R.id.listview);
        dialog.setHandler(handler);
        // 保存位置
        ErpMap.putValue("pos", position);
        // contains and remove use SpStockResult equality; tapping a row that is already selected
        // deselects it without opening the dialog.
        if (selectedStocks.contains(stocks.get(position))) {
            selectedStocks.remove(stocks.get(position));
        } else {
            // 库存数量不足，不能换件
            if (stocks.get(position).getAmount() <= 0) {
                showDialog(-1, "库存数量不足，不能换件");
                return;
            }
            // Only the dialog opens here; this method does not add the row to selectedStocks.
            dialog.show();

        }
        // Redraws the rows after a deselection or after the dialog is opened.
        stockAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean updateFragmentUI(Object object) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.stock_change_material_house, null);
        ViewUtils.inject(this, rootView);

        // loadPart must run before setupList, because loadStocks reads part.getPartId().
        loadPart();
        setupList();

        return rootView;
    }

}
