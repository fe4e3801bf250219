/*
 * Lets the user return unused material for one claimed part, split across the stock rows it was
 * drawn from. The part is read from the ErpMap cache under "parts" when the view is built: its
 * name titles the dialog, its claimed amount is shown, and a GET loads its stock rows into
 * StockAdapter. Each row's EditText writes the typed count into that row's SpStockResult and
 * refreshes the running total. The right header action gathers the non-zero rows into a PUT. When
 * the PUT succeeds, which onReqSuccess detects by URL prefix, the dialog shows a toast, calls the
 * callback and closes.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.erp.model.storeroom.SpOrderItemPartParam;
import com.pritalio.qxzst.erp.model.storeroom.SpStockParam;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedPartResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class T3ReturnMaterialDialog extends ScreenHeadDialog {
    @BindView(R.id.lyt_library)
    LinearLayout mLytLibrary;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.txt_library)
    TextView mTxtLibrary;

    @BindView(R.id.edt_returnCount)
    EditText mEdtReturnCount;

    @BindView(R.id.txt_returned)
    TextView txt_returned;

    @BindView(R.id.txt_returning)
    TextView txt_returning;


    private Context mContext;
    /**
     * Set from the library picker's callback; the label shows them as name-shelf.
     */
    private Integer warehouseId;
    private String shelfNo;
    private String warehouseName;
    private StockAdapter mAdapter;
    /**
     * Claimed part read from the cache. Its part id builds the GET path, its id builds the PUT
     * path, and its amount caps the return total.
     */
    private UnclaimedPartResult parts;

    public T3ReturnMaterialDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dlg_return_material, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Expects an UnclaimedPartResult stored under the key parts before the dialog is built;
        // otherwise the cast or the calls below fail.
        parts= (UnclaimedPartResult) ErpMap.getValue("parts",false);
        middleTitle.setText(parts.getPartName());
        txt_returned.setText(""+parts.getAmount());
        initListView();
    }

    private void initListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mAdapter = new StockAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(XDYApplication.getInstance(), 0));
        mAdapter.openLoadAnimation(2);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // The stock load starts only after the adapter exists, because the response handler writes
        // into mAdapter.
        processOutParts();
    }

    private void processOutParts() {
        // The path is the detail base, then the part id, then a trailing /0; for part id 12 it
        // ends in 12/0. The response is parsed into SpShopPartResult items.
        addHttpReqLoad(AppHttpMethod.GET,HttpServerConfig.STOCK_MATERIAL_DETAIL+parts.getPartId()+"/0",SpShopPartResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are told apart only by URL prefix, so the detail GET and the return PUT must
        // keep different bases.
        if(whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_DETAIL)){//出料的退料部分
            handleReturnMaterial(response);
        }else if(whatUrl.startsWith(HttpServerConfig.MATERIAL_RETURN_URL)){//退料路径
            handleReturnResult();
        }
        return true;
    }

    private void handleReturnMaterial(Object response) {
        List<SpShopPartResult> list= (List<SpShopPartResult>) response;
        // Only the first result's stock list is shown. A null or empty response leaves the rows
        // unchanged, so the empty view stays.
        if(list!=null&&list.size()>0&&list.get(0).getStockList()!=null&&list.get(0).getStockList().size()>0){
            mAdapter.setNewData(list.get(0).getStockList());
        }
    }

    private void handleReturnResult() {
        ToastUtil.showLong("退料成功");
        // The callback receives null, so the caller learns only that the return succeeded.
        callBack.callBack(null);
        dismiss();
    }


    @Override
    protected void clickRight() {
        processUploadReturnParts();
    }


    private void processUploadReturnParts() {
        // Every row's count is added to the total, but only rows with a positive count go into the
        // request list. For example, with 5 claimed and rows of 2, 0 and 3, the list has two
        // entries, the total is 5.0 and the PUT is sent. Rows of 2 and 4 give 6.0 and the
        // over-claim toast instead.
        double totalAmount = 0;
        SpOrderItemPartParam orderParam = new SpOrderItemPartParam();
        List<SpStockParam> pList=new ArrayList<>();
        if(mAdapter.getData()!=null&&mAdapter.getData().size()>0){
            for (SpStockResult ssp : mAdapter.getData()) {
                SpStockParam partParam = new SpStockParam();
                partParam.setPartId(ssp.getPartId());
                partParam.setSupplierId(ssp.getSupplierId());
                partParam.setWarehouseId(ssp.getWarehouseId());
                partParam.setShelfNo(ssp.getShelfNo());
                partParam.setShelfLayer(ssp.getShelfLayer());
                if(ssp.getOutAmount()>0){
                    partParam.setAmount(ssp.getOutAmount());
                    pList.add(partParam);
                }
                totalAmount += ssp.getOutAmount();
            }
            orderParam.setAmount(totalAmount);
            orderParam.setStockList(pList);
            // A total equal to the claimed amount passes. The zero check runs only after the cap
            // check.
            if(totalAmount<=parts.getAmount()){
                if(totalAmount!=0){
                    confirmPartOut(orderParam);
                }else{
                    ToastUtil.showLong("退料数不能为0");
                }
            }else{
                ToastUtil.showLong("退料数不能大于领料数");
            }
        }else{
            new SpStockParam();
        }
    }

    private void confirmPartOut(Object orderParam) {
        // Uses the claimed record's id, not the part id. No response type is passed, because
        // success only needs the URL prefix to match.
        addHttpReqLoad(AppHttpMethod.PUT,HttpServerConfig.MATERIAL_RETURN_URL+parts.getId(),orderParam,null);
    }


    @OnClick(R.id.relative_library)
    public void onClick() {
        // The picker returns a Bundle with warehouseId, shelfNo and warehouseName. A missing
        // warehouseId reads as 0 through getInt.
        final LibrarySelectDialog libraryDialog = new LibrarySelectDialog(mContext, new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                Bundle bundle = (Bundle) obj;
                warehouseId = bundle.getInt("warehouseId");
                shelfNo = bundle.getString("shelfNo");
                warehouseName = bundle.getString("warehouseName");
                mTxtLibrary.setText(warehouseName+"-"+shelfNo);
                return null;
            }
        });
        if (!libraryDialog.isShowing()) {
            libraryDialog.show();
        }
    }



    class StockAdapter extends BaseAdapter<SpStockResult>{

        public StockAdapter() {
            super(R.layout.dlg_return_material_item, new ArrayList<SpStockResult>());
        }

        @Override
        protected void convert(BaseViewHolder holder, SpStockResult list) {
            holder.setText(R.id.txt_library,list.getWarehouse()+"-"+list.getShelfNo()+"-"+list.getShelfLayer());
            holder.setText(R.id.txt_stockNum,""+list.getAmount());
            EditText edt_returnCount = holder.getView(R.id.edt_returnCount);
            // Recycled row views carry their TextListener in the EditText tag. The listener is
            // detached before setText, so filling the field does not fire it, write into the row
            // and recompute the total. This also keeps one watcher per field instead of stacking a
            // new one on each bind, and the listener is then pointed at the new row.
            TextListener textListener= (TextListener) edt_returnCount.getTag();
            if(textListener!=null){
                edt_returnCount.removeTextChangedListener(textListener);
                textListener.list=list;
            }else{
                textListener=new TextListener(list);
                edt_returnCount.setTag(textListener);
            }
            // Zero shows as an empty field; other values print as doubles, so 2 shows as 2.0.
            edt_returnCount.setText(list.getOutAmount()==0?"":list.getOutAmount()+"");
            edt_returnCount.addTextChangedListener(textListener);
        }

        class TextListener implements TextWatcher {
            SpStockResult list;
            public TextListener(SpStockResult list) {
                this.list=list;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String countStr = s.toString();
                // An empty field counts as 0. Text that is not a number, such as a lone decimal
                // point, also falls back to 0 instead of throwing.
                if(TextUtils.isEmpty(countStr)){
                    countStr="0";
                }
                double outcount;
                try {
                    outcount=Double.parseDouble(countStr);
                } catch (NumberFormatException e) {
                    outcount=0;
                }
                // The row object itself is updated, and processUploadReturnParts later reads this
                // value.
                list.setOutAmount(outcount);
                // After every edit all rows are summed again and the total is shown in
                // txt_returning. For example, entries of 2 and 1 show 3.0.
                double amount=0;
                for (SpStockResult ssr : mAdapter.getData()) {
                    amount+=ssr.getOutAmount();
                }
                txt_returning.setText(""+amount);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }
    }

}
