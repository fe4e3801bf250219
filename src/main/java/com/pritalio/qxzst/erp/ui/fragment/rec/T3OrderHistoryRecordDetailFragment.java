/*
 * Shows the detail of one past service order and lets the user copy its items into the current
 * order, either directly or as rework. initView reads the order type and the selected order from
 * ErpMap. initAdapter then builds the list and sends a GET request for the order detail.
 * onReqSuccess tells responses apart by URL: a detail response fills the list and the text fields,
 * and an add-item response uploads stored images for each returned item id and opens the work
 * order summary. MyHandler carries item toggles, photo requests and the rework dialog's submission
 * back into the fragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddListParam;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3OrderHistoryMainDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.workshop.OutReWorkReasonDialog;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 服务记录详情
 */
public class T3OrderHistoryRecordDetailFragment extends ToolBarFragment {

    /**
     * Items of the fetched detail, set in handleDetail; the item click listener indexes into it by
     * adapter position to pick the item passed to the part view.
     */
    private List<SpHyOrderItemResult> hyOrderItemResults;

    @BindView(R.id.txt_allsum)
    TextView txt_allsum;
    @BindView(R.id.txt_allPrice)
    TextView mTxtAllPrice;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_remark)
    TextView mTxtRemark;
    @BindView(R.id.txt_reason)
    TextView mTxtReason;
    @BindView(R.id.txt_receiveName)
    TextView mTxtReceiveName;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private T3OrderHistoryMainDetailAdapter mAdapter;
    /**
     * Read from ErpMap. The buttons are hidden only when it is an explicit false; null keeps them
     * visible. The same value is handed to the adapter.
     */
    private Boolean isShowButton;

    /**
     * 订单类型，3 为取消的订单
     */
    private Integer orderType = -1;
    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.rightButton)
    Button rightButton;

    /**
     * The adapter is given this same list, so toggling an entry here and calling
     * notifyDataSetChanged redraws the check marks; both buttons refuse to act while it is empty.
     */
    private List<SpHyOrderItemResult> selectItems = new ArrayList<>();
    OrderItemService itemService = new OrderItemService();
    /**
     * Created only once a rework type is picked; doTakePhoto writes the captured picture into it.
     */
    OutReWorkReasonDialog outReWorkReasonDialog;
    List<String> voicePath;

    /**
     * 传入订单结果集
     */
    private SpHyOrderResult orderResult;
    /**
     * Detail returned by the GET request. initTrouble and preVoice read reason, trouble and voice
     * from it, while time, price, names and mileage come from orderResult.
     */
    private SpHyOrderResult spHyOrderResult;
    /**
     * Both are passed to UserSingle.addOrderItemAble, which decides whether either button may add
     * items.
     */
    Integer isrescure, recieveId;

    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the fragment through a WeakReference so a queued message does not keep a destroyed
     * fragment alive. The adapter and the rework dialog are both given mHandler, and onDestroy
     * drops anything still queued.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3OrderHistoryRecordDetailFragment> mWeakReference;

        public MyHandler(T3OrderHistoryRecordDetailFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            T3OrderHistoryRecordDetailFragment fragment = mWeakReference.get();
            // If the fragment has already been collected, the message is ignored.
            if (fragment != null) {
                switch (msg.what) {
                    case R.id.iv_check:
                        //选择
                        SpHyOrderItemResult item = (SpHyOrderItemResult) msg.obj;
                        // Toggles by list membership, so a second tap on the same item deselects
                        // it; contains and remove rely on SpHyOrderItemResult equality.
                        if (fragment.selectItems.contains(item)) {
                            fragment.selectItems.remove(item);
                        } else {
                            fragment.selectItems.add(item);
                        }
                        fragment.mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.photoList:

                        fragment.onPickFromCapture();
                        break;
                    // Carries the parameter prepared in showBackRepairType, so the rework flow
                    // ends in the same add-item request that the left button sends.
                    case R.id.rightButton:
                        //处理生成订单之后进行添加项目
                        SpOrderItemAddListParam param = (SpOrderItemAddListParam) msg.obj;
                        fragment.postOrderItem(param, fragment.HttpServerConfig.his_add_item);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    ;

    @Override
    public int setLayoutId() {
        Log.d("zzz", "2");
        return R.layout.t3_rec_order_history_detail;
    }

    /**
     * 返修类型
     */
    int backType;

    /**
     * orderType goes into the arguments. initView copies it into SPUtil, so an instance created
     * without arguments falls back to the last stored value, or -1.
     */
    public static T3OrderHistoryRecordDetailFragment newInstance(Integer orderType) {
        T3OrderHistoryRecordDetailFragment fragment = new T3OrderHistoryRecordDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initView must run first because it loads orderResult from ErpMap, which the title reads.
     */
    @Override
    public void init() {
        initView();
        setMiddleTitle(orderResult.getPlateNo());
    }

    private void initView() {

        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType");
            SPUtil.writeSPInt("orderType", orderType);
        } else {
            orderType = SPUtil.readSPInt("orderType", -1);
        }
        isShowButton = (Boolean) ErpMap.getValue("isShowButton", false);
        if (isShowButton != null && !isShowButton) {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }


        leftButton.setText("调用");
        rightButton.setText("返修");
        isrescure = (Integer) ErpMap.getValue("IsRescue", false);
        recieveId = (Integer) ErpMap.getValue("ReceiveId", false);

        //获取传入的订单
        orderResult = (SpHyOrderResult) ErpMap.getValue("orderResult", false);
        if (orderResult != null) {
            initAdapter();
        }
    }

    private void initAdapter() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new T3OrderHistoryMainDetailAdapter(selectItems, isShowButton);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        //去请求 历史详细信息
        getHistoryInfo(orderResult.getOrderUuid());

        // Stores the clicked item in ErpMap for the part fragment to read, then slides that
        // fragment in.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                //去详细部位
                ErpMap.putValue("orderItemResults", hyOrderItemResults.get(i));
                rightIn(new T3OrderHistoryRecordDetailPartFragment());
            }
        });

    }

    /**
     * 获取历史纪录的详情
     */
    private void getHistoryInfo(String uuid) {

        // Appends the uuid to the detail URL, which is why onReqSuccess matches this request with
        // startsWith rather than equality.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.historicalrecords_detail + uuid, new SpHyOrderResult());
    }

    @OnClick({R.id.leftButton, R.id.rightButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                //调用
                if (selectItems == null || selectItems.size() == 0) {
                    showRemaindDialog(-1, "请选择项目");
                    return;
                }
                // Calling converts the selection with false and posts it at once. Rework passes
                // true and goes through a type dialog and a reason dialog first.
                if (UserSingle.getInstance().addOrderItemAble(isrescure, recieveId)) {

                    SpOrderItemAddListParam param = itemService.hisItemToParam(selectItems, false);
                    postOrderItem(param, HttpServerConfig.his_add_item);

                } else {
                    showRemaindDialog(-1, "您没有添加项目权限");
                }
                break;
            case R.id.rightButton:
                //返修
                if (selectItems == null || selectItems.size() == 0) {
                    showRemaindDialog(-1, "请选择项目");
                    return;
                }
                if (UserSingle.getInstance().addOrderItemAble(isrescure, recieveId)) {
                    showBackRepairType();
                } else {
                    showRemaindDialog(-1, "您没有添加项目权限");
                }
                break;
            default:
                break;
        }

    }

    /**
     * The choices come from the backRepairArray resource; a pick other than -1 starts the reason
     * dialog.
     */
    private void showBackRepairType() {
        String[] title = ResourceUtils.getArray(R.array.backRepairArray);

        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择返修类型", Arrays.asList(title), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != -1) {
                    // The chosen list position is stored as the rework type and handed to the
                    // dialog.
                    backType = position;

                    SpOrderItemAddListParam param = itemService.hisItemToParam(selectItems, true);
                    // Parks the parameter in ErpMap and removes earlier image and text entries, so
                    // the new reason dialog does not pick up values left from a previous rework.
                    ErpMap.putValue("spOrderItemAddListParam", param);
                    ErpMap.removeValue("imgList");
                    ErpMap.removeValue("addDisText");
                    outReWorkReasonDialog = new OutReWorkReasonDialog(getHoldingActivity(), backType, mHandler);
                    outReWorkReasonDialog.show();
                }
            }
        });
    }

    /**
     * 提交所选的历史项目
     */
    private void postOrderItem(SpOrderItemAddListParam param, String url) {
        // Posts with Integer as the response type; onReqSuccess then treats the response as a list
        // of new item ids.
        addHttpReqLoad(AppHttpMethod.POST, url, param, Integer.class);
    }

    @Override
    public void doTakePhoto(ArrayList<TImage> images) {
        super.doTakePhoto(images);
        // Only the first captured image is used, and an empty original path is skipped.
        if (images != null && images.size() > 0) {
            //设置图片控件，图片仅仅上传一张
            String pic = images.get(0).getOriginalPath();
            if (!TextUtils.isEmpty(pic)) {
                outReWorkReasonDialog.updateImg(pic);
            }
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Any other URL is ignored, but the method still reports the response as handled by
        // returning true.
        if (whatUrl.startsWith(HttpServerConfig.historicalrecords_detail)) {
            handleDetail(response);
        } else if (whatUrl.startsWith(HttpServerConfig.his_add_item)) {
            handleItemTake((List<Integer>) response);
        }
        return true;
    }

    /**
     * The uploads are started but not awaited, so the summary view opens without waiting for their
     * results.
     */
    private void handleItemTake(List<Integer> itemids) {
        //response itemid
        uploadImg(itemids);
        rightIn(new WorkOrderSummaryFragment());
    }

    private void uploadImg(List<Integer> itemids) {
        // The images come from ErpMap; if none are stored, nothing is uploaded.
        List<String> imgList = (List<String>) ErpMap.getValue("imgList");
        if (imgList == null || imgList.size() == 0) {
            return;
        }
        FileServerPathService service = new FileServerPathService();
        // The same image list is sent once per returned item id: two ids with three images give
        // two uploads of three files each, and each upload toasts its own outcome.
        for (Integer id : itemids) {
            List<FileUploadParam> files = service.getFileParam("order_item_outrework", "pic", id + "", imgList);
            HttpServerConfig serverConfig = new HttpServerConfig();
            AppHttpUtil.sendFile(getHoldingActivity(), serverConfig.load_img, files, new HttpRequestInterface() {
                @Override
                public void onSuccess(String response) {
                    ToastUtil.showShort("图片上传成功");
                }

                @Override
                public boolean onFile(int code, String message, String response) {
                    ToastUtil.showShort("图片上传失败");
                    return false;
                }
            });
        }
    }

    private void handleDetail(Object response) {
        spHyOrderResult = (SpHyOrderResult) response;
        hyOrderItemResults = spHyOrderResult.getHyOrderItemResults();
        // An empty or missing item list leaves the adapter unchanged, but the remaining fields are
        // still filled.
        if (hyOrderItemResults != null && hyOrderItemResults.size() > 0) {
            mAdapter.setNewData(hyOrderItemResults);
        }
        //其他数据显示
        initTrouble();
    }

    /**
     * orderType 3 shows cancel time, reason, remark, loss and canceller; any other value shows
     * delivery time, fault description, total sales and seller, with the reason line hidden. A
     * zero timestamp prints "--". Amounts get two decimals in the default locale, so 1234.5
     * becomes 1234.50, though the decimal separator can vary by locale.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void initTrouble() {

        if (orderType == 3) {
            if (orderResult.getCancelTime() != 0) {
                mTxtTime.setText("取消时间：" + DateUtil.getDateTime(orderResult.getCancelTime(), "yyyy.MM.dd"));
            } else {
                mTxtTime.setText("取消时间：--");
            }
            mTxtReason.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderResult.getReasonTypes())) {
                mTxtReason.setText("取消原因：" + orderResult.getReasonTypes());
            } else {
                mTxtReason.setText("取消原因：无");
            }
            if (!TextUtils.isEmpty(spHyOrderResult.getReason())) {
                mTxtRemark.setText("取消备注：" + spHyOrderResult.getReason());
            } else {
                mTxtRemark.setText("取消备注：无");
            }

            mTxtAllPrice.setText("取消损失：" + String.format("%.2f", orderResult.getOrderPayPrice().doubleValue()));
            mTxtReceiveName.setText("取消人：" + orderResult.getCancelEmpName());
        } else {
            mTxtReason.setVisibility(View.GONE);
            if (orderResult.getRealTime() != 0) {
                mTxtTime.setText("出厂时间：" + DateUtil.getDateTime(orderResult.getRealTime(), "yyyy.MM.dd"));
            } else {
                mTxtTime.setText("出厂时间：--");
            }

            if (!TextUtils.isEmpty(spHyOrderResult.getTrouble())) {
                mTxtRemark.setText("故障描述：" + spHyOrderResult.getTrouble());
            } else {
                mTxtRemark.setText("故障描述：无");
            }
            mTxtAllPrice.setText("总销售：" + String.format("%.2f", orderResult.getOrderPayPrice().doubleValue()));
            mTxtReceiveName.setText("销售人：" + orderResult.getReceiveName());
        }


        // Mileage is shown for both order types.
        txt_allsum.setText("公里数：" + orderResult.getMileage() + "KM");
        //顾客沟通录音
        voicePath = preVoice();
    }

    /**
     * 获取订单录音文件的地址
     */
    private List<String> preVoice() {

        // Builds file URLs for the order's trouble voice under the voice load path; the result is
        // kept in voicePath.
        FileServerPathService pathservice = new FileServerPathService();
        return pathservice.getUrl(HttpServerConfig.load_voice, spHyOrderResult.getTroubleVoice());
    }

    @Override
    public boolean returnBack() {
        // When ErpMap marks the order source as order_from, workshop_type is set to 1 before the
        // normal back navigation.
        String str = (String) ErpMap.getValue("order_from");
        if ("order_from".equals(str)) {
            ErpMap.putValue("workshop_type", 1);
        }
        return super.returnBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued messages so that none is handled after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
