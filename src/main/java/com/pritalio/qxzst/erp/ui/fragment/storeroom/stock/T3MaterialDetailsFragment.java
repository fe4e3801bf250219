/*
 * Shows one part's details and lets the user act on them. The part and the stock type are read
 * from ErpMap in init. The part fills the header and sets partId. After that a GET loads
 * per-warehouse stock rows, and their amounts are summed into stockNum, which must be non-zero
 * before scrapping or returning. Taps open input dialogs for a purchase request, the alert value
 * or the overstock period. A price dialog sends its result back through MyHandler into
 * processSetPrice. Every POST response and the detail response come back to onReqSuccess and are
 * told apart by URL prefix. Tapping the image offers picking, capturing or viewing pictures, and
 * the picked image is uploaded.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jph.takephoto.model.TImage;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsDetailResult;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3StockMaterialDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.stock.ReturnPartsDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.SetPriceDialog;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class T3MaterialDetailsFragment extends ToolBarFragment {
    /// 用于获取上位面传递参数的key值
    public static final String STOCK_TYPE = "stockType";
    /**
     * Marks the scrap screen's result so onActivityResult knows to reload stock after it.
     */
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.txt_name)
    TextView tv_partName;
    @BindView(R.id.tv_stockAmount)
    TextView tv_stockAmount;
    @BindView(R.id.partImg)
    ImageView partImg;
    @BindView(R.id.tv_partSpec)
    TextView tv_partSpec;
    @BindView(R.id.tv_partOEM)
    TextView tv_partOEM;
    @BindView(R.id.tv_partModel)
    TextView tv_partModel;
    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.rightButton)
    Button rightButton;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_totalValue)
    TextView mTxtTotalValue;
    @BindView(R.id.tv_price)
    TextView tv_price;//销售价
    @BindView(R.id.tv_alert)
    TextView tv_alert;//警戒值
    @BindView(R.id.tv_over)
    TextView tv_over;//积压期限
    @BindView(R.id.txt_property)//商品标签
            TextView tv_partProterty;
    @BindView(R.id.txt_brand)//品牌
            TextView tv_partBrand;
    @BindView(R.id.img_stock)//库存展开按钮
            ImageView mImgStock;
    /// 出入库类型
    private Integer stockType = 0;
    /// 半成品信息
    private StockPartsResult partItem = new StockPartsResult();
    /// 明细列表适配器
    private T3StockMaterialDetailAdapter mAdapter;
    /// 半成品id
    private long partId;
    /// 变更请求参数
    private HashMap<String, Object> changeParam = new HashMap<>();
    /// 申请采购请求参数
    private HashMap<String, Object> stockupParam = new HashMap<>();
    /// 售价请求参数
    private HashMap<String, Object> setParam = new HashMap<>();
    /// 半成品id[]
    private long[] partIds = new long[1];
    // 半成品库存
    private double stockNum = 0;
    /// 半成品明细列表
    private List<StockPartsDetailResult> mPartsList;
    ///---------Handler------------//
    private MyHandler mHandler = new MyHandler(this);
    /// 显示隐藏库存明细
    private boolean isShowStock;

    @Override
    public int setLayoutId() {
        return R.layout.t3_stock_material_detail;
    }

    @Override
    public void init() {
        // The cached value may be absent. It is defaulted to 0 below, because the later stockType
        // == 2 checks unbox the Integer and would throw on null.
        stockType = (Integer) ErpMap.getValue(STOCK_TYPE);
        partItem = (StockPartsResult) ErpMap.getValue("partItem", false);
        if (stockType == null) {
            stockType = 0;
        }
        initView();
    }

    private void initView() {
        setMiddleTitle("材料明细");
        getRightView().setText("变动记录");
        mRecyclerView.setVisibility(View.GONE);
        // Type 2 turns the right button into a return action; every other type uses it to request
        // a purchase.
        if (stockType == 2) {
            leftButton.setText("报废");
            rightButton.setText("退货");
        } else {
            leftButton.setText("报废");
            rightButton.setText("申请采购");
        }
        // Without a part, the header stays blank and partId stays 0, and the detail request below
        // still goes out with 0.
        if (partItem != null) {
            initViewData();
        }
        initAdapter();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3StockMaterialDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        getMaterialDetail();
    }

    private void getMaterialDetail() {
        String warehouseId = (String) ErpMap.getValue("warehouseId");
        String param = "";
        if (!TextUtils.isEmpty(warehouseId)) {
            param = partId + "/0?warehouseId=" + warehouseId;
        } else {
            param = partId + "/0";
        }
        // Loads the stock detail rows for partId; onReqSuccess sends the result to
        // handleMaterialInfo. This also runs again after a scrap result and after the return
        // dialog closes, to refresh stockNum.
        addHttpReqLoad(AppHttpMethod.GET,
                HttpServerConfig.STOCK_MATERIAL_DETAIL + partId + "/stockDetl", StockPartsDetailResult.class);
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // The toolbar's right text ("change records") opens the change record screen.
        rightIn(new T3ChangeRecordFragment(), 1);
    }

    @SuppressLint("SetTextI18n")
    private void initViewData() {
        // The part object may carry its key in id or in partId; id wins when present. Example: id
        // null and partId 57 gives partId = 57 and partIds[0] = 57.
        if (partItem.getId() != null) {
            partId = partItem.getId();
        } else {
            partId = partItem.getPartId();
        }
        ViewUtil.showImgFromServer(partImg, partItem.getPics());
        if (partItem.getId() != null) {
            // partIds holds that one id; the alert, overstock and price requests send it as
            // "partIds".
            partIds[0] = partItem.getId();
        } else {
            partIds[0] = partItem.getPartId();
        }
        if (!TextUtils.isEmpty(partItem.getName())) {
            tv_partName.setText(partItem.getName());
        } else {
            tv_partName.setText(partItem.getPartName());
        }
        tv_partSpec.setText("规格型号：" + partItem.getSpec());
        mTxtTotalValue.setText("￥" + partItem.getTotalValue());
        if (!TextUtils.isEmpty(partItem.getCode())) {
            tv_partOEM.setText("编码：" + partItem.getCode());
        } else {
            tv_partOEM.setText("编码：" + partItem.getPartCode());
        }
        tv_partModel.setText("适用车型：" + partItem.getAppModels());
        tv_price.setText("￥" + partItem.getPrice());
        tv_alert.setText(partItem.getWarningValue() + "");
        tv_over.setText(partItem.getOverstock() + "");
        if (!TextUtils.isEmpty(partItem.getPartBrand())) {
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(partItem.getPartBrand() + "");
        } else {
            tv_partBrand.setVisibility(View.GONE);
        }

        // A property of 0 hides the tag; any other value is shown as text from
        // ViewUtil.initProperty.
        if (!(partItem.getProperty() == 0)) {
            tv_partProterty.setVisibility(View.VISIBLE);
            tv_partProterty.setText(ViewUtil.initProperty(partItem.getProperty()));
        } else {
            tv_partProterty.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_tv_price, R.id.ll_tv_alert, R.id.ll_tv_over, R.id.rightButton, R.id.leftButton, R.id.partImg, R.id.img_stock})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.img_stock://库存展开
                // Expanding needs at least one loaded row; collapsing is always allowed; otherwise
                // a toast says there is no stock data.
                if (!isShowStock && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    isShowStock = true;
                    ViewUtil.showImg(mImgStock, R.drawable.t4_cailiaozonglan_shouqi);
                } else if (isShowStock) {
                    mRecyclerView.setVisibility(View.GONE);
                    isShowStock = false;
                    ViewUtil.showImg(mImgStock, R.drawable.t4_cailiaozonglan_zhankai);
                } else {
                    ToastUtil.showShort("没有库存数据");
                }
                break;
            case R.id.leftButton:
                // Compares the summed double exactly to 0, so any positive total, even a fraction,
                // allows scrapping.
                if (stockNum == 0) {
                    ToastUtil.showLong("库存数量不足，不能报废");
                    break;
                } else {
                    // The scrap screen gets the part id through ErpMap and the loaded detail rows
                    // as a Serializable extra.
                    ErpMap.putValue("dimissPartId", partId);
                    intent = new Intent(getHoldingActivity(), ScrapPartsActivity.class);
                    intent.putExtra("partList", (Serializable) mPartsList);
                    startActivityForResult(intent, REQUEST_CODE);
                }

                break;
            case R.id.rightButton:
                // Type 1 in changeMaterialValue sends the entered amount as a purchase request.
                if (stockType != 2) {
                    changeMaterialValue("申请采购", "输入采购数量", 1);
                } else {
                    if (stockNum == 0) {
                        ToastUtil.showLong("库存数量不足，不能退货");
                        break;
                    } else {
                        // The return dialog gets the current detail rows, and its callback reloads
                        // them so stockNum matches the new stock.
                        ReturnPartsDialog dlg = new ReturnPartsDialog(getHoldingActivity(), mPartsList);
                        dlg.setCallBack(new CallBackInterface() {
                            @Override
                            public Object callBack(Object obj) {
                                getMaterialDetail();
                                return null;
                            }
                        });
                        dlg.show();
                    }

                }
                break;
            case R.id.ll_tv_alert:
                changeMaterialValue("警戒值", "输入警戒值", 2);
                break;
            case R.id.ll_tv_over:
                changeMaterialValue("积压期限", "输入积压期限", 3);
                break;
            case R.id.ll_tv_price:
                SetPriceDialog sDialog = new SetPriceDialog(getActivity(), partId);
                // The price dialog reports back through mHandler with a message whose what is
                // R.id.btn_save, which MyHandler sends on to processSetPrice.
                sDialog.setHandler(mHandler);
                sDialog.show();
                break;
            case R.id.partImg:
                doImage();
                break;
        }
    }

    /**
     * 报废返回后刷新库存明细
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the scrap screen finishes with RESULT_OK for this request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                getMaterialDetail();
            }
        }
    }

    /// 图片选择
    private void doImage() {
        final List<String> list = new ArrayList<>();
        list.add("相册");
        list.add("拍照");
        list.add("查看");
        // The click position matches the order the options were added: 0 picks from the album, 1
        // takes a photo, 2 views the pictures.
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        onPickFromGallery();
                        break;
                    case 1:
                        onPickFromCapture();
                        break;
                    case 2:
                        // Viewing needs stored picture names; without them the dialog is not
                        // opened.
                        if (TextUtils.isEmpty(partItem.getPics())) {
                            ToastUtil.showShort(ResourceUtils.getString(R.string.no_pics));
                            break;
                        }
                        FileServerPathService sp = new FileServerPathService();
                        // This list of picture URLs shadows the option list above and is also read
                        // by the slider's callback.
                        final List<String> list = sp.getUrl(HttpServerConfig.load_img, partItem.getPics());
                        ImageSliderDialog dlg = new ImageSliderDialog(getHoldingActivity(), list, true);
                        dlg.setCallBack(new CallBackInterface() {
                            @Override
                            public Object callBack(Object obj) {
                                // A non-null callback result makes the header show the last URL in
                                // the list, or the placeholder when the list is empty.
                                if (obj != null) {
                                    if (list != null && list.size() > 0) {
                                        ViewUtil.showImgFromServer(partImg, list.get(list.size() - 1));
                                    } else {
                                        ViewUtil.showImg(partImg, R.drawable.nopic);
                                    }

                                }
                                return null;
                            }
                        });
                        dlg.show();
                        break;
                }
            }
        });

    }

    /*******************拍照返回处理**************************/
    @Override
    public void doTakePhoto(ArrayList<TImage> images) {
        super.doTakePhoto(images);
        // Only the first returned image is uploaded.
        if (images != null && images.size() > 0) {
            final String pic = images.get(0).getOriginalPath();
            doUploadImg(pic);
        }

    }

    /// 图片上传服务器
    private void doUploadImg(String pic) {
        // The local file is shown at once. The upload callbacks only show a toast, so the preview
        // stays even when the upload fails.
        ViewUtil.showImg(partImg, pic);
        FileServerPathService service = new FileServerPathService();
        List<FileUploadParam> files = service.getFileParam(
                "sp_part", "pic", partId + "", pic);
        AppHttpUtil.sendFile(getHoldingActivity(), HttpServerConfig.load_img, files, new HttpRequestInterface() {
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

    /**
     * 输入采购数量、警戒值或积压期限
     */
    private void changeMaterialValue(String titleValue, String
            hintTextValue, final int type) {
        new MaterialDialog.Builder(getHoldingActivity())
                .title(titleValue)
                .inputType(InputType.TYPE_CLASS_PHONE)
                .positiveText("确定")
                .negativeText("取消")
                .input(hintTextValue, "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Empty input is ignored, so nothing is sent.
                        if (!TextUtils.isEmpty(input)) {
                            String value = input.toString();
                            switch (type) {
                                case 1://采购
                                    stockupParam.put("amount", value);
                                    processStockUp();
                                    break;
                                case 2://警戒值
                                    changeBlocklog(2, value);
                                    break;
                                case 3://积压期限
                                    changeBlocklog(3, value);
                                    break;
                            }
                        }
                    }

                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    //申请采购请求
    protected void processStockUp() {
        // stockupParam is a field that is reused between calls, so each request carries the latest
        // amount and the current partId.
        stockupParam.put("partId", partId);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.PURCHAE_LIST_WAIT_URL + "stockup", stockupParam, null);
    }


    //修改警戒值和积压期限请求
    private void changeBlocklog(int type, String value) {
        // changeParam is reused between calls. Example: setting the alert value to 5 and then the
        // overstock period to 30 sends warningValue 5 again alongside overstock 30.
        changeParam.put("partIds", partIds);
        switch (type) {
            case 2:
                // The label is updated before the request, and a failed request does not undo it.
                tv_alert.setText(value);
                changeParam.put("warningValue", value);
                break;
            case 3:
                tv_over.setText(value);
                changeParam.put("overstock", value);
                break;
        }
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.MODIFY_ALERT_URL, changeParam, null);
    }

    /// 处理售价设置
    private void processSetPrice(Message msg) {
        Bundle data = msg.getData();
        int priceType = data.getInt("type");
        String price = data.getString("price");
        // setParam is reused the same way, so after a markup rate has been set, a later
        // fixed-price request still carries the old markupRate key.
        setParam.put("partIds", partIds);
        setParam.put("priceType", priceType);
        // The dialog's type picks the mode: 0 sends a markup rate; 1 sends a fixed price and
        // updates the price label.
        switch (priceType) {
            case 0:
                setParam.put("markupRate", price);
                break;
            case 1:
                setParam.put("price", price);
                tv_price.setText("￥" + price);
                break;
        }
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.STOCK_SELLING_SET_URL, setParam, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are matched by URL prefix; the stockup POST, the alert update, the price
        // setting and the detail GET each use a different base URL.
        if (whatUrl.startsWith(HttpServerConfig.PURCHAE_LIST_WAIT_URL + "stockup")) {
            ToastUtil.showLong("已添加至待采购列表");
        } else if (whatUrl.startsWith(HttpServerConfig.MODIFY_ALERT_URL)) {
            ToastUtil.showLong("修改成功");
        } else if (whatUrl.startsWith(HttpServerConfig.STOCK_SELLING_SET_URL)) {
            ToastUtil.showLong("设置成功");
        } else if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_DETAIL)) {
            handleMaterialInfo(response);
        }

        return true;
    }

    /// 处理半成品库存
    private void handleMaterialInfo(Object response) {
        // Reset first so the total reflects only this response. Example: rows with amounts 3 and 2
        // give stockNum 5.0, shown as "5.0".
        stockNum = 0;
        mPartsList = (List<StockPartsDetailResult>) response;
        if (mPartsList != null && mPartsList.size() > 0) {
            mAdapter.setNewData(mPartsList);
            for (StockPartsDetailResult s : mPartsList) {
                stockNum += s.getAmount();
            }

        } else {
            // An empty or null response clears the rows, so the expand toggle then reports no
            // stock data.
            mAdapter.setNewData(new ArrayList<StockPartsDetailResult>());
            stockNum = 0;
        }
        tv_stockAmount.setText("" + stockNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued price messages so none are handled after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep the fragment
     * alive; once the fragment is collected, its messages are ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3MaterialDetailsFragment> mWeakReference;

        public MyHandler(T3MaterialDetailsFragment fragment) {
            mWeakReference = new WeakReference<T3MaterialDetailsFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            T3MaterialDetailsFragment fragment = mWeakReference.get();
            if (fragment != null) {
                // Only the price dialog's save message is handled; any other what value is
                // dropped.
                switch (msg.what) {
                    case R.id.btn_save:
                        fragment.processSetPrice(msg);
                        break;
                }
            }
        }
    }

}
