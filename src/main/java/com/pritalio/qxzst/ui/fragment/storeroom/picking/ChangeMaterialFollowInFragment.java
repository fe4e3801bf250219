/*
 * A form that records a part change when the material has no stock. The user confirms the amount,
 * picks a responsible staff member, a warehouse, a shelf and a shelf layer, and types a reason and
 * a purchase price. loadPart reads the part from ErpMap under "parts" and copies its amount into
 * maxAmount and the amount box. Each picker gets a callback built with this fragment.
 * onActionClick collects the texts, validateInput checks them in order, and submitChange sends a
 * PUT with a type 1 change to the order part endpoint.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedPartResult;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.service.android_service.StockLocationPicker;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 换件 - 材料没库存
 */
public class ChangeMaterialFollowInFragment extends TabMenuFragment {
    @ViewInject(R.id.createOrderButton)
    private Button submitButton;
    @ViewInject(R.id.et_scrapNum)
    EditText amountInput;
    @ViewInject(R.id.et_reason)
    private EditText reasonInput;
    @ViewInject(R.id.et_bid)
    private EditText priceInput;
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
     * These three are never assigned in this class; submitChange sends whatever they hold, which
     * is null if unset.
     */
    Integer warehouseId;
    String shelfNo;
    Integer shelfLayerId;
    // 暂存的零件
    private UnclaimedPartResult part;
    private String amount;
    private String reason;
    private String price;
    /**
     * The part's amount at load time, which is also the starting value in the amount box.
     */
    int maxAmount;
    /**
     * -1 means no person has been chosen; validateInput blocks the submit while it stays -1.
     */
    int personId = -1;

    /**
     * 加载配件，从SessionStore中获取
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
     * 判断输入
     */
    private boolean validateInput() {
        boolean isValidate = false;

        // Checks run in this order and only the first failure is reported; for example, an empty
        // amount with no person shows only the amount message.
        if (TextUtils.isEmpty(amount))
            showDialog(-1, "请输入换件数量");
        else if (personId == -1)
            showDialog(-1, "请输入换件责任人");
        else if (TextUtils.isEmpty(reason))
            showDialog(-1, "请输入换件原因");
        else if (TextUtils.isEmpty(price))
            showDialog(-1, "请输入进价");
        else
            isValidate = true;
        return isValidate;
    }

    @OnClick({R.id.ll_person, R.id.ll_wareHouse, R.id.ll_shelfNo, R.id.ll_shelfLayer, R.id.createOrderButton})
    public void onActionClick(View v) {
        switch (v.getId()) {
            // Texts are read into fields when the button is tapped, and validateInput checks those
            // fields.
            case R.id.createOrderButton:
                /**
                 * 数量
                 */
                amount = amountInput.getText().toString();
                reason = reasonInput.getText().toString();
                price = priceInput.getText().toString();
                if (validateInput())
                    submitChange();
                break;
            case R.id.ll_person:
                pickPerson();
                break;
            case R.id.ll_wareHouse:
                pickWarehouse();
                break;
            case R.id.ll_shelfNo:
                // If the warehouse text still shows its placeholder 仓库, no warehouse has been
                // picked, so shelves cannot be listed yet.
                if ("仓库".equals(warehouseView.getText().toString().trim())) {
                    ToastUtil.showShort("请先选择仓库");
                    break;
                }
                pickShelfNo();
                break;
            case R.id.ll_shelfLayer:
                // The same guard for layers, using the shelf text's placeholder 货架.
                if ("货架".equals(shelfNoView.getText().toString().trim())) {
                    ToastUtil.showShort("请先选择仓库或货架");
                    break;
                }
                pickShelfLayer();
                break;
            default:
                break;
        }
    }

    /**
     * 提交换件
     */
    private void submitChange() {
        showLoading();

        // A raw map of mixed values: ints, Integers that may be null, and strings. The price is
        // sent as the string that was typed.
        Map params = new HashMap<String, Object>();
        params.put("type", 1);
        params.put("partId", part.getPartId());
        // validateInput only checks that the amount is not empty, so text that is not an integer
        // makes parseInt throw NumberFormatException.
        params.put("amount", Integer.parseInt(amount));
        params.put("warehouseId", warehouseId);
        params.put("shelfNo", shelfNo);
        params.put("shelfLayer", shelfLayerId);
        params.put("partake", personId);
        params.put("reason", reason);
        // 进价
        params.put("purchasePrice", price);

        // Loading is shown before this PUT, and FollowInChangeCallback, given this fragment,
        // handles the reply.
        HttpClient.request(HttpMethod.PUT, requestKeys.ORDER_PART + "/change", params, new FollowInChangeCallback(this));
    }

    /**
     * 选择责任人
     */
    private void pickPerson() {
        showCoveImageView();
        new StaffService(getActivity(), requestKeys.EMPLOYEE_LIST, personView, "请选择领料人", new FollowInPersonCallback(this)).getStaff();
    }

    /**
     * 选择仓库
     */
    private void pickWarehouse() {
        showCoveImageView();
        new StockLocationPicker(requestKeys.WAREHOUSE_LIST, warehouseView, new FollowInWarehouseCallback(this)).showWarehouses();
    }

    /**
     * 选择货架
     */
    private void pickShelfNo() {
        showCoveImageView();
        // The shelf list is filtered by the current warehouseId through the query string.
        String mUrl = requestKeys.SHELF_LIST + "?warehouseId=" + warehouseId;
        new StockLocationPicker(mUrl, warehouseView, new FollowInShelfCallback(this)).showShelves();
    }

    /**
     * 选择货架层次
     */
    private void pickShelfLayer() {
        showCoveImageView();
        // Unlike the other pickers, this one is given no request path.
        new StockLocationPicker(warehouseView, new FollowInLayerCallback(this)).showShelfLayers();
    }

    /**
     * 换件数量输入监听
     */
    TextWatcher amountWatcher = new FollowInAmountWatcher(this);

    @Override
    public boolean updateFragmentUI(Object object) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.stock_change_material_follow_in, null);
        ViewUtils.inject(this, rootView);

        // loadPart uses the injected views, so it runs after ViewUtils.inject. amountWatcher is a
        // field initializer, so it is already set at this point.
        loadPart();

        return rootView;
    }

}
