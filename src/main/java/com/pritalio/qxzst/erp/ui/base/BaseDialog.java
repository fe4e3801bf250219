/*
 * A dialog that also receives HTTP results. Each instance owns an HttpSendImpl built with itself
 * as the callback target, so responses come back through onReqSuccess and onReqFailure; these
 * return false here and subclasses override them. The constructor's context doubles as the host
 * screen: it is cast to Activity for requests and to BaseActivity for navigation. show applies the
 * window animation set through setAnimationStyle, or a default style if none was set.
 */
package com.pritalio.qxzst.erp.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.http.HttpSendImpl;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

public class BaseDialog extends Dialog implements HttpReqInterface {


    protected LayoutInflater inflater;
    protected CallBackInterface callBack;
    /**
     * Window animation style resource. A value of 0 means R.style.dialog_animstyle is used.
     */
    protected int showAnim;
    protected String titleText;
    protected Handler mHandler;
    protected HttpServerConfig HttpServerConfig = new HttpServerConfig();
    private HttpSendImpl httpImpl;
    /**
     * Kept for the casts below. It must be an Activity for the request methods and a BaseActivity
     * for rightIn, or a ClassCastException is thrown.
     */
    private Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(context);
        httpImpl = new HttpSendImpl(this);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        inflater = LayoutInflater.from(context);
        httpImpl = new HttpSendImpl(this);
    }

    //右侧出现一个界面
    public void rightIn(BaseFragment frg, int rightInAnimOnBackId) {
        // Navigation is carried out by the host activity's current fragment, not by the dialog.
        BaseActivity ma = (BaseActivity) mContext;
        ma.getCurrFragment().rightIn(frg, rightInAnimOnBackId);
    }


    public void setLayout(int width, int height) {
        Window window = getWindow();
        window.setLayout(width, height);
    }

    /**
     * 设置窗口显示位置
     *
     * @param gravity
     */
    public void setGravity(int gravity) {
        Window window = getWindow();
        // Sets the gravity field on the window's current attributes object.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
    }

    public void setAnimationStyle(@StyleRes int res) {
        showAnim = res;
    }

    @Override
    public void show() {
        // showAnim is read at show time, so setAnimationStyle must be called before show for it to
        // take effect.
        if (showAnim == 0) {
            getWindow().setWindowAnimations(R.style.dialog_animstyle);
        } else {
            getWindow().setWindowAnimations(showAnim);
        }
        super.show();
    }

    public CallBackInterface getCallBack() {
        return callBack;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public void setCallBack(CallBackInterface callBack) {
        this.callBack = callBack;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    protected void addHttpReqNoLoad(AppHttpMethod httpMethod, String whatUrl, Object param, Object tag) {
        httpImpl.addHttpReqNoLoad((Activity) mContext, httpMethod, whatUrl, param, tag, false);
    }

    protected void addHttpReqNoLoad(AppHttpMethod httpMethod, String whatUrl, Object tag) {
        addHttpReqNoLoad(httpMethod, whatUrl, null, tag);
    }

    protected void addHttpReqLoad(AppHttpMethod httpMethod, String whatUrl, Object param, Object tag) {
        httpImpl.addHttpReqLoad((Activity) mContext, httpMethod, whatUrl, param, tag);
    }

    protected void addHttpReqLoad(AppHttpMethod httpMethod, String whatUrl, Object tag) {
        addHttpReqLoad(httpMethod, whatUrl, null, tag);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object tag) {
        // Returning false means the result is not intercepted, as HttpReqInterface describes;
        // subclasses override this to handle responses.
        return false;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int responseCode, String strErrMsg, String strResult) {
        return false;
    }

}
