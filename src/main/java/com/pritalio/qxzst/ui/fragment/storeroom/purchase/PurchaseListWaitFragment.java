/*
 * Shows pending purchase-demand parts in a pull-to-refresh expandable list and sends the user's
 * selection down one of two purchase paths. initListView builds PartGroupAdapter over groupedParts
 * and selectedParts and loads the first page. Server results go to callback objects that hold a
 * reference to this fragment. The left button, for LOGIN_TYPE 1 only, looks up Esupplier parts for
 * exactly one selected part. The right button stores the selection in ErpMap under "purchaseList"
 * and opens PurchasingIAutoCity, but only if the selected parts that carry a supplier all share
 * it.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.model.business.EsupplierPartResult;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartDetailResult;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.ui.adapter.storeroom.PartGroupAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.popup.SupplierPickerDialog;
import com.pritalio.qxzst.erp.ui.fragment.business.ShoppingCartFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 采购管理-待采购明细
 */

public class PurchaseListWaitFragment extends TabMenuFragment {
    @ViewInject(R.id.fl_shopingCar)
    private ViewGroup shoppingCarView;
    @ViewInject(R.id.tv_empty)
    TextView emptyView;
    @ViewInject(R.id.tv_carNum)
    TextView carNumView;
    @ViewInject(R.id.leftButton)
    private Button leftButton;
    @ViewInject(R.id.rightButton)
    private Button rightButton;
    @ViewInject(R.id.ptr_epdlistViewId)
    PullToRefreshExpandableListView listView;
    /**
     * groupedParts is the list the adapter renders, and handleListResult removes entries from it
     * before notifying the adapter.
     */
    PartGroupAdapter adapter;
    /**
     * selectedParts is handed to the adapter at construction and read here by loadSelectedPart,
     * goToPurchase and buildCartParams, so both work on the same list reference.
     */
    List<SpDemandPartResult> groupedParts;
    /**
     * handleListResult removes this entry from groupedParts after a delete result.
     */
    SpDemandPartResult selectedPart;
    List<SpDemandPartResult> selectedParts = new ArrayList<SpDemandPartResult>();
    SupplierPickerDialog supplierPopup;
    SpSupplierResult supplier;
    /**
     * Paging starts at 1, and loadList sends pageIndex and pageSize as strings with every list
     * request.
     */
    int pageIndex = 1;
    int pageSize = 30;

    /**
     * Reused across loadList calls: the two paging keys are overwritten each time, while any other
     * key put here stays in later requests.
     */
    private HashMap<String, String> queryParams = new HashMap<String, String>();
    HashMap<String, String> detailParams = new HashMap<String, String>();
    /**
     * handler is passed to PartGroupAdapter, and serviceListener is passed to the supplier picker
     * dialog.
     */
    Handler handler = new PurchaseListHandler(this);
    CallBackInterface serviceListener = new PurchaseListListener(this);

    /**
     * 查询与此采购需求配件对应的所有e供货商配件
     */
    private void loadEsupplierParts(long partId) {
        showLoading();

        // For example, partId 42 gives partsUrl + "/find/eSuppliers/part/42";
        // SupplierPartsCallback receives the response.
        String url = requestKeys.partsUrl + "/find/eSuppliers/part/" + partId;
        HttpClient.request(HttpMethod.GET, url, new SupplierPartsCallback(this));
    }

    /**
     * 将选中的e供货商配件加入购物车
     */
    void addToCart(Message msg) {
        // Params are built before showLoading, so a msg.obj that is not an EsupplierPartResult
        // fails with a ClassCastException before any request starts.
        HashMap<String, Object> params = buildCartParams(msg);
        showLoading();
        HttpClient.request(HttpMethod.POST, requestKeys.partsUrl, params,
                new AddCartCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stock_purchase_list_wait, null);
        ViewUtils.inject(this, view);
        setupTabs();
        return view;
    }

    /**
     * loadList never changes pageIndex itself; the refresh flag is only forwarded to
     * PurchaseListCallback.
     */
    void loadList(boolean refresh) {
        showLoading();

        queryParams.put("pageIndex", pageIndex + "");
        queryParams.put("pageSize", pageSize + "");

        HttpClient.request(HttpMethod.POST, requestKeys.demandUrl + "list",
                queryParams, new PurchaseListCallback(this, refresh));
    }

    /**
     * Requires selectedParts to be non-empty, because spPartId comes from its first element.
     * Quantity is fixed at 1, and both oriPrice and price take the Esupplier part's price.
     */
    private HashMap<String, Object> buildCartParams(Message msg) {
        EsupplierPartResult part = (EsupplierPartResult) msg.obj;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("partServerId", part.getPartServerId() + "");
        params.put("partServerName", part.getPartServerName() + "");
        params.put("spPartId", selectedParts.get(0).getPartId() + "");
        params.put("serverPartId", part.getServerPartId() + "");
        params.put("num", 1 + "");
        params.put("oriPrice", part.getPrice() + "");
        params.put("price", part.getPrice() + "");
        params.put("partBrand", part.getPartBrand() + "");
        params.put("partName", part.getPartName() + "");
        params.put("partCode", part.getPartCode() + "");
        params.put("partPic", part.getPartPic() + "");
        return params;
    }

    /**
     * Sets the two tab labels, then issues the list request and the cart-count request back to
     * back, each calling showLoading.
     */
    private void setupTabs() {
        leftButton.setText("互联网采购");
        rightButton.setText("汽配城采购");

        initListView();
        loadCartCount();
    }

    /**
     * Exactly one selected part is required. Zero parts shows "请选择配件", one part starts the
     * Esupplier lookup, and two or more shows "只能选中一个配件".
     */
    private void loadSelectedPart() {
        // 检查选择的需求
        if (selectedParts.size() > 0) {
            if (selectedParts.size() == 1) {
                loadEsupplierParts(selectedParts.get(0).getPartId());
            } else if (selectedParts.size() < 1) {
                showDialog(-1, "请选择配件");
            } else {
                showDialog(-1, "只能选中一个配件");
            }
        } else {
            showDialog(-1, "请选择配件");
        }
    }

    private void goToPurchase() {
        // The selection is written to ErpMap before the supplier check, so it is stored even when
        // the check below rejects it.
        ErpMap.putValue("purchaseList", selectedParts);

        // 判断是否为1个供应商
        Integer supplierId = null;
        // Parts with no supplier are skipped, and the first non-null supplier becomes the
        // reference. For example, suppliers [null, 5, 5] pass, while [5, 7] stop with "选择的供应商不同".
        for (SpDemandPartResult part : selectedParts) {
            if (part.getSupplierId() != null) {
                if (supplierId == null) {
                    supplierId = part.getSupplierId();
                } else {
                    // 判断与第一个供应商是否一致
                    if (supplierId.intValue() != part.getSupplierId().intValue()) {
                        showDialog(-1, "选择的供应商不同");
                        return;
                    }
                }
            }
        }
        // With an empty selection the loop does nothing, so this branch shows the "at least one
        // part" prompt.
        if (selectedParts.size() > 0) {
            rightIn(new PurchasingIAutoCity(), 1);
        } else {
            showDialog(-1, "至少选择一个配件");
        }
    }

    final void loadCartCount() {
        showLoading();

        // A GET on partsUrl itself; CartCountCallback handles the count.
        HttpClient.request(HttpMethod.GET, requestKeys.partsUrl,
                new CartCountCallback(this));
    }

    final void showSupplierPopup() {
        showCoveImageView();
        // The picker is created on first use and then reused for later calls.
        if (supplierPopup == null) {
            supplierPopup = new SupplierPickerDialog(serviceListener,
                    "选择供应商");
        }
        supplierPopup.show(listView);
    }

    @Override
    public boolean updateFragmentUI(Object message) {
        return false;
    }

    private void initListView() {
        // A null group indicator hides ExpandableListView's default expand arrow.
        listView.getRefreshableView()
                .setGroupIndicator(null);
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        groupedParts = new ArrayList<SpDemandPartResult>();
        adapter = new PartGroupAdapter(groupedParts, selectedParts, handler);
        listView.getRefreshableView()
                .setAdapter(adapter);

        PullRefreshHelper.setup(listView);
        // BOTH enables pull-down and pull-up, and RefreshCallback receives both gestures.
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new RefreshCallback(this));
        loadList(false);
    }

    protected void loadConfirmDetail(SpDemandPartDetailResult detail) {
        showLoading();

        // For example, demandPartId 10 and supplierId 3 give demandUrl + "confirm/detail/10/3".
        HttpClient.request(HttpMethod.GET,
                requestKeys.demandUrl + "confirm/detail/"
                        + detail.getDemandPartId() + "/"
                        + detail.getSupplierId(),
                new ConfirmDetailCallback(this));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public boolean handleListResult(int requestType, String url, List list) {
        showDialog(-1, "删除成功");
        groupedParts.remove(selectedPart);
        adapter.notifyDataSetChanged();
        return true;
    }

    @OnClick({R.id.rightButton, R.id.fl_shopingCar, R.id.leftButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                // Only login type 1 may take the internet-purchase path; other types get a prompt
                // to register and log in first.
                if(1 == SPUtil.readSPInt("LOGIN_TYPE")){
                    loadSelectedPart();
                }else{
                    showDialog(-1,"请正式注册登录之后进行采购");
                }
                break;
            case R.id.rightButton:
                goToPurchase();
                break;
            case R.id.fl_shopingCar:
                rightIn(new ShoppingCartFragment(), 3);
                break;

            default:
                break;
        }
    }

    /**
     * Posts detailParams with whatever entries they hold at call time; PurchaseDetailCallback
     * handles the reply.
     */
    protected void loadDetail() {
        showLoading();

        HttpClient.request(HttpMethod.POST, requestKeys.demandUrl + "detail",
                detailParams, new PurchaseDetailCallback(this));
    }
}
