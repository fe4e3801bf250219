/*
 * Runs as a started Android service that downloads the app's newest APK with NoHttp and shows its
 * progress in one status bar notification. onCreate picks the download URL from the build mode and
 * a target path on external or internal storage. Each onStartCommand starts a download or, if one
 * is running, cancels it. The listener builds the notification when the download starts, updates
 * it and stores the percentage as bytes arrive, shows a toast on error, and when done opens the
 * system installer, first sending the user to the unknown-sources setting when the platform
 * requires it.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.service.nohttp.CallServer;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.ServerError;
import com.yanzhenjie.nohttp.error.StorageReadWriteError;
import com.yanzhenjie.nohttp.error.StorageSpaceNotEnoughError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 下载最新apk的服务
 */

public class T3DownAPKService extends Service {
    /**
     * Shared preference key holding the last reported percentage, so a restarted download can show
     * it before new progress arrives.
     */
    private static final String PROGRESS_KEY = "download_single_progress";
    private NotificationCompat.Builder mBuilder;
    /**
     * Every notify uses this id, so each update replaces the same notification.
     */
    private final int NotificationID = 0x10000;
    private NotificationManager mNotificationManager = null;
    private String APK_url = "";
    private String APK_dir = "";
    private DownloadRequest mDownloadRequest;
    /**
     * The notification fields are created in onStart, so onProgress and onFinish depend on onStart
     * having run first.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStart(int what, boolean isResume, long beforeLength, Headers headers, long allCount) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
            mBuilder.setSmallIcon(R.drawable.ic_launcher);                                    //(必须)设置小图标
            mBuilder.setTicker("正在下载新版本");                         //(可选)在通知到达时，在系统的状态栏上显示通知内容
            mBuilder.setContentTitle(getApplicationName());                             //(必须)设置通知标题
            mBuilder.setContentText("正在下载,请稍后...");                          //(必须)设置通知内容
            mBuilder.setNumber(0);                                                              //(可选)设置内部数字
            mBuilder.setAutoCancel(true);
            //显示上次保存的进度
            int progress = SPUtil.readSPInt(PROGRESS_KEY, 0);
            // The saved value is used only when the total size is unknown (0); otherwise progress
            // comes from bytes already on disk, e.g. 3 MB of 12 MB gives 25.
            progress = allCount == 0 ? progress : (int) (100 * beforeLength / allCount);
            updateProgress(progress, 0);
        }

        @Override
        public void onProgress(int what, int progress, long fileCount, long speed) {
            updateProgress(progress, speed);
            // Saved after each update so onStart can show it on the next run.
            SPUtil.writeSPInt(PROGRESS_KEY, progress);
        }

        @Override
        public void onDownloadError(int what, Exception exception) {
            String messageTemplate = getString(R.string.download_error);
            String messageContent;
            // Checks run in order and the first matching error type picks the message, which is
            // then put into the download_error template; anything unmatched gets the generic one.
            if (exception instanceof ServerError) {
                messageContent = getString(R.string.download_error_server);
            } else if (exception instanceof NetworkError) {
                messageContent = getString(R.string.download_error_network);
            } else if (exception instanceof StorageReadWriteError) {
                messageContent = getString(R.string.download_error_storage);
            } else if (exception instanceof StorageSpaceNotEnoughError) {
                messageContent = getString(R.string.download_error_space);
            } else if (exception instanceof TimeoutError) {
                messageContent = getString(R.string.download_error_timeout);
            } else if (exception instanceof UnKnownHostError) {
                messageContent = getString(R.string.download_error_un_know_host);
            } else if (exception instanceof URLError) {
                messageContent = getString(R.string.download_error_url);
            } else {
                messageContent = getString(R.string.download_error_un);
            }
            String downloadError = String.format(Locale.getDefault(), messageTemplate, messageContent);
            ToastUtil.showLong(downloadError);
        }

        @Override
        public void onFinish(int what, String filePath) {
            File file = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否在7.0以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Needed because the installer is started from a Service, not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.pritalio.qxzst.erp.fileprovider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= 26) {
                    //8.0
                    boolean installAllowed = getApplicationContext().getPackageManager().canRequestPackageInstalls();
                    // When this app may not install packages, the notification becomes a
                    // tap-to-install link, the settings page is opened, and the method returns
                    // before vibrating, launching the installer or clearing the stored keys.
                    if (!installAllowed) {
                        Toast.makeText(getApplicationContext(), "请打开安装未知许可", Toast.LENGTH_LONG).show();
                        mBuilder.setContentText("下载完成,请点击安装");
                        mBuilder.setContentIntent(PendingIntent.getActivity(T3DownAPKService.this, 0, intent, 0));
                        mNotificationManager.notify(NotificationID, mBuilder.build());
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            PendingIntent contentIntent = PendingIntent.getActivity(T3DownAPKService.this, 0, intent, 0);
            mBuilder.setContentText("下载完成,请点击安装");
            mBuilder.setContentIntent(contentIntent);
            mNotificationManager.notify(NotificationID, mBuilder.build());
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(1000);
            startActivity(intent);
            // The stored keys are reset only after the installer has been launched.
            SPUtil.writeSP("APK_DOWN_RIGHT", "");
            SPUtil.writeSP("APK_DOWN_LEFT", "");
            SPUtil.writeSPInt("APK_VERSION", 0);
        }

        @Override
        public void onCancel(int what) {

        }


    };

    public T3DownAPKService() {}

    @Override
    public void onCreate() {
        super.onCreate();
        initAPKDir();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start call goes to downNoHttp, so sending the service a second start while a
        // download runs cancels it.
        downFile(APK_url, APK_dir);
        return super.onStartCommand(intent, flags, startId);
    }

    private void initAPKDir() {
        HttpServerConfig httpServerConfig = new HttpServerConfig();
        // Picks the download URL by build mode 3 to 9; any other mode leaves APK_url at its
        // initial value.
        if (APKRunConfig.APK_MODE == 3) {
            APK_url = httpServerConfig.ERP_DOWN_LOAD;
        } else if (APKRunConfig.APK_MODE == 4) {
            APK_url = httpServerConfig.ERP_DOWN_LOAD_QIAOWEI;
        } else if (APKRunConfig.APK_MODE == 5) {
            APK_url = httpServerConfig.ERP_DOWN_LOAD_ZhongDaxin;
        } else if (APKRunConfig.APK_MODE == 6) {
            APK_url = httpServerConfig.ERP_DOWN_LOAD_YUNCHEInterConnect;
        } else if (APKRunConfig.APK_MODE == 7) {
            APK_url = httpServerConfig.ERP_DOWN_LOAD_TIANYUAN;
        } else if (APKRunConfig.APK_MODE == 8) {
            APK_url = httpServerConfig.ERP_DOWN_LOAD_CY;
        } else if (APKRunConfig.APK_MODE == 9) {
            APK_url = httpServerConfig.ERP_DOWN_LOAD_WL;
        }
        // Uses the external storage root when it is mounted, otherwise the app's private files
        // directory.
        if (isHasSdCard()) {
            APK_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/erp.apk";
        } else {
            APK_dir = getApplicationContext().getFilesDir().getAbsolutePath() + "/erp.apk";
        }
    }

    private boolean isHasSdCard() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Supplies the application label used as the notification title.
     */
    private String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * Formats x of total as a percentage with two decimals, e.g. 1 of 3 gives "33.33%".
     */
    private String getPercent(int x, int total) {
        String result;//接受百分比的值
        double x_double = x * 1.0;
        double tempresult = x_double / total;
        //百分比格式，保留两位小数
        DecimalFormat df1 = new DecimalFormat("0.00%");
        result = df1.format(tempresult);
        return result;
    }

    /**
     * 下载文件
     */
    private void downFile(String file_url, String target_name) {
        downNoHttp(file_url, target_name);
    }

    /**
     * 使用NoHttp下载APK文件
     */
    private void downNoHttp(String file_url, String target_name) {
        // Acts as a toggle: a started, unfinished request is cancelled, a missing or finished one
        // is replaced by a new request, and one created but not yet started is left as is.
        if (mDownloadRequest != null && mDownloadRequest.isStarted() && !mDownloadRequest.isFinished()) {
            mDownloadRequest.cancel();
        } else if (mDownloadRequest == null || mDownloadRequest.isFinished()) {
            mDownloadRequest = NoHttp.createDownloadRequest(file_url, target_name, "erp.apk", true, true);
            CallServer.getDownloadInstance().add(0, mDownloadRequest, downloadListener);
        }
    }

    /**
     * 打开允许安装未知来源应用的设置页
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        //针对高版本权限的更新
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // Required to start an activity from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    /***
     * 更新进度
     */
    @SuppressLint("StringFormatMatches")
    private void updateProgress(int progress, long speed) {
        // Converts the speed from bytes to kilobytes, e.g. 2048 becomes "2.00" after formatting.
        double newSpeed = speed / 1024.0;
        DecimalFormat df1 = new DecimalFormat("0.00");
        String sProgress = getString(R.string.download_progress);
        sProgress = String.format(Locale.getDefault(), sProgress, progress, df1.format(newSpeed));
        // Max 100 with the indeterminate flag false shows a fixed bar filled to the given
        // percentage.
        mBuilder.setProgress(100, progress, false);             //(可选)更新进度
        mBuilder.setContentInfo(sProgress);                                  //(可选)设置显示在通知的最右侧的内容
        mNotificationManager.notify(NotificationID, mBuilder.build());              //发送通知栏
    }

    /**
     * ACTION_DELETE with a package URI opens the system prompt to uninstall that package.
     */
    public void unstallApp() {
        Intent uninstall_intent = new Intent();
        uninstall_intent.setAction(Intent.ACTION_DELETE);
        uninstall_intent.setData(Uri.parse("package:com.pritalio.qxzst.erp"));
        startActivity(uninstall_intent);
    }

    @Override
    public void onDestroy() {
        // Cancels any download so it does not keep running after the service is gone.
        if (mDownloadRequest != null) {
            mDownloadRequest.cancel();
        }
        super.onDestroy();
        stopSelf();
    }

}
