package com.pritalio.qxzst.erp.ui.base.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * 独立页面的Activity基类：子类给出布局并在init中初始化，视图由Butter Knife绑定
 */
public abstract class AppActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout replaces the common frame, then views are bound, then the subclass runs init.
        setContentView(setLayoutId());
        // BaseActivity.onDestroy unbinds mUnbinder.
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    /**
     * 加载布局
     */
    public abstract int setLayoutId();

    /**
     * 初始化
     */
    public abstract void init();
}
