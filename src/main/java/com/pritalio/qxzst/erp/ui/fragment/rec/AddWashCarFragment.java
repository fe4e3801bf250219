/*
 * Builds a form that adds a car to the wash queue. The plate is typed into a province view and
 * seven character boxes, and a finished plate or a recognition scan triggers a plate lookup whose
 * result fills in the owner name, phone, owner type and model. Every request's response arrives in
 * onReqSuccess or onReqFailure, which dispatch on the request URL. Model data lives either in
 * selectedCarMode (brand, series and model by index) or, after a VIN lookup, in the separate
 * brand, serial and model fields, and createParam prefers the list when it is non-empty.
 * Submitting validates the form and posts the queue entry; on a 400 conflict the user can keep the
 * stored owner or overwrite it, and the entry is then resubmitted.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.BDLocationCache;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.model.rec.CarModelResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveResult;
import com.pritalio.qxzst.erp.model.rec.SpCustSourceResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOwnerWashingParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.PlateInputService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.CarOwnerAlertDialog;
import com.pritalio.qxzst.erp.ui.dialog.MergeCarDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.models.ModelsSelectTabActivity;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

// 新增洗车排队
public class AddWashCarFragment extends ToolBarFragment {
    /**
     * Request code for the model picker opened from carModelDialogLayout; onActivityResult reads
     * only results that carry it.
     */
    private static final int REQUEST_CODE = 1001;
    @BindView(R.id.plateNativeValue)
    TextView plateNativeValue;
    @BindView(R.id.plateNoValue0)
    TextView plateNoValue0;
    @BindView(R.id.plateNoValue1)
    TextView plateNoValue1;
    @BindView(R.id.plateNoValue2)
    TextView plateNoValue2;
    @BindView(R.id.plateNoValue3)
    TextView plateNoValue3;
    @BindView(R.id.plateNoValue4)
    TextView plateNoValue4;
    @BindView(R.id.plateNoValue5)
    TextView plateNoValue5;
    @BindView(R.id.plateNoValue6)
    TextView plateNoValue6;
    @BindView(R.id.customPhone)
    TextView customPhone;
    @BindView(R.id.carModel)
    TextView carModel;
    @BindView(R.id.customName)
    TextView customName;
    @BindView(R.id.rg_vehicle_type)
    RadioGroup mRgVehicleType;
    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rb_personal)
    RadioButton mRbPersonal;
    @BindView(R.id.txt_company_owner_name)
    TextView mTxtCompantOwnerName;
    @BindView(R.id.txt_company_owner_phone)
    TextView mTxtCompantOwnerPhone;
    @BindView(R.id.customSource)
    TextView customSource;
    @BindView(R.id.customSourceLayout)
    ViewGroup customSourceLayout;

    /**
     * These ids are the fallback that createParam uses when selectedCarMode is null or empty. They
     * stay -1 until a VIN lookup sets the brand from its result and the series and model to 0.
     */
    private Integer brandId = -1;//品牌id
    private Integer serialId = -1;//车系id
    private Integer modelId = -1;//车型id
    /**
     * Filled in init from the seven bound boxes in order; getPlateNo joins them after the province
     * text.
     */
    private TextView[] plateNoValue = new TextView[7];
    private BigDecimal price;
    private String brandName;
    private String serialName;
    private String modelName;
    /**
     * 1 means company and 0 means personal. It is set by the radio group, by a loaded car record
     * and by the "old owner" choice, and it is sent as is.
     */
    private Integer company = 0;
    /**
     * This is only set in the conflict dialog before a resubmit, so after one choice it keeps that
     * value for every later submit.
     */
    private Integer coverInfo = 0;//覆盖车主信息 0否 1是
    /**
     * Handed to PlateInputService as its callback. Whenever it is invoked it ignores its argument
     * and searches by the plate shown at that moment.
     */
    private CallBackInterface inputEnd = new CallBackInterface() {
        @Override
        public Object callBack(Object obj) {
            searchCarByNo();
            return null;
        }
    };
    /**
     * Holds brand, series and model at indexes 0, 1 and 2, and createParam reads all three indexes
     * whenever the list is non-empty.
     */
    private List<CarTypePojo> selectedCarMode;
    /**
     * The last plate-search response. selectCar is only assigned when exactly one car matched.
     */
    List<ReceiveCarResult> receiveCarResults;
    ReceiveCarResult selectCar;

    @Override
    public int setLayoutId() {
        return R.layout.rec_wash_car_add_queen_dialog;
    }

    /**
     * The boxes are put into the array before PlateInputService is built, because the service
     * receives the array itself. After that, init seeds the province from the cached location,
     * loads the customer sources and wires the radio group.
     */
    @Override
    public void init() {
        setMiddleTitle("新增排队");
        plateNoValue[0] = plateNoValue0;
        plateNoValue[1] = plateNoValue1;
        plateNoValue[2] = plateNoValue2;
        plateNoValue[3] = plateNoValue3;
        plateNoValue[4] = plateNoValue4;
        plateNoValue[5] = plateNoValue5;
        plateNoValue[6] = plateNoValue6;
        PlateInputService plateService = new PlateInputService(plateNativeValue, plateNoValue, inputEnd);
        plateService.init();
        plateNativeValue.setText(BDLocationCache.getProv());

        getCustsource();
        setCheckChangeListener();
    }

    private void setCheckChangeListener() {
        mRgVehicleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                String strName = "车主姓名";
                String strPhone = "车主电话";
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_company://单位
                        company = 1;
                        strName = "单位名称";
                        strPhone = "单位电话";
                        break;
                    case R.id.rb_personal://个人
                        company = 0;
                        break;
                    // With no button checked, company keeps its previous value and only the labels
                    // go back to the personal wording.
                    default:
                        strName = "车主姓名";
                        strPhone = "车主电话";
                        break;
                }
                mTxtCompantOwnerName.setText(strName);
                mTxtCompantOwnerPhone.setText(strPhone);
            }
        });
    }

    /**
     * Starts as Constans.ERROR_VIN and goes back to it whenever the form is cleared. Every submit
     * sends it as the vin.
     */
    String carVin = Constans.ERROR_VIN;

    private void getCustsource() {
        // The response is stored in custSources by the custsource branch of onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.custsource, SpCustSourceResult.class);
    }

    private void fetchModelByVin(String vin) {
        // The VIN is appended directly to the path, and the response is handled by the
        // MODEL_BY_VIN branch of onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.MODEL_BY_VIN + vin, CarModelResult.class);
    }

    private void searchCarByNo() {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // The plate is read from the views at call time, so a scan must write its plate into the
        // views before this search runs.
        params.put("plateNo", getPlateNo());
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.GETCAR_BYNO, params, ReceiveCarResult.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns a list of CarTypePojo in which index 2 is the model whose name is
        // shown. It replaces any VIN-derived data, because createParam prefers this list.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            selectedCarMode = (List<CarTypePojo>) data.getSerializableExtra("CAR_MODELS");
            carModel.setText(selectedCarMode.get(2).getName());
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // URLs are tested in this order: the custsource prefix, the exact queue URL, then the two
        // other prefixes. Every URL returns true, including one that matches no branch.
        if (whatUrl.startsWith(HttpServerConfig.custsource)) {
            handleCustomSource(response);
        } else if (HttpServerConfig.get_washing_queen.equals(whatUrl)) {
            leftIn(new WashCarFragment());
        } else if (whatUrl.startsWith(HttpServerConfig.MODEL_BY_VIN)) {
            List<CarModelResult> list = (List<CarModelResult>) response;
            if (list != null && list.size() > 0) {
                CarModelResult item = list.get(0);
                // Clearing the list makes createParam use these fields instead. Only the first
                // result is used; its names and price are kept, while the series and model ids
                // become 0.
                selectedCarMode = null;
                brandId = item.getBrandId();
                serialId = 0;
                modelId = 0;
                brandName = item.getBrandName();
                serialName = item.getSerialName();
                modelName = item.getModelName();
                price = item.getPrice();
                carModel.setText(item.getModelName());
            }
        } else if (whatUrl.startsWith(HttpServerConfig.GETCAR_BYNO)) {
            receiveCarResults = (List<ReceiveCarResult>) response;
            // One match fills the form directly and several open the merge dialog. A null or empty
            // list clears name, phone, model and VIN but leaves the plate boxes as typed.
            if (receiveCarResults != null && receiveCarResults.size() == 1) {
                selectCar = receiveCarResults.get(0);
                fillTextViewByCar(selectCar);
            } else if (receiveCarResults != null && receiveCarResults.size() > 1) {
                handleReceiveCarResults();
            } else {
                fillTextViewByCar(null);
            }
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        boolean result = false;
        // Only failures on the queue URL get special handling, and only for codes 400 and 408.
        if (whatUrl.startsWith(HttpServerConfig.get_washing_queen)) {
            if (code == 400) {
                // On 400 the body is parsed as a list of ReceiveResult, and its first item is the
                // owner already on record. The method returns right after this block, so
                // super.onReqFailure is skipped for every 400, and false is returned when the list
                // is empty.
                List<ReceiveResult> list = JSON.parseArray(response, ReceiveResult.class);
                if (list != null && list.size() > 0) {
                    result = true;
                    final ReceiveResult result1 = list.get(0);
                    final CarOwnerAlertDialog dlg = new CarOwnerAlertDialog(getHoldingActivity(), message, customName.getText().toString());
                    dlg.setCallBack(new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            if (obj != null) {
                                Integer id = (Integer) obj;
                                if (id != null) {
                                    // "Old owner" restores the stored name, phone and company with
                                    // coverInfo 0 and then resubmits. txt_msg keeps the typed data
                                    // and resubmits with coverInfo 1. Any other id does nothing.
                                    if (R.id.btn_old_owner == id) {
                                        coverInfo = 0;
                                        customName.setText(result1.getName());
                                        customPhone.setText(result1.getMobile());
                                        company = result1.getCompany();
                                        confirmAdd();
                                    } else if (R.id.txt_msg == id) {
                                        coverInfo = 1;
                                        confirmAdd();
                                    }
                                }
                            }
                            return null;
                        }
                    });
                    dlg.show();
                }
                return result;
            } else if (code == 408) {
                // After the toast, the code falls through to the base class, whose result is
                // returned.
                ToastUtils.showShort(message);
            }
        }
        result = super.onReqFailure(httpMethod, whatUrl, code, message, response);
        return result;
    }

    private List<SpCustSourceResult> custSources;

    private void handleCustomSource(Object response) {
        // Read by showSelectPopWindow, and null until this response arrives.
        custSources = (List<SpCustSourceResult>) response;
    }

    /**
     * Resets the model selection and then fills the form from one car record. It is used for
     * search results, merge-dialog picks and scans that produce partly filled records.
     */
    private void fillTextViewByCar(ReceiveCarResult car) {
        selectedCarMode = null;
        if (car == null) {
            // A null car clears VIN, name, phone and model but keeps the plate boxes, the company
            // choice and the radio buttons.
            carVin = Constans.ERROR_VIN;
            customName.setText("");
            customPhone.setText("");
            carModel.setText("");
        } else {
            // 车牌号
            carVin = car.getVin();
            String carNoValue = car.getPlateNo();
            // The plate must be non-empty. The first character goes to the province view and the
            // rest go one per box. For example, "京A12345" puts "京" in the province view and "A"
            // through "5" in boxes 0 to 5. Boxes with no character are cleared, and characters
            // past the seventh box are dropped.
            ViewUtil.showPlateNo(plateNativeValue, plateNoValue, carNoValue);

            customName.setText(car.getName());
            customPhone.setText(car.getMobile());
            carModel.setText(car.getModelLabel());
            String strName = "车主姓名";
            String strPhone = "车主电话";
            // A null company, or a value other than 0 or 1, leaves company and the radio buttons
            // unchanged, yet the labels still revert to the personal wording.
            if (car.getCompany()!=null){
                if (car.getCompany().intValue() ==0) {
                    company = 0;
                     strName = "车主姓名";
                     strPhone = "车主电话";
                    mRbPersonal.setChecked(true);
                }else if (car.getCompany().intValue() ==1) {
                    company = 1;
                    strName = "单位名称";
                    strPhone = "单位电话";
                    mRbCompany.setChecked(true);
                }
            }
            mTxtCompantOwnerName.setText(strName);
            mTxtCompantOwnerPhone.setText(strPhone);
            // Builds three entries that hold only the record's brand, series and model ids. Names
            // and price stay unset on them, so createParam sends whatever CarTypePojo holds by
            // default.
            if (selectedCarMode == null) {
                selectedCarMode = new ArrayList<>();
                CarTypePojo carTypePojo = new CarTypePojo();
                carTypePojo.setId(car.getBrandId());
                selectedCarMode.add(carTypePojo);
                CarTypePojo carTypePojo1 = new CarTypePojo();
                carTypePojo1.setId(car.getSerialId());
                selectedCarMode.add(carTypePojo1);
                CarTypePojo carTypePojo2 = new CarTypePojo();
                carTypePojo2.setId(car.getModelId());
                selectedCarMode.add(carTypePojo2);
            } else {
                selectedCarMode.clear();
                CarTypePojo carTypePojo = new CarTypePojo();
                carTypePojo.setId(car.getBrandId());
                selectedCarMode.add(carTypePojo);
                CarTypePojo carTypePojo1 = new CarTypePojo();
                carTypePojo1.setId(car.getSerialId());
                selectedCarMode.add(carTypePojo1);
                CarTypePojo carTypePojo2 = new CarTypePojo();
                carTypePojo2.setId(car.getModelId());
                selectedCarMode.add(carTypePojo2);
            }
            // For example, a licence scan sets a VIN but no model label, so the model is looked up
            // by VIN. That response later clears this list, and submitting then uses the named
            // fields.
            if (TextUtils.isEmpty(car.getModelLabel()) && !TextUtils.isEmpty(car.getVin())) {
                fetchModelByVin(car.getVin());
            }
        }
        // The chosen customer source survives loading another car, so it is shown again here.
        if (selectSources != null) {
            customSource.setText(selectSources.getName());
        }
    }

    private void handleReceiveCarResults() {
        // The dialog lists every match, and the record the user picks is passed to
        // fillTextViewByCar. selectCar is not updated on this path.
        MergeCarDialog dlg = new MergeCarDialog(getHoldingActivity(), receiveCarResults);
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    ReceiveCarResult carResult = (ReceiveCarResult) obj;
                    fillTextViewByCar(carResult);
                }
                return null;
            }
        });
        dlg.show();
    }

    @OnClick({R.id.saoCarButton, R.id.confirmButton, R.id.customSourceLayout, R.id.carModelDialogLayout})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.carModelDialogLayout:
                // The picked model comes back through onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(mActivity, ModelsSelectTabActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.confirmButton:
                confirmAdd();
                break;
            case R.id.customSourceLayout:
                // The keyboard is hidden first so that it does not sit over the source list.
                KeyBoardUtils.hideSysInput(getActivity(), view);
                showSelectPopWindow();
                break;
            case R.id.saoCarButton:
                // The order of this list matters, because clickListener maps position 0 to plate
                // recognition.
                T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择识别类型", Arrays.asList(new String[]{"车牌号识别", "行驶证识别"}), clickListener);

                break;
        }

    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is plate recognition and maps to request code SAO_PLATENO. Any other
            // position is licence recognition and maps to SAO_XSZ. Both are handled in
            // doPhotoByAlbumCamera.
            if (position == 0) {
                requestActivityResult(SAO_PLATENO);
            } else {
                requestActivityResult(SAO_XSZ);
            }
        }
    };

    @Override
    protected void doPhotoByAlbumCamera(int requestCode, Object result) {
        super.doPhotoByAlbumCamera(requestCode, result);
        // SAO_PLATENO returns the plate as a string. The form is reset to that plate alone and the
        // car is then searched by plate. SAO_XSZ returns a string array with plate at index 0, name at
        // 2 and VIN at 6. No plate search follows, only the VIN model lookup inside
        // fillTextViewByCar.
        if (requestCode == SAO_PLATENO) {
            ReceiveCarResult recCarResult = new ReceiveCarResult();
            recCarResult.setPlateNo(result.toString());
            // The form is filled first so that the plate views already hold the scanned plate when
            // searchCarByNo reads them.
            fillTextViewByCar(recCarResult);
            searchCarByNo();
        } else if (requestCode == SAO_XSZ) {
            // Needs an array of at least seven entries, because index 6 is read.
            String[] value = (String[]) result;
            ReceiveCarResult recCarResult = new ReceiveCarResult();
            recCarResult.setPlateNo(value[0]);
            recCarResult.setName(value[2]);
            recCarResult.setVin(value[6]);
            fillTextViewByCar(recCarResult);
        }
    }

    // 显示选择框
    private void showSelectPopWindow() {
        // When the sources have not loaded yet, or the list is empty, a toast is shown instead of
        // the list.
        if (custSources != null && custSources.size() > 0) {
            T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "客户来源", custSources, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    customSource.setText(custSources.get(position).getName());
                    // The choice is kept in selectSources, sent as the source id and shown again
                    // by fillTextViewByCar.
                    selectSources = custSources.get(position);
                }
            });
        } else {
            ToastUtil.showLong("没有可选择的客户来源");
        }
    }

    private SpCustSourceResult selectSources;

    /**
     * Used by the confirm button and by both conflict-dialog choices. The parameter is rebuilt
     * from the current views each time, so the values set by the dialog are included.
     */
    private void confirmAdd() {
        SpOwnerWashingParam param = createParam();
        if (checkParam(param)) {
            addCarQueen(param);
        }
    }

    private void addCarQueen(SpOwnerWashingParam param) {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.get_washing_queen, param, ReceiveResult.class);
    }

    // 生成参数
    private SpOwnerWashingParam createParam() {
        SpOwnerWashingParam param = new SpOwnerWashingParam();
        param.setPlateNo(getPlateNo());
        param.setName(customName.getText().toString());
        param.setMobile(customPhone.getText().toString());
        param.setCompany(company);
        param.setCoverInfo(coverInfo);
        if (selectSources != null) {
            param.setSource(selectSources.getId());
        }
        param.setVin(carVin);
        // This path is taken after the picker or a plate lookup. Names come from each entry and
        // the price from index 2. These writes also replace the -1 fallback ids.
        if (selectedCarMode != null && selectedCarMode.size() > 0) {
            brandId = selectedCarMode.get(0).getId();
            serialId = selectedCarMode.get(1).getId();
            modelId = selectedCarMode.get(2).getId();
            // For example, a record with a null brandId sends 0 as the brand.
            if (brandId == null)
                brandId = 0;
            if (serialId == null)
                serialId = 0;
            if (modelId == null)
                modelId = 0;
            param.setBrandId(brandId);
            param.setSerialId(serialId);
            param.setModelId(modelId);
            param.setBrandName(selectedCarMode.get(0).getName());
            param.setSerialName(selectedCarMode.get(1).getName());
            param.setModelName(selectedCarMode.get(2).getName());
            param.setPrice(selectedCarMode.get(2).getPrice());
        } else {
            // This path is taken after a VIN lookup or when no model was ever chosen. In the
            // second case the ids are sent as -1 and the names and price as null.
            param.setBrandId(brandId);
            param.setSerialId(serialId);
            param.setModelId(modelId);
            param.setBrandName(brandName);
            param.setSerialName(serialName);
            param.setModelName(modelName);
            param.setPrice(price);
        }

        return param;
    }

    /**
     * Joins the province text with the seven boxes in order, and empty boxes add nothing. For
     * example, "京" plus "A12345" plus an empty seventh box gives "京A12345", seven characters.
     */
    private String getPlateNo() {
        String carNoValue = plateNativeValue.getText().toString();
        for (int i = 0; i < plateNoValue.length; i++) {
            carNoValue += plateNoValue[i].getText().toString();
        }
        return carNoValue;
    }

    // 检查参数
    private boolean checkParam(SpOwnerWashingParam param) {
        boolean result = false;
        // Plates of 7 or 8 characters pass; 8 means the seventh box is filled too. The checks then
        // run in order, and the first failure shows its toast and returns false: model text, name,
        // mobile, then mobile format through CheckInfoUtils.
        if (!TextUtils.isEmpty(param.getPlateNo()) && param.getPlateNo().length() <= 8 && param.getPlateNo().length() >= 7) {
            // This tests the displayed model text, not the ids, so a record with ids but no label
            // fails here until the VIN lookup fills the text.
            if (TextUtils.isEmpty(carModel.getText().toString())) {
                ToastUtil.showLong("请选择车型");
            } else if (TextUtils.isEmpty(param.getName())) {
                ToastUtil.showLong("请输入客户姓名");
            } else if (TextUtils.isEmpty(param.getMobile())) {
                ToastUtil.showLong("请输入手机号");
            } else {
                if (!TextUtils.isEmpty(param.getMobile())) {
                    boolean isPhone = CheckInfoUtils.isMobileNo(param.getMobile());
                    if (isPhone) {
                        result = true;
                    } else {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.phone_check_error));
                    }
                } else {
                    result = true;
                }
            }
        } else {
            ToastUtil.showLong("请输入车牌号");
        }
        return result;
    }
}
