/*
 * Shows the signed-in employee's personal profile and saves each edit back to the server. initView
 * reads the cached employee record and issues a GET for it; onReqSuccess keeps the result and
 * fills the text views and avatar. Each edit dialog writes the new value into its text view and
 * then calls savePersonPrefile. That method rebuilds the whole record from all the text views and
 * sends it with PUT, so the views hold the edit state. The avatar row offers gallery, camera or a
 * viewer, and a picked photo is uploaded in doTakePhoto, separately from the PUT.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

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
import com.jph.takephoto.model.TImage;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.me.EmpPriParam;
import com.pritalio.qxzst.erp.model.me.EmpPriResult;
import com.pritalio.qxzst.erp.model.rec.SpEmpResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.IDCard;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人资料
 */
public class T3PersonProfileFragment extends ToolBarFragment {
    @Override
    public int setLayoutId() {
        return R.layout.t3_personal_profile;
    }
    @BindView(R.id.txt_Name_Phone)
    TextView txt_Name_Phone;
    @BindView(R.id.txt_Name)
    TextView txt_Name;
    @BindView(R.id.txt_sex)
    TextView txt_sex;
    @BindView(R.id.txt_IDCard)
    TextView txt_IDCard;
    @BindView(R.id.txt_birth)
    TextView txt_birth;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.img_head)
    ImageView img_head;

    /**
     * Cached employee record from the user singleton. Its employee id keys both the GET and the
     * PUT URLs.
     */
    private SpEmpResult empResult;
    /**
     * Last profile returned by the GET. It stays null until that request succeeds, which the
     * avatar viewer checks.
     */
    private EmpPriResult mEmpPriResult;

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        setMiddleTitle("个人资料");

        empResult = UserSingle.getInstance().getSpEmpResult();

        fetchPersonData();
    }

    private void fetchPersonData() {
        // The response is parsed as EmpPriResult and delivered to onReqSuccess with method GET.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.EMP_EMPS + "/" + empResult.getEmpId(), new EmpPriResult());
    }

    @OnClick({R.id.lyt_Name, R.id.lyt_sex, R.id.lyt_IDCard, R.id.lyt_birth, R.id.lyt_address, R.id.lyt_headImg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyt_Name:
                changePersonProfile("姓名", "输入姓名", txt_Name, 1);
                break;
            case R.id.lyt_sex:
                changePersonProfile("性别", "输入性别", txt_sex, 1);
                break;
            case R.id.lyt_IDCard:
                new MaterialDialog.Builder(getHoldingActivity())
                        .title("身份证号")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input("请输入身份证号", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                String cardStr = String.valueOf(input);
                                // Empty input is ignored. Other input is shown and saved only if
                                // IDCard.validateCard accepts it; otherwise a format-error toast
                                // appears and nothing is saved.
                                if (!TextUtils.isEmpty(cardStr)) {
                                    if (IDCard.validateCard(cardStr)) {
                                        txt_IDCard.setText(cardStr);
                                        savePersonPrefile();
                                    } else {
                                        ToastUtil.showLong("身份证号格式不对");
                                    }
                                }
                            }
                        }).show();
                break;
            case R.id.lyt_birth:
                // The picker opens on today's date, not on the stored birthday.
                DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker month is zero-based, so year 1990, month 4, day 7 becomes
                        // 1990-5-7. savePersonPrefile later parses this text with the pattern
                        // yyyy-MM-dd.
                        String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                        txt_birth.setText(time);
                        savePersonPrefile();
                    }
                });
                break;
            case R.id.lyt_address:
                changePersonProfile("详细地址", "输入详细地址", txt_address, 1);
                break;
            case R.id.lyt_headImg:
                doImage();
                break;
        }
    }

    private void doImage() {
        List<String> list = new ArrayList<>();
        list.add("相册");
        list.add("拍照");
        list.add("查看");
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of list: 0 opens the gallery, 1 the camera, and 2
                // views the current avatar.
                switch (position) {
                    case 0:
                        onPickFromGallery();
                        break;
                    case 1:
                        onPickFromCapture();
                        break;
                    case 2:
                        // Viewing needs the GET result and a non-empty avatar id. Without them a
                        // no-picture toast is shown instead.
                        if( mEmpPriResult == null || TextUtils.isEmpty(mEmpPriResult.getAvatarId())){
                            ToastUtil.showShort(ResourceUtils.getString(R.string.no_pics));
                            break;
                        }
                        FileServerPathService sp = new FileServerPathService();
                        // Turns the avatar id into a list of image URLs on the image server for
                        // the slider dialog.
                        List<String> list=sp.getUrl(HttpServerConfig.load_img,mEmpPriResult.getAvatarId());
                        ImageSliderDialog dlg = new ImageSliderDialog(getHoldingActivity(),list, false);
                        dlg.setCallBack(new CallBackInterface() {
                            @Override
                            public Object callBack(Object param) {
                                return null;
                            }
                        });
                        dlg.show();
                        break;
                }
            }
        });
    }

    /**
     * Type 1 opens a plain text input, type 2 a decimal number input, and any other value shows
     * nothing. Every caller here passes 1. Empty input changes nothing. Non-empty text goes into v
     * before the save, so the PUT carries the new value.
     */
    private void changePersonProfile(String titleValue, String hintTextValue, final TextView v, int type) {
        if (type == 1) {
            new MaterialDialog.Builder(getHoldingActivity())
                    .title(titleValue)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input(hintTextValue, "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            String str = String.valueOf(input);
                            if (!TextUtils.isEmpty(str)) {
                                v.setText(str);
                                savePersonPrefile();
                            }
                        }
                    }).show();
        } else if (type == 2) {
            new MaterialDialog.Builder(getHoldingActivity())
                    .title(titleValue)
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .input(hintTextValue, "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            String str = String.valueOf(input);
                            if (!TextUtils.isEmpty(str)) {
                                v.setText(str);
                                savePersonPrefile();
                            }
                        }
                    }).show();
        }
    }

    /**
     * Builds the EmpPriParam from the current text views rather than from mEmpPriResult, so each
     * edit resends every field.
     */
    private void savePersonPrefile() {
        EmpPriParam param = new EmpPriParam();
        param.setId(empResult.getEmpId());
        param.setName(txt_Name.getText().toString());
        param.setIdNo(txt_IDCard.getText().toString());
        param.setNativePlace(txt_address.getText().toString());
        String str = txt_sex.getText().toString();
        // Gender text 男 maps to 0 and 女 maps to 1. Anything else, including empty text, is sent as
        // 0.
        String gender = "0";
        if ("男".equals(str)) {
            gender = "0";
        } else if ("女".equals(str)) {
            gender = "1";
        }
        param.setGender(gender);
        // The birthday is sent only when its text is non-empty, as epoch milliseconds from
        // DateUtil.parseDate.
        if (!TextUtils.isEmpty(txt_birth.getText().toString())) {
            Date date = DateUtil.parseDate(txt_birth.getText().toString(), "yyyy-MM-dd");
            param.setBirthday(date.getTime());
        }
        // Uses the same URL as the GET. onReqSuccess tells the two apart by method and shows a
        // saved toast on PUT.
        addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.EMP_EMPS + "/" + empResult.getEmpId(), param, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matches by URL prefix, so any EMP_EMPS sub-path is handled here. The method returns true
        // in every case.
        if (whatUrl.startsWith(HttpServerConfig.EMP_EMPS)) {
            if (httpMethod == AppHttpMethod.GET) {
                mEmpPriResult = (EmpPriResult) response;
                initViewData(mEmpPriResult);
            } else if (httpMethod == AppHttpMethod.PUT) {
                ToastUtil.showLong("保存成功");
            }
        }

        return true;

    }

    private void initViewData(EmpPriResult empPriResult) {

        ViewUtil.showImgFromServer(img_head, empPriResult.getAvatarId());
        txt_Name_Phone.setText(empPriResult.getMobile());
        txt_Name.setText(empPriResult.getName());

        //性别0男1女
        String gender = "";
        // Gender 0 shows 男, 1 shows 女, and anything else shows blank. savePersonPrefile maps these
        // back.
        if ("0".equals(empPriResult.getGender())) {
            gender = "男";
        } else if ("1".equals(empPriResult.getGender())) {
            gender = "女";
        }
        txt_sex.setText(gender);

        txt_IDCard.setText(empPriResult.getIdNo());
        // A null birthday shows as empty, so a later save leaves the birthday out.
        txt_birth.setText(empPriResult.getBirthday() == null ? "" : DateUtil.getDateTime(empPriResult.getBirthday(), "yyyy-MM-dd"));
        txt_address.setText(empPriResult.getNativePlace());
    }

    @Override
    public void doTakePhoto(ArrayList<TImage> images) {
        // The superclass handles the images first. A null or empty list then ends the method here.
        super.doTakePhoto(images);
        if (images==null||images.size()<=0){
            return;
        }
        // Only the first image's original path is used.
        final String pic = images.get(0).getOriginalPath();
        FileServerPathService service = new FileServerPathService();
        // Uploads the photo to the emp record's avatar field, keyed by employee id.
        List<FileUploadParam> files = service.getFileParam(
                "emp", "avatar",
                "" + UserSingle.getInstance().getSpEmpResult().getEmpId(), pic);
        AppHttpUtil.sendFile(getHoldingActivity(), HttpServerConfig.load_img, files, new HttpRequestInterface() {
            @Override
            public void onSuccess(String response) {
                // On success the cached employee's avatar id becomes the local path.
                ToastUtil.showShort("图片上传成功");
                //头像
                UserSingle.getInstance().getSpEmpResult().setAvatarId(pic);
            }

            @Override
            public boolean onFile(int code, String message, String response) {
                ToastUtil.showShort("图片上传失败");
                return false;
            }
        });
        // The preview is set after sendFile returns, whichever callback later runs.
        ViewUtil.showImg(img_head, pic);
    }
}
