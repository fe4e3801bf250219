/*
 * Thin BaseQuickAdapter subclass whose convert does nothing, so subclasses override it to bind
 * each item. Every instance also carries a Handler, which setHandler can replace, and its own
 * HttpServerConfig.
 */
package com.pritalio.qxzst.erp.ui.base.adapter;

import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;

import java.util.List;

/**
 * BaseQuickAdapter的便于使用的基类，加入一些常用的功能.
 */
public class BaseAdapter<T> extends BaseQuickAdapter<T> {


    /**
     * Created on the thread that constructs the adapter, so it uses that thread's Looper.
     */
    public Handler mHandler = new Handler();
    public HttpServerConfig mHttpServerConfig = new HttpServerConfig();

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseAdapter(View contentView, List<T> data) {
        super(contentView, data);
    }

    public BaseAdapter(List<T> data) {
        super(data);
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Empty by default; rows show nothing bound unless a subclass overrides this.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, T t) {

    }


}
