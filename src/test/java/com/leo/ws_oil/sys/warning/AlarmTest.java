/*
 * Tests the alarm tab of the home screen end to end against the fixture server: its period counts,
 * its drill-down from type to detail, its paged work lists, and the handling, rejecting and
 * signer-adding flows. Every test enters through alarmTab and moves between screens by visible
 * text. open taps a text and waits on the next started activity until it shows an expected text.
 * settle polls with short main-looper idles, because replies arrive asynchronously. Some tests
 * reroute or stop ReplacementServer, and screens opened before that keep the data they already
 * loaded.
 */
package com.leo.ws_oil.sys.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.HomePart2ItemBean.DataListsBean;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.home.warn.WarningAllActivity;
import com.leo.ws_oil.sys.ui.warning.DisposeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/**
 * The alarm tab from the home screen's bottom bar, against alarm-data.json: user 1
 * (unit 1, roles 1 and 6) may handle 1001's drafting node today and 1006's third level this week.
 * A tall screen lets every row of a list bind, so load-more runs as the footer shows.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class AlarmTest extends AppTest {

    @Test
    public void eachPeriodShowsItsCounts() throws Exception {
        // Each counts entry holds the period's radio label, the number of alarms raised and the
        // number waiting for user 1.
        HomeActivity home = alarmTab();
        // Alarms raised, and alarms waiting for user 1, today / in 7 days / in 30 days / in a year.
        String[][] counts = {{"日", "3", "1"}, {"周", "10", "3"}, {"月", "16", "5"}, {"年", "22", "7"}};
        for (String[] c : counts) {
            period(home, c[0]);
            // The raised count must come right after its label in the joined shown text, and the
            // pending count right before "待处理".
            assertTrue(c[0], shown(home).contains("预警发生数\n" + c[1] + "\n"));
            assertTrue(c[0], shown(home).contains("\n" + c[2] + "\n待处理\n"));
        }
    }

    @Test
    public void aFailedLoadClearsTheTiles() throws Exception {
        HomeActivity home = alarmTab();
        // With the server stopped, the next period change fails, and the tiles must be cleared
        // rather than left showing the old counts.
        ReplacementServer.stop();
        period(home, "周");
        assertEquals("网络连接错误", lastToast());
        assertFalse(shown(home).contains("预警发生数"));
    }

    @Test
    public void typeTileDrillsCategoryAreaAlarmAndDetail() throws Exception {
        HomeActivity home = alarmTab();
        period(home, "年");
        Activity first = open(home, "商品管理类", "合计");
        // The first level lists each stock-management category with its count and then their
        // total, here 3 + 2 = 5.
        assertTrue(shown(first).contains("库存异常\n3\n") && shown(first).contains("价格异常\n2\n合计\n5\n"));
        Activity second = open(first, "库存异常", "合计");
        // The region share is that region's alarms over the category's total: 1 of the 3 stock
        // alarms gives 33%.
        assertTrue(shown(second).contains("库存异常-按片区统计\n序号") && shown(second).contains("城区片区\n1\n33%\n"));
        Activity third = open(second, "城区片区", "预警内容");
        Activity detail = open(third, "92#汽油账面库存与实际库存相差350升", "节点编号");
        assertTrue(shown(detail).contains("人民路加油站") && shown(detail).contains("正在处理(0/3)"));
    }

    @Test
    public void repliesWithoutAnArrayShowEmptyStatisticLists() throws Exception {
        HomeActivity home = alarmTab();
        period(home, "年");
        Activity first = open(home, "商品管理类", "合计");
        Activity second = open(first, "库存异常", "合计");
        // An empty <string> reply, as from a service that has nothing: each level shows no rows.
        for (String part : new String[]{"1_1", "1_2", "1_3"}) {
            // The routes are replaced only after first and second are open, so those screens still
            // hold rows to tap while the fresh screens get empty replies.
            ReplacementServer.route("WS_Alarm.asmx/GetAlarmHomeData_Part" + part, p -> "");
        }
        assertTrue(shown(open(home, "商品管理类", "合计")).contains("合计\n0\n"));
        assertTrue(shown(open(first, "库存异常", "合计")).contains("合计\n0\n"));
        // The third level, opened from the old second screen, must list no alarm rows.
        assertFalse(shown(open(second, "城区片区", "预警内容")).contains("92#汽油"));
    }

    @Test
    public void workListsPageAndOpenTheDetail() throws Exception {
        HomeActivity home = alarmTab();
        period(home, "年");
        // The server's pages hold 5 rows: each list needs a second page, 我的关注 after a full one.
        Object[][] lists = {{"待处理", 7}, {"已处理", 9}, {"我的关注", 5}};
        for (Object[] list : lists) {
            // Waiting for the "没有更多数据" footer means every page has loaded, because the tall screen
            // binds all rows.
            Activity screen = open(home, (String) list[0], "没有更多数据");
            RecyclerView rows = screen.findViewById(R.id.recyclerView);
            @SuppressWarnings("unchecked")
            List<DataListsBean> data = ((BaseQuickAdapter<DataListsBean, ?>) rows.getAdapter()).getData();
            Set<Integer> keys = new HashSet<>();
            // The adapter's first data item is left out of the count, and only the rest are real
            // alarm rows.
            for (DataListsBean row : data.subList(1, data.size())) {
                keys.add(row.getKeyId());
            }
            assertEquals((String) list[0], list[1], data.size() - 1);
            // As many distinct keys as rows proves that no row was loaded twice across pages.
            assertEquals((String) list[0], list[1], keys.size());

            DataListsBean last = data.get(data.size() - 1);
            // The last row is clicked through its view holder, so the detail must belong to the
            // row from the final page.
            rows.findViewHolderForAdapterPosition(data.size() - 1).itemView.performClick();
            Activity detail = next();
            settle("the detail", () -> shown(detail).contains("节点编号"));
            assertTrue(shown(detail).contains(last.getBusiUnitName()) && shown(detail).contains(last.getTargetName()));
        }
    }

    @Test
    public void aClosedWorkListLeavesTheEventBus() throws Exception {
        tap(alarmTab(), "待处理");
        // The intent from the tap is reused so that the list's lifecycle can be driven by hand
        // through an ActivityController.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<WarningAllActivity> list = Robolectric.buildActivity(WarningAllActivity.class, intent).setup();
        Fragment fragment = list.get().getSupportFragmentManager().findFragmentById(R.id.frame_lay);
        // The list's fragment registers on the default EventBus once the activity is set up, and
        // destroying the activity must unregister it.
        assertTrue(EventBus.getDefault().isRegistered(fragment));
        list.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(fragment));
        // Closed before it ever started, the list was never shown and has no view to unbind.
        Robolectric.buildActivity(WarningAllActivity.class, intent).create().destroy();
    }

    @Test
    public void detailShowsProgressNodesAndLog() throws Exception {
        HomeActivity home = alarmTab();
        period(home, "周");
        Activity detail = open(open(home, "待处理", "异常退款"), "异常退款", "节点编号");
        String s = shown(detail);
        assertTrue(s.contains("正在处理(2/3)") && s.contains("西郊撬装站") && s.contains("西部片区") && s.contains("当日退款5笔，合计860元"));
        assertTrue(s.contains("预警原因：顾客退货") && s.contains("实际处理人：周涛") && s.contains("等待处理：预警管理员"));

        Activity log = open(detail, "处理日志", "预警产生");
        assertTrue(shown(log).contains("预警产生：当日退款5笔，合计860元"));
        assertTrue(shown(log).contains("周涛处理【站点核实并说明预警原因】：通过\n预警原因：顾客退货\n处理意见：已核实，正在整改"));
    }

    @Test
    public void onlyAPendingNodeOfTheUserAfterAPassedOneOpensHandling() throws Exception {
        HomeActivity home = alarmTab();
        // From 我的关注 the same node opens nothing: only the pending list lets the user handle.
        Activity followed = open(open(home, "我的关注", "加油机离线"), "加油机离线", "节点编号");
        // The same node opened from the followed list must not lead to handling.
        assertNothingOpens(followed, "节点编号：QC");

        Activity pending = open(open(home, "待处理", "加油机离线"), "加油机离线", "节点编号");
        assertNothingOpens(pending, "节点编号：SP"); // 安全督察's node, after a pending one
        tap(pending, "节点编号：QC");
        // The same QC node, opened from the pending list, is the one that starts DisposeActivity.
        assertTrue(next() instanceof DisposeActivity);

        // 1002's third node is for the user's role 预警管理员, but the second is still pending.
        Activity first = open(home, "商品管理类", "合计");
        Activity detail = open(open(open(first, "库存异常", "合计"), "城区片区", "预警内容"), "92#汽油账面库存与实际库存相差350升", "节点编号");
        assertNothingOpens(detail, "节点编号：GS");
        assertNothingOpens(detail, "节点编号：QC"); // the station's own node
    }

    @Test
    public void handlingTheDraftingNodePassesItAndLeavesThePendingList() throws Exception {
        HomeActivity home = alarmTab();
        Activity pending = open(home, "待处理", "加油机离线");
        Activity detail = open(pending, "加油机离线", "节点编号");
        Activity dispose = open(detail, "节点编号：QC", "提交");

        tap(dispose, "提交");
        // The checks run in order: the result comes first, then the opinion text.
        assertEquals("请选择处理结果", lastToast());
        tap(dispose, "请选择");
        // The reasons load into the dialog asynchronously, so the test waits for a known reason
        // before it taps one.
        settle("the reasons", () -> shownText(dialog()).contains("02：停电"));
        tap(dialog(), "01：网络中断");
        tap(dispose, "提交");
        assertEquals("请输入审批意见", lastToast());
        ((EditText) dispose.findViewById(R.id.edt_idea)).setText("已重启");
        tap(dispose, "提交");
        settle("the commit", () -> "处理成功".equals(lastToast()));

        // A successful commit closes both the handling screen and the detail screen under it.
        assertTrue(dispose.isFinishing() && detail.isFinishing());
        // The pending list, still open underneath, refreshes and drops the handled alarm.
        settle("the row to leave", () -> !shown(pending).contains("加油机离线"));
        Activity done = open(open(home, "已处理", "加油机离线"), "加油机离线", "节点编号");
        assertTrue(shown(done).contains("正在处理(1/2)"));
        Activity log = open(done, "处理日志", "预警产生");
        assertTrue(shown(log).contains("张明处理【预警管理员核实并说明预警原因】：通过\n预警原因：网络中断\n处理意见：已重启"));
        // The next node's handlers (role 安全督察: 陈静, user 5) are looked up and notified.
        URL notices = new URL(System.getProperty("ws.server") + "/fcwapp/alarm/getNoticeList?userId=5");
        try (InputStream in = notices.openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("东环加油站【加油机离线】预警已处理，请知悉"));
        }
    }

    @Test
    public void rejectingSendsTheAlarmBackToTheChosenLevel() throws Exception {
        HomeActivity home = alarmTab();
        period(home, "周");
        Activity pending = open(home, "待处理", "异常退款");
        Activity dispose = open(open(pending, "异常退款", "节点编号"), "节点编号：GS", "提交");
        // Tapping the result field opens a dialog, and choosing "驳回第2层" there rejects the alarm
        // back to level 2.
        tap(dispose, "同意");
        tap(dialog(), "驳回第2层");
        ((EditText) dispose.findViewById(R.id.edt_idea)).setText("请片区复核");
        tap(dispose, "提交");
        settle("the commit", () -> "处理成功".equals(lastToast()));

        settle("the row to leave", () -> !shown(pending).contains("异常退款"));
        // The first level keeps its pass; the second and third wait again.
        Activity done = open(open(home, "已处理", "异常退款"), "异常退款", "节点编号");
        assertTrue(shown(done).contains("正在处理(1/3)") && shown(done).contains("等待处理：西部片区"));
    }

    @Test
    public void addingASignerChecksSavesAndNamesIt() throws Exception {
        Activity dispose = handlingThirdLevel();
        Activity add = open(dispose, "加签", "加签说明");
        tap(add, "提交");
        // The role is checked before the remark text.
        assertEquals("请选择指定角色", lastToast());
        click(add.findViewById(R.id.tv_choice_user));
        settle("the roles", () -> shownText(dialog()).contains("安全督察"));
        tap(dialog(), "安全督察");
        tap(add, "提交");
        assertEquals("请输入节点备注", lastToast());
        ((EditText) add.findViewById(R.id.edt_content)).setText("请安全督察复核");
        tap(add, "提交");
        settle("the save", () -> "保存成功".equals(lastToast()));

        assertTrue(add.isFinishing());
        // After saving, the handling screen shows a fixed note naming the chosen role, and its
        // status view becomes visible.
        assertEquals("已加签给安全督察处理", text(dispose, R.id.edt_idea));
        assertEquals(View.VISIBLE, dispose.findViewById(R.id.tv_status).getVisibility());
        // The raw service reply confirms that the remark and the waiting role were saved on alarm
        // 1006.
        String detail = call("WS_Alarm.asmx/GetAlarmHomeData_Part2_1", "compCode=JT&alarmKeyId=1006&unitId=1&userId=1&roleIds=1,6");
        assertTrue(detail.contains("\"remark\":\"请安全督察复核\"") && detail.contains("\"waitRoleIds\":\"安全督察\""));
    }

    @Test
    public void signerPickerWalksTheUnitTree() throws Exception {
        Activity add = open(handlingThirdLevel(), "加签", "加签说明");
        // The handler type is switched from role to user through its own dialog before the picker
        // opens, so the tree shows people.
        tap(add, "角色");
        tap(dialog(), "用户");
        click(add.findViewById(R.id.tv_choice_user));
        settle("the unit tree", () -> shownText(dialog()).contains("JT石油公司"));
        tap(dialog(), "JT石油公司");
        tap(dialog(), "东部片区");
        tap(dialog(), "刘洋");
        assertEquals("刘洋", text(add, R.id.tv_choice_user));

        // Another handler type drops the pick, and the tree then holds units only.
        tap(add, "用户");
        tap(dialog(), "单位");
        tap(add, "提交");
        assertEquals("请选择指定单位", lastToast());
        click(add.findViewById(R.id.tv_choice_user));
        tap(dialog(), "JT石油公司");
        tap(dialog(), "东部片区");
        assertFalse(shownText(dialog()).contains("刘洋"));
        tap(dialog(), "东环加油站");
        assertEquals("东环加油站", text(add, R.id.tv_choice_user));
    }

    @Test
    public void signerPickerWithoutAUnitArrayShowsAnEmptyCompanyPage() throws Exception {
        Activity add = open(handlingThirdLevel(), "加签", "加签说明");
        // Rerouting after the add screen is open means only the unit-tree request gets the empty
        // reply.
        ReplacementServer.route("WS_Alarm.asmx/HandleAlarm_GetBusiUnitAndPerson", p -> "");
        tap(add, "角色");
        tap(dialog(), "用户");
        click(add.findViewById(R.id.tv_choice_user));
        settle("the unit dialog", () -> shownText(dialog()).contains("指定用户\n公司\n"));
    }

    // ---- helpers

    /** Home, then the alarm tab through the bottom bar, with its tiles loaded. */
    private static HomeActivity alarmTab() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        click(home.findViewById(R.id.nav_item_warn));
        settle("the alarm tiles", () -> shown(home).contains("预警发生数"));
        return home;
    }

    /** 1006's third level (the user's role, a signer allowed) opened from this week's pending list. */
    private static Activity handlingThirdLevel() throws Exception {
        HomeActivity home = alarmTab();
        period(home, "周");
        Activity detail = open(open(home, "待处理", "异常退款"), "异常退款", "节点编号");
        return open(detail, "节点编号：GS", "加签");
    }

    private static void period(HomeActivity home, String name) {
        tap(home, name);
        // The period radios stay disabled until the reply arrives, so an enabled radio marks the
        // load as done.
        settle("the counts", () -> find(home, "日").isEnabled()); // the radios wait for the reply
        idleFor(100); // the tiles' next layout
    }

    /** Taps what shows this text, and builds the screen that opens once it shows the other text. */
    private static Activity open(Activity from, String tap, String shows) {
        // next() takes the activity started by this tap, and the wait then runs until that screen
        // shows the given text.
        tap(from, tap);
        Activity screen = next();
        settle(shows, () -> shown(screen).contains(shows));
        return screen;
    }

    private static void assertNothingOpens(Activity screen, String tap) {
        tap(screen, tap);
        // Robolectric's getNextStartedActivity removes the intent it returns, so any activity
        // started by the tap makes this assertion fail.
        assertNull(tap, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void settle(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            // Each poll first idles for 20 ms so that queued replies and layouts run between
            // checks.
            idleFor(20);
            return condition.getAsBoolean();
        });
    }

    private static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Taps the first view that shows this text, once it shows. */
    private static void tap(View root, String text) {
        // The view is looked up again after the wait, and the first visible match in tree order is
        // clicked.
        settle(text, () -> find(root, text) != null);
        click(find(root, text));
    }

    /** Taps the view, or the nearest of its parents that takes taps, and lets the tap run. */
    private static void click(View view) {
        assertNotNull(view);
        // The walk climbs from a text view to, for example, its row layout that holds the
        // listener. CompoundButtons stop the climb because they handle their own clicks, and the
        // walk also stops at the root.
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling the main looper lets work posted by the click run before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialog() {
        // The latest dialog is the most recently created one, and the call fails with a
        // NullPointerException when no dialog has been shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String shown(Activity screen) {
        return shownText(screen.getWindow().getDecorView());
    }

    private static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    /** The first shown view whose text is this text. */
    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden copies
        // of a text never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the full text, so a view whose text only contains the given text is not
        // found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth first in their index order, and the first match found is
            // returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
