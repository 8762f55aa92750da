/*
 * Checks that a cold launch shows the splash with its version text and then moves on to login when
 * no user is saved.
 */
package com.leo.ws_oil.sys.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.login.LoginActivity;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensSplashThenLoginWithoutSavedUser() {
        Activity splash = launch();
        assertTrue(splash instanceof MainActivity);
        assertEquals("版本号（1.0.10）", text(splash, R.id.tv_version1));

        // Idles long enough for the splash's delayed hand-off to run, after which the splash must
        // be finishing.
        idleFor(1600);
        assertTrue(next() instanceof LoginActivity);
        assertTrue(splash.isFinishing());
    }
}
