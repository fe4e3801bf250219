/*
 * Eager singleton exposing one shared HashMap of tutorial entries. The map reference is final, but
 * callers add and read entries directly with no synchronization.
 */
package com.pritalio.qxzst.erp.common.cache;

import com.pritalio.qxzst.erp.model.CourseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 各页面的教程，键为页面的简单类名.
 */
public class CourseFileSingle {

    private static final CourseFileSingle INSTANCE = new CourseFileSingle();

    public final Map<String, CourseEntity> map = new HashMap<>();

    private CourseFileSingle() {
    }

    public static CourseFileSingle getInstance() {
        return INSTANCE;
    }
}
