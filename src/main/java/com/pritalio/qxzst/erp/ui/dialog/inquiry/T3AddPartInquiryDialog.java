/*
 * Shows a supplier's quote reply for one part inquiry and hands the filled-in quote back through a
 * Handler. When the view is created it reads the inquiry and the supplier from ErpMap, binds the
 * views and pre-fills them, locking the fields the inquiry already fixes. The right header button
 * builds an SpPartInquiryDetailParam from the inputs and runs checkParam on it. It then always
 * posts the param to the Handler given to the constructor, and the dialog closes only when the
 * param reports check as true. A property picker popup is offered only while the inquiry has no
 * property of its own.
 */
package com.pritalio.qxzst.erp.ui.dialog.inquiry;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOwnerWashingParam;
import com.pritalio.qxzst.erp.model.rec.param.SpPartInquiryDetailParam;
import com.pritalio.qxzst.erp.service.android_service.PartPropertyService;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.window.HeadSelectPopupWindow;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.math.BigDecimal;

/**
 * 报价回复对话框
 *
 */
public class T3AddPartInquiryDialog extends ScreenHeadDialog {
    LayoutInflater inflater;
    /**
     * Labels shown in the property picker; showSelectPopWindow fills this array and
     * itemClickListener reads it to turn a tapped position into text.
     */
    String[] content;
    @BindView(R.id.partName)
    TextView partName;
    @BindView(R.id.partBrand)
    EditText partBrand;
    @BindView(R.id.partPro)
    TextView partPro;
    @BindView(R.id.spec)
    EditText spec;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.purchasePrice)
    EditText purchasePrice;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.appModels)
    EditText appModels;
    View rootView;
    /**
     * Property chosen in the picker, stored as list position plus one; -1 means nothing has been
     * picked, which checkParam treats as invalid.
     */
    private int proIndex = -1;
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position != -1) {
                partPro.setText(content[position]);
                // Positions start at zero while property values start at 1, so tapping the first
                // entry (position 0) stores 1 and the third (position 2) stores 3.
                proIndex = position + 1;
            }
        }
    };
    SpPartInquiryResult spPartInquiryResult;
    SpSupplierResult supplier;
    SpOwnerWashingParam washParam;
    /**
     * Receives the message built in confimInfo, whether or not the quote passed its checks.
     */
    private Handler handler;

    public T3AddPartInquiryDialog(Context context, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.t3_material_ask_price_bill_detail_reply_dialog, null);
        // Both values must already be in ErpMap under these keys, since initText and createParam
        // dereference them without a null check.
        supplier = (SpSupplierResult) ErpMap.getValue("supplier");
        spPartInquiryResult = (SpPartInquiryResult) ErpMap.getValue("inquiryBill");
        ButterKnife.bind(this, rootView);
        initText();
        return rootView;
    }

    /**
     * 显示配件数据
     */
    private void initText() {
        // A non-empty brand, spec or code from the inquiry is shown and disabled, so the quote
        // carries it unchanged; an empty one stays editable for the supplier to fill in.
        if (!TextUtils.isEmpty(spPartInquiryResult.getPartBrand())) {
            partBrand.setText(spPartInquiryResult.getPartBrand());
            partBrand.setEnabled(false);
        }
        middleTitle.setText(supplier.getName());
        PartPropertyService partPropertyService = new PartPropertyService();
        // The inquiry's numeric property is turned into display text by PartPropertyService.
        String text = partPropertyService.getLabel(spPartInquiryResult.getProperty());
        partPro.setText(text);
        partName.setText(spPartInquiryResult.getName());
        if (!TextUtils.isEmpty(spPartInquiryResult.getSpec())) {
            spec.setText(spPartInquiryResult.getSpec());
            spec.setEnabled(false);
        }
        if (!TextUtils.isEmpty(spPartInquiryResult.getCode())) {
            code.setText(spPartInquiryResult.getCode());
            code.setEnabled(false);
        }
    }

    @Override
    protected void clickRight() {
        confimInfo();
    }

    @OnClick({R.id.partProLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.partProLayout:
                // The picker opens only when the inquiry has no property (null or 0); otherwise
                // the property shown comes from the inquiry and cannot be changed.
                if (spPartInquiryResult.getProperty() == null || spPartInquiryResult.getProperty() == 0) {
                    KeyBoardUtils.hideSysInput(getContext(), view);
                    showSelectPopWindow(rootView);
                }
                break;
        }
    }

    /**
     * 确定信息
     */
    private void confimInfo() {
        SpPartInquiryDetailParam param = createParam();
        checkParam(param);
        // The message goes out even when a check failed, so the receiver has to look at
        // param.isCheck() itself; only a passing param also closes the dialog.
        Message message = Message.obtain();
        message.what = R.id.rightButton;
        message.obj = param;
        handler.sendMessage(message);
        if (param.isCheck()) {
            dismiss();
        }
    }

    /**
     * 封装报价数据
     *
     * @return 封装完成的报价数据
     */
    private SpPartInquiryDetailParam createParam() {
        SpPartInquiryDetailParam param = new SpPartInquiryDetailParam();
        param.setAppModels(appModels.getText().toString());
        param.setCode(code.getText().toString());
        param.setPartBrand(partBrand.getText().toString());
        param.setSpec(spec.getText().toString());
        // Same null-or-0 rule as onClick: when the inquiry has no property the picked proIndex is
        // used, including -1 if nothing was chosen; otherwise the inquiry's property is kept.
        if (spPartInquiryResult.getProperty() == null || spPartInquiryResult.getProperty() == 0) {
            param.setProperty(proIndex);
        } else {
            param.setProperty(spPartInquiryResult.getProperty());
        }
        // Empty price text leaves the BigDecimal unset (null), which checkParam then counts as
        // missing; text such as "12.50" becomes the value 12.50.
        if (!TextUtils.isEmpty(purchasePrice.getText().toString())) {
            BigDecimal bigDecimal = new BigDecimal(purchasePrice.getText().toString());
            param.setPurchasePrice(bigDecimal);
        }
        if (!TextUtils.isEmpty(price.getText().toString())) {
            BigDecimal bigDecimal = new BigDecimal(price.getText().toString());
            param.setPrice(bigDecimal);
        }
        param.setInquiryId(spPartInquiryResult.getId());
        param.setSupplierId(supplier.getId());
        return param;
    }

    /**
     * 检查报价数据的合法性
     *
     * @param param
     */
    private void checkParam(SpPartInquiryDetailParam param) {
        //配件品牌
        if (TextUtils.isEmpty(param.getPartBrand())) {
            // Every rule here can only clear the check flag, and all seven run even after one
            // fails, so a single missing field is enough to keep the dialog open.
            param.setCheck(false);
        }
        //配件规格
        if (TextUtils.isEmpty(param.getSpec())) {
            param.setCheck(false);
        }
        //商品编码
        if (TextUtils.isEmpty(param.getCode())) {
            param.setCheck(false);
        }
        //配件属性
        if (param.getProperty() == -1) {
            // -1 is the proIndex default and means no property was picked.
            param.setCheck(false);
        }
        //成本价格
        if (param.getPurchasePrice() == null) {
            param.setCheck(false);
        }
        //销售价格
        if (param.getPrice() == null) {
            param.setCheck(false);
        }
        //适用车型
        if (TextUtils.isEmpty(param.getAppModels())) {
            param.setCheck(false);
        }
    }

    /**
     * 显示下拉列表PopWindow
     */
    private void showSelectPopWindow(View positionView) {
        // Labels are reloaded each time the picker opens; if the array is null or empty no popup
        // is shown and proIndex keeps its current value.
        content = ResourceUtils.getArray(R.array.part_type_detail);
        if (content != null && content.length > 0) {
            HeadSelectPopupWindow window = new HeadSelectPopupWindow(itemClickListener, content, "材料属性");
            // 显示窗口
            window.showBottom(rootView);
        }
    }

}
