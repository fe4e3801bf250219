/*
 * Shows and edits a vehicle owner's driving-licence record, keyed by the OWNER_ID value read from
 * SPUtil. getDriveInfo sends a GET whose reply reaches onReqSuccess, which keeps it in
 * ownerDriveResult and fills the views through initTextView; init and updateFragmentUI both reload
 * this way. Each edit dialog or date picker writes into a TextView and then calls saveInfo, which
 * rebuilds a whole OwnerDriveParam from the current view text and sends it with PUT, so the views
 * rather than ownerDriveResult decide what is saved. Licence photos come back through
 * doPhotoByAlbumCamera, where the front side also fills fields from the recognition result, and
 * handlePic then uploads the picture and reloads the record on success.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.rec.OwnerDriveResult;
import com.pritalio.qxzst.erp.model.rec.param.OwnerDriveParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManDriveInfoFragment extends TabLazyFragment {

    /**
     * Starts as an empty record, so before the first GET returns both picture getters are empty
     * and a photo tap goes straight to capture; onReqSuccess replaces it and doPhotoByAlbumCamera
     * edits it in place.
     */
    private OwnerDriveResult ownerDriveResult = new OwnerDriveResult();

    //driver info
    @BindView(R.id.addValue)
    TextView addValue;
    @BindView(R.id.birthdayValue)
    TextView birthdayValue;
    @BindView(R.id.cartCardImgback)
    ImageView cartCardImgback;
    @BindView(R.id.cartCardImgfont)
    ImageView cartCardImgfont;
    @BindView(R.id.dlAgeValue)
    TextView dlAgeValue;
    @BindView(R.id.dlExpireValue)
    TextView dlExpireValue;
    @BindView(R.id.dlModelValue)
    TextView dlModelValue;
    @BindView(R.id.dlNoValue)
    TextView dlNoValue;
    @BindView(R.id.dlTimeValue)
    TextView dlTimeValue;
    @BindView(R.id.ownerNameValue)
    TextView ownerNameValue;

    /**
     * Which licence side the next photo belongs to: 1 for the front, 2 for the back. It is set
     * before each capture is launched and read afterwards by handlePic to pick the image view and
     * upload tag; any other value makes handlePic show and upload nothing.
     */
    private int imgType;

    @Override
    public int setLayoutId() {
        return R.layout.doc_man_drive;
    }

    @Override
    public void init() {
        getDriveInfo();
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        getDriveInfo();
        return false;
    }

    /**
     * Every listed row first checks the edit permission, and without it only the prompt shows. The
     * three date rows share one pattern: the picker starts at today and the chosen date is written
     * as year-month-day with month + 1 because DatePicker months count from 0, so month index 0,
     * day 1 of year Y gives "Y-1-1", text that saveInfo later parses with the pattern yyyy-MM-dd.
     * The rl_dlAgeValue row is bound but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.lyt_addValue, R.id.lyt_birthdayValue, R.id.rl_dlNoValue, R.id.rl_dlAgeValue, R.id.rl_dlModelValue, R.id.rl_dlExpireValue, R.id.rl_dlTimeValue, R.id.ll_cartCardImgfont,
            R.id.ll_cartCardImgback})
    public void onClick(View view) {
        //没有编辑权限提示
        if (!UserSingle.getInstance().editCarOwnerInfoAble()) {
            showRemaindDialog(-1, "您没有编辑权限");
        } else {
            switch (view.getId()) {
                case R.id.lyt_addValue: //居住地址
                    setDriverLicenserData("输入地址", "输入输入地址", addValue, 1);
                    break;
                case R.id.lyt_birthdayValue: //出生日期
                    DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                    String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                                    birthdayValue.setText(time);
                                    saveInfo();
                                }
                            });
                    break;
                case R.id.rl_dlNoValue: //驾驶证号
                    setDriverLicenserData("驾驶证号", "输入驾驶证号", dlNoValue, 2);
                    break;
                case R.id.rl_dlModelValue: //准驾车型
                    setDriverLicenserData("准驾车型", "输入准驾车型", dlModelValue, 1);
                    break;
                case R.id.rl_dlTimeValue: //初次领证
                    DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                    String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                                    dlTimeValue.setText(time);
                                    saveInfo();
                                }
                            });
                    break;
                case R.id.rl_dlExpireValue: //驾照到期日
                    DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                    String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                                    dlExpireValue.setText(time);
                                    saveInfo();
                                }
                            });
                    break;
                // The front side goes through request code SAO_JSZ, which returns the recognised licence
                // fields along with the picture path. The back side only takes a photo.
                case R.id.ll_cartCardImgfont: //上传正面
                    // Once a front picture id is stored, the tap offers retake or view instead of
                    // capturing at once.
                    if (!TextUtils.isEmpty(ownerDriveResult.getDlPic())) {
                        frontPage(1, ownerDriveResult.getDlPic());
                    } else {
                        imgType = 1;
                        requestActivityResult(SAO_JSZ);
                    }
                    break;
                case R.id.ll_cartCardImgback: //上传反面
                    if (!TextUtils.isEmpty(ownerDriveResult.getDlPicBak())) {
                        frontPage(2, ownerDriveResult.getDlPicBak());
                    } else {
                        imgType = 2;
                        fetchImageFromCamera();
                    }
                    break;
            }
        }
    }


    /**
     * Offers two choices for a side that already has a picture. Choice 0 stores type in imgType
     * and retakes through the same route as a first capture: type 1 uses SAO_JSZ recognition, any
     * other type the plain camera. Any other choice opens an ImageSliderDialog over the URLs
     * FileServerPathService builds from load_cert and imgId, and its callback runs saveInfo.
     */
    private void frontPage(int type, String imgId) {
        List<String> button = new ArrayList<>();
        button.add("拍照");
        button.add("查看照片");
        FileServerPathService service = new FileServerPathService();
        List<String> bs = service.getUrl(HttpServerConfig.load_cert, imgId);
        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), button, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    imgType = type;
                    if (imgType == 1) {
                        requestActivityResult(SAO_JSZ);
                    } else {
                        fetchImageFromCamera();
                    }
                } else {
                    ImageSliderDialog dialog = new ImageSliderDialog(getHoldingActivity(),
                            bs, true, true);
                    dialog.setCallBack(new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            saveInfo();
                            return null;
                        }
                    });
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    } else {
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Opens a one-line input dialog whose keyboard depends on type: 1 for plain text, 2 for digits
     * with the decimal flag; any other type shows nothing. Empty input is ignored, so the TextView
     * keeps its old text and no save runs; non-empty input replaces the text and calls saveInfo.
     */
    private void setDriverLicenserData(String titleValue, String hintTextValue, TextView tv, int type) {
        if (type == 1) {
            new MaterialDialog.Builder(getHoldingActivity())
                    .title(titleValue)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input(hintTextValue, "", new MaterialDialog.InputCallback() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            if (!TextUtils.isEmpty(String.valueOf(input))) {
                                tv.setText("" + input);
                                saveInfo();
                            }
                        }
                    }).show();
        } else if (type == 2) { //驾驶证号
            new MaterialDialog.Builder(getHoldingActivity())
                    .title(titleValue)
                    .inputType(InputType.TYPE_CLASS_NUMBER
                            | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .input(hintTextValue, "", new MaterialDialog.InputCallback() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            if (!TextUtils.isEmpty(String.valueOf(input))) {
                                tv.setText("" + input);
                                saveInfo();
                            }
                        }
                    }).show();
        }
    }

    private void getDriveInfo() {
        // The owner id is appended directly to the endpoint path; saveInfo builds the same URL for
        // its PUT.
        String url = HttpServerConfig.get_man_drive + SPUtil.readSP("OWNER_ID");
        // The reply reaches onReqSuccess, where it is cast to OwnerDriveResult.
        addHttpReqLoad(AppHttpMethod.GET, url, new OwnerDriveResult());
    }

    /**
     * Copies the loaded record into the views. Dates are epoch milliseconds and are shown only
     * when non-null and above zero, so a missing date leaves whatever the view already showed;
     * licence age likewise updates only when present. Both image views load their server pictures
     * from the stored ids.
     */
    @SuppressLint("SetTextI18n")
    private void initTextView() {
        dlNoValue.setText(ownerDriveResult.getDlNo());
        addValue.setText(ownerDriveResult.getAddr());
        if (ownerDriveResult.getBirthday() != null && ownerDriveResult.getBirthday() > 0) {
            String date = DateUtil.formatDate(new Date(ownerDriveResult.getBirthday()));
            birthdayValue.setText(date);
        }
        ownerNameValue.setText(ownerDriveResult.getOwnerName());
        Long DlExpire = ownerDriveResult.getDlExpire();
        if (DlExpire != null && DlExpire > 0) {
            String date = DateUtil.formatDate(new Date(DlExpire));
            dlExpireValue.setText(date);
        }
        Long DlTime = ownerDriveResult.getDlTime();
        if (DlTime != null && DlTime > 0) {
            String date = DateUtil.formatDate(new Date(DlTime));
            dlTimeValue.setText(date);
        }
        if (ownerDriveResult.getDlAge() != null)
            dlAgeValue.setText("" + ownerDriveResult.getDlAge());

        dlModelValue.setText(ownerDriveResult.getDlModel());
        ViewUtil.showCertFromServer(cartCardImgfont, ownerDriveResult.getDlPic());
        ViewUtil.showCertFromServer(cartCardImgback, ownerDriveResult.getDlPicBak());
    }

    /**
     * Builds the PUT body from what the views currently show, not from ownerDriveResult, so every
     * edit path only has to update a TextView first. Integer.parseInt throws NumberFormatException
     * when the stored OWNER_ID is not an integer. Licence age, owner name and pictures are not set
     * on the parameter.
     */
    private void saveInfo() {
        OwnerDriveParam param = new OwnerDriveParam();
        param.setOwnerId(Integer.parseInt(SPUtil.readSP("OWNER_ID")));
        param.setDlNo(dlNoValue.getText().toString());
        param.setDlModel(dlModelValue.getText().toString());
        param.setAddr(addValue.getText().toString());
        // Each date is parsed back with yyyy-MM-dd and sent as epoch milliseconds; an empty view
        // leaves that field unset.
        if (!TextUtils.isEmpty(birthdayValue.getText().toString())) {
            Date date = DateUtil.parseDate(birthdayValue.getText().toString(), "yyyy-MM-dd");
            param.setBirthday(date.getTime());
        }
        if (!TextUtils.isEmpty(dlExpireValue.getText().toString())) {
            Date date = DateUtil.parseDate(dlExpireValue.getText().toString(), "yyyy-MM-dd");
            param.setDlExpire(date.getTime());
        }
        if (!TextUtils.isEmpty(dlTimeValue.getText().toString())) {
            Date date = DateUtil.parseDate(dlTimeValue.getText().toString(), "yyyy-MM-dd");
            param.setDlTime(date.getTime());
        }
        String url = HttpServerConfig.get_man_drive + SPUtil.readSP("OWNER_ID");
        addHttpReqLoad(AppHttpMethod.PUT, url, param, null);
    }

    /**
     * Dispatches on HTTP method alone: every GET reply here is taken as the licence record and
     * redraws the views, and every successful PUT shows the saved toast.
     */
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (AppHttpMethod.GET == httpMethod) {
            ownerDriveResult = (OwnerDriveResult) response;
            initTextView();
        } else if (AppHttpMethod.PUT == httpMethod) {
            ToastUtil.showLong("保存成功");
        }
        return true;
    }

    /**
     * Runs after a photo request returns. For SAO_JSZ the result is a String array whose entries
     * go to the views: index 0 the licence number, 3 the address, 4 the first-licence date, 5 the
     * licence class, 7 the expiry, 9 the birthday and 10 the picture path. These values are saved
     * through saveInfo at the end, while handlePic runs for every request code.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void doPhotoByAlbumCamera(int requestCode, Object result) {
        if (requestCode == SAO_JSZ) {
            String value[] = (String[]) result;
            if (value != null)
                picPath = value[10];
            dlNoValue.setText(value[0]);
            String date2 = value[4];
            if (!TextUtils.isEmpty(date2)) {
                dlTimeValue.setText(date2);
                // Licence age is a difference of calendar years only, so a licence first issued
                // late last year already counts as 1 early this year.
                Date date = DateUtil.parseDate(date2);
                Date date1 = new Date();
                int age = date1.getYear() - date.getYear();
                dlAgeValue.setText("" + age);
            } else {
                ToastUtil.showShort("初次领证日期识别失败");
            }
            date2 = value[7];
            if (!TextUtils.isEmpty(date2)) {
                // An expiry ending in 年 is a validity length in years: "6年" becomes 6 and is added
                // to the first-licence date shown, and nothing is set when that date is empty. Any
                // other expiry text is shown as given.
                if (date2.endsWith("年")) {
                    if (!TextUtils.isEmpty(dlTimeValue.getText().toString())) {
                        Date date = DateUtil.parseDate(dlTimeValue.getText().toString());
                        int year = Integer.parseInt(date2.replace("年", ""));
                        Date d = DateUtil.addYear(date, year);
                        date2 = DateUtil.formatDate(d);
                        dlExpireValue.setText(date2);
                    }
                } else {
                    dlExpireValue.setText(date2);
                }
            } else {
                ToastUtil.showShort("到期日识别失败");
            }
            //出生
            date2 = value[9];
            // Birthday and address are stored on ownerDriveResult and sent in a separate PUT to
            // the get_man_base endpoint. The birthday view is refreshed from the stored value, so
            // a failed recognition keeps the birthday already held.
            if (ownerDriveResult != null) {
                if (!TextUtils.isEmpty(date2)) {
                    ownerDriveResult.setBirthday(DateUtil.parseDate(date2).getTime());
                } else {
                    ToastUtil.showShort("出生日期识别失败");
                }
                ownerDriveResult.setAddr(value[3]);
                if (ownerDriveResult.getBirthday() != null && ownerDriveResult.getBirthday() > 0) {
                    String date = DateUtil.formatDate(new Date(ownerDriveResult.getBirthday()));
                    birthdayValue.setText(date);
                }
                addValue.setText(value[3]);
                ownerDriveResult.setOwnerId(Integer.parseInt(SPUtil.readSP("OWNER_ID")));
                String url = HttpServerConfig.get_man_base + SPUtil.readSP("OWNER_ID");
                addHttpReqNoLoad(AppHttpMethod.PUT, url, ownerDriveResult, null);
            }
            //准驾车型
            dlModelValue.setText(value[5]);
            // Runs after all views above are filled, so the drive-endpoint PUT carries the
            // recognised values.
            saveInfo();
        }
        handlePic();
    }

    /**
     * Needs picPath from the capture; when it is null nothing is shown or uploaded. The path is
     * stored as a one-element list under imgList in ErpMap, which uploadImg reads back. Front
     * pictures go to cartCardImgfont with tag dl1, back pictures to cartCardImgback with dl2.
     */
    private void handlePic() {
        if (picPath != null) {
            List<String> imgList = new ArrayList<>();
            imgList.add(picPath);
            ErpMap.putValue("imgList", imgList);
            if (imgType == 1) {
                ViewUtil.showImg(cartCardImgfont, picPath);
                uploadImg("dl1");
            } else if (imgType == 2) {
                ViewUtil.showImg(cartCardImgback, picPath);
                uploadImg("dl2");
            }
        }
    }

    /**
     * Sends the listed images to load_cert with the file parameters FileServerPathService builds
     * for an owner certificate from the tag and OWNER_ID. A missing or empty imgList stops before
     * any request. On success the record is fetched again, bringing back the new picture ids so
     * later taps open the retake-or-view menu; on failure only a toast appears.
     */
    private void uploadImg(String type) {
        List<String> imgList = (List<String>) ErpMap.getValue("imgList");
        if (imgList == null || imgList.size() == 0) return;
        FileServerPathService service = new FileServerPathService();
        List<FileUploadParam> files = service.getCertFileParam("owner", type, SPUtil.readSP("OWNER_ID") + "", imgList);
        AppHttpUtil.sendFile(getHoldingActivity(), HttpServerConfig.load_cert, files, new HttpRequestInterface() {
            @Override
            public void onSuccess(String response) {
                ToastUtil.showShort("图片上传成功");
                getDriveInfo();
            }

            @Override
            public boolean onFile(int code, String desc, String response) {
                ToastUtil.showShort("图片上传失败");
                return false;
            }
        });
    }
}
