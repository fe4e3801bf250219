/*
 * Lets the user spread a required part quantity over stock rows and submits the result as a PUT
 * stock-out request. initPartInfo reads backType from ErpMap and takes the part id and required
 * amount from the cached rescue part or normal part; in the rescue case it also takes a preset
 * picker. initStockList then loads the stock rows for that part. On confirm, submit totals the out
 * amounts of checkedStocks and requires the total to equal requiredAmount and a picker id to be
 * set. submitPicking then picks the rescue or normal URL using the same backType.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.erp.model.rescue.SpRescuePartResult;
import com.pritalio.qxzst.erp.model.storeroom.SpOrderItemPartParam;
import com.pritalio.qxzst.erp.model.storeroom.SpStockParam;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedPartResult;
import com.pritalio.qxzst.ui.adapter.storeroom.SpStockAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;

import java.util.ArrayList;
import java.util.List;

/** 库存出库 */
public class DeliveryStorageFragment extends TabMenuFragment {
    @ViewInject(R.id.iv_partsImg)
    ImageView partImage; // part图片
    @ViewInject(R.id.tv_partsDetail)
    TextView partDetail; // part名称

    @ViewInject(R.id.tv_partsAmount)
    private TextView partAmount; // 领料数量
    @ViewInject(R.id.btn_picking)
    Button pickingButton;
    @ViewInject(R.id.createOrderButton)
    private Button createOrderBtn; // 确认按钮

    @ViewInject(R.id.listview)
    ListView listView; // 库存列表
    SpStockAdapter stockAdapter; // 库存列表的适配器

    /**
     * partId and requiredAmount come from whichever cached part matched backType; for a backType
     * that matches neither case they keep their defaults.
     */
    private long partId; // 配件ID
    private Integer requiredAmount; // 领料数量
    private UnclaimedPartResult part;
    private SpRescuePartResult rescuePart;
    List<SpEmpInfoResult> empList;// 员工数据列表
    BrandPickerDialog empPicker;
    String backType; // 调转来源
    List<SpStockResult> stocks = null; // 库存列表
    /**
     * submit reads this list; when it is null or empty nothing is sent and a toast says there are
     * no parts.
     */
    List<SpStockResult> checkedStocks = null; // 确定选中的库存列表

    /**
     * -1 means no picker is chosen. In the rescue case the id is taken from the rescue part, and
     * submit refuses to send while the value is -1.
     */
    int pickingId = -1; // 领料ID

    /**
     * 根据领料类别进行初始化处理
     */
    private void initPartInfo()
    {
        createOrderBtn.setText("确定");

        backType = (String) ErpMap.getValue("backType", false);

        if ("PickingStateRescueFragment".equals(backType))
        {
            rescuePart = (SpRescuePartResult) ErpMap.getValue("rescueParts",
                    false); // 获取从前一页传过来的数据

            // The picker is fixed by the rescue part, so the button shows the cached employee name
            // and cannot be clicked.
            pickingId = rescuePart.getPickingId();
            partId = rescuePart.getPartId();
            requiredAmount = rescuePart.getPartNumber().intValue();
            partAmount.setText("领料数：" + requiredAmount);

            String userName = (String) ErpMap.getValue("empName", false);

            pickingButton.setText(userName + "");
            pickingButton.setClickable(false);// 不可点击
            // 修改drawableleft
            ViewUtil.showCompoundImg(pickingButton, R.drawable.select_down, -1);
        }
        else if ("PickingStateNormalFragment".equals(backType))
        { // 采购单和库存接收到的数据都是part类型

            part = (UnclaimedPartResult) ErpMap.getValue("parts", false); // 获取从前一页传过来的数据

            // When no part is cached, the amount and id stay unset, but the picker button is still
            // enabled.
            if (part != null)
            {
                requiredAmount = part.getAmount();
                partAmount.setText("领料数：" + requiredAmount);
                partId = part.getPartId();
            }
            pickingButton.setClickable(true);// 设置为可点击
            ViewUtil.showCompoundImg(pickingButton, R.drawable.select_down, 1);

        }
    }

    /** 初始化列表显示 */
    private void initStockList()
    {
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());

        stocks = new ArrayList<SpStockResult>();
        stockAdapter = new SpStockAdapter(stocks);
        listView.setAdapter(stockAdapter);

        loadStocks();
    }

    /** 请求库存列表数据 */
    private void loadStocks()
    {
        showLoading();

        // partId is placed straight after the base URL, followed by a fixed /0 segment.
        HttpClient.request(HttpMethod.GET, ApiUrls.PART_STOCKS + partId + "/0",
                new LoadStocksCallback(this));
    }

    /** 对备件订单库存出库进行提交 */
    private void submitPicking(SpOrderItemPartParam params)
    {
        showLoading();

        String apiUrl = null;

        // The same backType that chose the part also chooses the endpoint. The rescue case sends
        // to the rescueout URL and puts the rescue part id into params, while the normal case puts
        // the part id in the URL instead.
        if ("PickingStateRescueFragment".equals(backType))
        {
            apiUrl = ApiUrls.RESCUE + "rescueout";
            params.setId(rescuePart.getId());
        }
        else if ("PickingStateNormalFragment".equals(backType))
        {
            apiUrl = ApiUrls.PART_STOCK_OUT + part.getId();
        }

        HttpClient
                .request(HttpMethod.PUT, apiUrl, params, new SubmitResultCallback(this));
    }

    private void submit()
    {
        SpOrderItemPartParam params = new SpOrderItemPartParam();
        List<SpStockParam> stockList = new ArrayList<SpStockParam>();
        int sumAmount = 0;

        if (checkedStocks != null && checkedStocks.size() > 0)
        {
            // 对出库数量大于0的库存构造stockList
            for (SpStockResult stock : checkedStocks)
            {
                SpStockParam stockParam = new SpStockParam();
                stockParam.setPartId(stock.getPartId());
                stockParam.setSupplierId(stock.getSupplierId());
                stockParam.setWarehouseId(stock.getWarehouseId());
                stockParam.setShelfNo(stock.getShelfNo());
                stockParam.setShelfLayer(stock.getShelfLayer());

                // Every checked row adds to the total, but only rows with a positive out amount go
                // into stockList; a row with 0 adds nothing either way.
                if (stock.getOutAmount() > 0)
                {
                    stockParam.setAmount(stock.getOutAmount());
                    stockList.add(stockParam);
                }

                // Each out amount is cast to int before summing, so any fraction is dropped; for
                // example, rows with 2 and 3 give 5.
                sumAmount = sumAmount + (int) stock.getOutAmount();
            }

            params.setAmount((double) sumAmount);
            params.setStockList(stockList);
            params.setPickingId(pickingId);

            // With requiredAmount 5, a total of 4 or 6 shows the required-count toast, and only an
            // exact match goes on to the picker check.
            boolean isTrue = requiredAmount == params.getAmount().intValue();
            if (isTrue)
            {
                if (pickingId != -1)
                {
                    submitPicking(params);
                }
                else
                {
                    ToastUtil.showShort("请选择领料人");
                }
            }
            else
            {
                ToastUtil.showShort("领料数必须为：" + requiredAmount);
            }
        }
        else
        {
            ToastUtil.showShort("暂无配件，不能进行此操作");
        }
    }

    /**
     * 请求领料人列表
     */
    private void showPickerDialog()
    {
        showLoading();

        // This only sends the request; the reply goes to ShowPickerCallback along with this
        // fragment.
        HttpClient.request(HttpMethod.GET, ApiUrls.EMPLOYEE_LIST, new ShowPickerCallback(this));
    }

    @OnClick({R.id.createOrderButton, R.id.btn_picking})
    public void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.createOrderButton:
                submit();
                break;
            case R.id.btn_picking:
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
        View rootView = inflater.inflate(R.layout.stock_delivery_storage, null);
        ViewUtils.inject(this, rootView);

        // initPartInfo must run before initStockList, because loadStocks uses the partId it sets.
        initPartInfo();
        initStockList();

        return rootView;
    }

    @Override
    public boolean updateFragmentUI(Object msg)
    {
        return false;
    }
}
