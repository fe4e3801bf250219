/*
 * Base screen for the app: it installs a shared layout, registers itself with the application and
 * UI helpers, and gives subclasses loading and remind dialogs, HTTP request helpers, sharing and
 * analytics hooks. Fragment navigation mostly goes through the shared ErpMap store: a fragment is
 * saved under "currFragment", then BlankActivity is started and this activity finishes. Dial and
 * SMS actions park their arguments in ErpMap so the permission callback can finish the action
 * after a grant. A draggable floating course button searches the fragment tree for a page with a
 * registered CourseEntity and opens the course player with that entry's title and video name.
 */
package com.pritalio.qxzst.erp.ui.base.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.CourseFileSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.GuidModel;
import com.pritalio.qxzst.erp.common.cache.PageNameCache;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.common.config.ThemeConfig;
import com.pritalio.qxzst.erp.model.CourseEntity;
import com.pritalio.qxzst.erp.service.http.HttpSendImpl;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.base.ActivityInterface;
import com.pritalio.qxzst.erp.ui.base.AppWebChromeClient;
import com.pritalio.qxzst.erp.ui.base.FragmentInterface;
import com.pritalio.qxzst.erp.ui.base.HttpReqInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.LoadingDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.RemindDialog;
import com.pritalio.qxzst.erp.ui.fragment.video.T3CoursePlayingFragment;
import com.pritalio.qxzst.erp.ui.umengshare.share_auth.UMShareUtils;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * Subclasses override the default callbacks: onReqSuccess and onReqFailure return false here, and
 * returnBack returns true.
 */
@SuppressLint("Registered")
public class BaseActivity extends TakePhotoActivity implements ActivityInterface, FragmentInterface, HttpReqInterface {

    public void setChromeClient(AppWebChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}

	protected AppWebChromeClient chromeClient;

	/**
	 * Built from the runtime class, so each subclass logs under its own full class name.
	 */
	protected String TAG = getClass().getName();
    /**
     * frontLayout is fetched again from rootView's second child each time toggle runs; backLayout
     * is what configActivityBackground paints.
     */
    protected ViewGroup backLayout, frontLayout, rootView;
    protected Unbinder mUnbinder;
    protected ImageView loadingImageView, coveImageView;
    protected LoadingDialog loadingDialog;
    protected BaseFragment currFragment;
    protected TextView emptyText;
    /**
     * Container ids for fragment transactions: the front id is the default target held in
     * currLayout, and the back id is used by showBackFragment.
     */
    protected int backLayoutId = R.id.back_continer, frontLayoutId = R.id.front_continer;
    /**
     * Timestamp of the last fragment navigation that skipFragmentByCustom accepted;
     * MIN_CLICK_DELAY_TIME is the gap in milliseconds that must pass before the next one is
     * accepted.
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    protected HttpServerConfig HttpServerConfig = new HttpServerConfig();
    /**
     * Created at field initialisation with this activity, and every addHttpReq* helper sends its
     * request through it.
     */
    private HttpSendImpl httpImpl = new HttpSendImpl(this);

    /**
     * Drag state for the course button: lastX/lastY hold the pointer's raw position after each
     * move step, and downX/downY hold the press position used to tell a tap from a drag.
     */
    private int lastX = 0;
    private int lastY = 0;
    private int screenWidth;
    private int screenHeight;
    ImageView mBtnCourse;
    private boolean isClickOrMove;
    private int downX, downY;
    private long time = 0;

    private String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private String[] smsPermission = {
            Manifest.permission.SEND_SMS
    };
    private String[] phonePerm = {
            Manifest.permission.CALL_PHONE
    };
    /**
     * Permission request codes, also copied into resuectCode so the shared permission callback
     * knows whether to dial or to send an SMS.
     */
    public static final int CALL_PHONE = 0X08;
    public static final int SEND_SMS = 0X09;

    /**
     * Stays -1 until startTel or sendMsg sets it; the callback acts only on CALL_PHONE or
     * SEND_SMS.
     */
    private int resuectCode = -1;

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below; setContentView also runs the
        // setStatusBar hook.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        XDYApplication.getInstance().setActivity(this);
        UIUtils.withActivity(this);

        rootView = (FrameLayout) findViewById(R.id.rootView);
        loadingImageView = (ImageView) findViewById(R.id.loadingImageView);
        coveImageView = (ImageView) findViewById(R.id.coveImageView);
        emptyText = (TextView) findViewById(R.id.emptyText);
        mBtnCourse = (ImageView) findViewById(R.id.btn_course);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // The drag limit for the course button is 200 px below the reported screen height, so a
        // 1920 px display gives a bottom bound of 2120.
        screenHeight = dm.heightPixels + 200;
        // The touch listener returns true while dragging, which consumes the gesture so the click
        // listener below fires only for taps.
        initTouch();

		mBtnCourse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getCurrFragment reloads the fragment from ErpMap, so the search starts from
				// whatever fragment was last stored there.
				clickCourseListener(getCurrFragment());
			}
		});
        // The last argument is the alpha passed to StatusBarCompat along with the theme blue.
        StatusBarCompat.setStatusBarColor(this ,getResources().getColor(R.color.t4_blue_theme),60);
        Log.e("eeee", currFragment + "---onCreate()");
    }

    @Override
    public void setContentView(int layoutResID) {
        // setStatusBar runs after every layout change, so subclasses can style the status bar once
        // their own layout is in place.
        super.setContentView(layoutResID);
        setStatusBar();
    }

    /**
     * 初始化状态栏
     */
    protected void setStatusBar() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers this activity again as the current one, because another activity may have
        // registered itself while this one was stopped.
        UIUtils.withActivity(this);
        XDYApplication.getInstance().setActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder is set only by subclasses that bind views; the dialog is dismissed so it does
        // not outlive the activity window.
        if (mUnbinder != null) mUnbinder.unbind();
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog = null;
        Log.e("eeee", currFragment + "---onDestroy()");
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super is not called, so outState holds only the class name stored here. The fragment
        // instance itself is kept in ErpMap for the next getCurrFragment.
        if (currFragment != null) {
            outState.putString("currFragment", currFragment.getClass().getName());
        }
        ErpMap.putValue("currFragment", currFragment);
    }

    public void gotoFragment(BaseFragment baseFragment) {
        // Goes through the fragment path with the slide-from-left animations, so the fragment is
        // shown by restarting through BlankActivity.
        leftIn(baseFragment, 1);
    }

    @Override
    public void leftIn(BaseActivity activity) {
        // Uses the platform slide animations; rightIn and showActivity pass 0 and so keep the
        // default transition.
        skipActivityByCustom(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void rightIn(BaseActivity activity) {
        skipActivityByCustom(activity, 0, 0);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void skipActivityByCustom(BaseActivity activity, int inAnim, int outAnim) {
        // Clears GuidModel before each launch. The passed activity only supplies the class, and a
        // new instance of that class is started.
        GuidModel.getInstance().clear();
        Intent intent = new Intent();
        intent.setClass(this, activity.getClass());
        startActivity(intent);
        // A zero for either animation id keeps the system transition.
        if (inAnim == 0 || outAnim == 0) return;
        overridePendingTransition(inAnim, outAnim);
    }

    /**
     * 显示提示框
     *
     * @param content
     */
    protected void showRemindDialog(String content, int showTime) {
        // -1 is passed as the image id for a text-only remind.
        RemindDialog remaind = new RemindDialog(this, -1, content, showTime);
        remaind.show();
    }

    protected void showRemindDialog(int imgId, String content) {
        RemindDialog remind = new RemindDialog(this, imgId, content);
        remind.show();
    }

    public void showLoading() {
        // The dialog is created lazily and reused. Showing is skipped while finishing, so no
        // dialog is attached to a closing window.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        if (!loadingDialog.isShowing() && !isFinishing()) loadingDialog.show();
    }

    public boolean isLoading() {
        // Returns false when no dialog has ever been created.
        return loadingDialog == null ? false : loadingDialog.isShowing();
    }

    public void showCoveImageView() {
        coveImageView.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // dismiss can throw if the window is already gone, so the exception is logged and
            // ignored.
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissCoveImageView() {
        coveImageView.setVisibility(View.GONE);
    }

    @Override
    public void showActivity(BaseActivity activity) {
        skipActivityByCustom(activity, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The empty check does nothing; the result only reaches super.
        if (currFragment != null) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void activtiyForResult(int requestCode, Object result) {

    }

    // 将返回结果分发给所有Fragment及其子Fragment
    private void handleResult(Fragment frag, int requestCode,
                              int resultCode, Intent data) {
        // Delivers the result to every top-level fragment and then, through handleChildResult, to
        // their nested fragments.
        List<Fragment> frags = getSupportFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null) {
                    // Masking with 0xffff keeps the low 16 bits and removes the fragment index
                    // that the support library packs above them. For example, 0x10005 becomes 5.
                    f.onActivityResult((requestCode & 0xffff), resultCode, data);
                    handleChildResult(f, requestCode, resultCode, data, frags);//调用子fragment的回调
                }
            }
        }
    }

    private void handleChildResult(Fragment frag, int requestCode,
                                   int resultCode, Intent data, List<Fragment> frags) {
        // Walks the child fragment tree recursively. A child that also appears in the top-level
        // list is skipped so it is not called twice, but its own children are still visited.
        if (frag != null) {
            List<Fragment> fs = frag.getChildFragmentManager().getFragments();
            if (fs != null && fs.size() > 0) {
                for (Fragment childf : fs) {
                    if (!frags.contains(childf) && childf != null) {
                        // Each child's failure is caught, so one throwing fragment does not stop
                        // delivery to the rest.
                        try {
                            int i = requestCode & 0xffff;
                            childf.onActivityResult(i, resultCode, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    handleChildResult(childf, requestCode, resultCode, data, frags);
                }
            }
        }
    }

    @Override
    public void leftIn(BaseFragment fragment, int parent_level) {
        // Both fragment directions go through skipFragmentByCustom, differing only in the enter
        // and exit animations.
        skipFragmentByCustom(fragment, R.anim.activity_in_left, R.anim.activity_out_right, parent_level);
    }

    @Override
    public void rightIn(BaseFragment fragment, int parent_level) {
        skipFragmentByCustom(fragment, R.anim.activity_in_right, R.anim.activity_out_left, parent_level);
    }

    @Override
    public void skipFragmentByCustom(BaseFragment fragment, int inAnim, int outAnim, int parent_level) {
        long currentTime = SystemClock.elapsedRealtime();
        // Strict comparison: calls at 10000 ms and then 11500 ms elapsed accept only the first; a
        // call at 12001 ms is accepted again, but one exactly 2000 ms later is not.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            // Hands the fragment to the next activity through ErpMap. BlankActivity is started and
            // this activity finishes before the transition animation is applied.
            ErpMap.putValue("currFragment", fragment);
            Intent intent = new Intent(this, BlankActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(inAnim, outAnim);
        }
    }

    /**
     * Target container for showFragment and addFragment; it starts as the front container id.
     */
    int currLayout = frontLayoutId;
    /**
     * Cached lazily by showFragment and showBackFragment.
     */
    private FragmentManager fragmentManager;

    /**
     * 产生界面样式
     *
     * @param id
     * @return
     */
    private FrameLayout createContentView(int id) {
        // Builds a full-size FrameLayout with the given id. The background comes from the saved
        // "THEME_BG" drawable id, and -1 (nothing saved) falls back to the default theme
        // background.
        FrameLayout frameLayout = new FrameLayout(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.setId(id);
        int content_bg = SPUtil.readSPInt("THEME_BG");
        if (content_bg != -1) {
            frameLayout.setBackgroundDrawable(ResourceUtils.getDrawable(content_bg));
        } else {
            frameLayout.setBackgroundDrawable(ResourceUtils.getDrawable(ThemeConfig.THEME_CONTENT_BG1));
        }
        return frameLayout;
    }

    public void showLoadingDialog() {
        // Same as showLoading but without the isFinishing guard.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        dismissLoading();
    }

    public BaseFragment getCurrFragment() {
        // Each call overwrites the field from ErpMap, so a value set only through setCurrFragment
        // is replaced by the stored fragment (possibly null) on the next call.
        currFragment = (BaseFragment) ErpMap.getValue("currFragment");
        return currFragment;
    }

    public void setCurrFragment(BaseFragment currFragment) {
        this.currFragment = currFragment;
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
        // Replaces the current container's content, tags the fragment with its simple class name
        // and adds an unnamed back-stack entry. commitAllowingStateLoss avoids the exception a
        // normal commit throws after state is saved.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(currLayout, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
        // Records the page name and stores the fragment as current, unlike addFragment.
        PageNameCache.getInstance().addPage(fragment.getClass().getName());
        ErpMap.putValue("currFragment", fragment);
    }

    protected void addFragment(BaseFragment fragment) {
        // Null is ignored. The back-stack entry is named after the fragment's simple class name,
        // and neither PageNameCache nor ErpMap is updated.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(currLayout, fragment,
                            fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    protected void removeFragment() {
        // With one entry or fewer the activity finishes instead of popping, so the container is
        // never left empty; a count of 1 finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void showBackFragment(BaseFragment fragment) {
        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces the back container without a back-stack entry, so the back key does not undo
        // it.
        fragmentTransaction.replace(backLayoutId, fragment).commitAllowingStateLoss();
    }

    public void toggle() {
        frontLayout = (ViewGroup) rootView.getChildAt(1);
        // Shifts the front layout right by two-thirds of the screen width; a 1080 px screen gives
        // 720 px.
        Animation animation = new TranslateAnimation(0, MobileUtil.getScreenWidth() * 2 / 3, 0, 0);
        frontLayout.clearAnimation();
        // fillAfter keeps the drawn position after the 400 ms run. As with any view animation, the
        // touch area stays where the layout put it.
        animation.setFillAfter(true);
        animation.setDuration(400);
        frontLayout.startAnimation(animation);
    }

    /**
     * 点击返回键(true:自己处理点击事件,false:父类处理点击事件)
     *
     * @return
     */
    @Override
    public boolean returnBack() {
        // The fragment's returnBack is called only for its side effects; its result does not
        // change the returned value.
        if (currFragment != null && currFragment.returnBack()) {
        }
        return true;
    }

    private FrameLayout configActivityBackground() {
        // Uses the same background rule as createContentView, but applies it to backLayout and
        // returns null.
        int content_bg = SPUtil.readSPInt("THEME_BG");
        if (content_bg != -1) {
            backLayout.setBackgroundDrawable(ResourceUtils.getDrawable(content_bg));
        } else {
            backLayout.setBackgroundDrawable(ResourceUtils.getDrawable(ThemeConfig.THEME_CONTENT_BG1));
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng session is started here and paired with onPause below.
        MobclickAgent.onResume(this);
        Log.e("eeee", currFragment + "---onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void addHttpReqNoLoad(AppHttpMethod httpMethod, String url, Object param, Object result) {
        // The trailing false flag is passed to HttpSendImpl unchanged; the three-argument overload
        // sends a null param.
        httpImpl.addHttpReqNoLoad(this, httpMethod, url, param, result, false);
    }

    protected void addHttpReqNoLoad(AppHttpMethod httpMethod, String url, Object result) {
        addHttpReqNoLoad(httpMethod, url, null, result);
    }

    protected void addHttpReqLoad(AppHttpMethod httpMethod, String url, Object param, Object result) {
        // Same as the no-load variant but through HttpSendImpl.addHttpReqLoad; the three-argument
        // overload sends a null param.
        httpImpl.addHttpReqLoad(this, httpMethod, url, param, result);
    }

    protected void addHttpReqLoad(AppHttpMethod httpMethod, String url, Object result) {
        addHttpReqLoad(httpMethod, url, null, result);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        return false;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        return false;
    }

    public void UMShare(SHARE_MEDIA share_media, String url, String text, String title) {
        // The share runs immediately with the given platform, link, text and title; the next
        // overload adds an image resource id.
        UMShareUtils shareUtils = new UMShareUtils(share_media, url, text, title);
        shareUtils.share();
    }

    public void UMShare(SHARE_MEDIA share_media, int imgId, String url, String text, String title) {
        UMShareUtils shareUtils = new UMShareUtils(share_media, imgId, url, text, title);
        shareUtils.share();
    }

    public void startTel(String tel) {
        // The number is stored before the permission check so the callback can still read it once
        // the grant arrives. If mayRequestPermission returns true, the dialer opens at once.
        resuectCode = CALL_PHONE;
        ErpMap.putValue("tel", tel);
        if (PermissionUtils.mayRequestPermission(this, resuectCode, phonePerm)) {
            startTelActivity(tel);
        }
        // The shared callback is registered again on every call.
        PermissionUtils.setPermissionCallback(mPermissionCallback);
    }

    private void startTelActivity(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        startActivity(it);
    }

    public void sendMsg(String tel, String msg) {
        // Same flow as startTel, but both the number and the message body are parked in ErpMap for
        // the callback.
        resuectCode = SEND_SMS;
        ErpMap.putValue("tel", tel);
        ErpMap.putValue("msg", msg);
        if (PermissionUtils.mayRequestPermission(this, resuectCode, smsPermission)) {
            sendMsgTo(tel, msg);
        }
        PermissionUtils.setPermissionCallback(mPermissionCallback);
    }

    public void sendMsgTo(String tel, String msg) {
        Uri uri = Uri.parse("smsto:" + tel);
        // The smsto URI plus the "sms_body" extra opens a messaging app with recipient and text
        // filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", msg);
        startActivity(intent);
    }


    /**
     * Branches on the stored resuectCode rather than the requestCode argument, then reads the
     * parked values back from ErpMap.
     */
    PermissionUtils.PermissionCallback mPermissionCallback = new PermissionUtils.PermissionCallback() {

        @Override
        public void onPermissionRequestSucceed(int requestCode) {
            if (resuectCode == CALL_PHONE) {
                String tel = (String) ErpMap.getValue("tel", false);
                startTelActivity(tel);
            } else if (resuectCode == SEND_SMS) {
                sendMsgTo((String) ErpMap.getValue("tel"), (String) ErpMap.getValue("msg"));

            }
        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the grant results to PermissionUtils, which drives the callback above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults);
    }


    //点击课程
    public void clickCourseListener(BaseFragment f) {

		// Stops at the first fragment with a course entry. If f is not a top-level fragment, each
		// top-level fragment is tried and then its children, and the method returns either way. A
		// null fragment list does nothing.
		boolean handleChildRet = false;//标记是否处理了子Fragment的事件
		List<Fragment> frags = getSupportFragmentManager().getFragments();
		if (frags != null) {
			boolean contains = frags.contains(f);

			//Activity直接添加fragment
			if (!contains) {
				for (Fragment childf : frags) {
					//先判断一级子类是否需要处理点击事件
					boolean course = course(childf);
					if (course) {
						return;
					}
					if (!course) {
						handleChildRet = handleChildCourse(childf, frags);
						if (handleChildRet) return;
					}
				}
				return;
			}

			//Activity通过Fragment添加Fragment，此步处理二级子类
			if (!handleChildRet) {
				// If f is top-level, f itself is tried first; otherwise the top-level fragments
				// and their children are scanned until one matches.
				boolean course = course(f);
				if (!course) {
					for (Fragment childf : frags) {
						//判断二级子类是否需要处理点击事件
						if (course(childf) || handleChildCourse(childf, frags)) {
							break;
						}
					}
				}
			}
		}
    }

    private boolean course(Fragment f) {
        // Derives the simple name from the full class name, so "a.b.HomeFragment" becomes
        // "HomeFragment" and a nested class keeps its "Outer$Inner" form.
        if (f != null) {
			//获得完整类名
			String name = f.getClass().getName();

			//拿到简单类名
			String substring = f.getClass().getName().substring(name.lastIndexOf(".") + 1);

			// A hit stores the title, the video name and a show flag in ErpMap, then opens
			// T3CoursePlayingFragment. It returns true even if the 2000 ms throttle in
			// skipFragmentByCustom drops that navigation.
			CourseEntity courseEntity = CourseFileSingle.getInstance().map.get(substring);
			if (courseEntity != null) {
				String title = courseEntity.getTitle();
				String videoName = courseEntity.getVideoName();

				ErpMap.putValue("pageTitle", title);
				ErpMap.putValue("webViewUrl", videoName);
				ErpMap.putValue("isShowContent", true);

				rightIn(new T3CoursePlayingFragment(), 1);
				return true;
			}
		}
        return false;
    }

    private boolean handleChildCourse(Fragment frag, List<Fragment> frags) {
        // Returns the lookup result of the first child that is not also a top-level fragment;
        // later children are not examined.
        if(frag!=null && frag.getChildFragmentManager()!=null){
            List<Fragment> fs = frag.getChildFragmentManager().getFragments();
            if (fs != null) {
                for (Fragment childf : fs) {
                    if (!frags.contains(childf)) {
                        return course(childf);
                    }
                }
            }
        }
        return false;
    }

    public void showCourse(){
        // The button is shown and hidden only through these methods.
        mBtnCourse.setVisibility(View.VISIBLE);
    }
    public void hideCourse(){
        mBtnCourse.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouch() {
        // Tells a tap from a drag: a move that returns true consumes the gesture, and a return of
        // false lets the button's click listener fire.
        mBtnCourse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    // Returning false on the press lets the view begin its normal click tracking.
                    case MotionEvent.ACTION_DOWN: {
                        isClickOrMove = false;
                        lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                        lastY = (int) event.getRawY();
                        downX = lastX;
                        downY = lastY;
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                        // 移动距离不超过5像素视为点击，否则视为拖动
                        int upDistanceX = (int) (event.getRawX() - downX);
                        int upDistanceY = (int)(event.getRawY() - downY);
                        // Within 5 px on both axes counts as a tap, so a press at (100,200)
                        // released at (104,197) gives offsets 4 and -3 and the click proceeds.
                        if (Math.abs(upDistanceX) <= 5 && Math.abs(upDistanceY) <= 5) {
                            isClickOrMove = false;
                        } else {
                            isClickOrMove = true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        isClickOrMove = true;
                        int dx = (int) event.getRawX() - lastX;// 获取手指移动的距离
                        int dy = (int) event.getRawY() - lastY;

                        // Moves the button by the pointer's change since the last move, then keeps
                        // it within the screen bounds.
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;

                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        // For example, with a 1080 px width and a 150 px button, a left of 1000
                        // gives a right of 1150, which is clamped to 1080 with left 930.
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }

                        // 按照上面对上下左右四个方向进行限定后，告诉v应该有位于什么位置（也就是为v设置layout）
                        // 这样，随着手指的拖动，我们就能实现整个视图的拖动
                        v.layout(left, top, right, bottom);
                        // The position is set with layout() rather than layout params, so a later
                        // layout pass of the parent can move the button back.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();// 将当前的位置再次设置为“上一次位置”，进行后续的位置逻辑判断

                        break;
                    }
                    default:
                        // Other actions, such as cancel, reset the flag and are not consumed.
                        isClickOrMove = false;
                        break;
                }
                return isClickOrMove;
            }
        });



    }

}
