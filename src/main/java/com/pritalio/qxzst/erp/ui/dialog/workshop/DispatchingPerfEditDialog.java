/*
 * Lets the user split 100 percent of performance among a list of employees, one editable row per
 * employee in a RecyclerView. Each row's EditText carries a watcher that stores the typed value on
 * its item, spreads what remains of 100 evenly over the rows below it, and rewrites the other
 * visible fields. An adapter-level map from EditText to row position is shared by convert() and
 * the watchers so that the other rows can be refreshed. Confirm totals every item's percent and
 * calls back with null only when the sum is exactly 100, leaving the results in the items' percent
 * fields.
 */
package com.pritalio.qxzst.erp.ui.dialog.workshop;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 施工人员绩效 弹框
 */

public class DispatchingPerfEditDialog extends NormalDialog {

    /**
     * 施工人员绩效
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private Context mContext;
    private MyAdapter mAdapter;

    /**
     * Replaced by the constructor argument, which may be null; initRecyclerView handles that case.
     */
    public List<SpEmpInfoResult> mSelectData = new ArrayList<>();

    public DispatchingPerfEditDialog(Context context, List<SpEmpInfoResult> selectData) {
        super(context);
        mContext = context;
        mSelectData = selectData;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_dispacting_perf_edit);
        ButterKnife.bind(this);
        setGravity(Gravity.CENTER);
        // Width is 90% of the screen, e.g. 1080 px gives 972 px, and the height wraps the list.
        setLayout((int) (MobileUtil.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // A null or empty selection shows an empty list instead of passing null to the adapter.
        if (mSelectData != null && mSelectData.size() > 0) {
            mAdapter.setNewData(mSelectData);
        } else {
            mAdapter.setNewData(new ArrayList<SpEmpInfoResult>());
        }
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // With no callback set, confirm does nothing, not even dismiss.
                if (callBack != null) {
                    int totalPercent = 0;
                    for (SpEmpInfoResult item : mAdapter.getData()) {
                        // Blank rows count as 0 because the watcher stores 0 for empty text; e.g.
                        // 30+30+40 passes, while 30+30+30 shows the toast and keeps the dialog
                        // open.
                        totalPercent += item.getPercent();
                    }
                    if (totalPercent == 100) {
                        callBack.callBack(null);
                        dismiss();
                    } else {
                        ToastUtil.showShort("绩效总和必须为100");
                    }
                }

                break;
        }
    }

    class MyAdapter extends BaseAdapter<SpEmpInfoResult> {
        /**
         * Keys are the row EditTexts that have been bound; a recycled view overwrites its entry
         * with its newest position, which the watcher uses to refresh the other rows.
         */
        private HashMap<EditText, Integer> mMap = new HashMap<>();

        public MyAdapter() {
            super(R.layout.dlg_dispacting_perf_edit_item, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder holder, SpEmpInfoResult data) {
            holder.setText(R.id.txt_name, data.getEmpName());

            EditText et_Num = holder.getView(R.id.edt_amount);
            mMap.put(et_Num, holder.getLayoutPosition());
            et_Num.clearFocus();
            // The previous watcher, kept in the tag, is detached before setText so filling a
            // recycled row does not trigger a redistribution.
            MyTextWatcher textWatcherTag = (MyTextWatcher) et_Num.getTag();
            if (textWatcherTag != null) {
                et_Num.removeTextChangedListener(textWatcherTag);
            }

            // A zero percent is shown as an empty field rather than "0".
            if (data.getPercent() == 0) {
                et_Num.setText("");
            } else {
                et_Num.setText(data.getPercent() + "");
            }

            //数量监听
            MyTextWatcher textWatcher = new MyTextWatcher(data, holder.getLayoutPosition());
            // The new watcher is saved in the tag so the next bind or refresh can remove it.
            et_Num.addTextChangedListener(textWatcher);
            et_Num.setTag(textWatcher);
        }


        /**
         * Tied to one item and the adapter position it was bound at; all work happens in
         * onTextChanged.
         */
        private class MyTextWatcher implements TextWatcher {
            private SpEmpInfoResult item;
            private int curPos;

            public MyTextWatcher(SpEmpInfoResult item, int pos) {
                this.item = item;
                curPos = pos;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String countStr = s.toString();
                    // Clearing the field counts as 0 percent.
                    if (TextUtils.isEmpty(countStr)) {
                        countStr = "0";
                    }
                    // Text that is not an int, e.g. "-" or a value beyond int range, jumps to the
                    // catch below and the item keeps its previous percent.
                    int percent = Integer.parseInt(countStr);
                    item.setPercent(percent);

                    //当前item的下标
                    int curIndex = getData().indexOf(item);
                    int totalP = 100;//总计
                    int avg = 0;//平均值
                    int total = 0;//总计（除最后一个）
                    //当前item和其以上总数的总和
                    for (int i = 0; i <= curIndex; i++) {
                        SpEmpInfoResult curItem = getData().get(i);
                        totalP -= curItem.getPercent();
                    }

                    // Example with 4 rows and row 0 set to 50: totalP is 50, avg is 50/3 = 16,
                    // rows 1 to 3 become 16, total is 32, and the last row is then set to 50-32 =
                    // 18, giving 50+16+16+18 = 100. A negative totalP leaves the later rows
                    // untouched, so confirm rejects the sum.
                    if (totalP >= 0) {
                        //剩余总数除其之后的数值（去除最后一个）
                        if (getData().size() - curIndex - 1 != 0) {
                            avg = totalP / (getData().size() - curIndex - 1);
                            for (int i = curIndex + 1; i < getData().size(); i++) {
                                SpEmpInfoResult laterItem = getData().get(i);
                                if (avg >= 0) {
                                    laterItem.setPercent(avg);
                                }
                                //暂存
                                if (i != getData().size() - 1) {
                                    // The last row is left out of total so that it can absorb the
                                    // remainder of the integer division.
                                    total += laterItem.getPercent();
                                }
                            }

                        }
                    }//end if
                    // Skipped when the last row itself was edited, and when totalP is negative,
                    // because total is then 0.
                    if (curIndex != getData().size() - 1 && totalP - total >= 0) {
                        SpEmpInfoResult lastItem = getData().get(getData().size() - 1);
                        lastItem.setPercent(totalP - total);
                    }

                    // Every other bound field gets its watcher detached, its text rewritten, and a
                    // fresh watcher attached, so the rewrite does not recurse; unlike convert(), a
                    // zero is written as "0".
                    for (EditText editText : mMap.keySet()) {
                        Integer pos = mMap.get(editText);
                        // The row being typed in is skipped so its text and cursor are not reset
                        // mid-edit.
                        if (curPos != pos) {
                            MyTextWatcher textWatcherTag = (MyTextWatcher) editText.getTag();
                            if (textWatcherTag != null) {
                                editText.removeTextChangedListener(textWatcherTag);
                            }
                            editText.setText("" + getData().get(pos).getPercent());
                            MyTextWatcher textWatcher1 = new MyTextWatcher(getData().get(pos), pos);
                            editText.setTag(textWatcher1);
                            editText.addTextChangedListener(textWatcher1);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Reached on input that fails to parse; the user is asked to enter valid data.
                    ToastUtil.showShort("请输入正确数据");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }
    }
}
