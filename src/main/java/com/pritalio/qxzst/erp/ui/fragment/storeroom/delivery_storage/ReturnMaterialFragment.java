/*
 * Shows the parts of one order that can be returned, lets the user pick the person returning them
 * and a storage location for each part, and submits the return. init reads the order uuid and
 * loads the parts with a GET into the adapter. The adapter posts messages to MyHandler, which
 * opens the location dialog and writes the chosen location back into the clicked row.
 * processReturn fills returnId. The finish button then PUTs one entry for each row with a nonzero
 * return quantity, and a successful PUT reloads the list.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.storeroom.ChangeMaterialResult;
import com.pritalio.qxzst.erp.model.storeroom.ReturnMaterialParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.ReturnMaterialAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.stock.LibrarySelectDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReturnMaterialFragment extends ToolBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.txt_return)
    TextView mTxtReturn;
    private ReturnMaterialAdapter mAdapter;
    private String orderUuid;
    /**
     * Employee id of the person returning the parts. -1 means no one has been chosen yet, and the
     * finish button refuses to submit in that state.
     */
    private int returnId = -1;
    /**
     * Built at construction so that initAdapter can hand it to the adapter. It reaches this
     * fragment only through a weak reference.
     */
    private MyHandler mHandler = new MyHandler(this);


    /**
     * The order uuid travels in the arguments bundle, so it is still there when the fragment is
     * re-created. init reads it back under the same "orderUuid" key.
     */
    public static ReturnMaterialFragment newInstance(String orderUuid) {
        ReturnMaterialFragment frg = new ReturnMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderUuid", orderUuid);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public int setLayoutId() {
        return R.layout.return_material_fragment;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            orderUuid = (String) getArguments().getSerializable("orderUuid");
        }
        String plateNo = (String) ErpMap.getValue("plateNo", false);
        setMiddleTitle(plateNo);
        // The adapter must exist before the fetch starts, because onReqSuccess writes the response
        // into it.
        initAdapter();
        fetchChangeMaterial();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ReturnMaterialAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        // Shown whenever the adapter holds an empty list, for example after a response with no
        // parts.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //向软键盘发出隐藏指令
                switch (newState) {
                    // Only the start of a drag hides the keyboard. Idle and settling states do
                    // nothing.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Hides the keyboard only when some view has focus and is attached to a
                        // window, because there is no token to pass otherwise.
                        if (mActivity.getCurrentFocus() != null && mActivity.getCurrentFocus().getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    private void fetchChangeMaterial() {
        // For order uuid "abc" the request goes to STOCK_MATERIAL_URL +
        // "/order/abc/parts/replaceOrReturn", and the body is parsed as a list of
        // ChangeMaterialResult.
        String url = HttpServerConfig.STOCK_MATERIAL_URL + "/order/" + orderUuid + "/parts/replaceOrReturn";
        addHttpReqLoad(AppHttpMethod.GET, url, ChangeMaterialResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are told apart by URL prefix. This prefix matches the parts load, and the
        // return URL prefix matches the submit.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_URL + "/order/")) {
            List<ChangeMaterialResult> list = (List<ChangeMaterialResult>) response;
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.setNewData(new ArrayList<ChangeMaterialResult>());
                returnBack();
            }
        } else if (whatUrl.startsWith(HttpServerConfig.MATERIAL_RETURN_URL + "parts")) {
            ToastUtil.showShort("退料成功");
            // Reloading makes the rows show the server state after the return, so quantities
            // already returned are not submitted twice from stale rows.
            fetchChangeMaterial(); // 刷新页面
        }
        return true;
    }

    @OnClick({R.id.btn_finish, R.id.txt_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // A person must be chosen first. Nothing else is checked until then.
                if (returnId == -1) {
                    ToastUtil.showShort("请选择退料人");
                } else {
                    ReturnMaterialParam param = new ReturnMaterialParam();
                    List<ReturnMaterialParam.SpOutParam> paramList = new ArrayList<>();

                    param.setOrderUuid(orderUuid);
                    param.setReturnId(returnId);

                    // With no rows at all, nothing is sent and the method returns early.
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        for (ChangeMaterialResult cr : mAdapter.getData()) {
                            if (cr.getReturnNumsN().doubleValue() != 0.0) {  // 仅当输入的退单数量不为0时，才添加到list中

                                // One row with a quantity but no location cancels the whole
                                // submit, so a partial request is never sent.
                                if (TextUtils.isEmpty(cr.getWarehouseName())) {
                                    ToastUtil.showShort("请选择退料库位");
                                    return;
                                }

                                ReturnMaterialParam.SpOutParam outParam = new ReturnMaterialParam.SpOutParam();
                                outParam.setPartId(cr.getPartId());
                                outParam.setSpOutPartId(cr.getOutOrderPartId());
                                outParam.setSpPartBatchId(cr.getSpPartBatchId());
                                outParam.setSpOrderItemPartId(cr.getSpOrderItemPartId());
                                outParam.setOutOrderId(cr.getOutOrderId());

                                outParam.setWarehouseId(cr.getWarehouseId());
                                outParam.setShelfNo(cr.getShelfNo());
                                outParam.setShelfLayer(cr.getShelfLayer());

                                // The quantity sent is the one typed into the row. Rows left at 0
                                // were skipped above.
                                outParam.setNums(cr.getReturnNumsN());
                                paramList.add(outParam);
                            }
                        }
                        param.setReturnOrReplaceParts(paramList);
                    } else {
                        ToastUtil.showShort("没有配件，不能退料");
                        return;
                    }

                    String url = HttpServerConfig.MATERIAL_RETURN_URL + "parts";

                    // If every row had quantity 0, the list is empty and only a prompt is shown.
                    if (paramList.size() > 0) {
                        addHttpReqLoad(AppHttpMethod.PUT, url, param, null);
                    } else {
                        ToastUtil.showShort("请选择退料配件");
                    }
                }
                break;
            case R.id.txt_return:
                processReturn();
                break;
        }
    }

    /**
     * Static because it is called from the static handler, so the fragment is passed in
     * explicitly.
     */
    private static void showLibrarySelectDialog(final Message msg, final ReturnMaterialFragment fragment) {
        final ChangeMaterialResult data = (ChangeMaterialResult) msg.obj;
        LibrarySelectDialog dlg = new LibrarySelectDialog(fragment.getHoldingActivity(), new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    Bundle bundle = (Bundle) obj;
                    String warehouseName = bundle.getString("warehouseName");
                    Integer warehouseId = bundle.getInt("warehouseId");
                    String shelfNo = bundle.getString("shelfNo");
                    // indexOf finds the row the message was sent for. The updates below go through
                    // that list entry, so the adapter's own data changes.
                    int pos = fragment.mAdapter.getData().indexOf(data);
                    // 查询出库位后，除了重新赋值warehouseName和warehouseId之外，还要重新赋值returnNums
                    fragment.mAdapter.getData().get(pos).setWarehouseId(warehouseId);
                    fragment.mAdapter.getData().get(pos).setWarehouseName(warehouseName);
                    fragment.mAdapter.getData().get(pos).setShelfNo(shelfNo);
                    fragment.mAdapter.getData().get(pos).setReturnNums(data.getReturnNums());
                    // Redraws every row so the clicked one shows its new location.
                    fragment.mAdapter.notifyDataSetChanged();
                }
                return null;
            }
        });

        dlg.show();
    }


    /**
     * 退料人
     */
    private void processReturn() {
        // StaffService is given the text view and its prompt. Its callback hands back the chosen
        // employee, whose name is shown and whose id becomes returnId for the finish button.
        StaffService service = new StaffService(getHoldingActivity(), HttpServerConfig.STAFF_URL, mTxtReturn, "请选择退料人", new CallBackInterface() {
            @SuppressLint("SetTextI18n")
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    SpEmpInfoResult empObj = (SpEmpInfoResult) obj;
                    mTxtReturn.setText("" + empObj.getEmpName());
                    returnId = empObj.getEmpId();
                }
                return null;
            }
        });
        service.getStaff();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that a row click handled late cannot open a dialog on a
        // destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Static with a weak reference, so messages still in the queue do not keep the fragment in
     * memory.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ReturnMaterialFragment> mWeakReference;

        public MyHandler(ReturnMaterialFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ReturnMaterialFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    // The adapter sends this code with the clicked ChangeMaterialResult as
                    // msg.obj. Any other code is ignored.
                    case R.id.txt_library:
                        showLibrarySelectDialog(msg, fragment);
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
