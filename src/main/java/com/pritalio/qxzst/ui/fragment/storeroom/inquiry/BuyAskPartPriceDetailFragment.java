/*
 * Shows one part inquiry, read from ErpMap under "inquiryBill", as a list of its detail rows.
 * Above the rows sits a header with the part name, vehicle, requirement text and an image pager,
 * which is hidden when the inquiry has no pictures. onNewCreateView must run first, because it
 * fills inquiry, headHolder and the list that showImages, showInquiry and addDetailResult use.
 * submitIfComplete posts a complete detail to the inquiry detail endpoint. addDetailResult puts a
 * new reply at the top of the list and raises a notification.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.inquiry;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryResult;
import com.pritalio.qxzst.erp.model.rec.param.SpPartInquiryDetailParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.service.android_service.CouponService;
import com.pritalio.qxzst.service.android_service.Notifier;
import com.pritalio.qxzst.erp.service.android_service.PartPropertyService;
import com.pritalio.qxzst.ui.adapter.AutoSwitchImgPagerAdapter;
import com.pritalio.qxzst.ui.adapter.storeroom.inquiry.PartInquiryAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.ui.popup.SupplierPickerDialog;
import com.pritalio.qxzst.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价明细
 */
public class BuyAskPartPriceDetailFragment extends StockHeadFragment {

    @ViewInject(R.id.listview)
    ListView listView;
    /**
     * Read once in onNewCreateView; all header texts and the notification text are built from it.
     */
    SpPartInquiryResult inquiry;
    /**
     * Created non-null so that addAll and add(0, ...) work; it holds a copy of the inquiry's
     * details, and new replies are added to it.
     */
    List<SpPartInquiryDetailResult> details = new ArrayList<>();
    PartInquiryAdapter adapter;
    // 供应商
    List<SpSupplierResult> suppliers;
    SpSupplierResult selectedSupplier;
    // 供应商弹出框
    SupplierPickerDialog supplierDialog;
    DetailHeadHolder headHolder;
    boolean loading;
    // 供应商监听器
    CallBackInterface supplierListener = new SupplierPickCallback(this);
    /**
     * Built with a reference to this fragment, as supplierListener is, so the handler can act on
     * it.
     */
    Handler handler = new InquiryDetailHandler(this);

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取布局
        View rootView = inflater.inflate(R.layout.material_ask_price_bill_detail, container);// 加载自定义的布局文件
        ViewUtils.inject(this, rootView);
        // 标题栏
        middleTitle.setText("询价明细");
        rightText1.setVisibility(View.GONE);

        // 初始化头部
        View headView = inflater.inflate(R.layout.material_ask_price_bill_detail_head, null);
        // The header is inflated without a parent and added with addHeaderView before setAdapter
        // is called, which older Android versions require.
        headHolder = new DetailHeadHolder(this, headView);
        // 读取询价单
        inquiry = (SpPartInquiryResult) ErpMap.getValue("inquiryBill");
        if (inquiry.getDetails() != null)
            details.addAll(inquiry.getDetails());
        listView.addHeaderView(headView);
        adapter = new PartInquiryAdapter(details);
        listView.setAdapter(adapter);

        // Both methods read headHolder and inquiry, so they must run after those are set above.
        showImages();
        showInquiry();

        return rootView;
    }

    @OnClick(R.id.ll_supplier)
    public void onSupplierClick(View view) {
        showSupplierDialog();
    }

    /**
     * 显示供应商弹出框
     */
    private void showSupplierDialog() {
        // 显示背景
        showCoveImageView();

        // The dialog is built on the first tap and reused afterwards, so it keeps the same
        // supplierListener.
        if (supplierDialog == null)
            supplierDialog = new SupplierPickerDialog(supplierListener, "选择供应商");

        supplierDialog.showAt(rootView);
    }

    /**
     * 提交询价
     */
    public void submitInquiry(SpPartInquiryDetailParam detailParam) {
        showLoading();
        // The loading indicator is shown before the POST; SubmitInquiryCallback, given this
        // fragment, handles the reply.
        HttpClient.request(HttpMethod.POST, requestKeys.PART_INQUIRY_DETAIL, detailParam,
                new SubmitInquiryCallback(this));
    }

    void submitIfComplete(SpPartInquiryDetailParam detailParam) {
        // isCheck decides whether the detail is complete; when it returns false, nothing is sent
        // and the user is asked to finish the form.
        if (detailParam.isCheck())
            submitInquiry(detailParam);
        else
            showDialog(-1, "请完善信息");
    }

    /**
     * 添加返回结果且提醒新反馈
     */
    void addDetailResult(String jsonStr) {
        // Drops the first and last characters, so a reply like [{...}] becomes the single object
        // {...}; a string shorter than two characters makes substring throw.
        jsonStr = jsonStr.substring(1, jsonStr.length() - 1);
        SpPartInquiryDetailResult detail = JSON.parseObject(jsonStr, SpPartInquiryDetailResult.class);
        // Index 0 puts the newest reply first, and the adapter is then rebuilt over the same list.
        details.add(0, detail);
        adapter = new PartInquiryAdapter(details);
        listView.setAdapter(adapter);

        // Uses notification id 1. The message joins the plate number and part name, and a null
        // field prints as "null".
        new Notifier().showNotification(1, inquiry.getPlateNo() + "需要的" + inquiry.getName() + "有了新的询价反馈");
    }

    /**
     * 显示配件图片，没有图片时隐藏
     */
    private void showImages() {
        // isEmpty is true for both null and "", so either value hides the image area.
        if (TextUtils.isEmpty(inquiry.getPics()))
            headHolder.imageLayout.setVisibility(View.GONE);
        else {
            // 获取图片地址
            CouponService s = new CouponService();
            List<ImgModel> picUrls = s.parseImages(inquiry.getPics());
            // This local adapter shadows the list adapter field and only serves the pager.
            AutoSwitchImgPagerAdapter adapter = new AutoSwitchImgPagerAdapter(getActivity(), (picUrls), headHolder.pageIndicator);
            headHolder.imagePager.setAdapter(adapter);

            // 绑定图片指示点
            headHolder.pageIndicator.setViewPager(headHolder.imagePager);
        }
    }

    /**
     * 显示询价单信息
     */
    private void showInquiry() {
        // Turns the property code into its label for the requirement line. All of these texts use
        // string concatenation, so a missing field shows as "null", e.g. "要求:null ...".
        PartPropertyService propertyFormatter = new PartPropertyService();
        // 配件名称
        headHolder.nameText.setText(inquiry.getName());
        // 车辆信息
        headHolder.carText.setText("使用车辆:\n"
                + inquiry.getPlateNo() + " "
                + inquiry.getCarModelName()
                + "\nVIN:" + inquiry.getVin());

        // 要求
        headHolder.requirementText.setText("要求:" + inquiry.getPartBrand()
                + " " + inquiry.getSpec()
                + " " + inquiry.getCode()
                + " " + propertyFormatter.getLabel(inquiry.getProperty())
                + "\n数量:" + inquiry.getAmount());

        // 设置配件列表
        PartInquiryAdapter lstAdapter = new PartInquiryAdapter(inquiry.getDetails());
        // This adapter wraps inquiry.getDetails() directly and replaces the one that
        // onNewCreateView built over the details copy.
        listView.setAdapter(lstAdapter);
    }

    @Override
    protected int configCourseRes() {
        return R.string.BuyAskPartPriceDetail;
    }

}
