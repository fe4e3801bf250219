// Stand-in for Yuntongxun IM (com.yuntongxun.ecsdk.ECChatManager): the IM client is never
// connected here, so there is no chat manager to send through.
package com.yuntongxun.ecsdk;

public class ECChatManager {
}
