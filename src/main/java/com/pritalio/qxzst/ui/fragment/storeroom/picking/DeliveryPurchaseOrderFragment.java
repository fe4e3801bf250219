/*
 * Lists purchase lines that match the cached part and amount, lets the user pick lines and a
 * picker, and submits a PUT picking request built from the first selected line. initView reads the
 * part from ErpMap, binds an empty list to NoWarehousingDetailAdapter and starts loadDetails,
 * whose reply goes to LoadDetailsCallback. On confirm the picker is checked first, and then the
 * adapter's selection is copied into selectedDetails, which buildParams reads.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.NoWarehousingDetailResult;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedItemResult;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedPartResult;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.ui.adapter.storeroom.NoWarehousingDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 采购单出库 */
public class DeliveryPurchaseOrderFragment extends TabMenuFragment {
    @ViewInject(R.id.listview)
    private ListView listView;

    @ViewInject(R.id.tv_picking)
    TextView pickingText; // picker name

    @ViewInject(R.id.createOrderButton)
    private Button createOrderBtn;

    /**
     * The adapter is built on this same list instance, so changes to it show in the list once the
     * adapter is notified.
     */
    List<NoWarehousingDetailResult> noWarehousingDetails;
    NoWarehousingDetailAdapter detailAdapter;

    private UnclaimedPartResult part; // 待确认的配件
    private List<NoWarehousingDetailResult> selectedDetails; // 选中的采购单
    /**
     * -1 marks that no picker is chosen, and validateInput blocks submission while it holds that
     * value.
     */
    int pickerId = -1; // 领料人ID

    /**
     * 初始化按钮、确认信息以及列表的初始化查询
     */
    private void initView()
    {
        createOrderBtn.setText("确定");

        // part must be set before loadDetails runs, because that method builds its URL from the
        // part id and amount.
        part = (UnclaimedPartResult) ErpMap.getValue("parts", false);

        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());

        noWarehousingDetails = new ArrayList<NoWarehousingDetailResult>();
        detailAdapter = new NoWarehousingDetailAdapter(noWarehousingDetails);
        listView.setAdapter(detailAdapter);

        loadDetails();
    }

    /**
     * 请求未入库采购单信息列表
     */
    private void loadDetails()
    {
        showLoading();

        // The part id and amount are appended as path segments; for example, a part id of 12 with
        // amount 3 adds /12/3 to the picking URL.
        HttpClient.request(HttpMethod.GET, ApiUrls.PART_PICKING + "/" + part.getPartId() + "/"
                + part.getAmount(), new LoadDetailsCallback(this));
    }

    private void submitPicking()
    {
        showLoading();

        HashMap<String, String> params = buildParams();
        HttpClient.request(HttpMethod.PUT, ApiUrls.PART_PICKING, params,
                new SubmitCallback(this));
    }

    /**
     * 构造请求参数，并存入hashmap
     * 
     * @return 请求参数的hashmap
     */
    private HashMap<String, String> buildParams()
    {
        UnclaimedItemResult orderItem = (UnclaimedItemResult) ErpMap
                .getValue("itemName", false);
        UnclaimedPartResult part = (UnclaimedPartResult) ErpMap.getValue(
                "parts", false);
        HashMap<String, String> params = new HashMap<String, String>();

        // Only the first selected line decides the flag, purchase id, part id and price. With a
        // purchase id it sends flag 1 and spPurchaseId; otherwise it sends flag 0 and no
        // spPurchaseId key. Any other selected lines add nothing.
        if (selectedDetails.get(0).getSpPurchaseId() != null)
        {
            params.put("flag", "1");
            params.put("spPurchaseId", selectedDetails.get(0).getSpPurchaseId()
                    + "");
        }
        else
        {
            params.put("flag", "0");
        }

        params.put("partId", "" + selectedDetails.get(0).getPartId());
        params.put("purchasePrice", selectedDetails.get(0).getBid() + "");
        // id and amount come from the part cached in ErpMap, not from the selected line.
        params.put("id", "" + part.getId());
        params.put("amount", "" + part.getAmount());
        params.put("itemId", "" + orderItem.getOrderItemId());
        params.put("pickingId", (pickerId + ""));

        return params;
    }

    /**
     * 验证录入信息的合法性
     * 
     * @return 合法返回true,否则false
     */
    private boolean validateInput()
    {
        boolean result = false;

        if (pickerId == -1)
        {
            showDialog(-1, "请输入领料人");
        }
        else
        {
            result = true;
        }

        return result;
    }

    private void showPickerDialog()
    {
        showCoveImageView();
        new StaffService(getActivity(), ApiUrls.EMPLOYEE_LIST, pickingText, "请选择领料人",
                new PurchasePickerSelectCallback(this)).getStaff();
    }

    @OnClick({R.id.createOrderButton, R.id.tv_picking})
    public void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.createOrderButton:
                // The picker check runs before the selection is read, so when neither is set only
                // the picker dialog shows.
                if (validateInput())
                {
                    selectedDetails = detailAdapter.getSelected();

                    // selectedDetails is refreshed only on confirm, and submitPicking runs only
                    // when at least one line is selected, which buildParams needs for get(0).
                    if (selectedDetails != null && selectedDetails.size() > 0)
                    {
                        submitPicking();
                    }
                    else
                    {
                        ToastUtil.showShort("请选择材料");
                    }
                }
                break;

            case R.id.tv_picking:
                KeyBoardUtils.hideSysInput(getActivity(), view);
                showPickerDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.stock_delivery_purchase_order,
                null);
        ViewUtils.inject(this, rootView);

        // initView uses the injected views, so it must run after ViewUtils.inject.
        initView();

        return rootView;
    }

    @Override
    public boolean updateFragmentUI(Object msg)
    {

        return false;
    }
}
