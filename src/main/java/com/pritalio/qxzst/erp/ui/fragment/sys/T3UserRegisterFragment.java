/*
 * Runs a three-step registration form in one fragment: company details, one or more shops, then
 * the login account. Each step lives in its own layout section, shown while the other two are
 * hidden. Values are checked step by step and copied into one shared SpRegisterParam, and each
 * shop is collected as an SpShopRegisterParam in shopParams. Pressing register posts the whole
 * object, and the returned ids drive two separate uploads: the business licence, and the shop
 * photos one shop at a time. The success dialog opens once both are done, while the adapters and
 * that dialog report back through mHandler.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfigTmp;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.sys.param.BaseLocEntity;
import com.pritalio.qxzst.erp.model.sys.param.EmpRegisterParam;
import com.pritalio.qxzst.erp.model.sys.param.RegisterResult;
import com.pritalio.qxzst.erp.model.sys.param.SpRegisterParam;
import com.pritalio.qxzst.erp.model.sys.param.SpShopRegisterParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.adapter.HorizontalImageAdapter;
import com.pritalio.qxzst.erp.ui.adapter.T3RegisterShopAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.AreaSelectionDialog;
import com.pritalio.qxzst.erp.ui.dialog.RegisterSuccessDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.LayoutUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class T3UserRegisterFragment extends ToolBarFragment {
    @BindView(R.id.txt_companyInfo)
    TextView txt_companyInfo;
    @BindView(R.id.txt_shopInfo)
    TextView txt_shopInfo;
    @BindView(R.id.txt_accountInfo)
    TextView txt_accountInfo;
    @BindView(R.id.lyt_companyInfo)
    ViewGroup lyt_companyInfo;
    @BindView(R.id.lyt_shopInfo)
    ViewGroup lyt_shopInfo;
    @BindView(R.id.lyt_shopInfoContent)
    ViewGroup lyt_shopInfoContent;
    @BindView(R.id.lyt_accountInfo)
    ViewGroup lyt_accountInfo;
    //公司信息
    @BindView(R.id.txt_companyName)
    TextView txt_companyName;
    @BindView(R.id.txt_LegalPerson)
    TextView txt_LegalPerson;
    //公司类型
    @BindView(R.id.txt_companyType)
    TextView txt_companyType;
    @BindView(R.id.img_CertPhoto)
    ImageView img_CertPhoto;

    //门店信息
    @BindView(R.id.txt_shopName)
    TextView txt_shopName;
    @BindView(R.id.txt_shopType)
    TextView txt_shopType;
    @BindView(R.id.txt_empNum)
    TextView txt_empNum;
    @BindView(R.id.txt_shopDistrict)
    TextView txt_shopDistrict;

    @BindView(R.id.lyt_register_tips)
    LinearLayout mLytRegisterTips;
    //门店面积
    @BindView(R.id.txt_floorSpace)
    TextView txt_floorSpace;
    //门店地址
    @BindView(R.id.txt_shopAddress)
    TextView txt_shopAddress;
    //门店图片
    @BindView(R.id.txt_shopPic)
    TextView txt_shopPic;
    //添加门店
    @BindView(R.id.confirmButton)
    Button confirmButton;


    //账号信息
    @BindView(R.id.txt_phone)
    TextView txt_phone;
    @BindView(R.id.txt_password)
    TextView txt_password;
    @BindView(R.id.txt_ConfirmPassword)
    TextView txt_ConfirmPassword;

    @BindView(R.id.listview)
    ListView mListviewShop;
    @BindView(R.id.gridView)
    GridView mGridviewShop;

    /**
     * Shows the shops saved so far; its data size is what decides whether the account step may be
     * opened.
     */
    private T3RegisterShopAdapter mAdapterShopInfo;
    /**
     * Shows the photos of the shop being edited, fed from the current shopParam's picture list.
     */
    private HorizontalImageAdapter mAdapterShopPics;
    /**
     * The button caption doubles as state: addShopInfo compares the button text with these two
     * strings to decide whether to open the shop form or to save it.
     */
    private final String SHOP_ADD = "添加门店";
    private final String SHOP_SAVE = "保存门店";

    @BindView(R.id.btn_call) Button mBtnCall;
    /**
     * Set by onClick just before a picker opens, so doTakePhoto knows whether the images are shop
     * photos (true) or the licence (false).
     */
    private boolean shopImg;

    /**
     * Collects company, account and shop data across the steps and is the body that registe posts.
     */
    private SpRegisterParam registerParam = new SpRegisterParam();
    /**
     * Shops saved with the add/save button; they are attached to registerParam only when register
     * is pressed.
     */
    private List<SpShopRegisterParam> shopParams = new ArrayList<>();
    /**
     * The shop being edited: area, type and photos are written into it as soon as they are picked,
     * and the typed fields only when it is saved.
     */
    private SpShopRegisterParam shopParam = new SpShopRegisterParam();

    /**
     * Kept from isVerifyCompany so the share text and title can start with the company name.
     */
    private String companyName;
    /**
     * Filled from the ErpMap cache, replaced by isVerifyAccount, and appended as the mobile query
     * value to share URLs.
     */
    private String phone;
    /**
     * Local path of the picked licence image; isVerifyCompany requires it and uploadLICENSE sends
     * it.
     */
    private String yingyeCert ;
    /**
     * Set by registe and compared in onReqSuccess to recognise the registration reply.
     */
    String urlRegiste ;
    /**
     * Ids returned by registration, used to tag the uploaded licence and the shop photos.
     */
    private RegisterResult registerResult;
    String  url = HttpServerConfig.REQUEST;
    /**
     * Completion flags of the two upload chains; completeUploadImg waits until both are true.
     */
    boolean LICENSE_OK;
    boolean SHOP_IMG_OK;
    /**
     * Fixed prefixes for the share text and title; initView appends the app name for the current
     * mode.
     */
    String title = "使用了";
    String text = "使用了";
    @Override
    public int setLayoutId() {
        return R.layout.t3_user_register;
    }

    @Override
    public void init() {
        initView();
    }

    /**
     * Sets up the toolbar and both adapters, then fills in the cached phone, showing empty text
     * when none is cached. APK_MODE chooses the tips visibility, the app name and the service
     * number: modes 4, 8 and 9 each have their own string resources, and any other value uses the
     * defaults.
     */
    private void initView(){
        setMiddleTitle("注册");
        setRightTitle("下一步");
        getLeftImage().setVisibility(View.GONE);
        confirmButton.setText(SHOP_ADD);
        initGridView();
        initListView();
        phone = (String)ErpMap.getValue("phone", false);

        if(!TextUtils.isEmpty(phone)){
            txt_phone.setText(phone);
        }else{
            txt_phone.setText("");
        }

        // Mode 9 hides the registration tips; every other mode shows them.
        if(APKRunConfig.APK_MODE == 9){
            mLytRegisterTips.setVisibility(View.GONE);
        } else {
            mLytRegisterTips.setVisibility(View.VISIBLE);
        }

        String appName = null;
        if(APKRunConfig.APK_MODE == 8){
            appName = ResourceUtils.getString(R.string.app_name_cy);
            mBtnCall.setText(ResourceUtils.getString(R.string.servicePhone_cy));
        }else if(APKRunConfig.APK_MODE == 4){
            appName = ResourceUtils.getString(R.string.app_name_qiaowei);
            mBtnCall.setText(ResourceUtils.getString(R.string.servicePhone_qiaowei));
        }else if(APKRunConfig.APK_MODE==9){
            appName = ResourceUtils.getString(R.string.app_name_wl);
            mBtnCall.setText(ResourceUtils.getString(R.string.servicePhone_wl));
        }else{
            appName = ResourceUtils.getString(R.string.app_name);
            mBtnCall.setText(ResourceUtils.getString(R.string.servicePhone));
        }
        // With app name N, both share strings become their fixed prefix followed by N;
        // onReqSuccess later puts companyName in front.
        title+=appName;
        text+=appName;
    }

    private void initListView(){
        mAdapterShopInfo = new T3RegisterShopAdapter();
        mListviewShop.setAdapter(mAdapterShopInfo);
        // Gives the adapter mHandler so its messages reach dispatchMessage below.
        mAdapterShopInfo.setHandler(mHandler);
    }

    private void initGridView(){
        mAdapterShopPics = new HorizontalImageAdapter();
        mGridviewShop.setAdapter(mAdapterShopPics);
        mAdapterShopPics.setImgService(true);
        mAdapterShopPics.setHasDel(true);
        mAdapterShopPics.setHandler(mHandler);
    }

    /**
     * Toggles the shop form by the button caption. In the add state it reveals the form and
     * switches to save. In the save state it validates, appends shopParam, refreshes the list and
     * resets the form; a failed check leaves everything as it is.
     */
    private void addShopInfo(){
        String type = confirmButton.getText().toString().trim();
        if(SHOP_ADD.equals(type)){
            confirmButton.setText(SHOP_SAVE);
            LayoutUtils.showLayout(getActivity(),lyt_shopInfoContent);
        }else if(SHOP_SAVE.equals(type)){
            if(isVerifyShop()){
                // The saved object itself stays in shopParams, so shopParam must be replaced by a
                // new instance below rather than cleared, or editing the next shop would change
                // the saved one.
                shopParams.add(shopParam);
                mAdapterShopInfo.setData(shopParams);
                //清空数据
                shopParam = new SpShopRegisterParam();

                txt_shopName.setText("");
                txt_shopType.setText("");
                txt_empNum.setText("");
                txt_floorSpace.setText("");
                txt_shopDistrict.setText("");
                txt_shopAddress.setText("");
                // Empties the photo grid for the next shop.
                mAdapterShopPics.clearData();
                confirmButton.setText(SHOP_ADD);
                LayoutUtils.hideLayout(getActivity(),lyt_shopInfoContent);
            }
        }
    }

    /**
     * The callback receives three BaseLocEntity entries in province, city, region order. Their
     * codes go into shopParam and their names are joined for display, so entries named A, B and C
     * give the label A-B-C.
     */
    private void showShopArea(){
        AreaSelectionDialog dialog = new AreaSelectionDialog(getHoldingActivity(),new CallBackInterface() {
            @Override
            public Object callBack(Object value) {
                BaseLocEntity[] codes = (BaseLocEntity[])value;
                shopParam.setProvince(codes[0].getCode());
                shopParam.setCity(codes[1].getCode());
                shopParam.setRegion(codes[2].getCode());

                String areaLabel = codes[0].getName() + "-" + codes[1].getName() + "-" + codes[2].getName();
                shopParam.setAreaLabel(areaLabel);
                txt_shopDistrict.setText(areaLabel);
                return null;
            }
        });
        dialog.show();
    }

    /**
     * Stores the picked index as serviceFlag and the matching array entry as the name; a position
     * of -1 is ignored.
     */
    private void showShopType(){
        final String[] types = ResourceUtils.getArray(R.array.shopTypeArray);
        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择门店类型", Arrays.asList(types), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position!=-1){
                    shopParam.setServiceFlag(position);
                    shopParam.setServiceName(types[position]);
                    txt_shopType.setText(types[position]);
                }
            }
        });
    }

    /**
     * Toolbar next-step: once the company data passes, the shop section is shown. If at least one
     * shop is already saved, it moves straight on to the account section and clears the right
     * title; with none it stays on the shop section and asks for a shop.
     */
    @Override
    public void onClickRight() {
        super.onClickRight();
        if(isVerifyCompany()){
            LayoutUtils.showLayout(getActivity(),lyt_shopInfo);
            LayoutUtils.hideLayout(getActivity(),lyt_companyInfo);
            LayoutUtils.hideLayout(getActivity(),lyt_accountInfo);
            txt_shopInfo.setBackground(ResourceUtils.getDrawable(R.drawable.t3_zhuce2));
            txt_shopInfo.setTextColor(ResourceUtils.getColor(R.color.t3_white));

                if(mAdapterShopInfo.getDatas().size() > 0){
                    LayoutUtils.showLayout(getActivity(),lyt_accountInfo);
                    LayoutUtils.hideLayout(getActivity(),lyt_companyInfo);
                    LayoutUtils.hideLayout(getActivity(),lyt_shopInfo);
                    txt_accountInfo.setBackground(ResourceUtils.getDrawable(R.drawable.t3_zhuce2));
                    txt_accountInfo.setTextColor(ResourceUtils.getColor(R.color.t3_white));
                    setRightTitle("");
                }else {
                    ToastUtil.showLong("请添加门店");
                }
        }
    }

    /**
     * Checks company name, legal person, company type and licence image in that order and toasts
     * the first one missing. Only on success are name and contact person copied into
     * registerParam; the company type itself was stored earlier by showcomType.
     */
    private boolean isVerifyCompany(){
        boolean valid = false;
        companyName = txt_companyName.getText().toString();
        String username = txt_LegalPerson.getText().toString();
        String companyType = txt_companyType.getText().toString();

        if (TextUtils.isEmpty(companyName)){
            ToastUtil.showLong("请输入公司名称");
        }else if (TextUtils.isEmpty(username)){
            ToastUtil.showLong("请输入法人姓名");
        }else if (TextUtils.isEmpty(companyType)){
            ToastUtil.showLong("请输入公司类型");
        }else if(TextUtils.isEmpty(yingyeCert)){
            ToastUtil.showLong("请添加营业执照");
        }else{
            registerParam.setName(companyName);
            registerParam.setContactPerson(username);
            valid = true;
        }
        return valid;
    }

    /**
     * Checks the shop form from top to bottom, stopping at the first problem with a toast; returns
     * true only when every check passes.
     */
    private boolean isVerifyShop(){
        boolean valid = false;
        String shopName = txt_shopName.getText().toString();
        String shopType = txt_shopType.getText().toString();
        String empNum = txt_empNum.getText().toString();
        String floorSpace = txt_floorSpace.getText().toString();
        String shopDistrict = txt_shopDistrict.getText().toString();
        String shopAddress = txt_shopAddress.getText().toString();

        if (TextUtils.isEmpty(shopName)){
            ToastUtil.showLong("请输入门店名称");
        }else if (TextUtils.isEmpty(shopType)){
            ToastUtil.showLong("请输入门店类型");
        }else if (TextUtils.isEmpty(empNum)){
            ToastUtil.showLong("请输入员工总数");
        }else{
            // The employee count must parse as an integer from 1 to 10000; text that is not a
            // number gets the same message as an empty field.
            int  num = 0;
            try{
                num = Integer.parseInt(empNum);

                if(num>10000){
                    ToastUtil.showLong("员工数最多为1万");
                    return valid;
                }

                if(num<1){
                    ToastUtil.showLong("员工数最小输入为1");
                    return valid;
                }
            }catch(NumberFormatException e){
                e.printStackTrace();
                ToastUtil.showLong("请输入员工总数");
                return valid;
            }

            if(TextUtils.isEmpty(floorSpace)){
                ToastUtil.showLong("请输入占地面积");
            }else{
                // The floor area must parse as an integer from 1 to 10000000, with the same
                // handling of text that is not a number.
                int square = 0;
                try{
                    square = Integer.parseInt(floorSpace);

                    if(square>10000000){
                        ToastUtil.showLong("面积最大填写1千万");
                        return valid;
                    }

                    if(square<1){
                        ToastUtil.showLong("面积最小输入为1");
                        return valid;
                    }
                }catch(NumberFormatException e){
                    e.printStackTrace();
                    ToastUtil.showLong("请输入占地面积");
                    return valid;
                }
                if (TextUtils.isEmpty(shopDistrict)){
                    ToastUtil.showLong("请输入门店区域");
                }else if (TextUtils.isEmpty(shopAddress)){
                    ToastUtil.showLong("请输入详细地址");
                }else if(mAdapterShopPics.getDatas().size() < 1){
                    ToastUtil.showLong("请添加门头照片");
                }else if(mAdapterShopPics.getDatas().size() < 3){
                    ToastUtil.showLong("至少添加三张门头照片");
                }else{
                    // The company-level type comes from this shop's employee count, so the most
                    // recently saved shop decides it: 8 employees gives 0, 15 gives 1, 25 gives 2.
                    if(num<=10){//0~10
                        registerParam.setType(0);
                    }else if(num <=20){//11~20
                        registerParam.setType(1);
                    }else{
                        registerParam.setType(2);
                    }

                    // Area codes, type and photos were already stored by their pickers; only the
                    // typed values are copied here.
                    shopParam.setName(shopName);
                    shopParam.setEmpNum(num);
                    shopParam.setSquare(square);
                    shopParam.setAddress(shopAddress);
                    valid = true;
                }
            }
        }
        return valid;
    }

    /**
     * Checks that phone, password and confirmation are present, then the phone format, that both
     * passwords match, and a length of 6 to 15 characters. On success it builds the employee login
     * and sets the contact phone. The phone field is replaced here, so later share requests use
     * the number typed in this step.
     */
    private boolean isVerifyAccount(){
        boolean valid = false;
        phone = txt_phone.getText().toString();
        String password = txt_password.getText().toString();
        String passwordConfirm = txt_ConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(phone)){
            ToastUtil.showLong("请输入手机号");
        }else if (TextUtils.isEmpty(password)){
            ToastUtil.showLong("请输入登录密码");
        }else if (TextUtils.isEmpty(passwordConfirm)){
            ToastUtil.showLong("请输入确认密码");
        }else if (!CheckInfoUtils.isMobileNo(phone)) {
            ToastUtil.showShort(ResourceUtils.getString(R.string.phone_check_error));
        }else if (!passwordConfirm.equals(password)){
            ToastUtil.showLong("输入的密码不同");
        }else if(password.length()<6){
            ToastUtil.showLong("密码至少6位");
        }else if(password.length()>15){
            ToastUtil.showLong("密码最多15位");
        }else{
            EmpRegisterParam empParam = new EmpRegisterParam();
            empParam.setMobile(phone);
            empParam.setPassword(password);
            registerParam.setEmp(empParam);
            registerParam.setContactPhone(phone);
            valid = true;
        }
        return valid;
    }

    /**
     * The picked index becomes the company serviceFlag; the text field only shows the name, and it
     * is what isVerifyCompany checks.
     */
    private void showcomType(){
        final   String [] types= ResourceUtils.getArray(R.array.ComTypeArray);
        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择公司类型", Arrays.asList(types), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position!=-1){

                    registerParam.setServiceFlag(position);
                    txt_companyType.setText(types[position]);
                }
            }
        });
    }

    /**
     * Picker callback. For shop photos, every returned original path is appended to shopParam's
     * list and the grid is resized to the new count. For the licence, only the first image is kept
     * and previewed. A null or empty result changes nothing.
     */
    @Override
    public void doTakePhoto(ArrayList<TImage> images) {
        super.doTakePhoto(images);
        if(shopImg){
            if(images != null && images.size() > 0){
                for(TImage image : images){
                    shopParam.getPicList().add(image.getOriginalPath());
                }
                mAdapterShopPics.setData(shopParam.getPicList());
                ViewUtil.initGridViewScreenWidth(mGridviewShop, shopParam.getPicList().size());
            }
        }else{
            if(images != null && images.size() > 0){
                yingyeCert = images.get(0).getOriginalPath();
                ViewUtil.showImg(img_CertPhoto, yingyeCert);
            }
        }

    }

    /**
     * Passes activity results on to the share SDK as well as to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Routes replies by URL. The mobile-code check triggers registration with the SpRegisterParam
     * cached in ErpMap. The registration reply stores the result and starts both upload chains at
     * once. Any URL starting with REQUEST is the share request, and its returned url plus the
     * phone becomes the link shared to WEIXIN_CIRCLE.
     */
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if(whatUrl.equals(HttpServerConfig.checkMobileCode)){
            SpRegisterParam registParam = (SpRegisterParam)ErpMap.getValue("SpRegisterParam");
            registe(registParam);
        } else if(urlRegiste.equals(whatUrl)){
            registerResult = (RegisterResult)response;
            uploadLICENSE();
            uploadShopImg();
        }else if(whatUrl.startsWith(HttpServerConfig.REQUEST)){
            String url= ((HashMap<String, String>)response).get("url");
            UMShare(SHARE_MEDIA.WEIXIN_CIRCLE,url+"?mobile="+phone, companyName+text, companyName+title);
        }
        return true;
    }
    /**
     * Builds the registration URL from the tmp server config and posts the parameter, expecting a
     * RegisterResult; the URL is kept so onReqSuccess can match the reply.
     */
    private void registe(SpRegisterParam spRegisterParam){
        urlRegiste = HttpServerConfigTmp.ERP_URL_IP_NORMAL  + HttpServerConfigTmp.ERP_URL_DEF+ "spregister";
        addHttpReqLoad(AppHttpMethod.POST, urlRegiste, spRegisterParam, new RegisterResult());
    }

    /**
     * Sends the single licence file tagged with the returned spId; on success it sets LICENSE_OK
     * and checks whether both chains have finished.
     */
    private void uploadLICENSE(){
        FileServerPathService service = new FileServerPathService();
        List<String> certs = new ArrayList<>();
        certs.add(yingyeCert);
        List<FileUploadParam> files = service.getCertFileParam("sp", "license", registerResult.getSpId()+"", certs);
        String uploadUrl = HttpServerConfigTmp.ERP_URL_IP_NORMAL + HttpServerConfigTmp.ERP_URL_PNAME + "mobile/cert/";
        AppHttpUtil.sendFile(getHoldingActivity(), uploadUrl, files, new HttpRequestInterface() {
            @Override
            public void onSuccess(String response) {
                LICENSE_OK = true;
                completeUploadImg();
            }

            // No flag is set on this path, so completeUploadImg is not called from here.
            @Override
            public boolean onFile(int code, String message, String response) {
                return false;
            }
        });
    }

    /**
     * Index of the shop whose photos are being sent; shops go one request at a time in list order.
     */
    int upLoadShopIndex;
    /**
     * Uploads the photos of the shop at upLoadShopIndex and pairs it with shopIds at the same
     * index, so the returned ids must follow the order of the submitted shops. A null or empty
     * shop list sends nothing.
     */
    private void uploadShopImg(){
        FileServerPathService service = new FileServerPathService();
        if(registerParam.getList() != null && registerParam.getList().size() > 0){
            List<String> paths = registerParam.getList().get(upLoadShopIndex).getPicList();
            List<FileUploadParam> files = service.getFileParam("sp_shop", "pic", registerResult.getShopIds().get(upLoadShopIndex)+""
                    , paths);
            uploadShopImg(files);
        }
    }

    private void uploadShopImg(List<FileUploadParam> files){
        String url = HttpServerConfigTmp.ERP_URL_IP_NORMAL + HttpServerConfigTmp.ERP_URL_PNAME + "mobile/image/";
        AppHttpUtil.sendFile(getHoldingActivity(), url, files, new HttpRequestInterface() {
            @Override
            public void onSuccess(String response) {
                // Moves on until the last shop is done. With 3 shops, index 0 and then 1 each
                // advance; at index 2 the test 2 > 2 fails, so the flag is set.
                if(registerParam.getList().size() - 1 > upLoadShopIndex){
                    upLoadShopIndex++;
                    uploadShopImg();
                }else{
                    SHOP_IMG_OK = true;
                    completeUploadImg();
                }
            }

            @Override
            public boolean onFile(int code, String message, String response) {
                return false;
            }
        });
    }

    /**
     * Called by both chains, so whichever finishes second opens the success dialog, which reports
     * its buttons through mHandler.
     */
    private void completeUploadImg(){
        if(SHOP_IMG_OK && LICENSE_OK){
            RegisterSuccessDialog dialog = new RegisterSuccessDialog(getHoldingActivity());
            dialog.setHandler(mHandler);
            if(!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    /**
     * Receives messages from the adapters and the success dialog, with a view id in what and the
     * payload in obj. It overrides dispatchMessage, so the handling happens here instead of in
     * handleMessage.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what){
                case R.id.img_delete:
                    // Drops a saved shop; registerParam takes shopParams only at register time, so
                    // the removal carries into the submission.
                    SpShopRegisterParam item = (SpShopRegisterParam)msg.obj;
                    shopParams.remove(item);
                    break;
                case R.id.imgDelete:
                    // Drops a photo path from the shop being edited.
                    String data = (String)msg.obj;
                    shopParam.getPicList().remove(data);
                    break;
                case R.id.btn_Taste:
                    // Caches the typed phone under the same key initView reads, then opens the
                    // trial screen.
                    ErpMap.putValue("phone", txt_phone.getText().toString());
                    rightIn(new T3FastTasteCheckFragment());
                    break;
                case R.id.btn_share:
                    MobclickAgent.onEvent(getActivity(), "Share_Registe");
                    // Share request; its reply is handled by the REQUEST branch of onReqSuccess.
                    addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.REQUEST+"?mobile="+phone, new HashMap<String, String>());
                    break;
                case R.id.txt_withPhone:
                    // This local phone hides the field of the same name and holds the service
                    // number for the current mode, chosen as in initView.
                    String phone = null;
                    if(APKRunConfig.APK_MODE == 4){
                        phone = ResourceUtils.getString(R.string.servicePhone_qiaowei);
                    }else if(APKRunConfig.APK_MODE==8){
                        phone = ResourceUtils.getString(R.string.servicePhone_cy);
                    }else if(APKRunConfig.APK_MODE==9){
                        phone = ResourceUtils.getString(R.string.servicePhone_wl);
                    }else{
                        phone = ResourceUtils.getString(R.string.servicePhone);
                    }
                    startTel(phone);
                    break;
            }
        }
    };

    /**
     * Click handler for the form. The company tab always switches back. The shop tab needs valid
     * company data, and the account tab needs at least one saved shop.
     */
    @OnClick({R.id.txt_businessLicence, R.id.txt_shopPic, R.id.confirmButton, R.id.txt_companyInfo,
            R.id.txt_shopInfo, R.id.txt_accountInfo, R.id.lyt_companyType, R.id.lyt_shopDistrict, R.id.lyt_shopType, R.id.btn_register, R.id.btn_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_businessLicence:
                // The flag must be set before the picker opens so that doTakePhoto sends the
                // result to the right place.
                shopImg = false;
                onPickFromGalleryCapture();
                break;
            case R.id.txt_shopPic:
                shopImg = true;
                onPickFromGalleryCapture(3);
                break;
            case R.id.lyt_shopDistrict:
                showShopArea();
                break;
            case R.id.lyt_shopType:
                showShopType();
                break;
            case R.id.lyt_companyType:
                showcomType();
                break;
            case R.id.confirmButton:
                addShopInfo();
                break;
            case R.id.txt_companyInfo:
                LayoutUtils.hideLayout(getActivity(),lyt_shopInfo);
                LayoutUtils.showLayout(getActivity(),lyt_companyInfo);
                LayoutUtils.hideLayout(getActivity(),lyt_accountInfo);
                setRightTitle("下一步");
                break;
            case R.id.txt_shopInfo:
                if(isVerifyCompany()){
                    LayoutUtils.showLayout(getActivity(),lyt_shopInfo);
                    LayoutUtils.hideLayout(getActivity(),lyt_companyInfo);
                    LayoutUtils.hideLayout(getActivity(),lyt_accountInfo);
                    txt_shopInfo.setBackground(ResourceUtils.getDrawable(R.drawable.t3_zhuce2));
                    txt_shopInfo.setTextColor(ResourceUtils.getColor(R.color.t3_white));
                    setRightTitle("下一步");
                }
                break;
            case R.id.txt_accountInfo:
                if(mAdapterShopInfo.getDatas().size() > 0){
                    LayoutUtils.hideLayout(getActivity(),lyt_shopInfo);
                    LayoutUtils.hideLayout(getActivity(),lyt_companyInfo);
                    LayoutUtils.showLayout(getActivity(),lyt_accountInfo);
                    txt_accountInfo.setBackground(ResourceUtils.getDrawable(R.drawable.t3_zhuce2));
                    txt_accountInfo.setTextColor(ResourceUtils.getColor(R.color.t3_white));
                }else {
                    ToastUtil.showLong("请添加门店");
                }
                break;
            case R.id.btn_register:
                // Shops are attached only after the account check passes, and mode 9 adds a
                // third-party sign before posting.
                if(isVerifyAccount()){
                    registerParam.setList(shopParams);
                    if(APKRunConfig.APK_MODE == 9)
                        registerParam.setThirdSign("wuling");
                    registe(registerParam);
                }
                break;
            case R.id.btn_call:
                // The service number follows the same mode mapping as initView.
                if(APKRunConfig.APK_MODE == 4)
                    startTel(ResourceUtils.getString(R.string.servicePhone_qiaowei));
                else if(APKRunConfig.APK_MODE == 8)
                    startTel(ResourceUtils.getString(R.string.servicePhone_cy));
                else  if(APKRunConfig.APK_MODE == 9)
                    startTel(ResourceUtils.getString(R.string.servicePhone_wl));
                else
                    startTel(ResourceUtils.getString(R.string.servicePhone));
                break;
        }
    }
}
