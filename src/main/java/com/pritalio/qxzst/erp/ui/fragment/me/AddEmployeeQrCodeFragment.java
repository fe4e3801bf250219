/*
 * Shows a QR code that lets a new employee join the current shop, under a black title on a white
 * toolbar and white status bar. The shop name and shop id both come from the cached employee
 * result in UserSingle, so the label and the code refer to the same shop. init fills the label and
 * hands ViewUtil.showImg the image URL that getAppVendorVersion builds. That URL is the image
 * server base, then a join path carrying the shop id, then a third= tag chosen from the build's
 * APK_MODE.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import qiu.niorgai.StatusBarCompat;

public class AddEmployeeQrCodeFragment extends ToolBarFragment {

    @BindView(R.id.img_qr_code)
    AppCompatImageView mImgQrCode;
    @BindView(R.id.txt_shop_name)
    AppCompatTextView mTxtShopName;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_add_employee_qr_code;
    }

    @Override
    public void init() {
        setMiddleTitle("添加员工");
        getMiddleView().setTextColor(ResourceUtils.getColor(R.color.black));
        StatusBarCompat.setStatusBarColor(getActivity(), ResourceUtils.getColor(R.color.white),
            112);
        // Reads the same cached employee result that getAppVendorVersion reads for the shop id.
        mTxtShopName.setText(UserSingle.getInstance().getSpEmpResult().getShopName());
        ViewUtil.showImg(mImgQrCode, getAppVendorVersion());
    }
    @Override
    public void onCreateCustomToolBar(Toolbar toolbar) {
        super.onCreateCustomToolBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.tab_back);
        toolbar.setBackgroundColor(ResourceUtils.getColor(R.color.white));
    }
    // Builds the QR code image URL for joining the shop, tagged with the vendor of this build
    private String getAppVendorVersion(){
        Integer shopId = UserSingle.getInstance().getSpEmpResult().getShopId();
        // For shop id 12 this gives "bind/sp/join?spShopId=12&third=". A null Integer is written
        // by string concatenation as the text null.
        String path = "bind/sp/join?spShopId=" + shopId + "&third=";
        // Each mode from 3 to 9 except 8 appends its own tag, so mode 4 ends with "&third=QW".
        // Mode 8 and any mode not listed leave the third value empty.
        if (APKRunConfig.APK_MODE == 3) {
            path+="XDY";
        } else if (APKRunConfig.APK_MODE == 4) {
            path+="QW";
        } else if (APKRunConfig.APK_MODE == 5) {
            path+="ZDX";
        } else if (APKRunConfig.APK_MODE == 6) {
            path+="YCHL";
        } else if (APKRunConfig.APK_MODE == 7) {
            path+="TYLB";
        } else if (APKRunConfig.APK_MODE == 8) {
            path+="";
        } else if (APKRunConfig.APK_MODE == 9) {
            path+="WL";
        }
        // The path is appended straight after load_img, with no separator added here.
        return HttpServerConfig.load_img+path;
    }
}
