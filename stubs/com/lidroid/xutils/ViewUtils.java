// Stand-in for xUtils view injection (com.lidroid.xutils.ViewUtils): looks up the views that the
// handler's @ViewInject fields name in the given view, and wires its @OnClick, @OnItemClick and
// @OnTouch methods to the views they name (superclass members included).
package com.lidroid.xutils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnTouch;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void inject(Object handler, View view) {
        for (Class<?> c = handler.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    View found = view.findViewById(inject.value());
                    if (found != null) {
                        try {
                            field.setAccessible(true);
                            field.set(handler, found);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                bind(handler, view, method);
            }
        }
    }

    private static void bind(final Object handler, View root, final Method method) {
        OnClick click = method.getAnnotation(OnClick.class);
        OnItemClick itemClick = method.getAnnotation(OnItemClick.class);
        OnTouch touch = method.getAnnotation(OnTouch.class);
        // Only these three event annotations are wired; the library also honors others, such as
        // @OnLongClick, which this stub never binds.
        if (click == null && itemClick == null && touch == null) {
            return;
        }
        method.setAccessible(true);
        if (click != null) {
            for (int id : click.value()) {
                View v = root.findViewById(id);
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            call(handler, method, clicked);
                        }
                    });
                }
            }
        }
        if (itemClick != null) {
            for (int id : itemClick.value()) {
                View v = root.findViewById(id);
                if (v instanceof AdapterView) {
                    ((AdapterView<?>) v).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View item, int position, long rowId) {
                            call(handler, method, parent, item, position, rowId);
                        }
                    });
                }
            }
        }
        if (touch != null) {
            for (int id : touch.value()) {
                View v = root.findViewById(id);
                if (v != null) {
                    v.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View touched, MotionEvent event) {
                            Object r = call(handler, method, touched, event);
                            return r instanceof Boolean && (Boolean) r;
                        }
                    });
                }
            }
        }
    }

    private static Object call(Object handler, Method method, Object... args) {
        try {
            return method.invoke(handler, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
