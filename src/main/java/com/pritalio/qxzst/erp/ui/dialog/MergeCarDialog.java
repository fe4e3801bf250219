/*
 * Lists the car records it is given and lets the user pick one; the adapter reports taps on
 * R.id.img_select to MyHandler, which keeps selectList to at most one item. The oval button's text
 * doubles as the dialog's state. While it reads MERGE, a click posts a merge that uses the
 * selected car as main and every other listed car as merged. A successful reply shrinks the list
 * to the selection and switches the text to CAR. A CAR click then passes the selection to callBack
 * and dismisses.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.model.rec.SpCarsResult;
import com.pritalio.qxzst.erp.ui.adapter.rec.MergeCarAdapter;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MergeCarDialog extends NormalDialog {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_common_oval)
    Button mBtnCommonOval;
    private MergeCarAdapter mAdapter;
    private final static String MERGE = "确认合并";
    private final static String CAR = "接车";
    /**
     * Passed to the adapter and updated by MyHandler. It holds at most one item, because a new
     * selection clears it before adding.
     */
    private List<ReceiveCarResult> selectList = new ArrayList<>();
    /**
     * Reused on every merge click and cleared before it is refilled.
     */
    private List<String> carUuids = new ArrayList<>();
    private Context mContext;
    private List<ReceiveCarResult> mReceiveCarResultList;
    /**
     * MyHandler is a static nested class holding a weak reference, so queued messages do not keep
     * a dismissed dialog reachable.
     */
    private MyHandler mHandler = new MyHandler(MergeCarDialog.this);

    public MergeCarDialog(Context context, List<ReceiveCarResult> receiveCarResultList) {
        super(context);
        mContext = context;
        mReceiveCarResultList = receiveCarResultList;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_merge_car);
        ButterKnife.bind(this);
        mBtnCommonOval.setText(MERGE);
        initRecyclerView();
    }

    private void fetchMegerUpload(String mainCarUuid, List<String> carUuids) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("mainCarUuid", mainCarUuid);
        mParams.put("carUuids", carUuids);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.CAR_MERGE_URL, mParams, SpCarsResult.class);
    }

    private void initRecyclerView() {

        mAdapter = new MergeCarAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setSelectList(selectList);
        mAdapter.setHandler(mHandler);
        mAdapter.setNewData(mReceiveCarResultList);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ReceiveCarResult item = mAdapter.getData().get(i);
                // A row tap dismisses the dialog only when a callback is set.
                if (callBack != null) {
                    callBack.callBack(item);
                    MergeCarDialog.this.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.btn_common_oval)
    public void onViewClicked() {

        String text = mBtnCommonOval.getText().toString();
        if (MERGE.equals(text)) {

            if (selectList == null || selectList.size() == 0) {
                ToastUtil.showShort("请选择合并的档案");
                return;
            }
            // Example: with rows A, B and C and B selected, mainCarUuid is B and carUuids becomes
            // [A, C]. Rows are compared by uuid, so any row sharing the main car's uuid is left
            // out.
            String mainCarUuid = selectList.get(0).getUuid();
            carUuids.clear();
            for (ReceiveCarResult in : mAdapter.getData()) {
                if (!in.getUuid().equals(mainCarUuid)) {
                    carUuids.add(in.getUuid());
                }
            }
            fetchMegerUpload(mainCarUuid, carUuids);

        } else if (CAR.equals(text)) {

            // Without a callback, a CAR click does nothing, not even the empty-selection toast.
            if (callBack != null) {
                if (selectList == null || selectList.size() == 0) {
                    ToastUtil.showShort("请选择接车数据");
                    return;
                }
                callBack.callBack(selectList.get(0));
                MergeCarDialog.this.dismiss();
            }
        }
    }

    private static class MyHandler extends Handler {

        private WeakReference<MergeCarDialog> mWeakReference;

        public MyHandler(MergeCarDialog dlg) {
            mWeakReference = new WeakReference<>(dlg);
        }

        @Override
        public void handleMessage(Message msg) {
            MergeCarDialog dlg = mWeakReference.get();
            if (null != dlg) {
                // Tapping the already selected car deselects it. Tapping another car replaces the
                // selection. Both rely on ReceiveCarResult's equals.
                switch (msg.what) {
                    case R.id.img_select:
                        ReceiveCarResult item = (ReceiveCarResult) msg.obj;
                        if (dlg.selectList.contains(item)) {
                            dlg.selectList.remove(item);
                        } else {
                            dlg.selectList.clear();
                            dlg.selectList.add(item);
                        }
                        dlg.mAdapter.notifyDataSetChanged();

                        break;
                }
            }
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A copy of selectList is used, so after a successful merge only the main car stays
        // listed. The adapter list is also separate from selectList.
        mAdapter.setNewData(new ArrayList<ReceiveCarResult>(selectList));
        mBtnCommonOval.setText(CAR);

        // The URL is not checked, because the merge is the only request this dialog sends.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
}
