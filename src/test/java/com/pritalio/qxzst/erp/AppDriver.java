package com.pritalio.qxzst.erp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.PageNameCache;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import erpserver.ErpServer;

/**
 * Drives the app as a person would: starts the server stand-in and the launcher, logs in, waits.
 * The app moves between pages by starting a new BlankActivity and finishing the old one; the
 * driver follows it, so {@link #activity()} is always the page on screen.
 */
public final class AppDriver {
    private FragmentActivity current;

    private AppDriver(FragmentActivity activity) {
        this.current = activity;
    }

    public FragmentActivity activity() {
        return current;
    }

    private static int port;
    private static long clock;

    /**
     * Starts the ERP server stand-in with its seed records on a free loopback port and points the
     * app at it. The port stays the same for the whole run, as the app reads it once.
     */
    public static void startServer() throws Exception {
        // A connection kept alive to the server of an earlier test class would be dead by now.
        System.setProperty("http.keepAlive", "false");
        ErpServer.stop();
        port = ErpServer.start(port, "stubs/erp-server/seed.json");
        System.setProperty("erp.server.url", "http://127.0.0.1:" + port + "/");
    }

    /**
     * Adds records to the server stand-in's store under a path below the app's prefix (for
     * example "mobile/def/sp/shop_parts"), as the app itself would POST them.
     */
    public static void seed(String path, String jsonRecords) throws Exception {
        send("POST", path, jsonRecords);
    }

    /** Changes a record in the server stand-in's store, as the app's PUT would. */
    public static void put(String path, String json) throws Exception {
        send("PUT", path, json);
    }

    private static void send(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + port + "/" + ErpServer.ROOT + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException(method + " " + path + ": " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    /** The server stand-in's answer to a GET of a path below the app's prefix, as JSON text. */
    public static String get(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/" + ErpServer.ROOT + path).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** The records the server stand-in holds under a path (the data array of its answer). */
    public static JSONArray records(String path) throws Exception {
        return JSON.parseArray(JSON.parseObject(get(path)).getString("data"));
    }

    /** The SMS code the server stand-in last sent to the mobile, read as from the phone. */
    public static String smsCode(String mobile) throws Exception {
        JSONArray sent = records("sms/outbox?mobile=" + mobile);
        return sent.isEmpty() ? "" : sent.getJSONObject(sent.size() - 1).getString("code");
    }

    public static void stopServer() {
        ErpServer.stop();
    }

    /** Starts the app as a fresh process would, and waits until the login screen shows. */
    public static AppDriver launch() throws Exception {
        // Butter Knife ignores clicks until the main looper re-enables them; a test that ended right
        // after a click took that runnable with it.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // A fresh process holds nothing in the app's shared map.
        Field shared = ErpMap.class.getDeclaredField("MAP");
        shared.setAccessible(true);
        ((Map<?, ?>) shared.get(null)).clear();
        UserSingle.getInstance().clearUserInfo();
        PageNameCache.getInstance().clearPage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The device has been up a while, and the clock never runs back between tests: the app
        // drops a page switch within 2 s of the last one it remembers.
        long now = SystemClock.elapsedRealtime();
        clock = Math.max(clock, now) + 60_000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(clock - now));
        AppDriver app = new AppDriver(Robolectric.buildActivity(BlankActivity.class).setup().get());
        app.waitFor(UserLoginFragment.class);
        return app;
    }

    /** Runs the main looper for a moment, and follows the app to an activity it started. */
    private void pump() {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        clock = SystemClock.elapsedRealtime();
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                Activity started = Robolectric.buildActivity(type, next).setup().get();
                if (started instanceof FragmentActivity) {
                    current = (FragmentActivity) started;
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Types the account and password on the login screen and presses the login button. */
    public void login(String mobile, String password) {
        ((EditText) current.findViewById(R.id.userNo)).setText(mobile);
        ((EditText) current.findViewById(R.id.userPwd)).setText(password);
        current.findViewById(R.id.loginButton).performClick();
    }

    /** Runs the main looper while the app's requests go to the server, until the fragment shows. */
    public <T extends Fragment> T waitFor(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            pump();
            T found = find(current.getSupportFragmentManager().getFragments(), type);
            if (found != null && found.isResumed()) {
                return found;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Lets pending requests finish and the main looper catch up. */
    public void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            pump();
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

    /** The row on screen at a position of the list, laid out as on a phone. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view; Butter Knife takes one tap per main-looper turn, so the looper is run after it. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type in the view's tree (the view itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The caption a person reads beside a figure: the first text of the figure's row, if shown. */
    public static String caption(View figure) {
        TextView caption = (TextView) ((ViewGroup) figure.getParent()).getChildAt(0);
        return caption != figure && caption.isShown() ? caption.getText().toString() : null;
    }

    /** The latest dialog of the type still on screen. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Saves a PNG of the activity's window under target/screens/ so a person can look at it. */
    public File screenshot(String name) throws Exception {
        View root = current.getWindow().getDecorView();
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
