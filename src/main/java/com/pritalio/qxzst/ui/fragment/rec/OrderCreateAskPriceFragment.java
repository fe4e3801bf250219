/*
 * Shows an inquiry form for a part on the current receive order and posts it to the part inquiry
 * endpoint. The plate number comes from the shared order cache. The user can pick a material
 * property and attach pictures. The create button builds an SpPartInquiryParam from the form
 * fields, the cached order and ErpMap values. It stops at the first missing required field with a
 * dialog, and otherwise shows the loading indicator and posts. Picture results arrive through
 * onActivityResult, which appends picPath to the list backing the grid adapter. The listeners and
 * callbacks are separate classes that each receive this fragment.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.PartTypeResult;
import com.pritalio.qxzst.erp.model.rec.param.SpPartInquiryParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.ui.adapter.PictureGridAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.ui.popup.PictureDialog;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.MobileUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderCreateAskPriceFragment extends ProceduresHeadFragment {

    @ViewInject(R.id.plateNo)
    TextView plateNoText;

    @ViewInject(R.id.materialTypeValue)
    TextView materialTypeText;

    @ViewInject(R.id.brandValue)
    TextView brandText;

    @ViewInject(R.id.nameValue)
    TextView nameText;

    @ViewInject(R.id.formatValue)
    TextView formatText;

    @ViewInject(R.id.codeValue)
    TextView codeText;

    @ViewInject(R.id.propValue)
    TextView propText;

    @ViewInject(R.id.countValue)
    TextView countText;

    @ViewInject(R.id.askPricePic)
    GridView picGrid;

    PictureDialog pictureDialog;

    List<PartTypeResult> partTypes;
    /**
     * buildInquiryParam refuses to build while this is null and sends its code as the part type.
     */
    PartTypeResult selectedPartType;
    String[] propNames;
    /**
     * Sent unchanged as the property, so 0 is submitted unless the property picker changes it.
     */
    int selectedProperty = 0;

    /**
     * Shared with pictureAdapter by reference; every addition must be followed by
     * notifyDataSetChanged for the grid to show it.
     */
    List<String> picPaths = new ArrayList<String>();

    PictureGridAdapter pictureAdapter;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView;

        contentView = inflater.inflate(R.layout.rec_order_main_material_ask_price, container);
        ViewUtils.inject(this, contentView);

        plateNoText.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
        middleTitle.setText("询价");

        // Seeds the list with one entry before any picture is picked, so the grid starts with one
        // cell.
        picPaths.add("2130837506");

        pictureDialog = new PictureDialog(dialogCallback);

        int widthGrid = ResourceUtils.getPixelSize(R.dimen.yyzz_width);
        // Integer division: with a 1080 px wide screen and a 200 px cell, 1080 / 200 gives 5
        // columns.
        int mNum = MobileUtil.getScreenWidth() / widthGrid;
        picGrid.setNumColumns(mNum);
        pictureAdapter = new PictureGridAdapter(picPaths, widthGrid);
        pictureAdapter.setEditable(true);
        picGrid.setAdapter(pictureAdapter);
        picGrid.setOnItemClickListener(picClickListener);

        return contentView;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @OnClick({R.id.createButton, R.id.materialTypeValue, R.id.propValue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.createButton:
                submitInquiry();
                break;
            case R.id.materialTypeValue:
                showPicPicker();
                break;
            case R.id.propValue:
                // The soft keyboard is hidden before the property picker opens.
                KeyBoardUtils.hideSysInput(getActivity(), view);
                showPropertyDialog();
                break;
        }
    }

    private AdapterView.OnItemClickListener picClickListener = new PicItemClickListener(this);

    private void submitInquiry() {

        SpPartInquiryParam param = buildInquiryParam();
        // A null result means a dialog has already told the user which field is missing, so
        // nothing is posted.
        if (param == null) {
            return;
        }
        postPartInquiry(param);
    }

    // Builds the inquiry parameters; returns null when a required field is missing
    private SpPartInquiryParam buildInquiryParam() {
        SpPartInquiryParam param = new SpPartInquiryParam();
        if (selectedPartType == null) {
            showDialog(-1, "输入材料类型");
            return null;
        }
        param.setPartTypeCode(selectedPartType.getCode());
        param.setPlateNo(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
        if (TextUtils.isEmpty(countText.getText().toString())) {
            showDialog(-1, "输入数量");
            return null;
        }
        // The empty check only rules out blank text; Integer.valueOf throws NumberFormatException
        // on non-numeric text such as "1.5".
        param.setAmount(Integer.valueOf(countText.getText().toString()));
        // ErpMap values are cast directly; a missing key gives a null field, since casting null
        // succeeds.
        param.setOrderItemId((Integer) ErpMap.getValue("orderItemId"));
        param.setOrderUuid(BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid());
        param.setOrderNo((String) ErpMap.getValue("orderNo"));
        param.setCarModelId((Integer) ErpMap.getValue("carModelId"));
        // Code and brand are optional, so empty text is sent as an empty string.
        param.setCode(codeText.getText().toString());
        if (TextUtils.isEmpty(nameText.getText().toString())) {
            showDialog(-1, "输入名称");
            return null;
        }
        param.setName(nameText.getText().toString());
        param.setPartBrand(brandText.getText().toString());
        if (TextUtils.isEmpty(formatText.getText().toString())) {
            showDialog(-1, "输入规格型号");
            return null;
        }
        param.setSpec(formatText.getText().toString());
        // Checks run in the order part type, count, name, spec; only the first failure is
        // reported.
        param.setProperty(selectedProperty);
        return param;
    }

    private void postPartInquiry(SpPartInquiryParam param) {
        showLoading();
        HttpClient.request(HttpRequest.HttpMethod.POST, ApiUrls.PART_INQUIRY, param, new PostPartInquiryCallback(this));
    }

    void showPicPicker() {
        showCoveImageView();
        pictureDialog.show(rootView);
    }

    private void showPropertyDialog() {
        // The array is reloaded on every open; when it has no entries, no picker is shown.
        propNames = ResourceUtils.getArray(R.array.part_type);
        showCoveImageView();
        if (propNames == null || propNames.length <= 0) {
            return;
        }
        new BrandPickerDialog(propClickListener, propNames, "材料属性").show(rootView);
    }

    private AdapterView.OnItemClickListener propClickListener = new PropertyItemClickListener(this);

    /**
     * Created in a field initializer, so it already exists when onNewCreateView hands it to the
     * PictureDialog.
     */
    CallBackInterface dialogCallback = new PictureDialogCallback(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result with a non-null picPath adds a new entry and refreshes the grid; nothing
        // here removes duplicates.
        if (picPath != null) {
            picPaths.add(picPath);
            pictureAdapter.notifyDataSetChanged();
        }
    }

}
