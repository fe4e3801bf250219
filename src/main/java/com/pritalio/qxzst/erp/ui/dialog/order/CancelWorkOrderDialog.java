/*
 * Shows a full-screen dialog with a fixed list of cancellation reasons that the user ticks on or
 * off, plus a free-text remark. On confirm it sends the ticked reason type codes and the remark to
 * the handler as a message. initData must fill the reason list before initView runs, because
 * initView seeds the selection with the first reason and hands the list to the adapter. The
 * selection list is shared by the item click listener, which adds or removes entries, and the
 * adapter's convert, which shows the tick image only for selected entries.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.content.Context;
import android.os.Message;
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
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.CancelOrderResult;
import com.pritalio.qxzst.erp.model.rec.param.CancelReceiveParam;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消工单原因
 */
public class CancelWorkOrderDialog extends ScreenHeadDialog {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.btn_common)
    Button btn_common;

    private MyAdapter mAdapter;

    /**
     * The seven fixed reasons, filled once by initData, with type codes 1 to 7 in display order.
     */
    private List<CancelOrderResult> mCancelReasonList = new ArrayList<>();
    /**
     * Reasons currently ticked; entries are the same objects held in mCancelReasonList, so
     * contains and remove find them.
     */
    private List<CancelOrderResult> mSelectReasonList = new ArrayList<>();

    public CancelWorkOrderDialog(Context context) {
        super(context);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_cancel_work_order, null);
        // Bind the annotated views first; initView writes to btn_common and mRecyclerView.
        ButterKnife.bind(this, view);

        // initView reads mCancelReasonList.get(0), so the reasons have to be added before it runs.
        initData();
        initView();

        return view;
    }

    private void initData() {
        // The type code, not the reason text, is what confirm sends; the text is only shown in the
        // list.
        mCancelReasonList.add(new CancelOrderResult.Builder().setReason("服务差").
                setReasonType(1).build());
        mCancelReasonList.add(new CancelOrderResult.Builder().setReason("工时长").
                setReasonType(2).build());
        mCancelReasonList.add(new CancelOrderResult.Builder().setReason("维修工时费贵").
                setReasonType(3).build());
        mCancelReasonList.add(new CancelOrderResult.Builder().setReason("维修技术不好").
                setReasonType(4).build());
        mCancelReasonList.add(new CancelOrderResult.Builder().setReason("配件质量问题").
                setReasonType(5).build());
        mCancelReasonList.add(new CancelOrderResult.Builder().setReason("配件价格高").
                setReasonType(6).build());
        mCancelReasonList.add(new CancelOrderResult.Builder().setReason("其他").
                setReasonType(7).build());
    }

    private void initView() {
        middleTitle.setText("取消工单");
        rightButton.setVisibility(View.GONE);
        btn_common.setText("确认");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication
                .getInstance()));
        mRecyclerView
                .addItemDecoration(new RecyclerViewDivider(XDYApplication
                        .getInstance(), 0, 1,
                        R.color.t3_divider_color));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (mCancelReasonList != null && mCancelReasonList.size() > 0) {
            mAdapter.setNewData(mCancelReasonList);
        } else {
            mAdapter.setNewData(new ArrayList<CancelOrderResult>());
        }
        // The first reason (type 1) starts ticked, so the dialog opens with a selection the user
        // can still untick.
        mSelectReasonList.add(mCancelReasonList.get(0));

        mAdapter.setOnRecyclerViewItemClickListener(new
                                                            BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                                                @Override
                                                                public void onItemClick(View view, int i) {
                                                                    // Position i indexes the adapter data, which is
                                                                    // mCancelReasonList.
                                                                    CancelOrderResult result = mAdapter.getData().get(i);
                                                                    // Tapping toggles membership, so several reasons can
                                                                    // be ticked at once; the full refresh lets convert
                                                                    // redraw every tick image.
                                                                    if (mSelectReasonList.contains(result)) {
                                                                        mSelectReasonList.remove(result);
                                                                    } else {
                                                                        mSelectReasonList.add(result);
                                                                    }
                                                                    mAdapter.notifyDataSetChanged();
                                                                }
                                                            }
        );
    }

    @OnClick({R.id.btn_common})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common:
                // The remark may be empty and is sent as typed; only a ticked reason is required.
                String reason = mEdtRemark.getText().toString();
                CancelReceiveParam param = new CancelReceiveParam();
                param.setReason(reason);
                List<Integer> reasonTypes = new ArrayList<>();
                if (mSelectReasonList != null && mSelectReasonList.size() > 0) {
                    // Codes follow tap order: with the preselected reason kept and "其他" tapped,
                    // reasonTypes is [1, 7].
                    for (CancelOrderResult result : mSelectReasonList){
                        reasonTypes.add(result.getReasonType());
                    }
                    param.setReasonTypes(reasonTypes);
                    // The result travels as a Message whose what is R.id.cancelReason and whose
                    // obj is the CancelReceiveParam; the dialog closes only after sending.
                    Message message = Message.obtain();
                    message.what = R.id.cancelReason;
                    message.obj = param;
                    mHandler.sendMessage(message);
                    dismiss();
                } else {
                    ToastUtil.showShort("请选择取消原因");
                }
                break;
        }
    }

    class MyAdapter extends BaseAdapter<CancelOrderResult> {

        public MyAdapter() {
            super(R.layout.dlg_cancel_work_order_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, final CancelOrderResult data) {
            // Tick is shown only for reasons in mSelectReasonList, so it follows the click
            // listener's toggling.
            holder.setText(R.id.txt_cancelReason, data.getReason());

            ImageView img_select = (ImageView) holder.getView(R.id.img_select);
            if (mSelectReasonList.contains(data)) {
                img_select.setVisibility(View.VISIBLE);
            } else {
                img_select.setVisibility(View.GONE);
            }
        }
    }

}
