/*
 * Field annotation pairing an int resource id with a ResType, the same two inputs
 * ResLoader.loadRes takes, kept for reflection at run time.
 */
package com.pritalio.qxzst.erp.service.android_service.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 资源注解类域
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResInject {

	int id();

	ResType type();
}
