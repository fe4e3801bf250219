/*
 * HTTP verbs a request can be sent with; four are defined.
 */
package com.pritalio.qxzst.erp.common.config;

/**
 * 请求方式.
 */
public enum AppHttpMethod {
    GET, POST, PUT, DELETE
}
