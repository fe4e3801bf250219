package com.pritalio.qxzst.erp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.pritalio.qxzst.erp.ui.activity.BlankActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import erpserver.ErpServer;

/** Drives the app as a person would: starts the server stand-in and the launcher, logs in, waits. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Starts the ERP server stand-in on a free loopback port and points the app at it. */
    public static void startServer() throws Exception {
        int port = ErpServer.start(0, "stubs/erp-server/seed.json");
        System.setProperty("erp.server.url", "http://127.0.0.1:" + port + "/");
    }

    public static void stopServer() {
        ErpServer.stop();
    }

    /** Starts the launcher activity and waits until the login screen shows. */
    public static BlankActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivityController<BlankActivity> controller = Robolectric.buildActivity(BlankActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return controller.get();
    }

    /** Types the account and password on the login screen and presses the login button. */
    public static void login(Activity activity, String mobile, String password) {
        ((EditText) activity.findViewById(R.id.userNo)).setText(mobile);
        ((EditText) activity.findViewById(R.id.userPwd)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
    }

    /** Runs the main looper while the app's requests go to the server, until the fragment shows. */
    public static <T extends Fragment> T waitFor(FragmentActivity activity, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            T found = find(activity.getSupportFragmentManager().getFragments(), type);
            if (found != null && found.isResumed()) {
                return found;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Lets pending requests finish and the main looper catch up. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager().getFragments(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Saves a PNG of the activity's window under target/screens/ so a person can look at it. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
