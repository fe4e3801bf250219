/*
 * Shows the stock batches of one part so the user can type how many units to take out of each
 * batch, then checks the total before handing the part back. The batch list given to the
 * constructor is shown directly by the adapter, so each row's text watcher writes the typed
 * quantity into the same `SpPartBatchResult` objects that the confirm button later adds up.
 * Confirm attaches the list to the selected part. It passes the part to the inherited `callBack`
 * only when the total is above zero and no more than the part's change quantity.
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
import com.pritalio.qxzst.erp.model.storeroom.ChangeMaterialResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPartBatchResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangePartsDeliveryDialog extends NormalDialog {

    @BindView(R.id.txt_library_amount)
    TextView mTxtLibraryAmount;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    private List<SpPartBatchResult> mPartList = null;
    private ChangeMaterialResult mSelectPart;
    /**
     * Upper limit for the summed batch quantities, read from `getChangeNumsAdd()` in
     * `initAdapter`. It stays 0 when no part was given, so any positive total is then refused.
     */
    private double nums;

    public ChangePartsDeliveryDialog(ChangeMaterialResult part, List<SpPartBatchResult> partList) {
        mSelectPart = part;
        mPartList = partList;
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
        // The adapter gets the caller's list itself rather than a copy. Edits in the rows
        // therefore land in `mPartList`, which `onClick` reads.
        if (mPartList != null && mPartList.size() > 0) {
            mAdapter.setNewData(mPartList);
        }
        if (mSelectPart != null) {
            nums = mSelectPart.getChangeNumsAdd();
            // Header reads name, formatted property and brand, then the limit. For example, a
            // limit of 3.0 ends the header with " (X 3.0)".
            mTxtLibraryAmount.setText(mSelectPart.getPartName() + "-" + ViewUtil.initProperty(mSelectPart.getProperty())
                    + "-" + mSelectPart.getPartBrand() + " (X " + nums + ")");
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (mPartList != null && mPartList.size() != 0) {
                    double totalAmount = 0.00;
                    // Sums the per-batch quantities typed into the rows. A batch left blank counts
                    // as 0.
                    for (SpPartBatchResult ssp : mPartList) {
                        totalAmount = totalAmount + ssp.getNums();
                    }
                    if (mSelectPart != null) {
                        // The list is attached before the checks below, so the selected part
                        // carries it even when the total is then refused.
                        mSelectPart.setPartList(mPartList);
                    }
                    boolean isOutAmount;
                    // With a limit of 3, batches of 1 and 2 give 3 >= 3 and pass. Batches of 2 and
                    // 2 give 4, which shows the limit toast instead.
                    isOutAmount = nums >= totalAmount;
                    if (totalAmount == 0.00) {
                        ToastUtil.showLong("出库数必须为0");
                    } else if (isOutAmount) {
                        // Without a callback the dialog stays open even though the total was
                        // valid.
                        if (callBack != null) {
                            callBack.callBack(mSelectPart);
                            dismiss();
                        }
                    } else {
                        ToastUtil.showLong("出库数必须不能多于：" + nums);
                    }
                } else {
                    ToastUtil.showLong("暂无配件，不能进行此操作");
                }
                break;
            default:
                break;
        }
    }

    class MyAdapter extends BaseAdapter<SpPartBatchResult> {
        public MyAdapter() {
            super(R.layout.dlg_stock_delivery_item, new ArrayList<SpPartBatchResult>());
        }

        @Override
        protected void convert(BaseViewHolder holder, final SpPartBatchResult data) {
            holder.setText(R.id.txt_library, data.getWarehouseInfo());
            holder.setText(R.id.txt_stockNum, "库存：" + data.getAmount());
            if (data.getWarehouseTime() != 0) {
                holder.setText(R.id.txt_put_time, "入库：" + DateUtil.getDateTime(data.getWarehouseTime(),
                        "yyyy-MM-dd"));
            } else {
                holder.setText(R.id.txt_put_time, "入库：--");
            }
            final EditText et_Num = (EditText) holder.getView(R.id.edt_amount);
            // The row view may be reused for another batch. The earlier watcher, stored under the
            // `edt_amount` tag key, is removed first so the `setText` below does not write this
            // row's value into the previous batch.
            et_Num.removeTextChangedListener((TextWatcher) et_Num.getTag(R.id.edt_amount));
            if (data.getNums() == 0) {
                et_Num.setText("");
            } else {
                et_Num.setText("" + data.getNums());
            }
            // The item is tagged only after `setText`, so the watcher always resolves the batch
            // currently bound to this row.
            et_Num.setTag(data);
            et_Num.clearFocus();
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        SpPartBatchResult item = (SpPartBatchResult) et_Num.getTag();
                        String countStr = s.toString();
                        // Clearing the field counts as 0, so the batch's quantity is reset rather
                        // than left at its old value.
                        if (TextUtils.isEmpty(countStr)) {
                            countStr = "0";
                        }
                        double outcount = Double.parseDouble(countStr);
                        // Input is capped by the batch's stock. With a stock of 5, typing 8 sets
                        // the quantity to 0, and the rebind from `notifyDataSetChanged` then shows
                        // the field empty.
                        if (outcount <= item.getAmount()) {
                            item.setNums(outcount);
                        } else {
                            ToastUtil.showShort("出库数不能大于库存", Gravity.CENTER);
                            item.setNums(0.0);
                            notifyDataSetChanged();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtil.showShort("请输入正确数据");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            et_Num.addTextChangedListener(watcher);
            // Keeps the watcher under the `edt_amount` tag key so the next bind of this view can
            // remove it. The plain tag holds the data item.
            et_Num.setTag(R.id.edt_amount, watcher);
        }
    }
}
