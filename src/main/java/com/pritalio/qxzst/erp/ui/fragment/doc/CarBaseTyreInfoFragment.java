/*
 * Shows and edits the brand, width, flat and size codes for the tyres of one car, split into five
 * rows by tyre position. init attaches the click listener, requests the car's tyre records with a
 * URL built from the stored CAR_UUID, and requests four option lists. onReqSuccess sorts each
 * response by its URL into an option list or the record list, and the records then fill the twenty
 * TextViews. If the user has edit permission, tapping a TextView opens a list dialog with the
 * matching option list. Picking an item writes it into that TextView and at once PUTs all the
 * records back, each one filled from its own row. The textInput and currContent fields carry the
 * tapped view and its list from showSelectPopWindow to the item listener.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.TyreModel;
import com.pritalio.qxzst.erp.model.rec.CarTyreResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function 车辆轮胎基本信息展示处理
 */
public class CarBaseTyreInfoFragment extends TabLazyFragment {

    /**
     * The twenty TextViews form a grid of five position prefixes (leftFont, rightFont, leftback,
     * rightback, bak) by four attributes (Brand, Width, Flat, Size). The same grid is read by
     * initTextView and written back by saveInfo.
     */
    @BindView(R.id.leftFontBrand)
    TextView leftFontBrand;
    @BindView(R.id.rightFontBrand)
    TextView rightFontBrand;
    @BindView(R.id.leftbackBrand)
    TextView leftbackBrand;
    @BindView(R.id.rightbackBrand)
    TextView rightbackBrand;
    @BindView(R.id.bakBrand)
    TextView bakBrand;
    @BindView(R.id.leftFontWidth)
    TextView leftFontWidth;
    @BindView(R.id.rightFontWidth)
    TextView rightFontWidth;
    @BindView(R.id.leftbackWidth)
    TextView leftbackWidth;
    @BindView(R.id.rightbackWidth)
    TextView rightbackWidth;
    @BindView(R.id.bakWidth)
    TextView bakWidth;
    @BindView(R.id.leftFontFlat)
    TextView leftFontFlat;

    @BindView(R.id.rightFontFlat)
    TextView rightFontFlat;
    @BindView(R.id.leftbackFlat)
    TextView leftbackFlat;
    @BindView(R.id.rightbackFlat)
    TextView rightbackFlat;
    @BindView(R.id.bakFlat)
    TextView bakFlat;
    @BindView(R.id.leftFontSize)
    TextView leftFontSize;
    @BindView(R.id.rightFontSize)
    TextView rightFontSize;
    @BindView(R.id.leftbackSize)
    TextView leftbackSize;
    @BindView(R.id.rightbackSize)
    TextView rightbackSize;
    @BindView(R.id.bakSize)
    TextView bakSize;

    /**
     * Stays null until the record request succeeds, and saveInfo does nothing while it is null.
     * saveInfo overwrites the codes of its entries in place, so after a save the list matches the
     * screen.
     */
    private List<CarTyreResult> tyreInfos;
    /**
     * Each option list stays null until its own request succeeds. showSelectPopWindow treats a
     * null or empty list as having nothing to choose.
     */
    List<TyreModel> BrandsList;
    List<TyreModel> WidthsList;
    List<TyreModel> FlatsList;
    List<TyreModel> SizesList;
    /**
     * Holds the target TextView and the option list of the most recently opened dialog. Only one
     * dialog selection is tracked at a time.
     */
    TextView textInput;
    List currContent;

    @Override
    public int setLayoutId() {
        return R.layout.doc_car_base_tyre;
    }

    @Override
    public void init() {
        // Listeners are attached before any request is sent. The responses can arrive in any
        // order, because onReqSuccess routes each one by URL and not by arrival order.
        registerListener();
        getBaseInfo();
        getBaseInfo("brand");
        getBaseInfo("width");
        getBaseInfo("flat");
        getBaseInfo("size");
    }

    /**
     * Always returns false; pushed data is ignored here.
     */
    @Override
    public boolean updateFragmentUI(Object data) {
        return false;
    }

    private void getBaseInfo() {
        // The car id is appended to the base URL. The response is cast to a list of CarTyreResult
        // in onReqSuccess.
        String url = HttpServerConfig.CAR_TYRE_INFO_URL + SPUtil.readSP("CAR_UUID");
        addHttpReqLoad(AppHttpMethod.GET, url, CarTyreResult.class);
    }

    private void getBaseInfo(String type) {
        // onReqSuccess compares against this same concatenation. A type string added here needs a
        // matching branch there, or its response falls through to the record branch.
        String url = HttpServerConfig.TYRE_BASE_INFO_URL + type;
        addHttpReqLoad(AppHttpMethod.GET, url, TyreModel.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object t) {
        if (whatUrl.equals(HttpServerConfig.TYRE_BASE_INFO_URL + "brand")) {
            BrandsList = (List<TyreModel>) t;
        } else if (whatUrl.equals(HttpServerConfig.TYRE_BASE_INFO_URL + "width")) {
            WidthsList = (List<TyreModel>) t;
        } else if (whatUrl.equals(HttpServerConfig.TYRE_BASE_INFO_URL + "flat")) {
            FlatsList = (List<TyreModel>) t;
        } else if (whatUrl.equals(HttpServerConfig.TYRE_BASE_INFO_URL + "size")) {
            SizesList = (List<TyreModel>) t;
        } else if (AppHttpMethod.PUT == httpMethod) {
            ToastUtil.showLong("保存成功");
        } else {
            tyreInfos = (List<CarTyreResult>) t;
            // Refills the grid each time the records load.
            initTextView();
        }
        return true;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
            // Only a real position is applied. The chosen element's toString() becomes the text,
            // and saveInfo then sends all five records, not only the changed one.
            if (pos != -1) {
                textInput.setText(currContent.get(pos).toString());
                saveInfo();
            }
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The permission check runs before any dialog opens. Without permission, only a
            // reminder dialog is shown.
            if (!UserSingle.getInstance().editCarInfoAble()) {//判断是否有编辑权限
                showRemaindDialog(-1, "您没有编辑权限");
                return;
            }
            // Each view id is matched to its attribute's option list and to itself as the target.
            // An id not listed here does nothing.
            switch (v.getId()) {
                case R.id.bakBrand:
                    showSelectPopWindow(BrandsList, bakBrand);
                    break;
                case R.id.bakWidth:
                    showSelectPopWindow(WidthsList, bakWidth);
                    break;
                case R.id.bakFlat:
                    showSelectPopWindow(FlatsList, bakFlat);
                    break;
                case R.id.bakSize:
                    showSelectPopWindow(SizesList, bakSize);
                    break;
                case R.id.leftFontBrand:
                    showSelectPopWindow(BrandsList, leftFontBrand);
                    break;
                case R.id.leftFontWidth:
                    showSelectPopWindow(WidthsList, leftFontWidth);
                    break;
                case R.id.leftFontFlat:
                    showSelectPopWindow(FlatsList, leftFontFlat);
                    break;
                case R.id.leftFontSize:
                    showSelectPopWindow(SizesList, leftFontSize);
                    break;
                case R.id.leftbackBrand:
                    showSelectPopWindow(BrandsList, leftbackBrand);
                    break;
                case R.id.leftbackWidth:
                    showSelectPopWindow(WidthsList, leftbackWidth);
                    break;
                case R.id.leftbackFlat:
                    showSelectPopWindow(FlatsList, leftbackFlat);
                    break;
                case R.id.leftbackSize:
                    showSelectPopWindow(SizesList, leftbackSize);
                    break;
                case R.id.rightFontBrand:
                    showSelectPopWindow(BrandsList, rightFontBrand);
                    break;
                case R.id.rightFontWidth:
                    showSelectPopWindow(WidthsList, rightFontWidth);
                    break;
                case R.id.rightFontFlat:
                    showSelectPopWindow(FlatsList, rightFontFlat);
                    break;
                case R.id.rightFontSize:
                    showSelectPopWindow(SizesList, rightFontSize);
                    break;
                case R.id.rightbackBrand:
                    showSelectPopWindow(BrandsList, rightbackBrand);
                    break;
                case R.id.rightbackWidth:
                    showSelectPopWindow(WidthsList, rightbackWidth);
                    break;
                case R.id.rightbackFlat:
                    showSelectPopWindow(FlatsList, rightbackFlat);
                    break;
                case R.id.rightbackSize:
                    showSelectPopWindow(SizesList, rightbackSize);
                    break;
            }
        }
    };

    private void showSelectPopWindow(List content, TextView textInput) {
        // Both fields are set before the dialog opens, because the item listener reads them when a
        // choice is made.
        this.textInput = textInput;
        currContent = content;
        if (null != content && content.size() > 0) {
            T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择品牌", content, itemClickListener);
        } else {
            ToastUtil.showLong("没有可选择的信息");
        }

    }

    private void registerListener() {
        // mUnbinder is null when the views were not bound. In that case no listeners are attached,
        // and the grid cannot be tapped.
        if (null == mUnbinder || null == clickListener)
            return;
        leftFontBrand.setOnClickListener(clickListener);
        rightFontBrand.setOnClickListener(clickListener);
        leftbackBrand.setOnClickListener(clickListener);
        rightbackBrand.setOnClickListener(clickListener);
        bakBrand.setOnClickListener(clickListener);
        leftFontWidth.setOnClickListener(clickListener);
        rightFontWidth.setOnClickListener(clickListener);
        leftbackWidth.setOnClickListener(clickListener);
        rightbackWidth.setOnClickListener(clickListener);
        bakWidth.setOnClickListener(clickListener);
        leftFontFlat.setOnClickListener(clickListener);
        rightFontFlat.setOnClickListener(clickListener);
        leftbackFlat.setOnClickListener(clickListener);
        rightbackFlat.setOnClickListener(clickListener);
        bakFlat.setOnClickListener(clickListener);
        leftFontSize.setOnClickListener(clickListener);
        rightFontSize.setOnClickListener(clickListener);
        leftbackSize.setOnClickListener(clickListener);
        rightbackSize.setOnClickListener(clickListener);
        bakSize.setOnClickListener(clickListener);
    }

    private void initTextView() {
        // Each record's prop selects its row. A prop that matches none of the four named positions
        // goes to the bak row. If two records map to the same row, the later one in the list wins.
        if (null != tyreInfos) {
            for (CarTyreResult tyre : tyreInfos) {
                if ("左前轮".equals(tyre.getProp())) {
                    leftFontBrand.setText(tyre.getBrandCode());
                    leftFontFlat.setText(tyre.getFlatCode());
                    leftFontSize.setText(tyre.getSizeCode());
                    leftFontWidth.setText(tyre.getWidthCode());
                } else if ("左后轮".equals(tyre.getProp())) {
                    leftbackBrand.setText(tyre.getBrandCode());
                    leftbackFlat.setText(tyre.getFlatCode());
                    leftbackSize.setText(tyre.getSizeCode());
                    leftbackWidth.setText(tyre.getWidthCode());
                } else if ("右前轮".equals(tyre.getProp())) {
                    rightFontBrand.setText(tyre.getBrandCode());
                    rightFontFlat.setText(tyre.getFlatCode());
                    rightFontSize.setText(tyre.getSizeCode());
                    rightFontWidth.setText(tyre.getWidthCode());
                } else if ("右后轮".equals(tyre.getProp())) {
                    rightbackBrand.setText(tyre.getBrandCode());
                    rightbackFlat.setText(tyre.getFlatCode());
                    rightbackSize.setText(tyre.getSizeCode());
                    rightbackWidth.setText(tyre.getWidthCode());
                } else {
                    bakBrand.setText(tyre.getBrandCode());
                    bakFlat.setText(tyre.getFlatCode());
                    bakSize.setText(tyre.getSizeCode());
                    bakWidth.setText(tyre.getWidthCode());
                }
            }
        }
    }

    /**
     * Without loaded records there is nothing to update, so no request is sent.
     */
    private void saveInfo() {
        if (null == tyreInfos) {
            return;
        }
        Map<String, Object> pform = new HashMap();
        // Reverses initTextView: each record takes the four codes from its own row. For example, a
        // record whose prop is the left-rear label gets the leftback texts and is stored under
        // "form2". If two records share a row, the later one replaces the earlier one under that
        // key.
        for (CarTyreResult tyre : tyreInfos) {
            if ("左前轮".equals(tyre.getProp())) {
                tyre.setBrandCode(leftFontBrand.getText().toString());
                tyre.setFlatCode(leftFontFlat.getText().toString());
                tyre.setSizeCode(leftFontSize.getText().toString());
                tyre.setWidthCode(leftFontWidth.getText().toString());
                pform.put("form1", tyre);
            } else if ("左后轮".equals(tyre.getProp())) {
                tyre.setBrandCode(leftbackBrand.getText().toString());
                tyre.setFlatCode(leftbackFlat.getText().toString());
                tyre.setSizeCode(leftbackSize.getText().toString());
                tyre.setWidthCode(leftbackWidth.getText().toString());
                pform.put("form2", tyre);
            } else if ("右前轮".equals(tyre.getProp())) {
                tyre.setBrandCode(rightFontBrand.getText().toString());
                tyre.setFlatCode(rightFontFlat.getText().toString());
                tyre.setSizeCode(rightFontSize.getText().toString());
                tyre.setWidthCode(rightFontWidth.getText().toString());
                pform.put("form3", tyre);
            } else if ("右后轮".equals(tyre.getProp())) {
                tyre.setBrandCode(rightbackBrand.getText().toString());
                tyre.setFlatCode(rightbackFlat.getText().toString());
                tyre.setSizeCode(rightbackSize.getText().toString());
                tyre.setWidthCode(rightbackWidth.getText().toString());
                pform.put("form4", tyre);
            } else {
                tyre.setBrandCode(bakBrand.getText().toString());
                tyre.setFlatCode(bakFlat.getText().toString());
                tyre.setSizeCode(bakSize.getText().toString());
                tyre.setWidthCode(bakWidth.getText().toString());
                pform.put("form5", tyre);
            }
        }
        saveBaseInfo(pform);
    }

    private void saveBaseInfo(Map map) {
        // Sent to the base URL with no car id appended. Its success reaches the PUT branch of
        // onReqSuccess, which shows the saved toast.
        addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.CAR_TYRE_INFO_URL, map, null);
    }
}
