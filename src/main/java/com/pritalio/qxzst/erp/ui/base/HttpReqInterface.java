package com.pritalio.qxzst.erp.ui.base;

import com.pritalio.qxzst.erp.common.config.AppHttpMethod;

/**
 * 基本的http请求接口
 *
 */

public interface HttpReqInterface {


    /**
     * http请求返回正确，成功
     *
     * @param httpMethod 请求类型
     * @param whatUrl    来自哪个父url的请求
     * @param response   服务器返回的json实体
     * @return 是否拦截该处理过程
     */
    boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response);


    /**
     * http请求失败
     *
     * @param httpMethod   请求类型
     * @param whatUrl      来自哪个父url的请求
     * @param responseCode 服务器返回的代码
     * @param strErrMsg    服务器返回的错误信息
     * @param strResult    服务器返回的数据
     * @return 是否拦截该处理过程
     */
    boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int responseCode, String strErrMsg, String strResult);

}
