/*
 * Base for popups whose subclass supplies the content view, which is placed inside a shared
 * full-screen popup layout. The base handles showing, dismissing and HTTP calls. Showing puts up
 * the host BaseActivity's cover image and plays a slide-up animation on the content. Dismissing
 * plays a slide-down animation and removes the cover. The host is always UIUtils.getActivity(),
 * cast to BaseActivity for the cover calls. The popup and content view exist only after
 * initPopupView runs; the no-argument constructor calls it and the title constructor does not.
 */
package com.pritalio.qxzst.erp.ui.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.http.HttpSendImpl;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;

public abstract class BasePopupWindow implements HttpReqInterface {

    protected CallBackInterface backInterface;
    /**
     * Content returned by createWindowView; it is animated on show and on dismiss.
     */
    View childView;
    protected PopupWindow popupWindow;
    protected LayoutInflater inflater;
    protected HttpServerConfig HttpServerConfig = new HttpServerConfig();
    protected HttpSendImpl httpImpl;
    protected String titleTextValue;

    /**
     * initPopupView runs during construction, so a subclass's createWindowView executes before
     * that subclass's own field initializers and constructor body.
     */
    public BasePopupWindow() {
        httpImpl = new HttpSendImpl(this);
        inflater = LayoutInflater.from(UIUtils.getActivity());
        initPopupView();
    }

    /**
     * Leaves popupWindow null. The subclass must call initPopupView itself before any show or
     * dismiss call.
     */
    public BasePopupWindow(String titleText) {
        httpImpl = new HttpSendImpl(this);
        inflater = LayoutInflater.from(UIUtils.getActivity());
        this.titleTextValue = titleText;
    }

    protected void initPopupView() {
        childView = createWindowView();
        // With a null root, inflate returns the inflated view itself, and that view becomes the
        // popup's whole content.
        ViewGroup mRoot = (ViewGroup) inflater.inflate(R.layout.t3_common_popup, null, true);
        ViewGroup contentView = (ViewGroup) mRoot.findViewById(R.id.contentView);
        contentView.addView(childView);
        int widht = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        // MATCH_PARENT in both directions makes the popup cover the screen, so taps outside the
        // content still land on mRoot. The final true makes the popup focusable.
        popupWindow = new PopupWindow(mRoot, widht, height, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Runs on every dismissal, whether through dimissWindow, the back key or an outside touch.
        // The hide animation and cover removal therefore happen however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewShowHideAnimUtil.startViewAnim(childView, R.anim.trans_up_to_down_hide);
                ((BaseActivity) UIUtils.getActivity()).dismissCoveImageView();
            }
        });
        // A click on mRoot that no clickable view inside the content takes closes the popup.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimissWindow();
            }
        });

    }

    protected abstract View createWindowView();

    /**
     * White vertical layout whose first child is a 30px-padded TextView showing titleTextValue.
     */
    protected LinearLayout createTitledLayout(Context context) {
        // titleTextValue is read at call time, so the title must be set first. The padding values
        // are in pixels.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(context);
        title.setText(titleTextValue);
        title.setPadding(30, 30, 30, 30);
        layout.addView(title);
        return layout;
    }

    public void showBottom(View view) {
        ((BaseActivity) UIUtils.getActivity()).showCoveImageView();
        ViewShowHideAnimUtil.startViewAnim(childView, R.anim.trans_down_to_up_show);
        // The anchor view only supplies a window token; the position comes from the gravity and
        // the zero offsets.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void showAtLocation(View view, int gravity) {
        ViewShowHideAnimUtil.startViewAnim(childView, R.anim.trans_down_to_up_show);
        ((BaseActivity) UIUtils.getActivity()).showCoveImageView();
        popupWindow.showAtLocation(view, gravity, 0, 0);
    }

    /**
     * Removes the cover first. The dismiss listener then runs, plays the hide animation and asks
     * for the cover's removal again.
     */
    protected void dimissWindow() {
        ((BaseActivity) UIUtils.getActivity()).dismissCoveImageView();
        popupWindow.dismiss();
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object tag) {
        // Returning false leaves results unintercepted; subclasses override this to handle
        // responses.
        return false;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int responseCode, String strErrMsg, String strResult) {
        return false;
    }

    protected void addHttpReqNoLoad(AppHttpMethod httpMethod, String whatUrl, Object param, Object tag) {
        httpImpl.addHttpReqNoLoad(UIUtils.getActivity(), httpMethod, whatUrl, param, tag, false);
    }

    protected void addHttpReqNoLoad(AppHttpMethod httpMethod, String whatUrl, Object tag) {
        addHttpReqNoLoad(httpMethod, whatUrl, null, tag);
    }

    protected void addHttpReqLoad(AppHttpMethod httpMethod, String whatUrl, Object param, Object tag) {
        httpImpl.addHttpReqLoad(UIUtils.getActivity(), httpMethod, whatUrl, param, tag);
    }

    protected void addHttpReqLoad(AppHttpMethod httpMethod, String whatUrl, Object tag) {
        addHttpReqLoad(httpMethod, whatUrl, null, tag);
    }

    public String getTitleTextValue() {
        return titleTextValue;
    }

    public void setTitleTextValue(String titleTextValue) {
        this.titleTextValue = titleTextValue;
    }

    public CallBackInterface getBackInterface() {
        return backInterface;
    }

    public void setBackInterface(CallBackInterface backInterface) {
        this.backInterface = backInterface;
    }

}
