package com.pritalio.qxzst.erp.getui;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务（BlankActivity初始化PushManager时传入）.
 */
public class GeTuiPushService extends PushService {
}
