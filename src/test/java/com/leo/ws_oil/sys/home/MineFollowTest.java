/*
 * Drives the home screen's mine tab as a user with an approved device: it expands a group of alarm
 * types, flips the follow switch of two targets and checks their states three times. The states
 * are checked after the server confirms each change, after the group is collapsed and opened
 * again, and after a fresh launch. mineTab goes through AppTest.home on every call, so its second
 * call builds a new home screen. The last checks therefore see whatever the server now returns for
 * the user, not the first screen's adapter. row and toggle search only the RecyclerView's attached
 * children, so a row laid out off screen counts as missing.
 */
package com.leo.ws_oil.sys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.home.HomeActivity;

import org.junit.Test;

public class MineFollowTest extends AppTest {

    @Test
    public void followAndUnfollowStickAcrossAReload() throws Exception {
        RecyclerView list = mineTab();
        int groups = list.getAdapter().getItemCount();
        // The first load shows the six groups, all collapsed.
        assertEquals(6, groups);

        // 商品管理类 expands to its targets: 库存异常 (A01) is followed, 价格异常 (A02) is not.
        row(list, "商品管理类").performClick();
        idleFor(10);
        // Expanding inserts the group's two target rows under it, so the count goes from 6 to 8;
        // the idle before it lets the list lay them out before they are searched.
        assertEquals(groups + 2, list.getAdapter().getItemCount());
        assertTrue(toggle(list, "库存异常").isChecked());
        assertFalse(toggle(list, "价格异常").isChecked());

        toggle(list, "价格异常").performClick();
        // Each switch waits for its toast, so one request is answered before the next one starts.
        waitUntil("the follow", () -> "关注成功".equals(lastToast()));
        toggle(list, "库存异常").performClick();
        waitUntil("the unfollow", () -> "取消关注".equals(lastToast()));

        // Collapsed and expanded again, the rows show what was toggled.
        row(list, "商品管理类").performClick();
        idleFor(10);
        assertEquals(groups, list.getAdapter().getItemCount());
        row(list, "商品管理类").performClick();
        idleFor(10);
        assertFalse(toggle(list, "库存异常").isChecked());
        assertTrue(toggle(list, "价格异常").isChecked());

        // The app opened again loads the follows from the server.
        list = mineTab();
        row(list, "商品管理类").performClick();
        idleFor(10);
        assertFalse(toggle(list, "库存异常").isChecked());
        assertTrue(toggle(list, "价格异常").isChecked());
    }

    /**
     * Signs in, opens the mine tab and waits until its list has rows, so callers can expand a
     * group straight away.
     */
    private static RecyclerView mineTab() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        home.findViewById(R.id.nav_item_mine).performClick();
        waitUntil("the mine tab", () -> home.findViewById(R.id.recyclerView) != null);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil("the alarm types", () -> list.getAdapter().getItemCount() > 0);
        idleFor(10);
        return list;
    }

    /** The shown row whose title is this text. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tv = row.findViewById(R.id.tv_title);
            // contentEquals compares the title as a CharSequence, so a styled text still matches.
            if (tv != null && title.contentEquals(tv.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static Switch toggle(RecyclerView list, String target) {
        // The follow switch sits in the same row layout as the title, so a target is found through
        // its row.
        return row(list, target).findViewById(R.id.no_switch);
    }
}
