/*
 * Shared base for the app's fragments: it keeps the attaching BaseActivity and passes page
 * navigation, loading indicators, toasts, tutorial calls and sharing either to that activity or up
 * the chain of parent fragments. HTTP requests go through HttpSendImpl, and their results come
 * back through callbacks that subclasses override. The lifecycle methods record page start and end
 * with MobclickAgent, track stop state in isStop, stop message playback on stop and unbind
 * ButterKnife views when the view is destroyed. An accelerometer listener turns x-axis readings
 * into shake, up and down hooks for subclasses. Navigation takes a parent_level: a negative value
 * replaces this container's child, a value of zero or more climbs one parent per level, and the
 * activity handles the request once no parent is left.
 */
package com.pritalio.qxzst.erp.ui.base.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Unbinder;

import com.jph.takephoto.app.TakePhotoFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritalio.qxzst.common.constant.ApiEndpoints;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.CourseFileSingle;
import com.pritalio.qxzst.erp.common.cache.PageNameCache;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.CourseEntity;
import com.pritalio.qxzst.erp.service.http.HttpSendImpl;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.erp.ui.base.ActivityInterface;
import com.pritalio.qxzst.erp.ui.base.AppWebChromeClient;
import com.pritalio.qxzst.erp.ui.base.FragmentInterface;
import com.pritalio.qxzst.erp.ui.base.HttpReqInterface;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.umengshare.share_auth.UMShareUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.reflect.Field;
import java.util.List;

/**
 * fragment基类，子类fragment必须继承
 */
public abstract class BaseFragment extends TakePhotoFragment implements FragmentInterface, ActivityInterface, HttpReqInterface {

    protected String file;
    /**
     * Set in onAttach and returned by getHoldingActivity, which the HTTP helpers pass as their
     * context; it is null until the fragment is first attached.
     */
    protected BaseActivity mActivity;
    protected AppWebChromeClient chromeClient;


    public void setChromeClient(AppWebChromeClient mWebChromeClient) {
        this.chromeClient = mWebChromeClient;
    }


    /**
     * Set by subclasses that bind views, as CustomNoToolBarFragment does in onCreateView, and
     * released in onDestroyView; it stays null otherwise, which onDestroyView checks for.
     */
    protected Unbinder mUnbinder;

    public BaseActivity getHoldingActivity() {
        return mActivity;
    }

    /**
     * ContainerFragment.replaceChildFragment fills this with the activity's support
     * FragmentManager before each swap.
     */
    protected FragmentManager fragmentManager;
    /**
     * The child currently shown inside this fragment's container; replaceChildFragment and
     * setCurrChildFragment update it, and showCourseBtn walks down through it.
     */
    protected BaseFragment currChildFragment;
    protected SensorManager mSensorManager = null;
    protected Sensor mSensor = null;
    /**
     * False from onResume until onStop sets it true, so subclasses can tell whether the fragment
     * is currently stopped.
     */
    public boolean isStop = false;

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Built with this fragment as its callback, so the answers to addHttpReqLoad and
     * addHttpReqNoLoad requests arrive in this class's onReqSuccess and onReqFailure.
     */
    private HttpSendImpl httpImpl = new HttpSendImpl(this);

    /**
     * Holds the runtime class's fully qualified name, so each subclass gets its own tag without
     * declaring one.
     */
    protected String TAG = this.getClass().getName();

    /**
     * URLs under the names the older screens read (requestKeys.purchaseUrl, requestKeys.PART, ...);
     * it is also this fragment's HttpServerConfig, so one config is built per fragment.
     */
    public ApiEndpoints requestKeys = new ApiEndpoints();

    /**
     * Same object as requestKeys, typed as the HttpServerConfig it extends; code reading either
     * name sees one instance.
     */
    protected HttpServerConfig HttpServerConfig = requestKeys;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is not a BaseActivity; the helpers below cast
        // getActivity() to the same type.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the support Fragment's private child FragmentManager, so that a later attach
        // builds a fresh one instead of reusing one tied to the old host; if the field lookup or
        // write fails, detach ends with a RuntimeException.
        try {
            Field mChildFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            mChildFragmentManager.setAccessible(true);
            mChildFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SPUtil.readSPBoolean("OPEN_TEACH", true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //解绑fragment
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isStop = false;
        // The page name comes from getSubClassName, so a subclass can report under another name;
        // onPause ends that same name.
        MobclickAgent.onPageStart(getSubClassName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //umeng 设置页面结束
        MobclickAgent.onPageEnd(getSubClassName());
        // Hides the tutorial through the host activity on every pause.
        hideCourse();
    }

    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
        // Stops playback on the shared MsgPlayInstance every time this fragment stops.
        MsgPlayInstance.getInstance().stopPlay();
    }

    //umeng 统计使用的页面名称
    protected String getSubClassName() {
        return this.getClass().getSimpleName();
    }


   /**
    * Forwards only TYPE_ACCELEROMETER events to accelerometer(); other sensor types and accuracy
    * changes are ignored.
    */
   private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    accelerometer(event);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    //加速度阈值
    float maxACCELEROMETER = 5.5f;

    /**
     * True after a reading above 5.5 until a reading below 5.5 arrives, so upMovePhone and
     * downMovePhone fire once per crossing rather than once per event.
     */
    private boolean isCallback;

    //加速计 方法
    private void accelerometer(SensorEvent event) {

        // Only the x-axis value is used; shakePhone compares it with the mutable maxACCELEROMETER,
        // while the up/down test uses the fixed 5.5.
        float accelerometer = event.values[0];
        if (maxACCELEROMETER < accelerometer) {
            shakePhone();
        }
        // Trace: the readings 6.0, 6.2, 3.0 give shakePhone twice, upMovePhone once on 6.0 and
        // downMovePhone once on 3.0; a reading of exactly 5.5 matches neither branch and leaves
        // isCallback as it was.
        if (accelerometer > 5.5) {
            if (!isCallback) {
                isCallback = true;
                upMovePhone();
            }
        } else if (accelerometer < 5.5) {
            if (isCallback) {
                isCallback = false;
                downMovePhone();
            }
        }
    }

    //摇动手机
    protected void shakePhone() {

    }

    protected void upMovePhone() {

    }

    protected void downMovePhone() {

    }

    /**
     * -1 means no container view has been set; ContainerFragment.initChildFragment sets it, and
     * replaceChildFragment does nothing while it is still -1.
     */
    protected int content_id = -1;

    public BaseFragment getCurrChildFragment() {
        return currChildFragment;
    }

    public void setCurrChildFragment(BaseFragment fragment) {
        currChildFragment = fragment;
    }

    public void addGuidView(View view, String content) {
    }

    public void addGuidView() {
    }

    /**
     * Both dialog helpers do nothing once the fragment is detached (getActivity() returns null),
     * rather than throwing.
     */
    protected void showLoadingDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    protected void dismissLoadingDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    /**
     * Both overloads ignore their int argument and show content as a long toast.
     */
    protected void showRemaindDialog(String content, int showTime) {
        ToastUtil.showLong(content);
    }

    protected void showRemaindDialog(int imgId, String content) {
        ToastUtil.showLong(content);
    }


    /*********************************************
     * 左右平移Fragment
     *****************************************************************************************/

    @Override
    public void leftIn(BaseFragment fragment, int parent_level) {
        // Slides the new fragment in from the left while the old one leaves to the right; rightIn
        // uses the mirrored pair.
        skipFragmentByCustom(fragment, R.anim.activity_in_left, R.anim.activity_out_right, parent_level);
    }

    @Override
    public void rightIn(BaseFragment fragment, int parent_level) {
        skipFragmentByCustom(fragment, R.anim.activity_in_right, R.anim.activity_out_left, parent_level);
    }

    @Override
    public void skipFragmentByCustom(BaseFragment fragment, int inAnim, int outAnim, int parent_level) {
        // Example: parent_level -1 on a ContainerFragment swaps its own child; 0 sends the request
        // to the direct parent at -1, so the parent swaps its child; 1 makes the grandparent do
        // the swap. A negative level on a fragment that is not a ContainerFragment does nothing.
        if (parent_level < 0) {
            if (this instanceof ContainerFragment) {
                ((ContainerFragment) this).replaceChildFragment(fragment, inAnim, outAnim);
            }
        } else {
            replaceSlefFragment(fragment, inAnim, outAnim, parent_level);
        }
    }

    /**
     * Same routing as the overload above, with no custom animations.
     */
    public void skipFragmentByCustom(BaseFragment fragment, int parent_level) {
        if (parent_level < 0) {
            if (this instanceof ContainerFragment) {
                ((ContainerFragment) this).replaceChildFragment(fragment, 0, 0);
            }
        } else {
            replaceSlefFragment(fragment, 0, 0, parent_level);
        }
    }

    /**
     * Level 0 asks the direct parent container to swap its child, or the activity when there is no
     * parent.
     */
    public void leftIn(BaseFragment fragment) {
        leftIn(fragment, 0);
    }

    public void rightIn(BaseFragment fragment) {
        rightIn(fragment, 0);
    }

    /**
     * These two overloads always use level 0 and never take the negative-level branch.
     */
    public void skipFragmentByCustom(BaseFragment fragment, int inAnim, int outAnim) {
        replaceSlefFragment(fragment, inAnim, outAnim, 0);
    }

    public void skipFragmentByCustom(BaseFragment fragment) {
        replaceSlefFragment(fragment, 0, 0, 0);
    }

    /**
     * 交给父Fragment处理，没有父Fragment时交给Activity
     *
     * @param fragment
     * @param inAnim
     * @param outAnim
     * @param parent_level
     */
    private void replaceSlefFragment(BaseFragment fragment, int inAnim, int outAnim, int parent_level) {
        // With no parent, the activity receives the request at level 0, but only when fragment is
        // not null; a parent that is not a BaseFragment drops the request, and otherwise the level
        // is lowered by one at each step up.
        Fragment parentFragment = this.getParentFragment();

        if (parentFragment == null) {
            if (getActivity() != null && fragment != null) {
                ((BaseActivity) getActivity()).skipFragmentByCustom(fragment, inAnim, outAnim, 0);
            }
        } else {
            if (parentFragment instanceof BaseFragment) {
                BaseFragment fragmentP = (BaseFragment) parentFragment;
                fragmentP.skipFragmentByCustom(fragment, inAnim, outAnim, parent_level - 1);
            }
        }
    }


    /*********************************************左右平移Activity************************************************************************************/

    @Override
    public void leftIn(BaseActivity activity) {
        ((BaseActivity) getActivity()).leftIn(activity);
    }

    @Override
    public void rightIn(BaseActivity activity) {
        ((BaseActivity) getActivity()).rightIn(activity);
    }

    @Override
    public void skipActivityByCustom(BaseActivity activity, int inAnim, int outAnim) {
        ((BaseActivity) getActivity()).skipActivityByCustom(activity, inAnim, outAnim);
    }

    @Override
    public void showActivity(BaseActivity activity) {
        ((BaseActivity) getActivity()).skipActivityByCustom(activity, 0, 0);
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        // Level 0 with no animations: the parent container, or else the activity, shows the
        // fragment.
        skipFragmentByCustom(fragment, 0, 0, 0);
    }

    @Override
    public boolean returnBack() {
        // Navigates back to the page stored in PageNameCache by sliding it in from the left; it
        // returns true even when no return page is stored.
        BaseFragment returnFragment = PageNameCache.getInstance().getReturnPage();
        if (returnFragment != null) {
            leftIn(returnFragment);
        }
        return true;
    }


    /*******************************************************************
     * 内存优化方法
     *******************************************************************/

    private void unbindDrawables(View view) {
        // Skipped for ContainerMainFragment; for other fragments it detaches background drawable
        // callbacks through the whole view tree and then empties each ViewGroup.
        if (this instanceof ContainerMainFragment) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is left out because its removeAllViews throws UnsupportedOperationException;
        // its children are not visited either.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

   /*******************************************************************
     * 加载动画
     *******************************************************************/
    public void showLoading(){
        if(getActivity()!=null){
            ((BaseActivity)getActivity()).showLoading();
        }
    }
    public void dismissLoading(){
        if(getActivity()!=null){
            ((BaseActivity)getActivity()).dismissLoading();
        }
    }

    /**
     * Unlike the loading helpers, these cast getActivity() without a null check, so they need an
     * attached BaseActivity host.
     */
    protected void dismissCoveImageView() {
        ((BaseActivity)getActivity()).dismissCoveImageView();
    }

    protected void showCoveImageView() {
        ((BaseActivity)getActivity()).showCoveImageView();
    }

    //获取activity的FragmentManager
    protected FragmentManager getSupportManagerFragment() {
        // Returns the activity's FragmentManager, not this fragment's child manager, and requires
        // the fragment to be attached.
        return getActivity().getSupportFragmentManager();
    }

    /*****************空页面点击***************************************/

    protected void clickEmptyView(View view) {

    }

    /********************************
     * Http start
     ****************************************************************/
    protected void addHttpReqNoLoad(AppHttpMethod httpMethod, String urlPre, Object param, Object response) {
        // Uses the shared httpImpl, so results reach this fragment's onReqSuccess and
        // onReqFailure; the context comes from getHoldingActivity.
        httpImpl.addHttpReqNoLoad(getHoldingActivity(), httpMethod, urlPre, param, response, false);
    }

    /**
     * The overloads without a param argument send null as the request parameter.
     */
    protected void addHttpReqNoLoad(AppHttpMethod httpMethod, String urlPre, Object response) {
        addHttpReqNoLoad(httpMethod, urlPre, null, response);
    }

    protected void addHttpReqLoad(AppHttpMethod httpMethod, String urlPre, Object param, Object response) {
        httpImpl.addHttpReqLoad(getHoldingActivity(), httpMethod, urlPre, param, response);
    }

    protected void addHttpReqLoad(AppHttpMethod httpMethod, String urlPre, Object response) {
        addHttpReqLoad(httpMethod, urlPre, null, response);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String url, Object response) {
        // Default callbacks return false; subclasses override them to handle the answers to their
        // own requests, and the boolean is returned to HttpSendImpl.
        return false;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String url, int errorType, String error_msg, String response) {
        return false;
    }



    /**
     * Request of the older screens: the answer comes back through handleListResult (the JSON array
     * parsed into resultClass, null when resultClass is null) or, on failure, handleResult.
     * method is any enum with GET/POST/PUT/DELETE constants.
     */
    public void sendRequest(Enum<?> method, String url, Class resultClass) {
        sendRequestWithParam(method, url, null, resultClass);
    }

    /**
     * method is matched to AppHttpMethod by constant name, so a POST constant maps to
     * AppHttpMethod.POST; a name that AppHttpMethod lacks makes valueOf throw
     * IllegalArgumentException before addHttpReqLoad runs.
     */
    public void sendRequestWithParam(Enum<?> method, String url, Object params, Class resultClass) {
        // Each call builds its own HttpSendImpl, so these answers skip onReqSuccess and
        // onReqFailure and reach only handleListResult and handleResult.
        new HttpSendImpl(new HttpReqInterface() {
            @Override
            public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
                // containerId is always 0 on success and -1 on failure; a response that is not a
                // List reaches handleListResult as null.
                return handleListResult(0, whatUrl, response instanceof List ? (List) response : null);
            }

            @Override
            public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int responseCode, String strErrMsg, String strResult) {
                return handleResult(-1, whatUrl, responseCode, strErrMsg, strResult);
            }
        }).addHttpReqLoad(getHoldingActivity(), AppHttpMethod.valueOf(method.name()), url, params, resultClass);
    }

    public boolean handleListResult(int containerId, String path, List results) {
        return false;
    }

    public boolean handleResult(int containerId, String path, int statusCode, String dataKey, String result) {
        return false;
    }

    /**
     * Message of the older screens (msgType -1 = plain message), shown like showRemaindDialog.
     */
    public void showDialog(int msgType, String msg) {
        // msgType becomes the ignored image id, so every call shows msg as a long toast whatever
        // its type.
        showRemaindDialog(msgType, msg);
    }

    /**
     * Hook run once the fragment's view exists.
     */
    protected void onViewReady(View view) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated; in CustomNoToolBarFragment, init() has already run
        // during onCreateView by this point.
        onViewReady(view);
    }

   /********************************
    * Http ends
    ****************************************************************/

    public void UMShare(SHARE_MEDIA share_media, String url, String text, String title) {
        // Each call builds a new UMShareUtils and shares at once; the overloads differ only in the
        // image flag or the drawable resource they pass.
        UMShareUtils shareUtils = new UMShareUtils(share_media, url, text, title);
        shareUtils.share();
    }

    public void UMShare(SHARE_MEDIA share_media, String url, String text, String title, boolean isShowImage) {
        UMShareUtils shareUtils = new UMShareUtils(share_media, url, text, title, isShowImage);
        shareUtils.share();
    }

    public void UMShare(SHARE_MEDIA share_media, int imgId, String url, String text, String title) {
        UMShareUtils shareUtils = new UMShareUtils(share_media, imgId, url, text, title);
        shareUtils.share();
    }

   /********************************
    * 新手引导页    start
    ****************************************************************/

    public void showCourse(String videoName){
        // In this class it only hides the current tutorial; subclasses override it to show
        // videoName.
        hideCourse();
    }

    /**
     * Casts without a null check, and onPause calls it on every pause.
     */
    public void hideCourse(){
        ((BaseActivity)getActivity()).hideCourse();
    }

   public void showCourseBtn(BaseFragment fragment){
       if(fragment!=null){
           String name= fragment.getClass().getName();
           // Keeps the text after the last dot, for example a.b.OrderFragment becomes
           // OrderFragment; nested classes keep their Outer$Inner form.
           name = fragment.getClass().getName().substring(name.lastIndexOf(".")+1);

           // When no tutorial is registered under that name, the search moves down into the
           // current child, recursively, until one is found or no child is left.
           CourseEntity courseEntity = CourseFileSingle.getInstance().map.get(name);
           if(courseEntity==null){
               if(fragment.getCurrChildFragment()!=null)
                    showCourseBtn(fragment.getCurrChildFragment());
           }else {
               String videoName = courseEntity.getVideoName();
               showCourse(videoName);
           }
       }
   }
  /********************************
   *  新手引导页   ends
   ****************************************************************/
}
