/*
 * Shows and edits the repair shop's profile. On init it reads the current employee from UserSingle
 * and sends a GET for that employee's shop; onReqSuccess keeps the first result, and doViewValue
 * fills the labels and the region codes. Taps open a photo slider, an area picker, or a text or
 * number input dialog. Each accepted edit updates a label or the region fields and then calls
 * saveShopPrefile, which PUTs the whole profile to the same URL. The Alipay and Weixin rows open
 * T3PayCodeFragmnet with 1 or 0.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.SpShopParam;
import com.pritalio.qxzst.erp.model.SpShopResult;
import com.pritalio.qxzst.erp.model.rec.SpEmpResult;
import com.pritalio.qxzst.erp.model.sys.param.BaseLocEntity;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.AreaSelectionDialog;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * 汽修厂资料
 */

public class T3RepairDepotFragment extends ToolBarFragment {
    /**
     * Stays null until the GET succeeds; the photo tap and saveShopPrefile both check it for null.
     */
    private SpShopResult shopResult;
    /**
     * Supplies the shop id for both the GET and the PUT URLs.
     */
    private SpEmpResult empResult;

    @Override
    public int setLayoutId() {
        return R.layout.t3_repair_deport;
    }

    @Override
    public void init() {
        initView();
    }

    @BindView(R.id.img_shop)
    ImageView img_shop;
    @BindView(R.id.txt_ShopName)
    TextView txt_ShopName;
    @BindView(R.id.txt_cell)
    TextView txt_cell;
    @BindView(R.id.txt_District)
    TextView txt_District;


    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_employeesNum)
    TextView txt_employeesNum;
    @BindView(R.id.txt_floorSpace)
    TextView txt_floorSpace;

    /**
     * Region codes: doViewValue sets the shop's stored ones, and an area picked on this screen
     * replaces them.
     */
    private String province;
    private String city;
    private String district;
    @BindView(R.id.img_Alipay)
    ImageView img_Alipay;
    @BindView(R.id.img_Weixin)
    ImageView img_Weixin;

    private void initView() {
        setMiddleTitle("汽修厂资料");
        // fetchShopData reads the shop id from empResult, so empResult must be set first.
        empResult = UserSingle.getInstance().getSpEmpResult();
        fetchShopData();
    }

    private void fetchShopData() {
        // onReqSuccess matches this URL by its SHOPS_SEARCH prefix and uses the HTTP method to
        // tell this load apart from a save.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.SHOPS_SEARCH + empResult.getShopId(), SpShopResult.class);

    }

    @OnClick({R.id.img_shop, R.id.lyt_District, R.id.lyt_address, R.id.lyt_cell, R.id.lyt_Alipay, R.id.lyt_Weixin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_shop:
                // Shows a toast instead of the slider when the shop hasn't loaded yet or has no
                // pictures.
                if (shopResult == null || TextUtils.isEmpty(shopResult.getPics())) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.no_pics));
                } else {
                    FileServerPathService sp = new FileServerPathService();
                    // The list that getUrl builds from the load_img path and the stored pics
                    // string is what the slider pages through.
                    List<String> list = sp.getUrl(HttpServerConfig.load_img, shopResult.getPics());
                    ImageSliderDialog dlg = new ImageSliderDialog(getHoldingActivity(), list, false);
                    // The callback does nothing and returns null.
                    dlg.setCallBack(new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            return null;
                        }
                    });
                    dlg.show();
                }
                break;
            case R.id.lyt_District:
                AreaSelectionDialog dialog = new AreaSelectionDialog(getHoldingActivity(), new CallBackInterface() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public Object callBack(Object obj) {
                        // The picker returns the province, city and district entries at indexes 0
                        // to 2. For picks named A, B and C the label reads "A-B-C", the same
                        // format doViewValue uses.
                        BaseLocEntity[] codes = (BaseLocEntity[]) obj;
                        province = codes[0].getCode();
                        city = codes[1].getCode();
                        district = codes[2].getCode();
                        txt_District.setText(codes[0].getName() + "-" + codes[1].getName() + "-" + codes[2].getName());
                        // Saves straight away. If the shop hasn't loaded, saveShopPrefile returns
                        // without sending, although the label and codes have already changed.
                        saveShopPrefile();
                        return null;
                    }
                });
                dialog.show();
                break;
            case R.id.lyt_address:
                // Type 1 opens a text-input dialog.
                changeShopProfile("详细地址", "详细地址", "输入详细地址", txt_address, 1);
                break;
            case R.id.lyt_cell:
                // Type 2 opens a number-input dialog.
                changeShopProfile("固定电话", "固定电话", "输入固定电话", txt_cell, 2);
                break;
            case R.id.lyt_Alipay:
                rightIn(new T3PayCodeFragmnet(1), 1);
                break;
            case R.id.lyt_Weixin:
                rightIn(new T3PayCodeFragmnet(0), 1);
                break;
            default:
                break;
        }
    }


    /**
     * The type picks the dialog: 1 for text and 2 for numbers. Any other value shows nothing. v is
     * final so the anonymous callbacks can capture it.
     */
    private void changeShopProfile(String titleValue, String leftTextValue, String hintTextValue, final TextView v, int type) {
        if (type == 1) {
            T3DialogUtil.buildInputTextDialog(getHoldingActivity(), titleValue, leftTextValue, hintTextValue, new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    String str = (String) obj;
                    // The label must be set before saving, because saveShopPrefile reads the
                    // address from txt_address.
                    v.setText(str);
                    saveShopPrefile();
                    return null;
                }
            });

        } else if (type == 2) {
            T3DialogUtil.buildInputNumberDialog(getHoldingActivity(), titleValue, leftTextValue, hintTextValue, new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    String str = (String) obj;
                    // saveShopPrefile reads the phone from txt_cell, so the label is updated
                    // first.
                    v.setText(str);
                    saveShopPrefile();
                    return null;
                }
            });
        }
    }

    /**
     * Sends the whole profile on each edit. no and shopName come from the loaded result, phone and
     * address from the labels, and the region as loaded or last picked.
     */
    private void saveShopPrefile() {
        if (shopResult == null) {
            return;
        }
        SpShopParam param = new SpShopParam();
        param.setNo(shopResult.getNo());
        param.setShopName(shopResult.getShopName());
        param.setPhone(txt_cell.getText().toString());
        param.setProvince(province);
        param.setCity(city);
        param.setRegion(district);
        param.setAddress(txt_address.getText().toString());
        addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.SHOPS_SEARCH + empResult.getShopId(), param, SpShopResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A prefix match catches both the GET and the PUT, since both URLs add the shop id after
        // SHOPS_SEARCH.
        if (whatUrl.startsWith(HttpServerConfig.SHOPS_SEARCH)) {
            if (AppHttpMethod.GET == httpMethod) {
                // The GET response is a list, and only its first element is used; an empty list
                // would throw here.
                shopResult = ((List<SpShopResult>) response).get(0);
                doViewValue(shopResult);
            } else if (AppHttpMethod.PUT == httpMethod) {
                // A successful save only shows a toast. shopResult is not reloaded, so no and
                // shopName keep their loaded values.
                ToastUtil.showLong("保存成功");

            }
        }
        return true;
    }

    private void doViewValue(SpShopResult shopResult) {
        if (shopResult.getPics() != null) {
            // Pictures are stored comma-separated, and only the first is shown. For example,
            // "a.jpg,b.jpg" shows a.jpg.
            String[] shopPics = shopResult.getPics().split(",");
            ViewUtil.showImgFromServer(img_shop, shopPics[0]);
        }
        // Joining with "" turns a null name into the text "null".
        txt_ShopName.setText(shopResult.getShopName() + "");
        txt_cell.setText(shopResult.getPhone() == null ? "" : shopResult.getPhone());

        txt_District.setText(shopResult.getProvinceName() + "-" + shopResult.getCityName() + "-" + shopResult.getRegionName());
        // Each code is turned into a string, but null stays null, so a later PUT sends null rather
        // than the text "null".
        province = shopResult.getProvince() == null ? null : shopResult.getProvince() + "";
        city = shopResult.getCity() == null ? null : shopResult.getCity() + "";
        district = shopResult.getRegion() == null ? null : shopResult.getRegion() + "";

        txt_address.setText(shopResult.getAddress());
        // Appending "" turns the numbers into text; a null value shows as "null".
        txt_floorSpace.setText(shopResult.getSquare() + "");
        txt_employeesNum.setText(shopResult.getEmpNum() + "");


    }


}
