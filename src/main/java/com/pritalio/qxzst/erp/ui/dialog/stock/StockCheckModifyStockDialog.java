/*
 * Lets the user correct the counted stock of one inventory-check line, batch by batch. On creation
 * it shows the part and its location, then sends a GET for that line's batches. The reply fills
 * the list, and each row's editable field writes its new count back into the row object through a
 * text watcher. Confirm gathers those rows and the remark into one upload and POSTs it.
 * onReqSuccess tells the two replies apart by HTTP method, and after a successful POST it reports
 * to the callback and closes.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.storeroom.SpInventoryDetlParam;
import com.pritalio.qxzst.erp.model.storeroom.SpInventoryParam;
import com.pritalio.qxzst.erp.model.storeroom.StockCheckBatchsResult;
import com.pritalio.qxzst.erp.model.storeroom.StockCheckOrderDetail;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.DensityUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类   名：盘点-单件修改库存
 */

public class StockCheckModifyStockDialog extends NormalDialog {

    @BindView(R.id.txt_part_detail)
    TextView mTxtPartDetail;
    @BindView(R.id.txt_library_amount)
    TextView mTxtLibraryAmount;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Line being corrected; it supplies the ids and shelf location that are copied into the
     * upload.
     */
    private StockCheckOrderDetail mStockCheckOrderDetail;
    private MyAdapter mAdapter;
    /**
     * Id of the check order; it is used in the batch URL and set on the upload.
     */
    private Integer inventoryId;

    public StockCheckModifyStockDialog(StockCheckOrderDetail mStockCheckOrderDetail,Integer inventoryId) {
        this.mStockCheckOrderDetail = mStockCheckOrderDetail;
        this.inventoryId = inventoryId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_check_modify_stock);
        // Binding has to follow setContentView so the annotated views exist when initView reads
        // them.
        ButterKnife.bind(this);
        setGravity(Gravity.CENTER);
        int halfScreenHeight = (int) (DensityUtil.getScreenHeight(XDYApplication.getInstance()) * 0.5);
        initView();
        initRecyclerView();
    }

    private void initView() {
        mTxtPartDetail.setText(mStockCheckOrderDetail.getPartName() + "-" +
                mStockCheckOrderDetail.getPartCode() + "-" + mStockCheckOrderDetail.getSpec());
        mTxtLibraryAmount.setText(mStockCheckOrderDetail.getWarehouseInfo());
        // handleStockData uses mAdapter, which initRecyclerView creates right after this call
        // returns.
        processOutPartsStock();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(XDYApplication.getInstance()
                ,LinearLayoutManager.HORIZONTAL, 1, R.color.t3_divider_color));
    }

    private void processOutPartsStock() {
        // With inventoryId 12 and detail id 34 the URL is STOCK_CHECK_ORDER + "/12/34/batchs".
        String url = HttpServerConfig.STOCK_CHECK_ORDER + "/" + inventoryId + "/"
                + mStockCheckOrderDetail.getInventoryDetlId() + "/" + "batchs";
        addHttpReqLoad(AppHttpMethod.GET,url,StockCheckBatchsResult.class);
    }

    private void handlePartsParamUpload(SpInventoryParam spInventoryParam) {
        String url = HttpServerConfig.STOCK_CHECK_ORDER;
        // The upload goes to the bare order URL, so its reply also passes the prefix test in
        // onReqSuccess and is told apart only by being a POST.
        addHttpReqLoad(AppHttpMethod.POST,url,spInventoryParam,new HashMap<String, String>());
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                //处理参数
                SpInventoryParam spInventoryParam = getSpInventoryParam();
                // The parameters are built at click time, so they take the latest remark and the
                // counts the watchers have stored.
                handlePartsParamUpload(spInventoryParam);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 配件上传实体
     * @return
     */
    @NonNull
    private SpInventoryParam getSpInventoryParam() {
        // The remark is sent as typed, including an empty string.
        String memo = mEdtRemark.getText().toString();
        SpInventoryParam spInventoryParam = new SpInventoryParam();
        spInventoryParam.setInventoryId(inventoryId);
        List<SpInventoryDetlParam> inventoryDetlParams = new ArrayList<>();
        // Exactly one detail entry is sent, for this dialog's line, carrying its ids and shelf
        // location.
        SpInventoryDetlParam spInventoryDetlParam = new SpInventoryDetlParam();
        spInventoryDetlParam.setInventoryDetlId(mStockCheckOrderDetail.getInventoryDetlId());
        spInventoryDetlParam.setPartId(mStockCheckOrderDetail.getPartId());
        spInventoryDetlParam.setWarehouseId(mStockCheckOrderDetail.getWarehouseId());
        spInventoryDetlParam.setShelfNo(mStockCheckOrderDetail.getShelfNo());
        spInventoryDetlParam.setShelfLayer(mStockCheckOrderDetail.getShelfLayer());
        spInventoryDetlParam.setMemo(memo);

        List<SpInventoryDetlParam.SpInventoryBatchParam> spInventoryBatchParams = new ArrayList<>();
        List<StockCheckBatchsResult> adapterData = mAdapter.getData();
        for (StockCheckBatchsResult stockCheckBatchsResult :adapterData){
            // Rows whose new count is negative, or never entered, are left out of the upload.
            if (stockCheckBatchsResult.getActualNumsNew()>= 0){
                SpInventoryDetlParam.SpInventoryBatchParam spInventoryBatchParam = new SpInventoryDetlParam.SpInventoryBatchParam();
                // The batch id is copied only when present; rows without one are sent with only
                // their part-batch id.
                if (stockCheckBatchsResult.getInventoryBatchId() != null){
                    spInventoryBatchParam.setInventoryBatchId(stockCheckBatchsResult.getInventoryBatchId());
                }
                spInventoryBatchParam.setSpPartBatchId(stockCheckBatchsResult.getSpPartBatchId());
                spInventoryBatchParam.setActualNums(stockCheckBatchsResult.getActualNumsNew());
                spInventoryBatchParams.add(spInventoryBatchParam);
            }
        }
        spInventoryDetlParam.setInventoryBatchs(spInventoryBatchParams);
        inventoryDetlParams.add(spInventoryDetlParam);
        spInventoryParam.setInventoryDetls(inventoryDetlParams);
        return spInventoryParam;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The batch GET and the upload POST both use URLs that start with STOCK_CHECK_ORDER, so
        // the method picks the branch. After the POST the dialog closes only if a callback is set,
        // and the base class still receives every reply through the final call.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_CHECK_ORDER)){
            if (AppHttpMethod.GET == httpMethod){
                handleStockData(response);
            }else if (AppHttpMethod.POST == httpMethod){
                if (callBack != null){
                    callBack.callBack(null);
                    dismiss();
                }
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    private void handleStockData(Object response) {
        // A null or empty reply leaves the current rows in place rather than clearing them.
        List<StockCheckBatchsResult> list = (List<StockCheckBatchsResult>) response;
        if (list != null && list.size() > 0){
            mAdapter.setNewData(list);
        }
    }


    /**
     * One row per batch: entry date, book amount, and an editable count whose watcher writes into
     * the row object bound to that view.
     */
    class MyAdapter extends BaseAdapter<StockCheckBatchsResult>{

        public MyAdapter() {
            super(R.layout.dlg_check_modify_stock_item, new ArrayList<StockCheckBatchsResult>());
        }

        @Override
        protected void convert(BaseViewHolder holder, StockCheckBatchsResult data) {
            // A warehouse time of 0 means no date, and the row shows "--".
            if (data.getWarehouseTime() != 0){
                holder.setText(R.id.txt_time, DateUtil.getDateTime(data.getWarehouseTime(), "yyyy-MM-dd"));
            }else{
                holder.setText(R.id.txt_time,"--");
            }
            holder.setText(R.id.txt_stockNum,data.getAmount()+"");
            final EditText amount = holder.getView(R.id.edt_amount);
            // The row object is kept on the view's plain tag, so the watcher always writes to the
            // row most recently bound to this recycled view.
            amount.setTag(data);
            amount.clearFocus();
            // The watcher from an earlier bind is kept under the R.id.edt_amount tag and removed
            // first; without this a recycled field would keep updating the row it showed before.
            amount.removeTextChangedListener((TextWatcher) amount.getTag(R.id.edt_amount));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    StockCheckBatchsResult item = null;
                    try{
                        item = (StockCheckBatchsResult) amount.getTag();
                        String countStr = s.toString();
                        // An empty field counts as 0, so clearing it stores 0 and keeps the row in
                        // the upload.
                        if (TextUtils.isEmpty(countStr)) {
                            countStr = "0";
                        }
                        // A lone "-" cannot be parsed; it is forced to 0 with a warning, and the
                        // rebind redraws the field as 0.0. A full value such as "-3" parses and is
                        // stored as -3.0.
                        if(!"-".equals(countStr)) {
                            double outcount = Double.parseDouble(countStr);
                            item.setActualNumsNew(outcount);
                        }else {
                            item.setActualNumsNew(0.0);
                            ToastUtil.showShort("数量不能小于0", Gravity.CENTER);
                            notifyDataSetChanged();
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            amount.addTextChangedListener(watcher);
            // The watcher is stored so the next bind of this view can remove it.
            amount.setTag(R.id.edt_amount, watcher);
            // The listener is already attached, so this setText also stores the shown value in
            // actualNumsNew. The field shows the edited value if 0 or more, else actualNums, else
            // the book amount; e.g. actualNums null and amount 5 shows "5" and sets actualNumsNew
            // to 5.0.
            if (data.getActualNumsNew() >= 0){
                amount.setText(""+data.getActualNumsNew());
            }else if (data.getActualNums() != null){
                amount.setText(""+data.getActualNums());
            }else{
                amount.setText(""+data.getAmount());
            }

        }
    }

}
