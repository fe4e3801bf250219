/*
 * Shows and edits one car's base record, identified by the uuid stored under CAR_UUID. init wires
 * the plate boxes and GETs the record, and onReqSuccess keeps it in carInfoResult and fills the
 * views. Each edit (plate, VIN, model, buy date, mileage, battery) changes carInfoResult in place
 * and PUTs the whole object. A VIN edit first looks up the model by VIN and saves after that
 * reply. A PUT reply with status 0 opens a merge prompt. A reply with status 1 stores the new
 * plate and uuid, signals the host handler and reloads.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.model.rec.CarBaseInfoResult;
import com.pritalio.qxzst.erp.model.rec.CarInfoResult;
import com.pritalio.qxzst.erp.model.rec.CarModelResult;
import com.pritalio.qxzst.erp.model.rec.ChangeCarMegerResult;
import com.pritalio.qxzst.erp.model.rec.ChangeCarResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.PlateInputService;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.order.VinInputDialog;
import com.pritalio.qxzst.erp.ui.fragment.models.ModelsSelectTabActivity;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CarBaseInfoFragment extends TabLazyFragment {
  private static final int REQUEST_CODE_MODEL = 1001; // 车型
  private static final int REQUEST_CODE_CAR_MERGE = 1002;// 车辆合并
  @BindView(R.id.carManagerValue)
  TextView carManagerValue;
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
  @BindView(R.id.vinValue)
  TextView vinValue;
  @BindView(R.id.tv_mileageValue)
  TextView tv_mileageValue;
  @BindView(R.id.buyTimeValue)
  TextView buyTimeValue;
  @BindView(R.id.batteryNameValue)
  TextView batteryNameValue;
  @BindView(R.id.modelNameValue)
  TextView modelNameValue;
  @BindView(R.id.txt_price)
  TextView mTxtPrice;
  /**
   * Set only by the Handler constructor; when present, doShowData sends it an empty message with
   * what 0 before each reload.
   */
  private Handler mHandler;
  /**
   * The seven plate character boxes, filled by initPlateNo before PlateInputService and
   * ViewUtil.showPlateNo receive the array.
   */
  TextView[] plateNoValue = new TextView[7];
  /**
   * This field and the next six hold the latest model choice, from the model picker or the VIN
   * lookup, and are copied into carInfoResult before the save.
   */
  private String modelName;
  private String brandName;
  private String searialName;
  private Integer brandId;
  private Integer serialId;
  private Integer modelId;
  private BigDecimal price;
  /**
   * Null until the first GET succeeds and replaced on each reload; every editor mutates this same
   * object, and saveBaseInfo sends all of it, not just the changed field.
   */
  private CarInfoResult carInfoResult;
  /**
   * Called by PlateInputService when plate input ends. Null or empty input, or input before the
   * car is loaded, is ignored; otherwise the confirm flag is reset to false before saving.
   */
  private CallBackInterface inputEnd = new CallBackInterface() {
    @Override
    public Object callBack(Object obj) {
      if (obj != null && carInfoResult != null) {
        String plateNo = (String) obj;
        if (!TextUtils.isEmpty(plateNo)) {
          carInfoResult.setPlateNo(plateNo);
          carInfoResult.setConfirmChangePlateNoVin(false);
          saveBaseInfo();
        }
      }
      return null;
    }
  };


  public CarBaseInfoFragment() {
  }

  /**
   * A fragment recreated by the system is built through the no-arg constructor, so mHandler is
   * then null and no host message is sent.
   */
  @SuppressLint("ValidFragment")
  public CarBaseInfoFragment(Handler handler) {
    this.mHandler = handler;
  }

  @Override
  public int setLayoutId() {
    return R.layout.doc_car_base;
  }

  @Override
  public void init() {
    initPlateNo();
    getBaseInfo();
  }

  @Override
  public boolean updateFragmentUI(Object obj) {

    return false;
  }

  /**
   * Puts the seven bound boxes into plateNoValue in display order, then hands them, the province
   * box and inputEnd to PlateInputService.
   */
  private void initPlateNo() {
    plateNoValue[0] = plateNoValue0;
    plateNoValue[1] = plateNoValue1;
    plateNoValue[2] = plateNoValue2;
    plateNoValue[3] = plateNoValue3;
    plateNoValue[4] = plateNoValue4;
    plateNoValue[5] = plateNoValue5;
    plateNoValue[6] = plateNoValue6;
    PlateInputService plateService = new PlateInputService(plateNativeValue, plateNoValue, inputEnd);
    plateService.init();
  }

  /**
   * The first character goes to plateNativeValue and the rest go one per box, at most seven. An
   * 8-character plate fills every box, and extra characters are dropped. Boxes past the end are
   * cleared. An empty plate throws in substring(0, 1).
   */
  private void setPlateNo(String plateNo) {
    ViewUtil.showPlateNo(plateNativeValue, plateNoValue, plateNo);
  }

  @OnClick({R.id.lyt_carModel, R.id.rl_buyTimeValue, R.id.rl_mileageValue, R.id.rl_batteryNameValue, R.id.vinValue})
  public void onClick(View view) {
    // 编辑权限
    if (!UserSingle.getInstance().editCarInfoAble()) {
      // Without edit permission, no editor opens for any of these rows. Nor does one before the
      // car is loaded.
      showRemaindDialog(-1, "您没有编辑权限");
    } else if (carInfoResult != null) {
      switch (view.getId()) {
        // A confirmed VIN is set with the confirm flag cleared, but it is not saved here:
        // fetchModelByVin's reply reaches doModelByVin, which saves whether or not a model was
        // found.
        case R.id.vinValue:
          /**车架号*/
          VinInputDialog vinDialog = new VinInputDialog(mActivity, "", vinValue.getText().toString(), vinValue);
          vinDialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
              if (obj != null) {
                String vin = (String) obj;
                carInfoResult.setVin(vin);
                carInfoResult.setConfirmChangePlateNoVin(false);
                fetchModelByVin(vin);
              }
              return null;
            }
          });
          vinDialog.show();
          break;

        case R.id.lyt_carModel:

          // The picker's result arrives in onActivityResult with REQUEST_CODE_MODEL and is applied
          // by doModelSelect.
          Intent intent = new Intent(mActivity, ModelsSelectTabActivity.class);
          startActivityForResult(intent, REQUEST_CODE_MODEL);
          break;

        case R.id.rl_batteryNameValue:
          KeyBoardUtils.hideSysInput(getActivity(), view);
          String[] accumulatorArray = ResourceUtils.getArray(R.array.accumulatorArray);
          showSelectPopWindow(accumulatorArray);
          break;
        case R.id.rl_buyTimeValue:
          DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(),
                  new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                      // DatePicker months are zero-based and no zero padding is added, so month
                      // index 2 and day 5 build a string ending in -3-5.
                      String time = (year + "-" + (month + 1) + "-" + dayOfMonth);
                      long timeL = DateUtil.getLongtime(time, "yyyy-MM-dd");
                      long curTime = System.currentTimeMillis();
                      // A date parsed as later than now is refused with a toast and nothing
                      // changes; otherwise the text, buyTime and the save are all updated.
                      if (curTime >= timeL) {
                        buyTimeValue.setText(time);
                        carInfoResult.setBuyTime(timeL);
                        saveBaseInfo();
                      } else {
                        ToastUtil.showShort("购买时间应小于当前时间");
                      }
                    }
                  });
          break;
        case R.id.rl_mileageValue:
          // The dialog allows decimal input; the field shows exactly what was typed, with no KM
          // suffix, until the next reload.
          new MaterialDialog.Builder(getHoldingActivity())
                  .title("里程")
                  .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                  .input("请输入里程", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                      try {
                        // Empty input does nothing; text that BigDecimal cannot parse lands in the
                        // catch and shows a format toast.
                        if (!TextUtils.isEmpty(String.valueOf(input))) {
                          String mileage = String.valueOf(input);
                          // intValue drops the fraction, so 1234.9 is stored as 1234.
                          int mileageValue = new BigDecimal(mileage).intValue();
                          tv_mileageValue.setText(mileage);
                          carInfoResult.setMileage(mileageValue);
                          saveBaseInfo();
                        }
                      } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShort("里程格式不正确");
                      }
                    }
                  }).show();
          break;

      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK counts: a model result needs data, while a merge result ignores data and just
    // reloads.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_CODE_MODEL) {
        if (data != null) {
          doModelSelect(data);
        }
      } else if (requestCode == REQUEST_CODE_CAR_MERGE) {
        doShowData();
      }
    }
  }

  /**
   * Expects CAR_MODELS to hold brand, series and model at indices 0, 1 and 2; fewer entries throw.
   * Missing ids become 0, the displayed name and the price come from the model entry, and the
   * choice is saved at once.
   */
  private void doModelSelect(Intent data) {
    @SuppressWarnings("unchecked")
    List<CarTypePojo> carTypeList = (List<CarTypePojo>) data.getSerializableExtra("CAR_MODELS");
    modelNameValue.setText(carTypeList.get(2).getName());
    brandId = carTypeList.get(0).getId();
    serialId = carTypeList.get(1).getId();
    modelId = carTypeList.get(2).getId();
    brandName = carTypeList.get(0).getName();
    searialName = carTypeList.get(1).getName();
    modelName = carTypeList.get(2).getName();
    price = carTypeList.get(2).getPrice();
    if (brandId == null) {
      brandId = 0;
    }
    if (serialId == null) {
      serialId = 0;
    }
    if (modelId == null) {
      modelId = 0;
    }
    carInfoResult.setSerialId(serialId);
    carInfoResult.setModelId(modelId);
    carInfoResult.setBrandId(brandId);
    carInfoResult.setModelName(modelName);
    carInfoResult.setBrandName(brandName);
    carInfoResult.setSerialName(searialName);
    carInfoResult.setPrice(price);
    saveBaseInfo();
  }

  /**
   * 电瓶类型
   *
   * @param content
   */
  private void showSelectPopWindow(String[] content) {
    // An empty array opens no dialog.
    if (content.length > 0) {
      T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择电瓶" , Arrays.asList(content),
              new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  // position indexes the same resource array that built the list, so the chosen
                  // text is re-read from it.
                  if (position != -1) {
                    String[] accumulatorArray = ResourceUtils.getArray(R.array.accumulatorArray);
                    batteryNameValue.setText(accumulatorArray[position]);
                    carInfoResult.setBatteryName(batteryNameValue.getText().toString());
                    carInfoResult.setBatteryId(carInfoResult.getBatteryId());
                    saveBaseInfo();
                  }
                }
              });
    }
  }

  private void getBaseInfo() {
    // The uuid is read from storage on every call, so after a merge changes CAR_UUID the reload
    // fetches the new car.
    String url = HttpServerConfig.CAR_BASE_INFO_URL + SPUtil.readSP("CAR_UUID");
    addHttpReqLoad(AppHttpMethod.GET, url, new CarInfoResult());
  }

  private void fetchModelByVin(String vin) {
    // The VIN is appended to the URL as is; onReqSuccess routes the reply to doModelByVin.
    addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.MODEL_BY_VIN + vin, CarModelResult.class);
  }

  /**
   * Runs after each successful GET, and getPrice() must be non-null here. Mileage gets a KM
   * suffix. Buy time is shown only when it is positive; otherwise the previous text stays.
   */
  private void initTextView() {
    ErpMap.putValue("carImgs", carInfoResult.getPic());
    // 品牌、车型
    modelNameValue.setText(carInfoResult.getModelName());
    // 里程
    tv_mileageValue.setText(carInfoResult.getMileage() + "KM");
    // 电瓶类型
    batteryNameValue.setText(carInfoResult.getBatteryName());
    // 车牌号
    setPlateNo(carInfoResult.getPlateNo());
    // 价格
    mTxtPrice.setText(""+ ViewUtil.yuanToMillionyuan(carInfoResult.getPrice().doubleValue()));

    // 购买时间
    if (carInfoResult.getBuyTime() != null && carInfoResult.getBuyTime() > 0) {
      String date = DateUtil.formatDate(new Date(carInfoResult.getBuyTime()));
      buyTimeValue.setText(date);
    }
    vinValue.setText(carInfoResult.getVin());
    // 客户经理
    carManagerValue.setText(carInfoResult.getEmpName());
  }

  private void saveBaseInfo() {
    // The uuid is re-read before each PUT, so the save targets the car currently stored, which can
    // change after a status 1 reply.
    carInfoResult.setUuid(SPUtil.readSP("CAR_UUID"));
    addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.CAR_BASE_INFO_URL, carInfoResult, ChangeCarMegerResult.class);
  }

  /**
   * Routes by URL prefix. A PUT to the base info URL is a save reply, and any other request under
   * that prefix is the GET of the record. MODEL_BY_VIN replies go to doModelByVin. Returns true
   * for every reply.
   */
  @Override
  public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
    if (whatUrl.startsWith(HttpServerConfig.CAR_BASE_INFO_URL)) {
      if (AppHttpMethod.PUT == httpMethod) {
        doCarMeger(response);
      } else {
        carInfoResult = (CarInfoResult) response;
        initTextView();
      }
    } else if (whatUrl.startsWith(HttpServerConfig.MODEL_BY_VIN)) {
      doModelByVin((List<CarModelResult>) response);
    }
    return true;
  }

  private void doModelByVin(List<CarModelResult> response) {
    List<CarModelResult> list = response;
    // Only the first match is used, and of its ids only the brand id is taken; series and model
    // ids are sent as 0.
    if (list != null && list.size() > 0) {
      CarModelResult item = list.get(0);
      modelNameValue.setText(item.getModelName());
      brandId = item.getBrandId();
      serialId = 0;
      modelId = 0;
      brandName = item.getBrandName();
      searialName = item.getSerialName();
      modelName = item.getModelName();
      price = item.getPrice();

      carInfoResult.setSerialId(serialId);
      carInfoResult.setModelId(modelId);
      carInfoResult.setBrandId(brandId);
      carInfoResult.setModelName(modelName);
      carInfoResult.setBrandName(brandName);
      carInfoResult.setSerialName(searialName);
      carInfoResult.setPrice(price);
    }
    // The save runs even when there is no match, so the new VIN is still stored.
    saveBaseInfo();
  }

  private void doCarMeger(Object response) {
    List<ChangeCarMegerResult> list = (List<ChangeCarMegerResult>) response;
    // An empty or null reply, or a status other than 0 or 1, changes nothing.
    if (list != null && list.size() > 0) {
      ChangeCarMegerResult result = list.get(0);
      int status = result.getStatus();
      String carUuid = result.getCarUuid();
      String plateNo = result.getPlateNo();
      if (status == 0) { // 车辆修改异常
        doCarMergeDialog(result);
      } else if (status == 1) {
        // Plate and uuid are stored before doShowData, whose getBaseInfo reads CAR_UUID for the
        // reload.
        SPUtil.writeSP("PLATE_NO", plateNo);
        SPUtil.writeSP("CAR_UUID", carUuid);  //修改正常
        setPlateNo(plateNo);
        doShowData();
      }
    }
  }

  /**
   * 合并车辆信息弹框
   *
   * @param result
   */
  private void doCarMergeDialog(ChangeCarMegerResult result) {
    // The merge screen gets the new car first and the old car second under the extra list.
    // Confirming opens it for REQUEST_CODE_CAR_MERGE, whose RESULT_OK triggers a reload.
    // Cancelling reloads at once.
    ChangeCarResult carResult = result.getResult();
    String msg = carResult.getMsg();
    final List<CarBaseInfoResult> resultList = new ArrayList<>();
    resultList.add(carResult.getNewCar());
    resultList.add(carResult.getOldCar());
    new MaterialDialog.Builder(getHoldingActivity())
            .content(msg)
            .positiveText("确定")
            .negativeText("取消")
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Intent intent = new Intent();
                intent.setClass(getHoldingActivity(), MergeFilesActivity.class);
                intent.putExtra("list", (Serializable) resultList);
                startActivityForResult(intent, REQUEST_CODE_CAR_MERGE);
              }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
        doShowData();
      }
    }).show();
  }

  /**
   * Signals the host, if any, then re-fetches the record, which repaints the views through
   * onReqSuccess.
   */
  private void doShowData() {
    if (mHandler != null) {
      mHandler.sendEmptyMessage(0);
    }
    getBaseInfo();
  }
}
