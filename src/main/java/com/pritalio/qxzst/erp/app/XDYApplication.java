/*
 * Holds the process-wide Application as a static singleton set in onCreate, plus the Activity
 * currently on screen, which other classes record through setActivity. exitToLogin uses that
 * Activity to choose how to show the login screen, and loginDate only routes to it.
 */
package com.pritalio.qxzst.erp.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

/**
 * 应用入口：保存全局实例与当前界面，处理退出到登录页.
 */
public class XDYApplication extends Application {

    private static XDYApplication instance;

    /**
     * 当前显示的界面，由BaseActivity/PhotoFragment设置.
     */
    private Activity activity;

    public static XDYApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is the only place the instance is set, so getInstance returns null until Android
        // has created the Application.
        instance = this;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 清空用户信息，载入登录界面.
     */
    public void exitToLogin() {
        UserSingle.getInstance().clearUserInfo();
        UserLoginFragment fragment = new UserLoginFragment();
        // Reuses the current screen when it is a live BaseActivity; otherwise it starts a fresh
        // task.
        if (activity instanceof BaseActivity && !activity.isFinishing()) {
            ((BaseActivity) activity).gotoFragment(fragment);
        } else {
            ErpMap.putValue("currFragment", fragment);
            Intent intent = new Intent(this, BlankActivity.class);
            // NEW_TASK is needed when starting an Activity from the Application context, and
            // CLEAR_TASK drops the old back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * 登录过期：重新登录.
     */
    public void loginDate() {
        exitToLogin();
    }
}
