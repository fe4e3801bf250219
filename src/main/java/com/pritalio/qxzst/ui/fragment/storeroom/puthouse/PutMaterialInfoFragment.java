/*
 * Shows the lines of one purchase order and, in mode 1, lets the user enter how much of each line
 * to store and submit them all as one warehousing request. The order comes from ErpMap, where the
 * list screen cached it, and its lines are fetched by GET into details, which the adapter shares
 * along with checkedDetails. Row taps open PutMaterialDialog; the dialog and the adapter both
 * report back through one handler bound to this fragment. Submitting gathers every line that has a
 * positive amount, a warehouse and a shelf into a SpWarehousingParam and POSTs it.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.puthouse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.model.storeroom.SpWarehousingDetailParam;
import com.pritalio.qxzst.model.storeroom.SpWarehousingParam;
import com.pritalio.qxzst.ui.adapter.storeroom.PutMaterialAdapter;
import com.pritalio.qxzst.ui.dialog.storeroom.PutMaterialDialog;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class PutMaterialInfoFragment extends StockHeadFragment implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.tv_No)
    TextView orderNoView;
    @ViewInject(R.id.tv_supplierName)
    TextView supplierNameView;
    @ViewInject(R.id.tv_purchaseName)
    TextView purchaseNameView;
    @ViewInject(R.id.tv_purchaseTime)
    TextView purchaseTimeView;
    @ViewInject(R.id.tv_remark)
    TextView remarkView;

    @ViewInject(R.id.createOrderButton)
    private Button createOrderButton;

    @ViewInject(R.id.listview)
    private ListView listView;

    List<SpPurchaseDetailResult> details;
    PutMaterialAdapter detailAdapter;
    private SpPurchaseResult purchaseResult;
    /**
     * Shared with the adapter; a row is removed from it when that row is reopened for editing.
     */
    List<SpPurchaseDetailResult> checkedDetails = new ArrayList<>();
    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stock_material_put_house_material_detail,null);
        ViewUtils.inject(this, view);
        initMode();
        return view;
    }

    /**
     * Created during construction, so it already exists when initList passes it to the adapter.
     */
    private Handler handler = new ReceiveAmountHandler(this);

    private void initMode(){
        createOrderButton.setText("确定入库");
        // The list screen caches the order under this key before navigating here;
        // buildWarehousingParam later reads its id, supplier and terms.
        purchaseResult = (SpPurchaseResult)ErpMap.getValue("spPurchaseResult");
        // Any mode other than 1 or 2 leaves the button visibility and the item listener untouched.
        switch (mode){
           case 1:
                middleTitle.setText("待入库单详情");
               createOrderButton.setVisibility(View.VISIBLE);
                listView.setOnItemClickListener(this);
                break;
            case 2://已入库
                middleTitle.setText("已入库单详情");
               createOrderButton.setVisibility(View.GONE);
                listView.setOnItemClickListener(null);
                break;
        }//end switch
        initList();
    }
    private int mode;

    public PutMaterialInfoFragment(int mode){
        this.mode = mode;
    }

    private void initList(){
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        details = new ArrayList<>();
        // The adapter holds these same list instances, so filling details or editing
        // checkedDetails shows up after notifyDataSetChanged.
        detailAdapter = new PutMaterialAdapter(details, checkedDetails, handler, mode);
        listView.setAdapter(detailAdapter);
        loadDetails();
    }
    @OnClick(R.id.createOrderButton)
    public  void onViewClicked(View view) {//点击确定入库
        submit();
    }
    private void submit(){
        SpWarehousingParam warehousingParam = buildWarehousingParam();
        // A null list means no line qualified, so nothing is sent and the user is prompted to pick
        // materials.
        if (warehousingParam.getList() != null) {
            submitWarehousing(warehousingParam);
        } else {
            showDialog(-1, "选择材料进行入库");
        }
    }//end submit
    private SpWarehousingParam buildWarehousingParam(){
        SpWarehousingParam warehousingParam = new SpWarehousingParam();
        warehousingParam.setPurchaseId(purchaseResult.getId());
        warehousingParam.setCooperation(purchaseResult.getCooperation());//合作关系
        warehousingParam.setSupplierId(purchaseResult.getSupplierId());
        warehousingParam.setAccountPeriod(purchaseResult.getAccountPeriod());
        List<SpWarehousingDetailParam> list = null;
        for (SpPurchaseDetailResult d : details
                ) {
            // A line is sent only with a positive amount and with both warehouse and shelf set; a
            // line with amount 3 and both set goes in, while a line with amount 0 is skipped.
            if (d.getThisputinAmount() > 0 && d.getWarehouseId() != null && d.getShelfNo() != null) {
                SpWarehousingDetailParam detail = new SpWarehousingDetailParam();
                detail.setAmount(d.getThisputinAmount().intValue());
                detail.setPartId(d.getPartId());
                detail.setPurchasePrice(d.getPurchasePrice());
                detail.setShelfLayer(d.getShelfLayer());
                detail.setShelfNo(d.getShelfNo());
                detail.setWarehouseId(d.getWarehouseId());
                // The list is created only for the first qualifying line, which keeps it null for
                // submit when no line qualifies.
                if(list==null){
                    list = new ArrayList<>();
                }
                list.add(detail);
            }
        }
        warehousingParam.setList(list);
        return warehousingParam;
    }
    private void loadDetails(){//加载采购单的材料详情
        Integer purchaseId=(Integer) ErpMap.getValue("purchaseId", false);
        showLoading();
        // The order's lines are fetched from purchaseUrl followed by the id; id 42 gives
        // purchaseUrl + "42".
        HttpClient.request(HttpRequest.HttpMethod.GET, requestKeys.purchaseUrl + purchaseId, new PutHouseOrderCallback(this));
    }
    private void submitWarehousing(SpWarehousingParam warehousingParam){
        showLoading();
        HttpClient.request(HttpRequest.HttpMethod.POST, requestKeys.warehousingUrl, warehousingParam, new WarehousingCallback(this));
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header is added to this ListView, so position indexes details directly. With an
        // amount of 10 and 10 already stored the row is refused; with 7 stored the dialog opens.
        if (details.get(position).getAmount() <= details.get(position).getPutinAmount()) {//此材料入库件数已达到采购数量
            showDialog(-1, "已入库完成，不能再入库");
        } else {
            // The position and the line are cached for the dialog, and any earlier selection of
            // this line is dropped from checkedDetails before the dialog opens.
            ErpMap.putValue("pos", position);
            if (checkedDetails.contains(details.get(position))) {
                checkedDetails.remove(details.get(position));
            }
            detailAdapter.notifyDataSetChanged();
            ErpMap.putValue("detailResult", details.get(position));
            PutMaterialDialog dialog = new PutMaterialDialog(getActivity());
            dialog.setHandler(handler);
            dialog.show();
        }//end if
    }
}//end class
