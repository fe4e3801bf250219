/*
 * Lets a user start a quick trial by picking a role tile, using the phone number
 * PhoneCheckFragment stored under phone in ErpMap. Each tile click sets vertyType and calls
 * fastTaste, which turns it into the role code passed to UserLoginService.fastTaste, or opens
 * CourseTabFragment for the video entry. A separate share path runs when mHandler receives a
 * btn_share message: it shares title, text and url to WEIXIN_CIRCLE. On success umShareListener
 * repeats fastTaste with whatever vertyType was chosen last. onActivityResult forwards results to
 * UMShareAPI so that the share callbacks can arrive.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.CourseTabFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

public class T3FastTasteCheckFragment extends ContainerHeadFragment {

    private String phone;


    /**
     * 1.老板模式,2.接待模式,3.工位模式,4.仓库模式,5.财务模式
     */
    private int vertyType;
    private UserLoginService service;
    /**
     * Share link; in RUN_MODE 1 the handler rewrites this field in place before sharing.
     */
    String url = HttpServerConfig.ShareUrl;
    /**
     * title and text start with the same prefix, and setShareTitle appends the app name to each.
     */
    String title = "我们修理厂正在试用";
    String text = "我们修理厂正在试用";
    @BindView(R.id.lyt_video)
    ViewGroup lyt_video;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_sys_fast_taste_user_check, null);
        mUnbinder = ButterKnife.bind(this, view);
        middleTitle.setText("快速体验");

        leftText2.setVisibility(View.GONE);
        leftImage1.setVisibility(View.GONE);

        initLeftText(R.drawable.t3_tiyan_back, "", leftText1);
        // This is the number sent with every fastTaste call from this screen.
        phone = (String) ErpMap.getValue("phone", false);
        service = new UserLoginService(this);
        // Only APK_MODE 3 touches lyt_video, showing it only to a logged-in user; in other modes
        // it keeps its layout visibility.
        if(APKRunConfig.APK_MODE==3){
            if(UserSingle.getInstance().checkLogin()){
                lyt_video.setVisibility(View.VISIBLE);
            }else {
                lyt_video.setVisibility(View.GONE);
            }
        }
        setShareTitle();
        return view;
    }

    /**
     * Appends the same sentence to title and text, using the app name picked by APK_MODE; for mode
     * 8, for example, the name comes from app_name_cy.
     */
    private void setShareTitle(){
        if(APKRunConfig.APK_MODE== 8){
            String temp=ResourceUtils.getString(R.string.app_name_cy);
            title += temp+"营销管理系统。——"+temp+"，为汽修而生";
            text += temp+"营销管理系统。——"+temp+"，为汽修而生";
        }else if(APKRunConfig.APK_MODE== 4){
            String temp=ResourceUtils.getString(R.string.app_name_qiaowei);
            title += temp+"营销管理系统。——"+temp+"，为汽修而生";
            text += temp+"营销管理系统。——"+temp+"，为汽修而生";
        }else if(APKRunConfig.APK_MODE== 9){
            String temp=ResourceUtils.getString(R.string.app_name_wl);
            title += temp+"营销管理系统。——"+temp+"，为汽修而生";
            text += temp+"营销管理系统。——"+temp+"，为汽修而生";
        }else {
            String temp=ResourceUtils.getString(R.string.app_name);
            title += temp+"营销管理系统。——"+temp+"，为汽修而生";
            text += temp+"营销管理系统。——"+temp+"，为汽修而生";
        }
    }



    /**
     * Each tile, including txt_video, sets vertyType and then runs fastTaste at once, so the click
     * itself starts the trial.
     */
    @OnClick({R.id.lyt_recption, R.id.lyt_workShop, R.id.lyt_stock, R.id.lyt_finance, R.id.txt_video, R.id.lyt_boss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_recption:
                vertyType = 2;
                break;
            case R.id.lyt_workShop:
                vertyType = 3;
                break;
            case R.id.lyt_stock:
                vertyType = 4;
                break;
            case R.id.lyt_finance:
                vertyType = 5;
                break;
            case R.id.txt_video:
                vertyType = 6;
                break;
            case R.id.lyt_boss:
                vertyType = 1;
                break;
            default:
        }
        // An id that matches no case leaves vertyType unchanged, so fastTaste repeats the previous
        // choice, or does nothing if none was made.
        fastTaste();
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Without this forwarding the share library would not get the result of the sharing
        // activity, and umShareListener would not be called.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the WEIXIN pair and the QQ pair are checked for an installed client, with a toast and
     * early return if it is missing; platforms are compared by their toString values. The shared
     * image is always the launcher icon.
     */
    public void share(final SHARE_MEDIA platform, final String url, final String text, final String title) {
        if (platform.toString().equals(SHARE_MEDIA.WEIXIN.toString()) || platform.toString().equals(SHARE_MEDIA.WEIXIN_CIRCLE.toString())) {
            if (!UMShareAPI.get(UIUtils.getApplicationContext()).isInstall(UIUtils.getActivity(), SHARE_MEDIA.WEIXIN)) {
                ToastUtil.showLong("请安装微信客户端");
                return;
            }
        } else if (platform.toString().equals(SHARE_MEDIA.QQ.toString()) || platform.toString().equals(SHARE_MEDIA.QZONE.toString())) {
            if (!UMShareAPI.get(UIUtils.getApplicationContext()).isInstall(UIUtils.getActivity(), SHARE_MEDIA.QQ)) {
                ToastUtil.showLong("请安装QQ客户端");
                return;
            }
        }
        ShareAction shareAction = new ShareAction(getActivity());
        UMImage image = new UMImage(getActivity(), R.drawable.ic_launcher);
        shareAction.withMedia(image);
        shareAction.withTitle(title);
        shareAction.withTargetUrl(url);
        shareAction.withText(text);
        shareAction.setPlatform(platform).setCallback(umShareListener).share();
    }



    /**
     * Work is done in dispatchMessage after the default dispatch, and only for messages whose what
     * equals btn_share.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case R.id.btn_share:

                    if(APKRunConfig.RUN_MODE== 1) {
                        url = url.replace("/app/", "/qxzst-sp-apis/html/app/");
                    }

                    // The analytics event is logged before the install check in share, so it is
                    // counted even when sharing stops there.
                    MobclickAgent.onEvent(getActivity(),"Share_Fast_Taste");
                    share(SHARE_MEDIA.WEIXIN_CIRCLE, url, text, title);
                    break;
            }
        }
    };

    /**
     * Only onResult leads further: it calls fastTaste with the last vertyType, which does nothing
     * while vertyType is still 0.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showLong("分享成功");
            fastTaste();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showLong("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showLong("分享取消了");
        }
    };

    /**
     * Turns tile numbering into the role code fastTaste expects: vertyType 1 gives 5, and 2 to 5
     * give 1 to 4, so lyt_stock sets 4 and sends 3. A value of 6 opens CourseTabFragment instead,
     * and 0 or any other value does nothing.
     */
    private void fastTaste() {
        switch (vertyType) {
            case 1:
                service.fastTaste(phone, 5);
                break;
            case 2:
                service.fastTaste(phone, 1);//1前台,2车间,3库房,4财务,5老板
                break;
            case 3:
                service.fastTaste(phone, 2);
                break;
            case 4:
                service.fastTaste(phone, 3);
                break;
            case 5:
                service.fastTaste(phone, 4);
                break;
            case 6:
                rightIn(new CourseTabFragment(), 1);
                break;
            default:
        }
    }

}
