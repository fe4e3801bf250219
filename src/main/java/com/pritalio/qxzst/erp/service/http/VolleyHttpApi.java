/*
 * Declares an empty public class with no fields or methods.
 */
package com.pritalio.qxzst.erp.service.http;

public class VolleyHttpApi {}
