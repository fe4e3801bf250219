/*
 * Shows the detail of one part inquiry read from ErpMap, lists the suppliers' replies, and lets
 * the user cancel the inquiry or confirm one supplier. onNewCreateView reads the inquiry, and
 * initTextView fills the views and gives the reply adapter MyHandler. MyHandler handles
 * img_selecting messages by checking edit rights and sending the confirm request. Cancel and
 * confirm both go through addHttpReqLoad, and onReqSuccess tells the two apart by URL prefix. On
 * success it shows a notice, returns to AskPartPriceTabFragment and messages department type 3;
 * inquiryItem is the state all these steps share.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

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

import com.pritalio.qxzst.erp.R;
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
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 询价明细：展示询价配件信息与供应商回复，可取消询价或确认供应商
 */
public class T3OrderAskPartPriceDetailFragment extends ContainerHeadFragment {


    /**
     * Returns the string resource id this screen hands to ContainerHeadFragment.
     */
    @Override
    protected int configCourseRes()
    {
        return R.string.BuyAskPartPriceDetail;
    }

    /**
     * Key for the inquiry status in ErpMap, compared with Constans.INQUIRY_CONFIRM and
     * Constans.INQUIRY_ING.
     */
    public static final String STATUS="status";

    /**
     * Always hidden once initTextView runs.
     */
    @BindView(R.id.leftButton)
    Button inquiryButton;
    /**
     * Cancel button, made visible only while the status is INQUIRY_ING.
     */
    @BindView(R.id.rightButton)
    Button rightButton;

    @BindView(R.id.ll_twoBtn)
    ViewGroup ll_inquire;

    //询价项目
    @BindView(R.id.tv_partName)   TextView tv_partName;         //配件名
    @BindView(R.id.tv_brand)      TextView tv_brand;            //品牌
    @BindView(R.id.tv_oem)        TextView tv_oem;              //主机厂编码
    @BindView(R.id.tv_Amount)     TextView tv_Amount;           //数量
    @BindView(R.id.tv_arriveTime) TextView tv_arriveTime;       //期望到货时间
    @BindView(R.id.tv_useCar)     TextView tv_useCar;           //使用车型
    @BindView(R.id.tv_vin)        TextView tv_vin;              //VIN码

    @BindView(R.id.iv_partImg)  ImageView iv_partImg;

    @BindView(R.id.listview)        ListView listview;
    private T3AskPriceReplyItemAdapter mAdapter;    //回复列表

    /**
     * Given to the reply adapter; it holds the fragment weakly, and onDestroy clears its queue.
     */
    private MyHandler mHandler = new MyHandler(this);
    //接收值
    SpSupplierResult selectSupply;      //选中的供应商
    List<SpSupplierResult> spSupplierResults;
    /**
     * Read from the ErpMap key inquiryBill in onNewCreateView and never null after that, so later
     * handlers use it without checks.
     */
    SpPartInquiryResult inquiryItem;    //借用值的传递

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_material_ask_price_bill_detail, container);
        ButterKnife.bind(this,view);
        middleTitle.setText("询价明细");
        //获取询价信息
        inquiryItem = (SpPartInquiryResult) ErpMap.getValue("inquiryBill",false);
        // An empty result keeps the getters usable when nothing was stored, leaving the views
        // blank.
        if (inquiryItem==null)
            inquiryItem = new SpPartInquiryResult();
        // Must run after bind, since it writes to the bound views.
        initTextView();
        return view;
    }

    private void initTextView(){

        // A status other than the two handled leaves the cancel button as the layout set it.
        int status = (int) ErpMap.getValue(STATUS,false);
        if (status == Constans.INQUIRY_CONFIRM){    // 已确认
            rightButton.setVisibility(View.GONE);   //隐藏“取消询价按钮”
        }else if (status == Constans.INQUIRY_ING){    // 询价中
            rightButton.setVisibility(View.VISIBLE);
        }
        // 两种情况   联动取消询价
        rightButton.setText("取消询价");
        inquiryButton.setVisibility(View.GONE);

        ViewUtil.showImgFromServer(iv_partImg,inquiryItem.getPics());
        tv_partName.setText(inquiryItem.getName());
        // A missing brand or OEM code shows 无 instead of an empty field.
        tv_brand.setText((inquiryItem.getPartBrand() == null)?"无":inquiryItem.getPartBrand());
        tv_oem.setText((inquiryItem.getCode() == null)?"无":inquiryItem.getCode());
        // Concatenating with an empty string turns the amount into text, so 3 becomes "3".
        tv_Amount.setText(""+inquiryItem.getAmount());
        tv_arriveTime.setText("无");           // 期望到货时间未添加
        tv_useCar.setText(inquiryItem.getCarModelName());
        tv_vin.setText(inquiryItem.getVin());


        mAdapter = new T3AskPriceReplyItemAdapter(true,status);
        listview.setAdapter(mAdapter);

        // With a null or empty detail list, no data is set on the adapter.
        if (inquiryItem.getDetails() != null && inquiryItem.getDetails().size() > 0) {
            mAdapter.setData(inquiryItem.getDetails());
        }
        // The adapter gets MyHandler here, which is how img_selecting messages can reach the
        // fragment.
        mAdapter.setHandler(mHandler);

    }


    @OnClick({R.id.iv_partImg, R.id.rightButton, R.id.leftButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_partImg: {

                // With no pictures, a toast is shown instead of the slider.
                if (TextUtils.isEmpty(inquiryItem.getPics())){
                    ToastUtil.showShort(ResourceUtils.getString(R.string.no_pics));
                }else {
                    // Builds the list of image urls for the slider from load_img and the stored
                    // pics value.
                    FileServerPathService sp = new FileServerPathService();
                    List<String> list = sp.getUrl(HttpServerConfig.load_img,
                            inquiryItem.getPics());
                    ImageSliderDialog dlg = new ImageSliderDialog(getHoldingActivity(),
                            list, false);
                    dlg.show();
                }
            }
            break;
            case R.id.rightButton: {
                // 取消询价
                if (!UserSingle.getInstance().editOrderPartAble(inquiryItem.getIsRescue(),
                        inquiryItem.getReceiveId())){
                    showRemaindDialog(-1,"您没有编辑工单用料的权限");
                }else
                    cancelInquiryBills(inquiryItem);
            }
            break;
        }
    }

    /**
     * Posts the parameter to save_inquiry with SpPartInquiryDetailResult as the result object;
     * onReqSuccess has no branch for this url.
     */
    public void saveInquiry(SpPartInquiryDetailParam param) {
        addHttpReqLoad(AppHttpMethod.POST,HttpServerConfig.save_inquiry,
                param,
                new SpPartInquiryDetailResult());
    }

    private void cancelInquiryBills(SpPartInquiryResult inquiryItem){
        // A GET with the inquiry id appended to the cancel path; success is handled in
        // onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET,
                HttpServerConfig.part_inquiry_bill_cancel + inquiryItem.getId(),
                null);

    }

    /**
     * 发出询价验证
     *
     * @param param
     */
    private void processParam(SpPartInquiryDetailParam param) {
        // Only a parameter that passes isCheck is sent; otherwise the user is asked to complete
        // the information.
        if (param.isCheck()) {
            saveInquiry(param);
        } else
            showRemaindDialog(-1, "请完善信息");
    }


    private void selectSupply(int isEbussInquiry, int id) {
        // Both values become path segments, e.g. online type 1 and reply id 42 give
        // part_inquiry_bill_confirm + "1/42".
        addHttpReqLoad(AppHttpMethod.GET,
                HttpServerConfig.part_inquiry_bill_confirm + isEbussInquiry + "/" + id,
                null);
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matching by prefix is needed because both urls end with ids; any other url falls through
        // and still returns true.
        if (whatUrl.startsWith(HttpServerConfig.part_inquiry_bill_confirm))     //确定供应商标志
        {
            handlebill_confirm();
        } else if (whatUrl.startsWith(HttpServerConfig.part_inquiry_bill_cancel)) {
            handlecancelInquiryBills();
        }
        return true;
    }

    //供应商确定&取消询价后，返回并发送消息
    private void handlebill_confirm() {
        // Shows the notice, goes back to the tab list and messages department type 3, e.g. plate
        // A123 and part filter give "A123需要的filter确定了供应商".
        showRemaindDialog(-1,"已确认");
        // 跳转
        leftIn(new AskPartPriceTabFragment(), 1);
        // 发送消息通知
        SendMsgService sendMsgService = new SendMsgService();
        sendMsgService.sendMsgByDeptType(3,SPUtil.readSP("PLATE_NO") + "需要的"+inquiryItem.getName()+"确定了供应商");
    }

    private void handlecancelInquiryBills() {
        // Same steps as confirm, with a cancel notice and message.
        showRemaindDialog(-1,"取消成功");
        leftIn(new AskPartPriceTabFragment(), 1);
        // 发送消息通知
        SendMsgService sendMsgService = new SendMsgService();
        sendMsgService.sendMsgByDeptType(3,SPUtil.readSP("PLATE_NO") + "需要的"+inquiryItem.getName()+"取消了询价");
    }

    // 地区回调：组装询价参数并提交
    CallBackInterface areaBackInter = new CallBackInterface() {
        @Override
        public Object callBack(Object obj) {
            // Builds an InquiryParam from inquiryItem and posts it to REQUIRE, expecting
            // InquiryIdQxbResult; a null obj sends it without an area.
            InquiryParam inquiryParam = new InquiryParam();
            if (obj != null) {
                // Expects at least three regions, whose ids joined with commas form the area, e.g.
                // 11, 1101 and 110105 give "11,1101,110105".
                RegionQxbResult[] codes = (RegionQxbResult[]) obj;
                String area = codes[0].getId() + "," + codes[1].getId() + "," + codes[2].getId();
                inquiryParam.setArea(area);
            }

            inquiryParam.setInquiryId(inquiryItem.getId());
            inquiryParam.setVin(inquiryItem.getVin());
            inquiryParam.setPartName(inquiryItem.getName());
            inquiryParam.setSpec(inquiryItem.getSpec());
            inquiryParam.setNum(inquiryItem.getAmount());
            inquiryParam.setPartBrand(inquiryItem.getPartBrand());
            inquiryParam.setPartCode(inquiryItem.getCode());
            inquiryParam.setProperty(inquiryItem.getProperty());
            inquiryParam.setPics(inquiryItem.getPics());

            addHttpReqLoad(AppHttpMethod.POST,HttpServerConfig.REQUIRE,inquiryParam,
                    InquiryIdQxbResult.class);
            return null;
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops pending selection messages so none reach the fragment after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static with a weak reference so that queued messages do not keep a destroyed fragment alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3OrderAskPartPriceDetailFragment> mWeakReference;

        public MyHandler(T3OrderAskPartPriceDetailFragment fragment) {
            mWeakReference = new WeakReference<T3OrderAskPartPriceDetailFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final T3OrderAskPartPriceDetailFragment fragment = mWeakReference.get();
            // Messages arriving after the fragment has been collected are ignored.
            if (fragment != null) {
                switch (msg.what) {
                    case R.id.img_selecting:
                        SpPartInquiryDetailResult inquiryDetail = (SpPartInquiryDetailResult) msg.obj;
                        // Same permission check as the cancel button, so confirming a supplier
                        // needs edit rights too.
                        if (!UserSingle.getInstance().editOrderPartAble(fragment.inquiryItem.getIsRescue(),
                                fragment.inquiryItem.getReceiveId())){
                            fragment.showRemaindDialog(-1,"您没有编辑工单用料的权限");
                        }else {
                            int isEbussInquiry; // 离线供应商为0，其余为1
                            // Only the bussType "offline" gives 0; any other value, including
                            // null, gives 1.
                            if ("offline".equals(inquiryDetail.getBussType())) {
                                isEbussInquiry = 0;
                            } else {
                                isEbussInquiry = 1;
                            }
                            fragment.selectSupply(isEbussInquiry, inquiryDetail.getId());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }



}
