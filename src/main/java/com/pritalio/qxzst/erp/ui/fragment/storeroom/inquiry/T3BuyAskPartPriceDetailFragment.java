/*
 * Shows one part inquiry bill taken from ErpMap key "inquiryBill", fills the header views from it
 * and lists its supplier replies. Adding a reply runs through a chain: the right button opens a
 * supplier picker, then an add dialog that posts a Message to handler, then processParam,
 * saveInquiry, onReqSuccess and processSave, which prepends the saved reply and sends a notice. A
 * second path asks for a region and posts the bill to the REQUIRE URL. State is shared with other
 * screens through the ErpMap keys "inquiryBill", "status" and "supplier".
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.BDLocationCache;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.model.qxb.InquiryIdQxbResult;
import com.pritalio.qxzst.erp.model.qxb.InquiryParam;
import com.pritalio.qxzst.erp.model.qxb.RegionQxbResult;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryResult;
import com.pritalio.qxzst.erp.model.rec.param.SpPartInquiryDetailParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.android_service.SendMsgService;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.inquiry.T3AskPriceReplyItemAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.InquirySupplierDialog;
import com.pritalio.qxzst.erp.ui.dialog.QxbAreaSelectionDialog;
import com.pritalio.qxzst.erp.ui.dialog.inquiry.T3AddPartInquiryDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class T3BuyAskPartPriceDetailFragment extends ContainerHeadFragment {

    /**
     * The label set on this button in onNewCreateView is what onClick compares to pick a branch.
     */
    @BindView(R.id.leftButton)
    Button inquiryButton;

    @BindView(R.id.rightButton)
    Button rightButton;

    @BindView(R.id.iv_partImg)
    ImageView iv_partImg;

    @BindView(R.id.tv_partName)
    TextView tv_partName;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_oem)
    TextView tv_oem;
    @BindView(R.id.tv_Amount)
    TextView tv_Amount;
    @BindView(R.id.tv_arriveTime)
    TextView tv_arriveTime;
    @BindView(R.id.tv_useCar)
    TextView tv_useCar;
    @BindView(R.id.tv_vin)
    TextView tv_vin;

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.ll_twoBtn)
    ViewGroup ll_inquire;

    /**
     * Set once from ErpMap in onNewCreateView and read by every later step, so that key must be
     * filled before this view is created.
     */
    SpPartInquiryResult spPartInquiryResult;

    private T3AskPriceReplyItemAdapter mAdapter;

    List<SpSupplierResult> spSupplierResults;

    /**
     * These label texts are also the values onClick matches against, so changing a text changes
     * which branch runs.
     */
    public static final String INQUIRE_AUTO = "汽修宝询价";
    public static final String INQUIRE_U = "U配中国询价";
    /**
     * Same key the list fragment writes the bill's status under before opening this screen.
     */
    public static final String STATUS = "status";

    /**
     * A local copy of the bill's replies; processSave prepends new replies here and hands the
     * whole list to the adapter.
     */
    List<SpPartInquiryDetailResult> details = new ArrayList<>();

    @Override
    protected int configCourseRes() {
        return R.string.BuyAskPartPriceDetail;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_material_ask_price_bill_detail, container);
        mUnbinder = ButterKnife.bind(this, view);
        middleTitle.setText("询价明细");
        spPartInquiryResult = (SpPartInquiryResult) ErpMap.getValue("inquiryBill");
        // Copies only when both the bill and its reply list are present; otherwise details starts
        // empty.
        if (spPartInquiryResult != null && spPartInquiryResult.getDetails() != null) {
            details.addAll(spPartInquiryResult.getDetails());
        }
        // Must run after spPartInquiryResult is assigned, since it reads the bill's fields.
        initTextVIew();
        rightButton.setText("添加询价结果");
        // A null location or province, or a province without the fixed name, falls through to
        // INQUIRE_AUTO.
        if (BDLocationCache.bdLoc != null && BDLocationCache.bdLoc.getProvince() != null&&BDLocationCache.bdLoc.getProvince().contains("山东")) {
            inquiryButton.setText(INQUIRE_U);
        } else {
            inquiryButton.setText(INQUIRE_AUTO);
        }
        // Hidden whatever label was chosen above.
        inquiryButton.setVisibility(View.GONE);
        return view;
    }

    private void initTextVIew() {
        // For any status other than the two handled, ll_inquire keeps its visibility from the
        // layout.
        int status = (int)ErpMap.getValue(STATUS,false);
        if (status == Constans.INQUIRY_CONFIRM) {
            ll_inquire.setVisibility(View.GONE);
        } else if (status == Constans.INQUIRY_ING) {
            ll_inquire.setVisibility(View.VISIBLE);
        }
        ViewUtil.showImgFromServer(iv_partImg,spPartInquiryResult.getPics());
        tv_partName.setText(spPartInquiryResult.getName());
        if (!TextUtils.isEmpty(spPartInquiryResult.getPartBrand())) {
            tv_brand.setVisibility(View.VISIBLE);
            tv_brand.setText(spPartInquiryResult.getPartBrand());
        } else {
            tv_brand.setVisibility(View.GONE);
        }
        // Shows a placeholder text when the bill has no code.
        tv_oem.setText(spPartInquiryResult.getCode() == null?"无":spPartInquiryResult.getCode());
        // Concatenating with an empty string passes a CharSequence to setText, because a bare int
        // there would be treated as a string resource id.
        tv_Amount.setText(spPartInquiryResult.getAmount()+"");
        tv_arriveTime.setText("无");
        tv_useCar.setText(spPartInquiryResult.getCarModelName());
        tv_vin.setText(spPartInquiryResult.getVin());

        // The adapter is attached even when there are no replies; data is set only when the bill
        // has at least one, so otherwise the list stays empty.
        mAdapter = new T3AskPriceReplyItemAdapter(false,status);
        listview.setAdapter(mAdapter);
        if (spPartInquiryResult.getDetails() != null && spPartInquiryResult.getDetails().size() > 0) {
            mAdapter.setData(spPartInquiryResult.getDetails());
        }
    }

    @OnClick({R.id.leftButton,R.id.rightButton,R.id.iv_partImg})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.leftButton:
                // The branch depends on the button's current text; any text that matches neither
                // constant does nothing.
                String inquireStr = inquiryButton.getText().toString();
                if (INQUIRE_U.equals(inquireStr)) {
                    // This label only records an analytics event; no request is sent.
                    MobclickAgent.onEvent(getActivity(), "Inquiry_U");
                }else if (INQUIRE_AUTO.equals(inquireStr)) {
                    MobclickAgent.onEvent(getActivity(), "Inquiry_QXB");
                    // The area dialog reports the chosen regions to areaBackInter, which builds
                    // and sends the request.
                    QxbAreaSelectionDialog pupWindow = new QxbAreaSelectionDialog(getHoldingActivity(), areaBackInter);
                    if (pupWindow != null && !pupWindow.isShowing()){
                        pupWindow.show();
                    }
                }
                break;
            case R.id.rightButton:
                showSupplyWindow();
                break;
            case R.id.iv_partImg:
                // An empty pics value shows a toast and stops before any URL is built.
                if(TextUtils.isEmpty(spPartInquiryResult.getPics())) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.no_pics));
                    return;
                }
                FileServerPathService sp = new FileServerPathService();
                // Turns the stored pics value into a list of full image URLs for the slider.
                List<String> list = sp.getUrl(HttpServerConfig.load_img,
                        spPartInquiryResult.getPics());
                ImageSliderDialog dlg = new ImageSliderDialog(getHoldingActivity(),list,false);
                dlg.show();
                break;
        }
    }

    /**
     * The supplier most recently picked in the supplier dialog.
     */
    SpSupplierResult selectSupply;
    private void showSupplyWindow() {
        InquirySupplierDialog dlg = new InquirySupplierDialog(getHoldingActivity());
        dlg.setCallBack(new CallBackInterface(){
            @Override
            public Object callBack(Object obj) {
                // A null result means no supplier was picked, so no add dialog opens.
                if (obj != null) {
                    selectSupply = (SpSupplierResult) obj;
                    // Both values go into ErpMap before the add dialog is created; the dialog is
                    // given handler to report its result.
                    ErpMap.putValue("supplier", selectSupply);
                    ErpMap.putValue("inquiryBill", spPartInquiryResult);
                    T3AddPartInquiryDialog dialog = new T3AddPartInquiryDialog(getActivity(),handler);
                    dialog.show();
                }
                return null;
            }
        });
        dlg.show();
    }

    /**
     * Only messages whose what is R.id.rightButton are handled, and their obj must be a
     * SpPartInquiryDetailParam; other messages are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.rightButton:
                    processParam((SpPartInquiryDetailParam) msg.obj);
                    break;
            }
        }
    };

    /**
     * Builds the region inquiry request; the area is set only when regions were returned, as the
     * ids of the first three joined with commas, e.g. ids 1, 12 and 123 give "1,12,123", so a
     * non-null array needs at least three entries.
     */
    CallBackInterface areaBackInter = new CallBackInterface(){

        @Override
        public Object callBack(Object obj) {
            InquiryParam inquiryParam = new InquiryParam();
            if (obj != null) {
                RegionQxbResult[] areas = (RegionQxbResult[]) obj;
                String area = areas[0].getId()+","+areas[1].getId()+","+areas[2].getId();
                inquiryParam.setArea(area);
            }
            // The remaining fields come from the signed-in employee and the bill; the reply is
            // routed to onReqSuccess by URL.
            inquiryParam.setEmpId(UserSingle.getInstance().getSpEmpResult().getEmpId());
            inquiryParam.setInquiryId(spPartInquiryResult.getId());
            inquiryParam.setVin(spPartInquiryResult.getVin());
            inquiryParam.setPartName(spPartInquiryResult.getName());
            inquiryParam.setSpec(spPartInquiryResult.getSpec());
            inquiryParam.setNum(spPartInquiryResult.getAmount());
            inquiryParam.setPartBrand(spPartInquiryResult.getPartBrand());
            inquiryParam.setPartCode(spPartInquiryResult.getCode());
            inquiryParam.setProperty(spPartInquiryResult.getProperty());
            inquiryParam.setPics(spPartInquiryResult.getPics());
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.REQUIRE,inquiryParam,InquiryIdQxbResult.class);
            return null;
        }
    };

    public void saveInquiry(SpPartInquiryDetailParam param) {
        // The result comes back through onReqSuccess, matched by the save_inquiry URL prefix.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.save_inquiry,param, new SpPartInquiryDetailResult());
    }

    private void processSave(Object response) {
        SpPartInquiryDetailResult detail = (SpPartInquiryDetailResult) response;
        // Index 0 puts the newest reply first, e.g. [A, B] becomes [C, A, B].
        details.add(0,detail);
        mAdapter.setData(details);
        //发送消息
        SendMsgService sendMsgService = new SendMsgService();
        // The notice text joins the bill's plate number and part name.
        sendMsgService.sendMsgByDeptType(1,spPartInquiryResult.getPlateNo()+"需要的"+spPartInquiryResult.getName()+"有了新的询价反馈");
    }

    private void processParam(SpPartInquiryDetailParam param) {
        // When isCheck is false, no request is sent and a reminder dialog asks the user to
        // complete the form.
        if (param.isCheck()) {
            saveInquiry(param);
        } else {
            showRemaindDialog(-1,"请完善信息");
        }
    }
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are routed by URL prefix; every response returns true whether or not it
        // matched.
        if (whatUrl.startsWith(HttpServerConfig.save_inquiry)) {
            processSave(response);
        } else if (whatUrl.startsWith(HttpServerConfig.REQUIRE)) {
            showRemaindDialog(-1,"已发送询价信息，请等待供应商报价");
        }

        return true;
    }

}
