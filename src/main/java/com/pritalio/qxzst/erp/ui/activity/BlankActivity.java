/*
 * Hosts one BaseFragment chosen at creation, sets up Umeng page tracking and the Getui push SDK,
 * and handles the back key with a double-press exit confirmation. onCreate picks the fragment,
 * then either starts push at once or waits for the storage and phone-state permission result,
 * which onRequestPermissionsResult forwards to PermissionUtils. A background video path runs from
 * initBackgroundView through the SurfaceHolder callback into play. The mediaPlayer field is shared
 * between play and the callback's stop on surface loss. A Handler slides frontLayout sideways step
 * by step in the direction given by isOpen. unbindDrawables recursively detaches view resources
 * unless the current fragment is a ContainerMainFragment.
 */
package com.pritalio.qxzst.erp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.getui.GeTuiIntentService;
import com.pritalio.qxzst.erp.getui.GeTuiPushService;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.LauncherFragment;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.io.File;

/**
 * 空白Activity
 *
 */
public class BlankActivity extends BaseActivity {
    private static final String TAG = "GetuiSdkDemo";
    private MediaPlayer mediaPlayer;

    /**
     * Service class handed to PushManager.initialize, both on the immediate path and inside the
     * permission callback.
     */
    private Class mPushServiceClass = GeTuiPushService.class;

    /**
     * Permissions requested with request code 1 before push initialisation; the grant result comes
     * back through onRequestPermissionsResult.
     */
    private String[] mPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment stored under the "currFragment" key in ErpMap is reused; otherwise, or when
        // the activity is recreated from saved state, a new LauncherFragment is shown.
        this.currFragment = (BaseFragment) ErpMap.getValue("currFragment");
        if (currFragment == null) {
            if (savedInstanceState != null) {
                currFragment = new LauncherFragment();
            }
            // In this branch currFragment is either still null or already a LauncherFragment, so
            // the result is always a LauncherFragment; the employee-result size check is evaluated
            // only when the saved-state branch already set one.
            if (currFragment == null ||
                    UserSingle.getInstance().getSpEmpResults().size() == 0) {
                currFragment = new LauncherFragment();
            }
        } else {
            // A stored fragment is dropped whenever the activity is being recreated from saved
            // state, so a recreated activity starts at the launcher.
            if (savedInstanceState != null) {
                currFragment = new LauncherFragment();
            }
        }
        showFragment(currFragment);
        // 禁止默认的页面统计方式，这样将不会再自动统计Activity
        MobclickAgent.openActivityDurationTrack(false);
        // When mayRequestPermission returns true, push starts now; otherwise a callback is stored
        // that initialises push only once PermissionUtils reports the request succeeded.
        if (PermissionUtils.mayRequestPermission(this, 1, mPermission)) {
            // SDK初始化
            PushManager.getInstance().initialize(this.getApplicationContext(), mPushServiceClass);
        } else {
            PermissionUtils.setPermissionCallback(new PermissionUtils.PermissionCallback() {
                @Override
                public void onPermissionRequestSucceed(int requestCode) {
                    // 权限获取成功后再初始化SDK
                    PushManager.getInstance().initialize(BlankActivity.this.getApplicationContext(), mPushServiceClass);
                }
            });
        }

        // 注册 intentService, sdk 会使用 GeTuiIntentService 传递数据
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result so the callback registered in onCreate can fire; without this,
        // push initialisation on the deferred path would never run.
        PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session timing is paired here and in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates a fragment from a fully qualified class name by reflection, which needs an
     * accessible no-argument constructor. Returns null when the class is missing, cannot be
     * instantiated or is not accessible, and throws ClassCastException if the class is not a
     * BaseFragment.
     */
    private BaseFragment getFragmentByName(String className) {
        try {
            return (BaseFragment) Class
                    .forName(className).newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    SurfaceView backgroundVideo;

    /**
     * Adds a full-size SurfaceView at child index 0 of rootView so it draws behind the other
     * children; playback waits until the surface exists.
     */
    private void initBackgroundView() {
        // 实例化 SurfaceView
        backgroundVideo = new SurfaceView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        backgroundVideo.setLayoutParams(layoutParams);
        // surface 创建后开始播放视频
        backgroundVideo.getHolder().addCallback(callback);
        // 放到最底层，视频显示在背景中
        rootView.addView(backgroundVideo, 0);
    }


    /**
     * Plays resPath only if the file exists; msec is the start offset, applied by seekTo right
     * after start once asynchronous preparation finishes. Each call replaces the mediaPlayer field
     * with a new player, and any setup exception is printed and playback is skipped.
     */
    protected void play(final int msec) {
        String path = resPath;
        File file = new File(path);
        if (file.exists()) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(file.getAbsolutePath());
                mediaPlayer.setDisplay(backgroundVideo.getHolder());
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        BlankActivity.this.mediaPlayer.start();
                        BlankActivity.this.mediaPlayer.seekTo(msec);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Absolute path of the background video read by play.
     */
    String resPath = "/sdcard/login1.mp4";


    private SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Stops playback when the surface goes away, because the player's display holder is no
            // longer usable; a player that is not playing is left as it is.
            if (BlankActivity.this.mediaPlayer != null && BlankActivity.this.mediaPlayer.isPlaying()) {
                BlankActivity.this.mediaPlayer.stop();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Each time the surface is created, playback starts again from offset 0 with a new
            // player.
            play(0);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    };


    // 前景布局的滑动动画
    int step = 5;
    /**
     * isOpen records the end state of the last finished slide and decides the direction of the
     * next one; width is the slide distance, two thirds of the screen width.
     */
    boolean isOpen;
    int width = (MobileUtil.getScreenWidth() * 2) / 3;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        // Each message moves frontLayout by step pixels and reschedules itself after 1 ms until
        // the target is reached, then snaps to it and flips isOpen. Example on a 1080-pixel-wide
        // screen: width is 720, so opening takes 144 scrolls of -5 from scrollX 0 to -720, and
        // closing runs back to 0. A negative scrollX shifts the content right.
        public void handleMessage(Message msg) {
            if (!isOpen) {
                if (frontLayout.getScrollX() > -width) {
                    frontLayout.scrollBy(-step, 0);
                    handler.sendEmptyMessageDelayed(0, 1);
                } else {
                    // Snapping corrects the overshoot when width is not a multiple of step; for
                    // example, a width of 722 reaches -725 and is then set to -722.
                    frontLayout.scrollTo(-width, 0);
                    isOpen = true;
                }
            } else {
                if (frontLayout.getScrollX() < 0) {
                    frontLayout.scrollBy(step, 0);
                    handler.sendEmptyMessageDelayed(0, 1);
                } else {
                    frontLayout.scrollTo(0, 0);
                    isOpen = false;
                }
            }
        }

    };

    /**
     * Clears background drawable callbacks and empties containers depth-first, so released views
     * drop their references to children and backgrounds; nothing is done while the current
     * fragment is a ContainerMainFragment.
     */
    private void unbindDrawables(View view) {
        // * 防止view的background资源占用内存
        // * 防止容器view一直占有子view的资源问题
        if (!(currFragment instanceof ContainerMainFragment)) {
            // 解除view背景图片的回调
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            // 只处理不是AdapterView的容器
            if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
                // 递归处理子view
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    // Children are handled before their parent's removeAllViews; AdapterView is
                    // excluded because it throws on removeAllViews.
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        }
    }

    /**
     * Time of the last back press that did not show the exit dialog; it starts at 0, so the first
     * press only records the time.
     */
    long currTime;

    @Override
    public void onBackPressed() {
        String msg = "";
        // The app name in the prompt depends on the build mode: 8, 4 and 9 use their own string
        // resources, and any other mode uses the default name.
        if (APKRunConfig.APK_MODE == 8) {
            msg = "确认退出" + ResourceUtils.getString(R.string.app_name_cy) + "？";
        } else if (APKRunConfig.APK_MODE == 4) {
            msg = "确认退出" + ResourceUtils.getString(R.string.app_name_qiaowei) + "？";
        } else if (APKRunConfig.APK_MODE == 9) {
            msg = "确认退出" + ResourceUtils.getString(R.string.app_name_wl) + "？";
        } else {
            msg = "确认退出" + ResourceUtils.getString(R.string.app_name) + "？";
        }
        // A second press within 2000 ms of the recorded one shows the exit dialog. For example,
        // presses at 0 ms and 1500 ms show it, while a press at 2500 ms only resets currTime.
        // currTime is not updated when the dialog appears.
        if (System.currentTimeMillis() - currTime < 2000) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .content(msg)
                    .positiveText("确定")
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Confirming ends the whole process, not just this activity.
                            BlankActivity.this.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    })
                    .show();
        } else {
            currTime = System.currentTimeMillis();
        }
        // Runs on every press, whether or not the dialog showed: the fragment gets the first
        // chance to handle back, and the default behaviour applies only when there is no fragment
        // or it returns false.
        if (currFragment == null || !currFragment.returnBack()) {
            super.onBackPressed();
        }
    }
}
