/*
 * Lets the user pick one return reason from a list fetched from the server and add a remark, then
 * hands both back through callBack. The list request is sent when the view is created, and on
 * success the first reason is preselected. mSelectReasonList holds the current choice, and the
 * adapter shows a tick for any row it contains. Confirm sends the first selected entry and the
 * trimmed remark in a Bundle under "reasonResult" and "remark", then dismisses; without a
 * callback, confirm does nothing.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.storeroom.ReturnPartsReasonResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReturnPartsReasonDialog extends ScreenHeadDialog {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.btn_common)
    Button mBtnCommon;

    private MyAdapter mAdapter;
    /**
     * Rows are ticked when contains() matches them, so selection depends on
     * ReturnPartsReasonResult equality.
     */
    private List<ReturnPartsReasonResult> mSelectReasonList = new ArrayList<>();

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_return_parts_reason, null);
        ButterKnife.bind(this, view);
        initView();
        // Sent after initView, so mAdapter exists when onReqSuccess calls setNewData.
        fetchReturnPartsReason();
        return view;
    }

    private void fetchReturnPartsReason() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.MATERIAL_RETURN_PARTS_URL, ReturnPartsReasonResult.class);
    }

    private void initView() {
        middleTitle.setText("退货原因");
        rightButton.setVisibility(View.GONE);
        mBtnCommon.setText("确认");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(XDYApplication.getInstance(), LinearLayoutManager.HORIZONTAL, 1, R.color.t3_divider_color));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ReturnPartsReasonResult item = mAdapter.getData().get(i);
                // Clearing first makes selection single-choice: a click replaces any earlier pick.
                mSelectReasonList.clear();

                if (!mSelectReasonList.contains(item)) {
                    mSelectReasonList.add(item);
                }
                // A full refresh hides the old tick and shows the new one.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_common)
    public void onViewClicked() {
        // Without a callback, the click neither checks the selection nor closes the dialog.
        if (callBack != null) {
            if (mSelectReasonList != null && mSelectReasonList.size() > 0) {
                String remark = mEdtRemark.getText().toString().trim();
                Bundle bundle = new Bundle();
                // Only the first selected entry is returned.
                bundle.putParcelable("reasonResult", mSelectReasonList.get(0));
                bundle.putString("remark", remark);
                callBack.callBack(bundle);
                this.dismiss();
            } else {
                ToastUtil.showShort("请选择退货原因");
            }
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A null or empty response shows an empty list and leaves nothing preselected.
        List<ReturnPartsReasonResult> list = (List<ReturnPartsReasonResult>) response;
        if (list != null && list.size() > 0) {
            // Preselects the first reason, so confirming without a tap returns it.
            mSelectReasonList.add(list.get(0));//默认选择第一个
            mAdapter.setNewData(list);
        } else {
            mAdapter.setNewData(new ArrayList<ReturnPartsReasonResult>());
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    class MyAdapter extends BaseAdapter<ReturnPartsReasonResult> {

        public MyAdapter() {
            super(R.layout.dlg_cancel_work_order_item, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnPartsReasonResult data) {
            helper.setText(R.id.txt_cancelReason, data.getReason());
            ImageView img_select = helper.getView(R.id.img_select);
            // The tick is visible only for the selected reason.
            if (mSelectReasonList.contains(data)) {
                img_select.setVisibility(View.VISIBLE);
            } else {
                img_select.setVisibility(View.GONE);
            }
        }
    }
}
