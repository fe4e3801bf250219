/*
 * Shares a title, text, link and optional image to one social platform through the UMeng share
 * SDK. A constructor fixes the platform and the content. share() first checks that the needed
 * client app is installed, then builds and sends a ShareAction, and the listener reports the
 * outcome with toasts.
 */
package com.pritalio.qxzst.erp.ui.umengshare.share_auth;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

public class UMShareUtils {

  public UMShareUtils(SHARE_MEDIA share_media, int imgId, String url, String text, String title) {
    this.share_media = share_media;
    this.imgId = imgId;
    this.url = url;
    this.text = text;
    this.title = title;
  }

  /**
   * imgId keeps its field default here, because field initializers run before any constructor body
   * even though they are declared below.
   */
  public UMShareUtils(SHARE_MEDIA share_media, String url, String text, String title) {
    this.share_media = share_media;
    this.url = url;
    this.text = text;
    this.title = title;
  }

  /**
   * Same as the four-argument constructor plus isShowImage; passing false sends no image at all.
   */
  public UMShareUtils(SHARE_MEDIA share_media, String url, String text, String title,boolean isShowImage) {
    this.share_media = share_media;
    this.url = url;
    this.text = text;
    this.title = title;
    this.isShowImage =isShowImage;

  }

  /**
   * Defaults that stay in place for any field a constructor does not set.
   */
  private SHARE_MEDIA share_media = SHARE_MEDIA.ALIPAY;
  private int mediatype = 0;
  private int imgId = R.drawable.ic_launcher;
  private String url = "https://wsq.umeng.com/";
  private String text = "友盟微社区sdk，多终端一社区，为您的app添加社区就是这么简单";
  private String title = "友盟微社区";
  private boolean isShowImage = true;

  /**
   * Each callback only shows a toast and changes no state.
   */
  private UMShareListener umShareListener = new UMShareListener() {
    @Override public void onResult(SHARE_MEDIA platform) {
      ToastUtil.showLong("分享成功");
      if (SHARE_MEDIA.SINA.toString().equals(platform.toString()) || SHARE_MEDIA.WEIXIN.toString()
          .equals(platform.toString()) || SHARE_MEDIA.WEIXIN_CIRCLE.toString()
          .equals(platform.toString()) || SHARE_MEDIA.QQ.toString()
          .equals(platform.toString()) || !SHARE_MEDIA.QZONE.toString()
          .equals(share_media.toString())) {
      }
    }

    @Override public void onError(SHARE_MEDIA platform, Throwable t) {
      ToastUtil.showLong("分享失败啦");
    }

    @Override public void onCancel(SHARE_MEDIA platform) {
      ToastUtil.showLong("分享取消了");
    }
  };

  public void share() {
    // Both WEIXIN targets need the WEIXIN client, so a missing client ends with a toast before any
    // ShareAction is built.
    if (SHARE_MEDIA.WEIXIN.toString().equals(share_media.toString()) || SHARE_MEDIA.WEIXIN_CIRCLE
        .toString().equals(share_media.toString())) {
      if (!UMShareAPI.get(UIUtils.getApplicationContext())
          .isInstall(UIUtils.getActivity(), SHARE_MEDIA.WEIXIN)) {
        ToastUtil.showLong("请安装微信客户端");
        return;
      }
    }
    // QQ and QZONE both depend on the QQ client being installed.
    if (SHARE_MEDIA.QQ.toString().equals(share_media.toString()) || SHARE_MEDIA.QZONE.toString()
        .equals(share_media.toString())) {
      if (!UMShareAPI.get(UIUtils.getApplicationContext())
          .isInstall(UIUtils.getActivity(), SHARE_MEDIA.QQ)) {
        ToastUtil.showLong("请安装QQ客户端");
        return;
      }
    }

    ShareAction shareAction = new ShareAction(UIUtils.getActivity());
    // The image is built from the drawable resource id held in imgId.
    if(isShowImage){
      UMImage image = new UMImage(UIUtils.getActivity(), imgId);
      shareAction.withMedia(image);
    }
    shareAction.withTitle(title);
    shareAction.withTargetUrl(url);
    shareAction.withText(text);
    shareAction.setPlatform(share_media).setCallback(umShareListener).share();
  }

}
