// Stand-in for Yuntongxun IM (com.yuntongxun.ecsdk.ECMessageBody): the content of a message.
package com.yuntongxun.ecsdk;

public abstract class ECMessageBody {
}
