package com.leo.ws_oil.sys;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.ba.AppMainActivity;
import com.leo.ws_oil.sys.bean.UserInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/**
 * Runs the app under Robolectric the way a phone would: the replacement server on this machine,
 * the `ws.server` setting pointing the app at it, the device's IMEI and granted permissions, and
 * each screen built from the intent that the previous one started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A device that the server's data approves for a company-level user. */
    public static final String APPROVED_IMEI = "860000000000001";

    static int port;

    @Before
    public void startServer() throws Exception {
        // A fresh server (its data reloaded) on a new port for each test, and the app's cached
        // user and services forgotten, as after a restart of the phone's process.
        // The phone keeps China time, as the server's business days do.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        ReplacementServer.stop();
        port = ReplacementServer.start(0);
        System.setProperty("ws.server", "http://127.0.0.1:" + port);
        clear(UserInfoManager.class, "userBean");
        clear(NetUtil.class, "apiService");
        clear(NetUtil.class, "apiJsonService");
        // ButterKnife's click debounce is process-wide: a click left pending by an earlier test
        // must not swallow this test's first click.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private static void clear(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void setImei(String imei) {
        TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setImei(imei);
        shadowOf(tm).setDeviceId(imei);
    }

    /** Starts the app from its launcher, as the home screen would. */
    protected static Activity launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("no launcher", intent);
        Robolectric.buildActivity(AppMainActivity.class, intent).setup();
        return next();
    }

    /** Builds the screen that the app started last, or fails when it started none. */
    protected static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and the app's network threads) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper's clock run on, for delayed posts such as the splash's 1.5 s. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the app to start a screen (letting the clock run for delayed posts) and builds it. */
    protected static Activity waitForNext() {
        waitUntil("a new screen", () -> {
            idleFor(50);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return next();
    }

    /** Opens the app from its launcher with a user saved by an earlier sign-in: splash, then home. */
    protected static HomeActivity home(String imei) throws Exception {
        savedUser(imei);
        launch();
        Activity home = waitForNext();
        assertTrue("not the home screen: " + home, home instanceof HomeActivity);
        return (HomeActivity) home;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text that a view tree shows, in order, one per line. */
    protected static String shownText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** Asks the replacement server directly, as the app would, for the user of a device. */
    protected static UserInfo serverUser(String imei) throws Exception {
        String json = call("WS_Sys.asmx/LoginUserCheck_New", "strComp=JT&strIMEI=" + URLEncoder.encode(imei, "UTF-8"));
        List<UserInfo> users = GsonUtil.parseJsonArrayWithGson(json, UserInfo.class);
        assertNotNull(users);
        return users.get(0);
    }

    /** The JSON text inside the ASMX reply of one XML-service call. */
    protected static String call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/DataWS_JT/WebService/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line).append('\n');
            }
        }
        String xml = sb.toString();
        String body = xml.substring(xml.indexOf('>', xml.indexOf("<string")) + 1, xml.lastIndexOf("</string>"));
        return body.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    /** Signs in as a previous launch would have left it: the user saved, the device set. */
    protected static void savedUser(String imei) throws Exception {
        setImei(imei);
        UserInfoManager.getInstance().setLoginUserInfo(serverUser(imei));
    }
}
