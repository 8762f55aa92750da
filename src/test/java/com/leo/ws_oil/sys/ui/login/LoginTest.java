/*
 * Robolectric tests that start the app against the local replacement web service and follow it
 * from the splash screen to the login screen and on to home or registration. They check the
 * authorisation state shown for a device's IMEI, the user saved to preferences, recovery after a
 * network failure and a denied phone permission. The static helpers openLogin and click are shared
 * with the update and registration tests. Each test sets the IMEI or saved user first, then calls
 * launch, so the splash screen sees that state.
 */
package com.leo.ws_oil.sys.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.leo.sys.utils.SharePreferenceUtils;
import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.UserInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.net.URL;

import server.ReplacementServer;

public class LoginTest extends AppTest {

    /** Opens the app on a device with this IMEI and no saved user: splash, then the login screen. */
    public static LoginActivity openLogin(String imei) {
        // The IMEI has to be set before launch, because the splash screen reads it on start.
        setImei(imei);
        launch();
        // 1600 ms of idling lets the splash screen hand over, so next() returns the login screen;
        // if another screen started instead, the cast fails.
        idleFor(1600);
        return (LoginActivity) next();
    }

    /** Taps a view, then lets the main looper run (ButterKnife's click debounce resets there). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void approvedDeviceIsAuthorisedAndEntersHome() throws Exception {
        LoginActivity login = openLogin(APPROVED_IMEI);
        // The authorisation check goes over the network, so the label is polled rather than read
        // at once.
        waitUntil("已授权", () -> "已授权".equals(text(login, R.id.authorized_btn)));
        assertEquals(APPROVED_IMEI, text(login, R.id.user_imei_tv));
        assertEquals("张明", text(login, R.id.user_name_tv));
        assertEquals("JT石油公司", text(login, R.id.user_unit_tv));
        // parent_view1 holds the user details, which are shown only for an approved device.
        assertEquals(View.VISIBLE, login.findViewById(R.id.parent_view1).getVisibility());

        click(login, R.id.login_btn);
        Activity home = next();
        assertTrue(home instanceof HomeActivity);
        assertEquals("login", home.getIntent().getStringExtra("fromTag"));
        assertTrue(login.isFinishing());
        // The user record is now in preferences with key id 1001, the id that the next-launch test
        // depends on.
        assertEquals(1001, ((UserInfo) SharePreferenceUtils.getObjectFromShare("userInfo")).getKeyId());
    }

    @Test
    public void unknownDeviceIsUnauthorisedAndOffersRegistration() {
        LoginActivity login = openLogin("860000000000123");
        waitUntil("未授权", () -> "未授权".equals(text(login, R.id.authorized_btn)));
        assertEquals("立即注册", text(login, R.id.login_btn));
        // For an unknown device the user block stays hidden but keeps its space, so INVISIBLE
        // rather than GONE.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.parent_view).getVisibility());

        click(login, R.id.login_btn);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        // Request code 10 is the code the login screen uses when the registration's result comes
        // back, as RegisterTest relies on.
        assertEquals(10, started.requestCode);
    }

    @Test
    public void nextLaunchChecksTheSavedUserAndGoesStraightHome() throws Exception {
        LoginActivity login = openLogin(APPROVED_IMEI);
        waitUntil("已授权", () -> "已授权".equals(text(login, R.id.authorized_btn)));
        click(login, R.id.login_btn);
        next();

        // A new process: nothing cached, the user only in the preferences.
        Field cached = UserInfoManager.class.getDeclaredField("userBean");
        cached.setAccessible(true);
        // The field is static, so null is passed as the target; the next launch must then read the
        // user back from preferences.
        cached.set(null, null);
        launch();
        // waitForNext waits for the splash screen's check against the server before taking the
        // started screen.
        Activity home = waitForNext();
        assertTrue(home instanceof HomeActivity);
        assertEquals(APPROVED_IMEI, SharePreferenceUtils.getString("imei"));
    }

    @Test
    public void savedUserOnADeviceNoLongerApprovedGoesToLogin() throws Exception {
        // The saved user belongs to the approved IMEI, but the phone now reports another, so the
        // saved-user check fails.
        savedUser(APPROVED_IMEI);
        setImei("860000000000009");
        launch();
        Activity login = waitForNext();
        assertTrue(login instanceof LoginActivity);
        waitUntil("未授权", () -> "未授权".equals(text(login, R.id.authorized_btn)));
        assertEquals("860000000000009", text(login, R.id.user_imei_tv));
    }

    @Test
    public void serverNotRunningShowsNetworkErrorAndTheSavedUserSignsInOnceItIsBack() throws Exception {
        savedUser(APPROVED_IMEI);
        // With the server down, the saved-user check cannot connect, so the splash screen falls
        // back to the login screen.
        ReplacementServer.stop();
        launch();
        Activity login = waitForNext();
        assertTrue(login instanceof LoginActivity);
        waitUntil("the error toast", () -> "网络连接错误".equals(lastToast()));

        // The server restarts on the port from the ws.server property, so the URL the app was
        // given reaches it again.
        ReplacementServer.start(new URL(System.getProperty("ws.server")).getPort());
        // Tapping the status button repeats the check, which now succeeds for the saved user.
        click(login, R.id.authorized_btn);
        assertTrue(waitForNext() instanceof HomeActivity);
    }

    @Test
    public void splashStaysWhenThePhonePermissionIsDenied() throws Exception {
        savedUser(APPROVED_IMEI);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity splash = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Sends the denial straight to the activity, in place of the system permission dialog.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("拒绝权限可以导致登录不了", lastToast());
        // Three seconds is long enough for a normal splash hand-over, so the splash still not
        // finishing shows that the denial blocks it.
        idleFor(3000);
        assertFalse(splash.isFinishing());
    }
}
