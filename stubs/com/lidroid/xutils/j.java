// Stand-in for xUtils view injection under the short name some callers use (com.lidroid.xutils.j):
// a(handler, view) injects as ViewUtils.inject does.
package com.lidroid.xutils;

import android.view.View;

public final class j {

    private j() {
    }

    public static void a(Object handler, View view) {
        ViewUtils.inject(handler, view);
    }
}
