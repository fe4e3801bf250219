/*
 * Shows a bottom-anchored dialog listing the order items already chosen, with their total amount
 * and item count. The caller's list is held by reference and given to the adapter in onCreate. The
 * total is summed through OrderItemService. updateOrderInfo rebuilds both labels from that same
 * list, so it can be called again after the list changes. The dialog's handler is also given to
 * the adapter. The confirm button reports through that handler with a message whose what is the
 * confirm button id.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.ui.adapter.ProjectAddDialogAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAddProjectDialog extends NormalDialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_total_money)
    TextView mTxtTotalMoney;
    private ProjectAddDialogAdapter mAdapter;
    /**
     * The constructor replaces this initial list with the caller's list, so the dialog and the
     * caller share one list object.
     */
    private List<SpServiceItemResult> mSelectResultItems = new ArrayList<>();
    private OrderItemService mOrderItemService = new OrderItemService();
    private Context mContext;
    @BindView(R.id.txt_project_count)
    TextView mTxtProjectCount;

    public OrderAddProjectDialog(Context context, List<SpServiceItemResult> selectResultItems) {
        super(context);
        this.mContext = context;
        mSelectResultItems = selectResultItems;
        setAnimationStyle(R.style.anim_panel_up_form_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_item_select);
        ButterKnife.bind(this);
        setGravity(Gravity.BOTTOM);
        mAdapter = new ProjectAddDialogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The adapter gets the same handler that the confirm button posts to below.
        mAdapter.setHandler(mHandler);
        recyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL));
        // With a null or empty list the adapter keeps its starting data, but the labels are still
        // refreshed.
        if (mSelectResultItems != null && mSelectResultItems.size() > 0) {
            mAdapter.setNewData(mSelectResultItems);
        }
        updateOrderInfo();
    }

    /**
     * Returns null until onCreate has run, because the adapter is created there.
     */
    public ProjectAddDialogAdapter getAdapter() {
        return mAdapter;
    }

    @SuppressLint("SetTextI18n")
    public void updateOrderInfo() {
        // The count label is the plain list size, so three items show "3". The money label shows
        // the service's sum formatted by MathUtil.
        double amt = mOrderItemService.getThisItemAmt(mSelectResultItems);
        mTxtTotalMoney.setText("总金额：" + "¥" + " " + MathUtil.formatDouble(amt));
        mTxtProjectCount.setText(mSelectResultItems.size() + "");
    }

    @OnClick({R.id.confirmButton, R.id.lyt_item_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the item card area only closes the dialog.
            case R.id.lyt_item_card:
                dismiss();
                break;
            case R.id.confirmButton:
                // The dialog is dismissed before posting. The message carries only what = the
                // confirm id, so the receiver must read the selection from its own reference to
                // the list.
                dismiss();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(R.id.confirmButton);
                }
                break;
            default:
                break;
        }
    }
}
