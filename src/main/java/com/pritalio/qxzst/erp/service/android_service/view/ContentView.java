/*
 * Marks a class with one int value, kept in the class file and readable through reflection at run
 * time.
 */
package com.pritalio.qxzst.erp.service.android_service.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
	int value();
}
