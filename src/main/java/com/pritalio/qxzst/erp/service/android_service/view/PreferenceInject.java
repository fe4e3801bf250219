/*
 * Field annotation carrying one string value, kept at run time so reflection can read it off the
 * field.
 */
package com.pritalio.qxzst.erp.service.android_service.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记注解标记为域
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PreferenceInject {

	String value();
}
