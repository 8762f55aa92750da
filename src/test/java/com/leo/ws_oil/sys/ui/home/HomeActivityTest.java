/*
 * Drives the home shell's bottom navigation and checks which fragment is visible in the
 * R.id.fragment container. shown idles first so pending fragment transactions have committed, and
 * it fails if two fragments in that container are visible at once. The push test replays the
 * launcher intent with "task" true, as the push receiver sends it, and follows the chain from
 * AppMainActivity through the splash to HomeActivity. back sends a full down-and-up back key pair
 * and reports whether the activity is finishing.
 */
package com.leo.ws_oil.sys.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ba.AppMainActivity;
import com.leo.ws_oil.sys.ui.home.warn.WarnFragment;
import com.leo.ws_oil.sys.ui.index.IndexFragment;
import com.leo.ws_oil.sys.utils.PushUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home shell: its three tabs, the push-opened alarm tab and the double-back exit. */
public class HomeActivityTest extends AppTest {

    /**
     * Returns null when no fragment in the container is visible; fragment transactions commit
     * asynchronously, hence the idle first.
     */
    private static Fragment shown(HomeActivity home) {
        idleFor(10);
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.fragment && f.isVisible()) {
                assertEquals("two tabs shown", null, shown);
                shown = f;
            }
        return shown;
    }

    @Test
    public void tabsSwitchBetweenDashboardAlarmsAndMine() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        assertTrue(shown(home) instanceof IndexFragment);
        home.findViewById(R.id.nav_item_warn).performClick();
        assertTrue(shown(home) instanceof WarnFragment);
        assertTrue(home.findViewById(R.id.nav_item_warn).isSelected());
        assertFalse(home.findViewById(R.id.nav_item_index).isSelected());
        home.findViewById(R.id.nav_item_mine).performClick();
        assertTrue(shown(home) instanceof MineFragment);
        home.findViewById(R.id.nav_item_index).performClick();
        assertTrue(shown(home) instanceof IndexFragment);
        // Tapping the already selected dashboard tab again must leave the dashboard shown.
        home.findViewById(R.id.nav_item_index).performClick();
        assertTrue(shown(home) instanceof IndexFragment);
    }

    @Test
    public void openedFromAPushSelectsTheAlarmTab() throws Exception {
        savedUser(APPROVED_IMEI);
        // Zeroes PushUtil's static oldTime so this launch starts from a known value, whatever
        // earlier tests left in it.
        PushUtil.oldTime = 0;
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // The same launcher intent with "task" true is what an opened push notification sends.
        Robolectric.buildActivity(AppMainActivity.class, launcher.putExtra("task", true)).setup();
        // This next() takes the splash, MainActivity, which hands on to home after its delay.
        next();
        Activity home = waitForNext();
        assertTrue(home instanceof HomeActivity);
        assertTrue(shown((HomeActivity) home) instanceof WarnFragment);
        assertTrue(home.findViewById(R.id.nav_item_warn).isSelected());
        // Not opened from login, so the push alias went to the push service, whose answer is saved.
        assertTrue(context().getSharedPreferences("share_data", 0).contains(PushUtil.SAVE_TAG));
    }

    private static boolean back(Activity a) {
        // Android raises back on the key-up that follows a tracked key-down, so both events are
        // needed for one press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleFor(10);
        return a.isFinishing();
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        // The first press only warns with a toast; only the second press finishes the activity.
        assertFalse(back(home));
        assertEquals("再次点击退出", lastToast());
        assertTrue(back(home));
    }
}
