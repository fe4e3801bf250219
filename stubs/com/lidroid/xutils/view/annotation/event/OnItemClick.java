// Stand-in for xUtils view injection (com.lidroid.xutils.view.annotation.event.OnItemClick): the ids of
// the views whose ItemClick events ViewUtils.inject hands to the method.
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnItemClick {
    int[] value();
}
