/*
 * Lets the user split an outgoing quantity of one part across its stock batches. Each row shows a
 * batch's location, stock and entry date, plus a field whose watcher stores the typed count on
 * that batch object, capped at the batch's stock. Confirm sums those counts over the batch list
 * and checks that the total is above 0 and within the part's outstanding quantity. It then
 * attaches the list to the part and hands the part to the callback.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStockPartsResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPartBatchResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class StockDeliveryDialog extends NormalDialog {
    @BindView(R.id.txt_library_amount)
    TextView mTxtLibraryAmount;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Batches shown in the list; their nums fields hold the typed counts, which are summed on
     * confirm.
     */
    private List<SpPartBatchResult> mPartList = null;
    private DeliveryStockPartsResult mSelectPart;
    /**
     * Quantity still to go out for the part, amount minus outNums. It stays 0 when no part is
     * given, so every positive total is then rejected.
     */
    private double nums;

    public StockDeliveryDialog(DeliveryStockPartsResult mSelectPart,List<SpPartBatchResult> mPartList) {
        this.mSelectPart = mSelectPart;
        this.mPartList = mPartList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_stock_delivery);
        ButterKnife.bind(this);
        setGravity(Gravity.CENTER);
        initAdapter();
    }

    @SuppressLint("SetTextI18n")
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (mPartList != null && mPartList.size() > 0){
            mAdapter.setNewData(mPartList);
        }
        if( mSelectPart != null ){
            // For example, amount 10 and outNums 4 give 6, which the header shows as "(X 6.0)".
            nums= mSelectPart.getAmount()-mSelectPart.getOutNums();
            mTxtLibraryAmount.setText(mSelectPart.getPartName() + "-" + ViewUtil.initProperty(mSelectPart.getProperty())
                        +"-"+mSelectPart.getPartBrand()+" (X "+ nums+")");
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                double totalAmount =0;
                boolean isOutAmount;
                // With no batches the dialog refuses at once, before any total check.
                if(mPartList!= null && mPartList.size()!=0){
                    for (SpPartBatchResult ssp : mPartList){
                        totalAmount+=ssp.getNums();
                    }
                    if (mSelectPart != null) {
                        // The batch list is attached to the part before validation, so a rejected
                        // confirm still leaves it on the part.
                        mSelectPart.setPartList(mPartList);
                    }
                }else{
                    ToastUtil.showLong("暂无配件，不能进行此操作");
                    return;
                }
                //校验总数量
               isOutAmount= nums>=totalAmount;

                // The total is checked against nums: with nums 6, batch counts 2 and 3 total 5 and
                // pass, while 4 and 3 total 7 and show the limit 6.0.
                if(totalAmount==0){
                    ToastUtil.showLong("出库数必须大于0");
                    return;
                }
                if(isOutAmount){
                    if (callBack != null){
                        callBack.callBack(mSelectPart);
                        dismiss();
                    }
                }else{
                    ToastUtil.showLong("出库数必须不能多于："+ nums);
                }
                break;
        }
    }

    class MyAdapter extends BaseAdapter<SpPartBatchResult> {

        public MyAdapter() {
            super(R.layout.dlg_stock_delivery_item, new ArrayList<SpPartBatchResult>());
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder holder, SpPartBatchResult data) {
            holder.setText(R.id.txt_library, data.getWarehouseInfo());
            holder.setText(R.id.txt_stockNum, "库存："+data.getAmount());
            if (data.getWarehouseTime() != 0){
                holder.setText(R.id.txt_put_time,"入库："+DateUtil.getDateTime(data.getWarehouseTime(), "yyyy-MM-dd"));
            }else{
                holder.setText(R.id.txt_put_time, "入库：--");
            }
            final EditText et_Num = holder.getView(R.id.edt_amount);
            // The old watcher is removed before setText, so filling the field here does not write
            // back into the row.
            et_Num.removeTextChangedListener((TextWatcher) et_Num.getTag(R.id.edt_amount));
            // A count of 0 shows an empty field rather than "0.0".
            if(data.getNums().doubleValue() == 0) {
                et_Num.setText("");
            } else {
                et_Num.setText(data.getNums()+"");
            }

            // The tag is set after the text, so the watcher always resolves the row bound last.
            et_Num.setTag(data);
            et_Num.clearFocus();
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try{
                        SpPartBatchResult  item= (SpPartBatchResult) et_Num.getTag();
                        String countStr = s.toString();
                        // An empty field stores a count of 0.
                        if (TextUtils.isEmpty(countStr)) {
                            countStr = "0";
                        }
                        double outcount = Double.parseDouble(countStr);
                        // Typing more than the batch's stock, e.g. 5 against stock 3, stores 0 and
                        // shows a warning, and the rebind clears the field.
                        if(outcount<=item.getAmount()){
                            item.setNums(outcount);
                        }else{
                            ToastUtil.showShort("出库数不能大于库存", Gravity.CENTER);
                            item.setNums(0.0);
                            notifyDataSetChanged();
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                        ToastUtil.showShort("请输入正确数据");
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            et_Num.addTextChangedListener(watcher);
            // The watcher is stored so the next bind of this view can remove it before setting
            // text.
            et_Num.setTag(R.id.edt_amount, watcher);
        }
    }
}
