package com.pritalio.qxzst.erp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享回调界面，需放在包名下的wxapi包中
 */
public class WXEntryActivity extends WXCallbackActivity {

}
