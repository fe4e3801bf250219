/*
 * Builds a parts price-inquiry form that sits as the header of a list of EPC part suggestions. A
 * part name triggers a lookup by vehicle VIN, first from ErpMap and later whenever the name field
 * loses focus. While the lookup runs, a timer handler animates a highlighted character across a
 * loading label, and AsyncTaskBase64Img processes the results before they fill the list. Picking a
 * suggestion through MyHandler copies its name and number into the form. Submitting validates the
 * form into an SpPartInquiryParam and posts it, then uploads any picked photos against the
 * returned inquiry number and opens the inquiry tab.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.PartInfo;
import com.pritalio.qxzst.erp.model.rec.PartTypeResult;
import com.pritalio.qxzst.erp.model.rec.param.SpPartInquiryParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.task.AsyncTaskBase64Img;
import com.pritalio.qxzst.erp.ui.adapter.HorizontalImageAdapter;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3OrderCreateAskPriceAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.common.T3PartTypeDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * @description：询价
 */
public class T3OrderCreateAskPriceFragment extends ContainerHeadFragment {
    @BindView(R.id.materialTypeValue)
    TextView materialTypeValue;
    @BindView(R.id.brandValue)
    TextView brandValue;
    @BindView(R.id.nameValue)
    TextView nameValue;
    @BindView(R.id.tv_arriveTime)
    TextView tv_arriveTime;
    @BindView(R.id.formatValue)
    TextView formatValue;
    @BindView(R.id.codeValue)
    TextView codeValue;
    @BindView(R.id.propValue)
    TextView propValue;
    @BindView(R.id.countValue)
    TextView countValue;
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.loadingEPC)
    TextView loadingEPC;
    /**
     * Looked up by hand in onNewCreateView, because it lives in the list layout rather than the
     * bound header view.
     */
    TextView confirmButton;

    /**
     * Property chosen in the property dialog, stored as list position plus one; 0 means none was
     * chosen and is sent as is.
     */
    private int partPropIndex = 0;
    /**
     * Local paths of photos added in onActivityResult; they are uploaded only after the inquiry is
     * created.
     */
    List<String> partImgs = new ArrayList<>();
    private HorizontalImageAdapter mAdapterImg;
    private T3OrderCreateAskPriceAdapter mAdapterEPC;
    /**
     * Set by the type dialog; getParam refuses to build a request while it is null.
     */
    private PartTypeResult selectpartType;
    private ListView mListview;
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The EPC list layout is the returned root, and the inquiry form is added as the list's
        // header, so the form and results scroll together and the form takes list position 0.
        View contentview = inflater.inflate(R.layout.t3_rec_order_main_material_list_epc, null);
        View view = inflater.inflate(R.layout.t3_rec_order_main_material_ask_price, null);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this, view);
        mListview = contentview.findViewById(R.id.listView);
        confirmButton = contentview.findViewById(R.id.confirmButton);
        mListview.addHeaderView(view);
        initView();
        return contentview;
    }

    private void initView() {
        middleTitle.setText("询价");

        String partName = (String) ErpMap.getValue("partName");
        nameValue.setText(partName);

        addEPCImg(partName);

        nameValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Re-runs the lookup with the typed name once the field loses focus; addEPCImg
                // drops the request when the name is unchanged.
                if (!hasFocus) {
                    addEPCImg(nameValue.getText().toString());
                }
            }
        });

        // 选择图片
        mAdapterImg = new HorizontalImageAdapter();
        mAdapterImg.setImgService(false);
        mGridView.setAdapter(mAdapterImg);

        mAdapterEPC = new T3OrderCreateAskPriceAdapter();
        mListview.setAdapter(mAdapterEPC);
        // The adapter posts row events, such as an arrival time or a part selection, through this
        // handler.
        mAdapterEPC.setHandler(mHandler);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "Inquiry_Order");//友盟统计
                //提交
                inquiryPrice();
            }
        });
    }

    /**
     * Last name an EPC lookup was sent for, used to skip repeat requests.
     */
    String ecpPartName = "";

    private void addEPCImg(String partName) {
        //加载EPC相关数据
        if (!TextUtils.isEmpty(partName) && !ecpPartName.equals(partName)) {
            ecpPartName = partName;
            loadingEPC.setVisibility(View.VISIBLE);
            // Clearing pending frames first keeps a single animation loop running even if a new
            // lookup starts mid-animation.
            loadingEPCHandler.removeMessages(0);
            loadingEPCHandler.sendEmptyMessageDelayed(0, 1L);
            // The request body carries the current VIN and a one-element names list holding this
            // name.
            HashMap<String, Object> map = new HashMap<>();
            String carVin = (String) ErpMap.getValue("carVin", false);
            map.put("vin", carVin);
            List<String> parts = new ArrayList<>();
            parts.add(partName);
            map.put("names", parts);
            addHttpReqNoLoad(AppHttpMethod.POST, HttpServerConfig.EPC_IMG_CODE, map, PartInfo.class);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the animation loop so it does not keep posting frames while the fragment is
        // stopped.
        loadingEPCHandler.removeMessages(0);
    }

    String loading = "正在加载EPC信息......";
    int currIndex = 0;
    /**
     * Each message colours one character of the loading text and reposts itself after 5 ms, so the
     * highlight walks along the text until a response handler removes the pending message.
     */
    private Handler loadingEPCHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SpannableStringBuilder builder = new SpannableStringBuilder(loading);
            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.t3_yellow_orange));
            // With a text of length n, indexes 0 to n-1 are highlighted in turn, and reaching n
            // wraps back to 0.
            if (currIndex + 1 > loading.length()) {
                currIndex = 0;
            }
            builder.setSpan(yellowSpan, currIndex, currIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            loadingEPC.setText(builder);
            currIndex++;
            loadingEPCHandler.sendEmptyMessageDelayed(0, 5);
        }
    };

    @OnClick({R.id.addPhoto, R.id.materialTypeValue, R.id.propValue})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.addPhoto:
                pickImage();
                break;
            case R.id.materialTypeValue:
                showTypeDialog();
                break;
            case R.id.propValue:
                // Hides the soft keyboard before the property dialog opens.
                KeyBoardUtils.hideSysInput(getActivity(), view);
                showPropDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Checks name, then type, then count; the first missing one shows a toast and the method
     * returns null without running the later checks. Brand, code, spec and property are optional
     * and sent as the fields hold them.
     */
    private SpPartInquiryParam getParam() {
        SpPartInquiryParam param = new SpPartInquiryParam();
        if (TextUtils.isEmpty(nameValue.getText().toString())) {
            ToastUtil.showLong("输入名称");
            param = null;
        } else {
            param.setName(nameValue.getText().toString());

            if (selectpartType == null) {
                ToastUtil.showLong("输入材料类别");
                param = null;
            } else {
                param.setPartTypeCode(selectpartType.getCode());

                if (TextUtils.isEmpty(countValue.getText().toString())) {
                    ToastUtil.showLong("输入数量");
                    param = null;
                } else {
                    param.setAmount(Integer.valueOf(countValue.getText().toString()));
                    // Plate number and order UUID come from SharedPreferences, while order item,
                    // order number, car model and VIN come from the ErpMap cache.
                    param.setPlateNo(SPUtil.readSP("PLATE_NO"));
                    int orderItemId = (int) ErpMap.getValue("orderItemId", false);
                    param.setOrderItemId(orderItemId);
                    param.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
                    String orderNo = (String) ErpMap.getValue("orderNo", false);
                    param.setOrderNo(orderNo);
                    int carModelId = (int) ErpMap.getValue("carModelId", false);
                    String carVin = (String) ErpMap.getValue("carVin", false);
                    param.setVin(carVin);
                    param.setCarModelId(carModelId);

                    param.setCode(codeValue.getText().toString());
                    param.setPartBrand(brandValue.getText().toString());
                    param.setSpec(formatValue.getText().toString());
                    param.setProperty(partPropIndex);
                }
            }

        }
        return param;
    }

    /**
     * 提交询价
     */
    private void inquiryPrice() {
        SpPartInquiryParam param = getParam();
        if (param != null) {
            partInquiry(param);
        }
    }

    private void partInquiry(SpPartInquiryParam param) {
        // A success from this request reaches handleCreateInquary through the else branch of
        // onReqSuccess.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.part_inquiry, param, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix; any other successful URL is treated as the inquiry submission, and
        // its response as the new inquiry's number.
        if (whatUrl.startsWith(HttpServerConfig.EPC_IMG_CODE)) {
            final List<PartInfo> list = (List<PartInfo>) response;
            if (list != null && list.size() > 0) {
                // The results first go through the task; its callback then fills the list and
                // stops the loading animation.
                AsyncTaskBase64Img task = new AsyncTaskBase64Img(new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        mAdapterEPC.setData(list);
                        loadingEPC.setVisibility(View.GONE);
                        loadingEPCHandler.removeMessages(0);
                        try {
                            // Position 1 is the first result row below the form header, so the
                            // list scrolls to the suggestions; any exception here is ignored.
                            mListview.setSelection(1);
                        } catch (Exception e) {

                        }
                        return null;
                    }
                });
                task.execute(list);
            } else {
                // An empty or null result ends the loading state with a notice that no parts are
                // recorded for this vehicle.
                ToastUtil.showShort("系统未收录当前车辆的配件信息");
                loadingEPC.setVisibility(View.GONE);
                loadingEPCHandler.removeMessages(0);
            }
        } else {
            handleCreateInquary((String) response);
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Failures of either request are handled the same way: the loading label stops and the
        // server message is shown, and returning true skips the superclass handler.
        loadingEPC.setVisibility(View.GONE);
        loadingEPCHandler.removeMessages(0);
        ToastUtil.showLong(message);
        return true;
    }

    /**
     * 创建询价成功后上传询价相关图片
     *
     * @param response 询价单号
     */
    private void handleCreateInquary(String response) {
        ToastUtil.showLong("创建成功");
        // Photos are uploaded only after the inquiry exists, because the upload is tied to its
        // number.
        if (partImgs != null && partImgs.size() > 0) {
            FileServerPathService service = new FileServerPathService();
            List<FileUploadParam> files = service.getFileParam("sp_part_inquiry", "pic",
                    response.substring(1, response.length() - 1), partImgs);
            // The upload is sent without a callback, and the screen navigates to the inquiry tab
            // at once rather than after the upload finishes.
            AppHttpUtil.sendFile(getHoldingActivity(), HttpServerConfig.load_img, files, null);
        }
        //跳入询价Tab
        rightIn(new AskPartPriceTabFragment(), 1);
    }

    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment alive;
     * messages that arrive after the fragment has been collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3OrderCreateAskPriceFragment> mWeakReference;

        public MyHandler(T3OrderCreateAskPriceFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final T3OrderCreateAskPriceFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    // Message codes reuse view ids: this one carries a date string for the arrival
                    // time field.
                    case R.id.tv_arriveTime:
                        String date = (String) msg.obj;
                        fragment.tv_arriveTime.setText(date);
                        break;
                    case R.id.txt_select:
                        PartInfo item = (PartInfo) msg.obj;
                        // Fills name and code from the picked row and scrolls back to the form;
                        // string concatenation shows a null value as the text null. A new lookup
                        // runs only when the name field later loses focus.
                        fragment.nameValue.setText("" + item.getPartName());
                        fragment.codeValue.setText("" + item.getPartNumber());
                        fragment.mListview.setSelection(0);
                        break;
                }
            }
        }
    }

    private void showTypeDialog() {
        T3PartTypeDialog dialog = new T3PartTypeDialog(getHoldingActivity());
        dialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                // Stored so getParam can send the type's code.
                selectpartType = (PartTypeResult) obj;
                materialTypeValue.setText(selectpartType.getName());
                return null;
            }
        });
        dialog.show();
    }

    private void showPropDialog() {
        final String[] partProps = ResourceUtils.getArray(R.array.part_type);
        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "材料属性", Arrays.asList(partProps),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == AdapterView.INVALID_POSITION)
                            return;
                        // Position 0 is stored as 1, leaving 0 to mean no property chosen.
                        partPropIndex = position + 1;
                        propValue.setText(partProps[position]);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code; a non-null picPath is appended, and the grid is
        // resized to the new image count before redrawing.
        if (picPath != null) {
            partImgs.add(picPath);
            mAdapterImg.setData(partImgs);
            ViewUtil.initGridViewScreenWidth(mGridView, partImgs.size());
            mAdapterImg.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any adapter messages still queued, so none are handled after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
