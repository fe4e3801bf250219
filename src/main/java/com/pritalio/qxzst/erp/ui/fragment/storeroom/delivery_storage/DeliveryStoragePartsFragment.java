/*
 * Lists the parts that a work order (orderUuid from ACache) still needs taken out of stock, lets
 * the user pick who collects them, choose a stock batch for each part, and submit the whole
 * delivery. Parts load with a GET. The adapter reports a tapped part through MyHandler, which
 * fetches that part's batches and opens StockDeliveryDialog to write the chosen batches back into
 * the row. Confirming sends one PUT built from those batches, and the GET result that follows uses
 * the isOut flag to decide which guide to show or where to navigate. Parts short of stock can
 * instead be sent to the put-storage screen, and the chosen picker is kept in ErpMap so init
 * restores it on return.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStockPartsResult;
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStorageParam;
import com.pritalio.qxzst.erp.model.storeroom.MaterialPutPartsResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPartBatchResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.DeliveryStoragePartsAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.guide.delivery.GuideDeliveryConfirmDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.delivery.GuideDeliveryPickingDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.delivery.GuideDeliveryTipsDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch.GuideTipsDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.StockDeliveryDialog;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageNewFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStatusFragment;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 配件交货
 */
public class DeliveryStoragePartsFragment extends ToolBarFragment {

    /**
     * ErpMap key for the chosen picker. doPartPutStorage writes it before leaving, and init reads
     * it back so the picker is still selected when the user returns.
     */
    private final static String EMP_OBJECT = "emp_object";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.lyt_addPicking)
    LinearLayout mLytAddPicking;
    @BindView(R.id.lyt_picking_change)
    RelativeLayout mLytPickingChange;
    @BindView(R.id.img_avatar)
    CircleImageView mImgAvatar;
    @BindView(R.id.txt_avatar)
    TextView mTxtAvatar;
    @BindView(R.id.txt_pickingName)
    TextView mTxtPickingName;

    @BindView(R.id.btn_confirm_out)
    Button btn_confirm_out;
    /**
     * Read once in init and used to build both the parts-list URL and the delivery PUT URL.
     */
    private String orderUuid;
    /**
     * -1 means no picker has been chosen yet, and the confirm button refuses to submit while it
     * stays -1. doEmployeeSelect sets it from the employee's id.
     */
    private int pickingId = -1;
    private DeliveryStoragePartsAdapter mAdapter;
    private List<DeliveryStockPartsResult> mSelectOutPartList = new ArrayList<>();
    /**
     * The row the user last tapped. MyHandler replaces it with the adapter's own item, so the
     * dialog callback edits that row in place and indexOf can find it in the adapter's data.
     */
    private DeliveryStockPartsResult mSelectPart = new DeliveryStockPartsResult();
    /**
     * Set just before the delivery PUT. It tells the reload that follows a successful delivery to
     * run the after-delivery guide or navigation. Only the non-empty reload branch clears it
     * again.
     */
    private boolean isOut = false;
    /**
     * Passed to the adapter in initAdapter, so row taps come back through handleMessage.
     */
    private MyHandler mHandler = new MyHandler(this);
    private SpEmpInfoResult mEmployeeObject;

    private GuideDeliveryPickingDialog mGuideDeliveryPickingDialog;
    private GuideDeliveryConfirmDialog mGuideDeliveryConfirmDialog;

    @Override
    public int setLayoutId() {
        return R.layout.delivery_storage_parts_fragment;
    }

    @Override
    public void init() {
        // orderUuid must be set before initAdapter runs, because initAdapter immediately requests
        // the parts list for this order.
        orderUuid = ACache.get(getHoldingActivity()).getAsString("orderUuid");
        String plateNo = (String) ErpMap.getValue("plateNo", false);
        setMiddleTitle(plateNo);
        initAdapter();
        // Restores a picker stored by doPartPutStorage, so coming back from put-storage does not
        // require choosing the picker again.
        SpEmpInfoResult empInfoResult = (SpEmpInfoResult) ErpMap.getValue(EMP_OBJECT);
        if (empInfoResult != null) {
            mEmployeeObject = empInfoResult;
            doEmployeeSelect(empInfoResult);
        }

        // The picker guide shows once a second later, anchored on the add-picker layout.
        // onViewClicked keeps the dialog reference so tapping that layout can dismiss it.
        if (GuidePreference.isShowGuideDialog()) {
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!GuidePreference.getAppFlag("isShowDeliveryPicking")) {
                        mGuideDeliveryPickingDialog = new GuideDeliveryPickingDialog();
                        mGuideDeliveryPickingDialog.showPopupWindow(mLytAddPicking);
                    }
                }
            }, 1000L);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_putstorage_tips, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_putstorage_tips) {
            // The tips popup is 80% of the screen width. It is anchored at the top-right, 25 px in
            // and 40 px below the bottom of the toolbar's right view.
            CustomPopupWindow pw = new CustomPopupWindow.PopupWindowBuilder(getHoldingActivity())
                    .setView(R.layout.dlg_putstorage_tips)
                    .size((int) (MobileUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT)
                    .create();
            pw.showAtLocation(getRightView(), Gravity.RIGHT | Gravity.TOP, 25, getRightView().getHeight() + 40);
        } else if (item.getItemId() == R.id.action_putstorage) {
            doPartPutStorage();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DeliveryStoragePartsAdapter(getHoldingActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // 加载配件数据
        fetchPartsData();
    }

    private void fetchPartsData() {
        // Yields STOCK_MATERIAL_URL/{orderUuid}/out/parts. onReqSuccess recognises the response
        // because the URL starts with STOCK_MATERIAL_URL.
        String url = HttpServerConfig.STOCK_MATERIAL_URL + "/" + orderUuid + "/out/parts";
        addHttpReqLoad(AppHttpMethod.GET, url, DeliveryStockPartsResult.class);
    }

    private void processOutPartsStock(long partId) {
        // Yields STOCK_MATERIAL_DETAIL{partId}/0. The response is routed to handleStockData by
        // that prefix.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_MATERIAL_DETAIL + partId + "/0", SpShopPartResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are told apart only by URL prefix and HTTP method. A GET under
        // STOCK_MATERIAL_URL is the parts list, a PUT under it is a completed delivery, and the
        // detail prefix carries a part's batches.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_URL)) {
            if (httpMethod == AppHttpMethod.GET) {
                List<DeliveryStockPartsResult> list = (List<DeliveryStockPartsResult>) response;
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                    // A non-empty list after a delivery means some parts are still not out. The
                    // delivery-part tip is shown at most once, because its app flag is set right
                    // after.
                    if (isOut) {
                        if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowDeliveryPartTips")) {
                            String content = "为了您的开单流畅体验，请您将所有的配件全部出库，以便于您接下来的顺畅操作。";
                            GuideTipsDialog dialog = new GuideTipsDialog(getHoldingActivity(), content, "我知道了");
                            dialog.setCallBack(new CallBackInterface() {
                                @Override
                                public Object callBack(Object obj) {
                                    return null;
                                }
                            });
                            dialog.show();
                            GuidePreference.setAppFlag("isShowDeliveryPartTips", true);
                        }
                        isOut = false;
                    }
                } else {
                    // An empty list clears the rows. After a delivery it means everything is out:
                    // the first time, the guide dialog leads on to the car item status screen with
                    // item index 2 and the order stored in SPUtil; otherwise the user goes back to
                    // the delivery list.
                    mAdapter.setNewData(new ArrayList<DeliveryStockPartsResult>());
                    if (isOut) {
                        if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowDeliveryTips")) {
                            GuideDeliveryTipsDialog dialog = new GuideDeliveryTipsDialog();
                            dialog.setCallBack(new CallBackInterface() {
                                @Override
                                public Object callBack(Object obj) {
                                    ErpMap.putValue("itemIndex", 2);
                                    String plateNo = (String) ErpMap.getValue("plateNo", false);
                                    SPUtil.writeSP("ORDER_UUID", orderUuid);
                                    SPUtil.writeSP("PLATE_NO", plateNo);
                                    rightIn(new T3CarItemStatusFragment(), 1);
                                    return null;
                                }
                            });
                            dialog.show();
                            GuidePreference.setAppFlag("isShowDeliveryTips", true);
                        } else {
                            leftIn(new DeliveryStorageListFragment(), 1);
                        }
                    }
                }
            } else if (httpMethod == AppHttpMethod.PUT) {
                ToastUtil.showShort("出库成功");
                // The reload runs with isOut still true, so its result decides what happens after
                // this delivery.
                fetchPartsData();
                mSelectOutPartList.clear();
            }
        } else if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_DETAIL)) {
            handleStockData(response);
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @OnClick({R.id.btn_confirm_out, R.id.btn_picking_edit, R.id.lyt_addPicking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_out:
                if (mGuideDeliveryConfirmDialog != null) {
                    mGuideDeliveryConfirmDialog.getCustomPopupWindow().dismiss();
                }
                // Checks run in order: a picker must be chosen, the list must not be empty, and at
                // least one part must have advised batches. In that last case getOutPartsParam
                // returns null and shows the toast itself, so no request is sent.
                if (pickingId == -1) {
                    ToastUtil.showShort("请选择领料人");
                } else {
                    if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                        ToastUtil.showShort("没有可出库配件");
                    } else {
                        isOut = true;
                        String url = HttpServerConfig.MATERIAL_OUT_URL + "order/" + orderUuid;
                        if (getOutPartsParam() != null) {
                            addHttpReqLoad(AppHttpMethod.PUT, url, getOutPartsParam(), null);
                        }
                    }
                }
                break;
            case R.id.btn_picking_edit:
                goEmployeeSelect();
                break;
            case R.id.lyt_addPicking:
                if (mGuideDeliveryPickingDialog != null) {
                    mGuideDeliveryPickingDialog.getCustomPopupWindow().dismiss();
                }
                goEmployeeSelect();
                break;
        }
    }

    private void goEmployeeSelect() {
        Intent intent = new Intent(getHoldingActivity(), SelectEmployeeActivity.class);
        // Request code 100 is the one onActivityResult checks before reading the returned
        // employee.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 100 is used. The employee comes from the Parcelable
        // extra "employeeObject".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                mEmployeeObject = data.getExtras().getParcelable("employeeObject");
                doEmployeeSelect(mEmployeeObject);
            }
        }
    }

    private void doEmployeeSelect(SpEmpInfoResult result) {
        // Swaps the add-picker layout for the change-picker layout and shows the employee's server
        // avatar, or a text avatar when there is no avatar id.
        pickingId = result.getEmpId();
        mLytAddPicking.setVisibility(View.GONE);
        mLytPickingChange.setVisibility(View.VISIBLE);
        mTxtPickingName.setText(result.getEmpName());
        if (!TextUtils.isEmpty(result.getAvatarId())) {
            ViewUtil.showImgFromServer(mImgAvatar, result.getAvatarId());
            mTxtAvatar.setVisibility(View.GONE);
            mImgAvatar.setVisibility(View.VISIBLE);
        } else {
            mTxtAvatar.setVisibility(View.VISIBLE);
            mImgAvatar.setVisibility(View.GONE);
            String name;
            // Text avatars show the last two characters of the name, so "ABCD" shows "CD". Names
            // of two characters or fewer are shown as they are.
            if (result.getEmpName() != null && result.getEmpName().length() > 2 && !TextUtils.isEmpty(result.getEmpName())) {
                name = result.getEmpName().substring(result.getEmpName().length() - 2, result.getEmpName().length());
            } else {
                name = result.getEmpName();
            }
            mTxtAvatar.setText(name);
        }

        // Once a picker is chosen, the confirm guide appears half a second later on the confirm
        // button. onViewClicked dismisses it when the button is pressed.
        if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowDeliveryConfirm")) {
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mGuideDeliveryConfirmDialog = new GuideDeliveryConfirmDialog();
                    mGuideDeliveryConfirmDialog.showPopupWindow(btn_confirm_out);
                }
            }, 500);
        }
    }

    private void doPartPutStorage() {
        // Only parts whose required amount exceeds the stock on hand are passed to put-storage.
        List<DeliveryStockPartsResult> filterList = new ArrayList<>();
        for (DeliveryStockPartsResult result : mAdapter.getData()) {
            if (result.getAmount() > result.getStockAmount()) {
                filterList.add(result);
            }
        }

        List<MaterialPutPartsResult.ResultsBean> mSelectPartsList = new ArrayList<>();
        if (filterList.size() > 0) {
            for (DeliveryStockPartsResult partsResult : filterList) {
                MaterialPutPartsResult.ResultsBean bean = new MaterialPutPartsResult.ResultsBean();
                bean.setSpPartId(partsResult.getPartId());
                bean.setPartName(partsResult.getPartName());
                bean.setPartBrand(partsResult.getPartBrand());
                bean.setSpec(partsResult.getSpec());
                bean.setCode(partsResult.getPartCode());
                bean.setProperty(partsResult.getProperty());
                // The amount to put in is required minus already out minus in stock. For example,
                // 10 required, 2 out and 5 in stock gives 3.
                bean.setPartAmount(partsResult.getAmount() - partsResult.getOutNums() - partsResult.getStockAmount());
                bean.setWarehouseId(partsResult.getWarehouseId());
                bean.setWarehouseName(partsResult.getWarehouseName());
                bean.setShelfNo(partsResult.getShelfNo());
                bean.setShelfLayer(partsResult.getShelfLayer());
                mSelectPartsList.add(bean);
            }
        }

        // The screen opens even when no part is short, in which case it gets an empty list. The
        // picker is saved first so init can restore it on return.
        ErpMap.putValue(EMP_OBJECT, mEmployeeObject);
        rightIn(MaterialPutStorageNewFragment.newInstance(mSelectPartsList), 1);
    }

    /**
     * Builds one OutPartsBean, with out type 1, for each part that has advised batches. Each bean
     * carries only the batches whose nums are above zero, so a part with all-zero batches still
     * goes in with an empty batch list. Returns null, after a toast, when no part has advised
     * batches.
     */
    private DeliveryStorageParam getOutPartsParam() {
        DeliveryStorageParam param = new DeliveryStorageParam();
        param.setPickingId(pickingId);
        List<DeliveryStorageParam.OutPartsBean> outParts = new ArrayList<>();
        for (DeliveryStockPartsResult pr : mAdapter.getData()) {
            if (pr.getAdvisePartBatches() != null && pr.getAdvisePartBatches().size() > 0) {
                DeliveryStorageParam.OutPartsBean paramO = new DeliveryStorageParam.OutPartsBean();
                List<DeliveryStorageParam.SpOutPartBatchParam> paramBatchList = new ArrayList<>();
                paramO.setId(pr.getSpItemPartId());
                paramO.setPartId(pr.getPartId());
                paramO.setOutPartType(1);
                for (DeliveryStockPartsResult.AdvisePartBatchesBean ssp : pr.getAdvisePartBatches()) {
                    if (ssp.getNums() > 0) {
                        DeliveryStorageParam.SpOutPartBatchParam batchParam = new DeliveryStorageParam.SpOutPartBatchParam();
                        batchParam.setPartBatchId(ssp.getPartBatchId());
                        batchParam.setOutAmount(ssp.getNums());
                        paramBatchList.add(batchParam);
                    }
                }
                paramO.setBatchs(paramBatchList);
                outParts.add(paramO);
            }
        }

        if (outParts.size() > 0) {
            param.setOutParts(outParts);
        } else {
            ToastUtil.showShort("配件库存不足，请先入库");
            param = null;
        }
        return param;
    }

    /**
     * The loop overwrites partList, so the batches used come from the last result with any
     * batches. Batches with a zero amount are removed from that list before the dialog sees them.
     */
    private void handleStockData(Object response) {
        List<SpShopPartResult> list = (List<SpShopPartResult>) response;
        List<SpPartBatchResult> partList = null;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getBatchParts() != null && list.get(i).getBatchParts().size() > 0) {
                    partList = list.get(i).getBatchParts();
                }
            }
            if (partList != null && partList.size() > 0) {
                Iterator<SpPartBatchResult> iterator = partList.iterator();
                while (iterator.hasNext()) {
                    SpPartBatchResult sr = iterator.next();
                    if (sr.getAmount().doubleValue() == 0) {
                        iterator.remove();
                    }
                }
            }
        }

        if (partList != null && partList.size() > 0) {
            StockDeliveryDialog dlg = new StockDeliveryDialog(mSelectPart, partList);
            dlg.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    // The old advised batches are always cleared. New ones are built from
                    // mSelectPart.getPartList(), keeping only batches with nums above zero. If
                    // that list is empty, the row stays cleared and the adapter is not notified.
                    if (mSelectPart.getAdvisePartBatches() != null && mSelectPart.getAdvisePartBatches().size() > 0) {
                        mSelectPart.getAdvisePartBatches().clear();
                    }
                    List<SpPartBatchResult> partBatchResultList = mSelectPart.getPartList();
                    List<DeliveryStockPartsResult.AdvisePartBatchesBean> advisePartBatches = new ArrayList<>();
                    if (partBatchResultList != null && partBatchResultList.size() > 0) {
                        for (SpPartBatchResult batchResult : partBatchResultList) {
                            if (batchResult.getNums() > 0) {
                                DeliveryStockPartsResult.AdvisePartBatchesBean bean = new DeliveryStockPartsResult.AdvisePartBatchesBean();
                                bean.setPartBatchId(batchResult.getPartBatchId());
                                bean.setNums(batchResult.getNums());
                                bean.setWarehouseId(batchResult.getWarehouseId());
                                bean.setShelfNo(batchResult.getShelfNo());
                                bean.setShelfLayer(batchResult.getShelfLayer());
                                bean.setWarehouseInfo(batchResult.getWarehouseInfo());
                                advisePartBatches.add(bean);
                            }
                        }
                        mSelectPart.setAdvisePartBatches(advisePartBatches);
                        // indexOf finds the row only because mSelectPart is the very object held
                        // in the adapter's data. A copy would give -1.
                        mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mSelectPart));
                    }
                    return null;
                }
            });
            dlg.show();
        } else {
            ToastUtil.showLong("库存不足，请先入库");
        }
    }

    /**
     * Holds the fragment through a WeakReference, so messages still queued do not keep a closed
     * fragment in memory. Those messages are dropped once the fragment has been collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<DeliveryStoragePartsFragment> mWeakReference;

        public MyHandler(DeliveryStoragePartsFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            DeliveryStoragePartsFragment fragment = mWeakReference.get();
            if (fragment != null) {
                // Every message replaces mSelectPart with msg.obj, but only R.id.txt_edit goes on
                // to fetch the part's batches.
                fragment.mSelectPart = (DeliveryStockPartsResult) msg.obj;
                switch (msg.what) {
                    case R.id.txt_edit:
                        fragment.processOutPartsStock(fragment.mSelectPart.getPartId());
                        break;
                }
            }
        }
    }
}
