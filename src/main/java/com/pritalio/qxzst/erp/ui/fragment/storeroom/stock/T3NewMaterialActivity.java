/*
 * Screen for creating a material record. The user fills in text fields and picks a category and a
 * property through two dialogs, then taps the finish button. The dialog callbacks store typeCode
 * and propertyId in fields. processUploadMaterial copies the text fields into the other fields,
 * verfity checks all of them, and the values go into an SpPartAddParam sent by POST. On success
 * the first returned ShopPartsNewResult is handed back to the calling screen and this one closes.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.PartTypeResult;
import com.pritalio.qxzst.erp.model.storeroom.ShopPartsNewResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPartAddParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.dialog.common.SelectSingleItemDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3PartTypeDialog;

import java.math.BigDecimal;
import java.util.List;

/**
 * 新建材料
 */
public class T3NewMaterialActivity extends ToolBarActivity {

    @BindView(R.id.singleButton)
    Button btn_finish;

    @BindView(R.id.tv_Type)
    TextView tv_Type;  //材料类别

    @BindView(R.id.et_Name)
    EditText et_name; //材料名称

    @BindView(R.id.et_Brand)
    EditText et_brand;  //材料品牌

    @BindView(R.id.tv_Property)
    TextView tv_Property; //材料属性

    @BindView(R.id.et_Price)
    EditText et_Price; //价格

    @BindView(R.id.et_Spec)
    EditText et_spec;//规格型号

    @BindView(R.id.et_carType)
    EditText et_carType;//适用车型

    @BindView(R.id.et_Code)
    EditText et_Code;//编码


    /**
     * Snapshot of the trimmed inputs, refreshed on every tap of finish so that verfity sees the
     * current text.
     */
    private String brand;
    private String spec;
    private String code;
    private String name;
    private String price;
    /**
     * Set only by the category dialog callback; it stays null until a category is picked, and
     * verfity rejects that.
     */
    private String typeCode;//类别编码
    /**
     * Holds 1, 2 or 3, which is the property dialog's item index plus one; it is null until a
     * property is chosen.
     */
    private Integer propertyId;//属性ID

    @Override
    public int setLayoutId() {
        return R.layout.t3_stock_new_material;
    }

    @Override
    public void init() {
        initTitleView();
    }

    private void initTitleView() {
        setMiddleTitle("新建材料");
        btn_finish.setText("完成");
    }

    /**
     * One handler for the three clickable views wired in the view binding; any other id falls
     * through with no action.
     */
    @OnClick({R.id.singleButton, R.id.ll_type, R.id.ll_Property})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Property://选择材料属性
                processMaterialProperty();
                break;
            case R.id.ll_type://选择材料类别
                showTypeDialog();
                break;
            case R.id.singleButton://完成
                processUploadMaterial();
                break;
        }
    }

    //上传材料
    private void processUploadMaterial() {
        // The fields must be read before verfity runs, because verfity checks these members rather
        // than the views.
        brand = et_brand.getText().toString().trim();
        spec = et_spec.getText().toString().trim();
        code = et_Code.getText().toString().trim();
        name = et_name.getText().toString().trim();
        price = et_Price.getText().toString().trim();
        String appModels = et_carType.getText().toString().trim();
        SpPartAddParam addParam = new SpPartAddParam();
        if (verfity()) {
            addParam.setPartTypeCode(typeCode);
            addParam.setPartBrand(brand);
            // Price has passed the empty check but may still not be a number: "12.50" becomes
            // 12.50, while "12,5" throws and the upload stops with a format message.
            try {
                addParam.setPrice(new BigDecimal(price));
            } catch (NumberFormatException e) {
                showRemindDialog(-1, "销价格式不正确");
                return;
            }
            addParam.setSpec(spec);
            addParam.setCode(code);
            addParam.setName(name);
            addParam.setAppModels(appModels);
            // The instruction text is always sent as an empty string.
            addParam.setInstr("");
            addParam.setProperty(propertyId);
            addMaterial(addParam);
        }
    }

    /**
     * Checks the fields in a fixed order and reports only the first one that is missing. For
     * example, an empty name and an empty brand show just the name message. Returns true only when
     * all seven checks pass.
     */
    private boolean verfity() {
        boolean isVerfity = false;
        if (TextUtils.isEmpty(name)) {
            showRemindDialog(-1, "材料名称不能为空");
        }else if (TextUtils.isEmpty(typeCode)) {
            showRemindDialog(-1, "材料类别不能为空");
        } else if (propertyId == null) {
            showRemindDialog(-1, "材料属性不能为空");

        } else if(TextUtils.isEmpty(brand)){
            showRemindDialog(-1, "材料品牌不能为空");
        }else if(TextUtils.isEmpty(price)){
            showRemindDialog(-1, "销价不能为空");
        }else if(TextUtils.isEmpty(code)){
            showRemindDialog(-1, "材料编码不能为空");
        }else if(TextUtils.isEmpty(spec)){
            showRemindDialog(-1, "材料规格型号不能为空");
        }else {
            isVerfity = true;
        }

        return isVerfity;
    }

    /**
     * 添加材料
     */
    private void addMaterial(SpPartAddParam addParam) {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.STOCK_MATERIAL_DETAIL, addParam, ShopPartsNewResult.class);
    }

    /**
     * 点击材料属性回调
     */
    private void processMaterialProperty() {
        // Item order sets the ids sent to the server: tapping the second entry gives index 1, so
        // propertyId becomes 2.
        final String [] propertyStr = new String[]{"原厂件", "品牌件", "副厂件"};
        SelectSingleItemDialog dialog = new SelectSingleItemDialog(T3NewMaterialActivity.this, "材料属性", propertyStr);
        dialog.setListener(new SelectSingleItemDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(int id) {
                tv_Property.setText(propertyStr[id]);
                propertyId=id+1;
            }
        });
        dialog.show();
    }

    /**
     * 选择材料类别
     */
    private void showTypeDialog() {
        T3PartTypeDialog dialog = new T3PartTypeDialog(this);
        dialog.setCallBack(new CallBackInterface() {
            @Override
            @SuppressLint("SetTextI18n")
            public Object callBack(Object obj) {
                // The cast assumes the dialog passes a PartTypeResult; its code becomes the
                // submitted category and its name is shown.
                PartTypeResult typeResult = (PartTypeResult) obj;
                typeCode = typeResult.getCode();
                // Concatenating with an empty string shows "null" rather than failing when the
                // name is null.
                tv_Type.setText("" + typeResult.getName());
                return null;
            }
        });
        dialog.show();
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The response is treated as a list; a null or empty list leaves the screen open with no
        // result set.
        List<ShopPartsNewResult> list = (List<ShopPartsNewResult>) response;
        if (list != null && list.size() > 0) {
            ShopPartsNewResult result = list.get(0);
            Intent intent = new Intent();
            // The calling screen reads the new part from the SHOP_PARTS_NEW extra after RESULT_OK.
            intent.putExtra("SHOP_PARTS_NEW", result);
            setResult(RESULT_OK, intent);
            finish();
        }
        return true;
    }

    /**
     * Same handling as the category dialog callback, except that a null result is ignored.
     */
    class CallBack implements CallBackInterface {
        @Override
        public Object callBack(Object obj) {
            if (obj != null) {
                PartTypeResult typeResult = (PartTypeResult) obj;
                typeCode = typeResult.getCode();
                tv_Type.setText(typeResult.getName() + "");
            }
            return null;
        }
    }
}
