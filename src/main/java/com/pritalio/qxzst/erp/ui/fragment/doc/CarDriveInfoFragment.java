/*
 * Shows and edits the driving-licence record of the car whose uuid is stored under "CAR_UUID". A
 * GET fills the text and image views. Every edit, made through a text dialog, a date picker, a VIN
 * dialog or a licence scan, immediately PUTs the whole form back. A PUT response with status 0
 * asks the user to confirm a merge in MergeFilesActivity. Status 1 switches "CAR_UUID" to another
 * car and reloads. Picture taps choose a source, show the image locally, upload it and reload. The
 * shared state is vlResult, imgType and confirmChangePlateNoVin.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.rec.CarBaseInfoResult;
import com.pritalio.qxzst.erp.model.rec.ChangeCarMegerResult;
import com.pritalio.qxzst.erp.model.rec.ChangeCarResult;
import com.pritalio.qxzst.erp.model.rec.VlResult;
import com.pritalio.qxzst.erp.model.rec.param.VlParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.order.VinInputDialog;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarDriveInfoFragment extends TabLazyFragment {

    /**
     * Starting from an empty record means saveInfo and the picture menu can read vlResult before
     * the first GET has answered.
     */
    private VlResult vlResult = new VlResult();
    /**
     * This request code marks the MergeFilesActivity result, so only that return triggers a reload
     * in onActivityResult.
     */
    private static final int REQUEST_CODE_CAR_MERGE = 1002;
    /**
     * The flag is sent with every save. It is reset to false on each click, and only the VIN
     * dialog callback sets it to true before saving.
     */
    private boolean confirmChangePlateNoVin=false;//是否修改plateNo、vin标识

    @Override
    public int setLayoutId() {
        return R.layout.doc_car_drive;
    }

    /**
     * init only starts the load; the views are filled later in onReqSuccess.
     */
    @Override
    public void init() {
        getDriveInfo();
    }

    /**
     * Every notification from the tab host triggers a fresh GET of the record.
     */
    @Override
    public boolean updateFragmentUI(Object notifyArg) {
        getDriveInfo();
        return false;
    }

    /**
     * The uuid is read from storage on each call, so after doCarMeger stores a new uuid, the next
     * load fetches that car.
     */
    private void getDriveInfo() {
        String url = HttpServerConfig.CAR_DRIVE_INFO_URL + SPUtil.readSP("CAR_UUID");

        addHttpReqLoad(AppHttpMethod.GET, url, VlResult.class);
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object result) {

        if (AppHttpMethod.PUT == httpMethod) {
            doCarMeger(result);
        } else {
            List<VlResult> list = (List<VlResult>) result;
            // An empty or null list keeps the previous vlResult, so initTextView shows the old
            // values again.
            if (list != null && list.size() > 0) {
                vlResult = list.get(0);
            }
            initTextView();
        }

        return true;
    }

    /**
     * Only the first element of the result list is used. Status 0 needs user confirmation of a
     * merge; status 1 means the server answered with another car's uuid, which replaces "CAR_UUID"
     * before reloading. Any other status does nothing.
     */
    private void doCarMeger(Object result) {
        List<ChangeCarMegerResult> errorList = (List<ChangeCarMegerResult>)result;
        if(errorList != null && errorList.size()>0){
            ChangeCarMegerResult megerResult = errorList.get(0);
            int status = megerResult.getStatus();
            String carUuid=megerResult.getCarUuid();
            String plateNo = megerResult.getPlateNo();
            if(status==0){
                doCarMergeDialog(megerResult);
            }else if(status==1){
                SPUtil.writeSP("CAR_UUID", carUuid);
                getDriveInfo();
            }
        }

    }

    /**
     * The server message is shown as the dialog content. Confirming opens MergeFilesActivity with
     * the new car at index 0 and the old car at index 1. Cancelling only closes the dialog.
     */
    private void doCarMergeDialog(ChangeCarMegerResult megerResult) {
        ChangeCarResult changeResult = megerResult.getResult();
        String msg = changeResult.getMsg();

        final List<CarBaseInfoResult> carBaseInfoResults = new ArrayList<>();
        carBaseInfoResults.add(changeResult.getNewCar());//新车

        carBaseInfoResults.add(changeResult.getOldCar());//旧车

        new MaterialDialog.Builder(getHoldingActivity())
                .content(msg)
                .positiveText("确定").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.setClass(getHoldingActivity(), MergeFilesActivity.class);
                        // The list is passed as a Serializable extra under "list". ArrayList is
                        // serializable, and the MergeFilesActivity reads the same key.
                        intent.putExtra("list", (Serializable) carBaseInfoResults);//新、旧车辆信息
                        startActivityForResult(intent, REQUEST_CODE_CAR_MERGE);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed merge does not reload, so the fields keep whatever was last shown.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode) {
                case REQUEST_CODE_CAR_MERGE:
                    getDriveInfo();
                    break;
            }
        }
    }

    /**
     * A missing or non-positive date leaves the view's previous text untouched, rather than
     * clearing it. Both images are loaded from the server by their stored names.
     */
    private void initTextView() {
        addValue.setText(vlResult.getAddr());
        ownerNameValue.setText(vlResult.getOwnerName());
        vlNoValue.setText(vlResult.getVlNo());
        vinValue.setText(vlResult.getVin());
        engineNoValue.setText(vlResult.getEngineNo());
        addValue.setText(vlResult.getAddr());

        Long checkTime = vlResult.getCheckTime();
        if (checkTime != null && checkTime > 0) {
            String date = DateUtil.formatDate(new Date(checkTime));
            checkTimeValue.setText(date);
        }
        Long registerTime = vlResult.getRegisterDate();
        if (registerTime != null && registerTime > 0) {
            String date = DateUtil.formatDate(new Date(registerTime));
            registerDateValue.setText(date);
        }
        ViewUtil.showCertFromServer(vlPicValue, vlResult.getVlPic());
        ViewUtil.showCertFromServer(vlPicBakValue, vlResult.getVlPicBak());
    }

    @BindView(R.id.addValue)
    TextView addValue;
    @BindView(R.id.ownerNameValue)
    TextView ownerNameValue;
    @BindView(R.id.vlNoValue)
    TextView vlNoValue;
    @BindView(R.id.vinValue)
    TextView vinValue;
    @BindView(R.id.engineNoValue)
    TextView engineNoValue;
    @BindView(R.id.checkTimeValue)
    TextView checkTimeValue;
    @BindView(R.id.registerDateValue)
    TextView registerDateValue;


    /**
     * One handler serves eight views. Without the edit permission, every tap only shows a warning,
     * and no dialog opens.
     */
    @OnClick({R.id.vinValue, R.id.engineNoValue, R.id.rl_registerDateValue,
            R.id.rl_checkTimeValue, R.id.lyt_addValue, R.id.lyt_vlNoValue, R.id.ll_vlPicBakValue,R.id.ll_vlPicValue})
    public void onClick(View view) {
        if (!UserSingle.getInstance().editCarInfoAble()) {
            showRemaindDialog(-1, "您没有编辑权限");
        } else {
            // The reset is needed so that a date or text save made after a VIN change is not sent
            // as another plate or VIN change.
            confirmChangePlateNoVin=false;//不需要修改vin ，vinNo;
            switch (view.getId()) {
                case R.id.lyt_vlNoValue:
                    setDriveLicenseData("行驶证号", "行驶证号", "输入行驶证号", vlNoValue);
                    break;

                case R.id.vinValue:
                    VinInputDialog vinInputDialog = new VinInputDialog(getHoldingActivity(), "", vinValue.getText().toString(), vinValue);
                    vinInputDialog.setCallBack(new CallBackInterface() {
                        @Override
                        public Object callBack(Object arg) {
                            // A null result means no VIN was chosen, so nothing is saved.
                            if(arg!=null){
                                String vin = (String) arg;
                                vinValue.setText(vin);
                                //需要修改vin，vinNo;
                                confirmChangePlateNoVin=true;
                                saveInfo();
                            }
                            return null;
                        }
                    });
                    vinInputDialog.show();
                    break;
                case R.id.engineNoValue:
                    setDriveLicenseData("发动机号", "发动机号", "输入发动机号", engineNoValue);
                    break;
                case R.id.rl_registerDateValue: {
                    DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The picker's month is zero-based, hence the plus one. The text is
                            // not zero-padded, and saveInfo later parses it with the "yyyy-MM-dd"
                            // pattern.
                            String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                            registerDateValue.setText(date);
                            saveInfo();
                        }
                    });
                }
                break;
                case R.id.rl_checkTimeValue: {
                    DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                            checkTimeValue.setText(date);
                            saveInfo();
                        }
                    });
                }


                break;
                case R.id.lyt_addValue:
                    setDriveLicenseData("住址", "住址", "输入住址", addValue);
                    break;

                case R.id.ll_vlPicValue:
                    frontPage(1,vlResult.getVlPic());//行驶证图
                    break;

                case R.id.ll_vlPicBakValue:
                    frontPage(2, vlResult.getVlPicBak());//行驶证副页图
                    break;
            }
        }
    }

    /**
     * The menu index means different actions per picture. For type 1: 0 view, 1 scan, 2 camera, 3
     * album. For type 2: 0 view, 1 camera, 2 album. Storing imgType first lets handlePic, which
     * runs when the chosen action returns, know which picture to replace.
     */
    private void frontPage(int imgType,String pic) {
        this.imgType = imgType;//记录点击的是那个图片
        List<String> strings = new ArrayList<>();
        if(imgType==1){
            strings.add("查看大图");
            strings.add("扫一扫");
            strings.add("拍照");
            strings.add("相册");
        }else {
            strings.add("查看大图");
            strings.add("拍照");
            strings.add("相册");
        }

        FileServerPathService fileServerPathService = new FileServerPathService();
        // The server URLs are built once from the current picture name and captured by the
        // listener below.
        final List<String> urls = fileServerPathService.getUrl(HttpServerConfig.load_cert,pic);

        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    // With no stored picture, "view" only shows a toast instead of opening the
                    // slider.
                    if (!TextUtils.isEmpty(pic)) {
                        ImageSliderDialog dialog = new ImageSliderDialog(getHoldingActivity(), urls, true, true);
                        dialog.setCallBack(new CallBackInterface() {
                            @Override
                            public Object callBack(Object arg) {
                                // Whatever the slider reports back, the handler only triggers a
                                // save of the current form.
                                saveInfo();
                                return null;
                            }
                        });

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        } else {
                            dialog.show();
                        }
                    } else {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.no_pics));
                    }
                }else if(position == 1){
                    if(CarDriveInfoFragment.this.imgType==1){
                        // Request code SAO_XSZ is the scan whose result doPhotoByAlbumCamera reads by
                        // index.
                        requestActivityResult(SAO_XSZ);
                    }else{
                        fetchImageFromCamera();
                    }

                }else if(position == 2){
                    // Because the scan entry exists only for type 1, index 2 is the camera for
                    // type 1 but the album for type 2.
                    if( CarDriveInfoFragment.this.imgType==1){
                        fetchImageFromCamera();
                    }else{
                        fetchImageFromAlbum();
                    }

                }else if(position == 3){
                    fetchImageFromAlbum();
                }
            }
        });
    }



    /**
     * The entered text replaces the view's text and is saved at once. An empty input changes
     * nothing and sends nothing. leftText is not used.
     */
    private void setDriveLicenseData(String title, String leftText, String hintText, final TextView tv) {
        new MaterialDialog.Builder(getHoldingActivity())
                .title(title)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(hintText, "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String view = String.valueOf(input);
                        if (!TextUtils.isEmpty(view)) {
                            tv.setText(view);
                            saveInfo();
                        }
                    }
                }).show();

    }

    /**
     * The request is built from the text on screen, not from vlResult, apart from the owner id,
     * with the uuid taken from storage. A blank date view leaves that date unset in the request.
     * The response is parsed as ChangeCarMegerResult and reaches doCarMeger through the PUT branch
     * of onReqSuccess.
     */
    private void saveInfo() {
        VlParam param = new VlParam();
        param.setOwnerId(vlResult.getOwnerId());
        param.setUuid(SPUtil.readSP("CAR_UUID"));
        param.setVlNo(vlNoValue.getText().toString());
        param.setVin(vinValue.getText().toString());
        param.setAddr(addValue.getText().toString());
        param.setEngineNo(engineNoValue.getText().toString());
        param.setConfirmChangePlateNoVin(confirmChangePlateNoVin);
        if (!TextUtils.isEmpty(registerDateValue.getText().toString())) {
            Date date = DateUtil.parseDate(registerDateValue.getText().toString(), "yyyy-MM-dd");
            param.setRegisterDate(date.getTime());
        }
        if (!TextUtils.isEmpty(checkTimeValue.getText().toString())) {
            Date date = DateUtil.parseDate(checkTimeValue.getText().toString(), "yyyy-MM-dd");
            param.setCheckTime(date.getTime());
        }

        //保存行驶证信息
        addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.CAR_DRIVE_INFO_URL, param, ChangeCarMegerResult.class);

    }


    @BindView(R.id.vlPicValue)
    ImageView vlPicValue;
    @BindView(R.id.vlPicBakValue)
    ImageView vlPicBakValue;

    //当前操作的图片：1 行驶证图，2 行驶证副页图
    private int imgType;

    /**
     * The images to send are read from the shared "imgList" entry, which handlePic fills just
     * before the call. A missing or empty list sends nothing. The pas tag, "vl1" or "vl2", goes
     * with the car uuid in each upload parameter. A success reloads the record, and a failure only
     * shows a toast.
     */
    private void uploadImg(String pas) {
        List<String> imgList = (List<String>) ErpMap.getValue("imgList");
        if (imgList != null && imgList.size() != 0) {
            FileServerPathService fileServerPathService = new FileServerPathService();
            List<FileUploadParam> options = fileServerPathService.getCertFileParam("car", pas, SPUtil.readSP("CAR_UUID") + "", imgList);

            HttpServerConfig httpServer = new HttpServerConfig();
            AppHttpUtil.sendFile(getHoldingActivity(), httpServer.load_cert, options, new HttpRequestInterface() {
                @Override
                public void onSuccess(String response) {
                    ToastUtil.showShort("图片上传成功");
                    getDriveInfo();
                }

                @Override
                public boolean onFile(int errorNo, String strMsg, String flag) {
                    ToastUtil.showShort("图片上传失败");
                    return false;
                }
            });
        }
    }

    /**
     * 如果要获取返回值，需要重写此方法
     *
     * @param requestCode 请求码
     * @param result      需要解析result并转换成相对应的类型
     */
    @Override
    protected void doPhotoByAlbumCamera(int requestCode, Object result) {

        // The scan result is a string array read by fixed index. Index 10 is the picture path, 8
        // the register date, 9 the check time, 3 the address, 7 the engine number and 6 the VIN.
        // An empty date keeps the date already shown.
        if (requestCode == SAO_XSZ) {
            String[] id = (String[]) result;

            if (id == null) {
                return;
            }
            picPath = id[10];

            String registerDateValueStr = id[8];
            if (!TextUtils.isEmpty(registerDateValueStr)) {
                registerDateValue.setText(registerDateValueStr);
            }
            String checkTimeValueStr = id[9];
            if (!TextUtils.isEmpty(checkTimeValueStr)) {
                checkTimeValue.setText(checkTimeValueStr);
            }
            vlResult.setAddr(id[3]);
            addValue.setText(vlResult.getAddr());
            engineNoValue.setText(id[7]);
            vinValue.setText(id[6]);
            // The stored owner id must hold a decimal integer, or Integer.parseInt throws here
            // before anything is sent.
            vlResult.setOwnerId(Integer.parseInt(SPUtil.readSP("OWNER_ID")));

            String url = HttpServerConfig.get_man_base + SPUtil.readSP("OWNER_ID");
            // The updated record is PUT to the owner endpoint without a loading indicator.
            // saveInfo then saves the filled-in licence fields.
            addHttpReqNoLoad(AppHttpMethod.PUT, url, vlResult, null);


            saveInfo();
        }
        //图片本地显示并且上传服务器
        handlePic();

    }

    /**
     * 图片本地显示并且上传服务器
     */
    private void handlePic() {
        // A null picPath skips everything. The single path is stored under "imgList" for
        // uploadImg. imgType picks the image view and tag: 1 uses the front view and "vl1", and 2
        // uses the back view and "vl2". Any other value stores the list but shows and uploads
        // nothing.
        if (picPath != null) {
            List<String> strings = new ArrayList<>();
            strings.add(picPath);
            ErpMap.putValue("imgList", strings);
            if (imgType == 1) {
                ViewUtil.showImg(vlPicValue, picPath);
                this.uploadImg("vl1");
            } else if (imgType == 2) {
                ViewUtil.showImg(vlPicBakValue, picPath);
                this.uploadImg("vl2");
            }
        }
    }
}
