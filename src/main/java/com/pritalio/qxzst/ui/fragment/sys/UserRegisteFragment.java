/*
 * Collects a company registration: name, legal person, company type, a business-licence photo and
 * one or more shops with their photos. Adding a shop first passes validateInput and opens the
 * shop-type picker. Photo results arrive in onActivityResult, where addingShopPhoto decides
 * whether the path becomes licensePath or goes into the "shopParam" entry of ErpMap. The next
 * button builds a SpRegisterParam, stores it in ErpMap and opens a confirm dialog wired to
 * submitCallback. The upload methods take their ids from registerResult, and onUploadsFinished
 * reports success only once both upload flags are true.
 */
package com.pritalio.qxzst.ui.fragment.sys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.sys.param.MobileCodeParam;
import com.pritalio.qxzst.erp.model.sys.param.RegisterResult;
import com.pritalio.qxzst.erp.model.sys.param.SpRegisterParam;
import com.pritalio.qxzst.erp.model.sys.param.SpShopRegisterParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.ui.adapter.ShopListAdapter;
import com.pritalio.qxzst.ui.dialog.common.PhotoPickDialog;
import com.pritalio.qxzst.ui.dialog.sys.AddShopDialog;
import com.pritalio.qxzst.ui.dialog.sys.RegisterConfirmDialog;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户注册信息填写页
 */
public class UserRegisteFragment extends ContainerHeadFragment {

    @ViewInject(R.id.bottomLayout)
    TextView nextButton;
    @ViewInject(R.id.comName)
    TextView comNameView;
    @ViewInject(R.id.comPersonName)
    TextView comPersonView;
    @ViewInject(R.id.comType)
    TextView comTypeView;
    @ViewInject(R.id.step1)
    TextView step1View; // 企业信息注册
    @ViewInject(R.id.step2)
    TextView step2View; // 门店注册
    @ViewInject(R.id.step3)
    TextView step3View; // 注册确认
    @ViewInject(R.id.shopList)
    ListView shopListView;
    @ViewInject(R.id.CertPhoto)
    ImageView certPhotoView;

    /**
     * Lists the shops held in shopParams.
     */
    ShopListAdapter shopAdapter;

    /**
     * 营业执照图片路径
     */
    String licensePath;

    /**
     * 添加图片标识 false为添加营业执照，true为添加门店照片
     */
    boolean addingShopPhoto;

    /**
     * Position of the shop whose photos upload next. It indexes registerParam's shop list and
     * registerResult's shop ids in parallel, so both must follow the same order.
     */
    int shopIndex;
    /**
     * This flag and certUploaded must both be true before onUploadsFinished reports success.
     */
    boolean shopsUploaded;
    boolean certUploaded;

    /**
     * Set by the next-button click from buildRegisterParam, and null if any check failed.
     */
    SpRegisterParam registerParam;
    /**
     * Read by uploadLicense for spId and by uploadShopPhotos for the shop ids.
     */
    RegisterResult registerResult;
    /**
     * An empty list blocks buildRegisterParam, and the employee counts in it decide the company
     * type.
     */
    List<SpShopRegisterParam> shopParams = new ArrayList<>();

    /**
     * Starts at -1 and is copied into the register parameter unchanged by buildRegisterParam.
     */
    int serviceFlag = -1;

    private AdapterView.OnItemClickListener comTypeClickListener = new ComTypeClickListener(this);
    private AdapterView.OnItemClickListener shopTypeClickListener = new ShopTypeClickListener(this);

    CallBackInterface photoCallback = new PhotoCallback(this);
    /**
     * Given to the photo picker when a licence photo is requested.
     */
    CallBackInterface certCallback = new CertCallback(this);
    /**
     * Given to the confirmation dialog opened by the next button.
     */
    CallBackInterface submitCallback = new SubmitCallback(this);

    /**
     * Passed to AddShopDialog each time a shop photo is added.
     */
    Handler handler = new ShopHandler(this);

    /**
     * 步骤
     *
     * @param currentStep 当前步骤
     */
    private void highlightStep(TextView currentStep) {
        // Marking is cumulative: step 2 also marks step 1, and step 3 marks all three. No branch
        // clears a label, so a step stays marked once reached, and a view that is none of the
        // three changes nothing.
        if (step1View.equals(currentStep)) {
            step1View.setBackground(ResourceUtils.getDrawable(R.drawable.register_step));
        } else if (step2View.equals(currentStep)) {
            step1View.setBackground(ResourceUtils.getDrawable(R.drawable.register_step));
            step2View.setBackground(ResourceUtils.getDrawable(R.drawable.register_step));
        } else if (step3View.equals(currentStep)) {
            step1View.setBackground(ResourceUtils.getDrawable(R.drawable.register_step));
            step2View.setBackground(ResourceUtils.getDrawable(R.drawable.register_step));
            step3View.setBackground(ResourceUtils.getDrawable(R.drawable.register_step));
        }
    }

    private void submitMobileCode(MobileCodeParam param) {
        showLoading();
        HttpClient.request(HttpRequest.HttpMethod.POST, requestKeys.mobileCodeUrl, param, new MobileCodeCallback(this));
    }

    /**
     * Shows loading and posts to registerUrl, with the answer going to RegisterCallback.
     */
    void submitRegister(SpRegisterParam param) {
        showLoading();
        HttpClient.request(HttpRequest.HttpMethod.POST, requestKeys.registerUrl, param, new RegisterCallback(this));
    }

    private void uploadShopPics(List<FileUploadParam> list) {
        // The files go to shopPicUrl under the "imageList" field.
        HttpClient.uploadFiles("imageList", list, new ShopUploadCallback(this), requestKeys.shopPicUrl);
    }

    private void setCompanyType(SpRegisterParam param) {
        // Sums employees over every added shop and maps the total to a type. Up to 10 gives 0, 11
        // to 20 gives 1, and above 20 gives 2. For example, shops of 4 and 7 employees total 11,
        // which gives type 1.
        int totalEmployee = 0;
        for (SpShopRegisterParam shopParam : shopParams) {
            totalEmployee += shopParam.getEmpNum();
        }

        int type;
        if (totalEmployee <= 10) {
            type = 0;
        } else if (totalEmployee <= 20) {
            type = 1;
        } else {
            type = 2;
        }
        param.setType(type);
    }

    /**
     * 基础验证
     */
    private boolean validateInput() {
        // Checks the three company fields in order and shows a dialog only for the first empty
        // one. The licence and shops are not required here, so a shop can be added before either
        // exists.
        boolean result = false;
        if (TextUtils.isEmpty(comNameView.getText().toString())) {
            showDialog(-1, "输入公司名称");
        } else if (TextUtils.isEmpty(comPersonView.getText().toString())) {
            showDialog(-1, "输入公司法人代表");
        } else if (TextUtils.isEmpty(comTypeView.getText().toString())) {
            showDialog(-1, "输入公司类型");
        } else {
            result = true;
        }
        return result;
    }

    final void uploadLicense() {
        FileServerPathService builder = new FileServerPathService();
        List<String> list = new ArrayList<>();
        // The list holds the single licence path, and registerResult must already be set because
        // its spId names the upload target.
        list.add(licensePath);

        List<FileUploadParam> params = builder.getCertFileParam("sp", "license", "" + registerResult.getSpId(), list);
        showLoading();
        HttpClient.uploadFiles("certList", params, new CertUploadCallback(this), requestKeys.certUploadUrl);
    }

    final void uploadShopPhotos() {
        FileServerPathService builder = new FileServerPathService();
        // shopIndex must lie within both registerParam's shop list and registerResult's shop ids,
        // because the same index picks the photos and the shop id.
        List<String> list = registerParam.getList().get(shopIndex).getPicList();

        List<FileUploadParam> params = builder.getFileParam("sp_shop", "pic", "" + registerResult.getShopIds().get(shopIndex), list);
        uploadShopPics(params);
    }

    /**
     * 当照片和门店都上传结束后，显示注册成功
     */
    final void onUploadsFinished() {
        // Does nothing until both flags are true; only then does it hide loading, show the message
        // and switch to UserLoginFragment.
        if (shopsUploaded && certUploaded) {
            dismissLoading();
            showDialog(-1, "注册成功,审核结果会短信通知您");
            leftIn(new UserLoginFragment());
        }
    }

    private SpRegisterParam buildRegisterParam() {
        // Checks run in order and stop at the first failure, which shows a dialog and returns
        // null, so callers treat null as staying on the form. The type sent comes from
        // setCompanyType's employee total, not from comTypeView's text.
        SpRegisterParam param = null;
        if (TextUtils.isEmpty(comNameView.getText().toString())) {
            showDialog(-1, "请填写公司名称");
        } else if (TextUtils.isEmpty(comPersonView.getText().toString())) {
            showDialog(-1, "请填写法人代表");
        } else if (TextUtils.isEmpty(comTypeView.getText().toString())) {
            showDialog(-1, "请填写公司类型");
        } else if (TextUtils.isEmpty(licensePath)) {
            showDialog(-1, "请添加营业执照");
        } else if (shopParams.size() == 0) {
            showDialog(-1, "请添加门店");
        } else {
            param = new SpRegisterParam();
            param.setName(comNameView.getText().toString());
            param.setContactPerson(comPersonView.getText().toString());
            param.setServiceFlag(serviceFlag);
            setCompanyType(param);
            param.setList(shopParams);
        }
        return param;
    }

    /**
     * 显示公司类型对话框
     */
    private void showComTypeDialog() {
        showCoveImageView();
        String[] items = ResourceUtils.getArray(R.array.ComTypeArray);
        new BrandPickerDialog(comTypeClickListener, items, "公司类型").show(rootView);
    }

    /**
     * 显示门店类型对话框
     */
    private void showShopTypeDialog() {
        showCoveImageView();
        String[] items = ResourceUtils.getArray(R.array.shopTypeArray);
        new BrandPickerDialog(shopTypeClickListener, items, "门店类型").show(rootView);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sys_user_registe_main, null);
        com.lidroid.xutils.ViewUtils.inject(this, rootView);

        middleTitle.setText("注册");
        nextButton.setText("下一步");
        rightImage1.setVisibility(View.GONE);
        rightText1.setVisibility(View.GONE);
        shopAdapter = new ShopListAdapter(shopParams);
        shopListView.setAdapter(shopAdapter);
        leftText2.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @OnClick({R.id.bottomLayout, R.id.comType, R.id.addShopButton, R.id.addCertPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottomLayout:
                registerParam = buildRegisterParam();
                if (registerParam != null) {
                    // The parameter is saved under "spRegisterParam" before the confirm dialog
                    // opens, and step 3 is marked at the same time.
                    ErpMap.putValue("spRegisterParam", registerParam);
                    new RegisterConfirmDialog(getActivity(), submitCallback).show();
                    highlightStep(step3View);
                }
                break;
            case R.id.comType:
                KeyBoardUtils.hideSysInput(getActivity(), comTypeView);
                showComTypeDialog();
                break;
            case R.id.addCertPhoto:
                // Cleared here so the next photo result is taken as the licence rather than a shop
                // picture.
                addingShopPhoto = false;
                new PhotoPickDialog(getActivity(), certCallback).show();
                break;
            case R.id.addShopButton:
                // Step 2 is marked and the shop-type picker shown only after the company fields
                // pass.
                if (validateInput()) {
                    highlightStep(step2View);
                    showShopTypeDialog();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // picPath is read after super.onActivityResult has run; when it is null, nothing on this
        // screen changes.
        if (picPath != null) {
            if (addingShopPhoto) {
                // A "shopParam" entry must already be in ErpMap. The new path is appended to its
                // picture list, the entry is written back, and AddShopDialog is opened again with
                // handler.
                SpShopRegisterParam shopParam = (SpShopRegisterParam) ErpMap.getValue("shopParam");
                shopParam.getPicList().add(picPath);
                ErpMap.putValue("shopParam", shopParam);
                new AddShopDialog(getActivity(), handler).show();
            } else {
                // Replaces any earlier licence photo and shows the new one in certPhotoView.
                licensePath = picPath;
                ViewUtil.showImg(certPhotoView, licensePath);
            }
        }
    }

    @Override
    public void onStart() {
        // Only defers to the superclass; unlike the login and password screens, the sliding menu
        // is left unchanged here.
        super.onStart();
    }

}
