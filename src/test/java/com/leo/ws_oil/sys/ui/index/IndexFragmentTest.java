/*
 * Checks every dashboard figure against the answers the replacement server gives through call.
 * figures fetches the GetOilDataInfo_Level1 rows for a user's region, station and day. sum adds
 * SaleNum over the rows with one TargetName, optionally limited to some oil codes, and
 * assertOilCards applies it to every card in OIL_CARDS. page moves the date pager, reads the new
 * day from the pager position as an epoch day, and waits until the sales card equals the server's
 * all-grade sale sum for that day. Further tests cover scope, grade ticks, crude prices, missing
 * uploads, server failure and the extras each card sends.
 */
package com.leo.ws_oil.sys.ui.index;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.UserInfo;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.income.IncomeActivity;
import com.leo.ws_oil.sys.ui.invoice.InvoiceActivity;
import com.leo.ws_oil.sys.ui.invoiceissue.InvoiceIssueActivity;
import com.leo.ws_oil.sys.ui.notpost.NotPostActivity;
import com.leo.ws_oil.sys.ui.statistics.StatisticsActivity;
import com.leo.ws_oil.sys.ui.warning.MessageListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;

import server.ReplacementServer;

/** The dashboard tab, compared with the replacement server's own answers. */
public class IndexFragmentTest extends AppTest {
    /**
     * The oil codes summed while every grade box is ticked.
     */
    private static final int[] ALL = {77, 102, 101, 103};
    /** Oil cards and the figure each sums over the ticked grades. */
    private static final Object[][] OIL_CARDS = {
            {R.id.xiaoliang_saleView, "OilSaleInfo"}, {R.id.goujin_saleView, "OilReceiveInfo"},
            {R.id.kucun_saleView, "OilStoreInfo"}, {R.id.haosun_saleView, "OilLossInfo"},
            {R.id.zhekou_saleView, "OilTruckLossInfo"}, {R.id.shouru_saleView, "OilIncomeMoney"},
            {R.id.customer_saleView, "OilCustomerInfo"}, {R.id.oilMonth_SaleView, "OilMonthSaleInfo"},
            {R.id.oilYear_SaleView, "OilYearSaleInfo"}, {R.id.oilMonth_line_SaleView, "DirectOilMonthSaleInfo"},
            {R.id.oilYear_line_SaleView, "DirectOilYearSaleInfo"}, {R.id.today_saleView, "DirectOilTodaySaleInfo"},
            {R.id.person_avg_oil_compView, "OilSaleAvgPersonInfo"}};

    /**
     * Some cards show their number in item_num_tv and others in item_comp_num_tv; the second is
     * used when the first is absent.
     */
    private static String num(Activity a, int card) {
        View v = a.findViewById(card);
        TextView t = v.findViewById(R.id.item_num_tv);
        return (t != null ? t : (TextView) v.findViewById(R.id.item_comp_num_tv)).getText().toString();
    }

    private static String unit(Activity a, int card) {
        return ((TextView) a.findViewById(card).findViewById(R.id.item_unit_tv)).getText().toString();
    }

    /** The server's GetOilDataInfo_Level1 rows for the user's scope and day. */
    private static JsonArray figures(UserInfo u, LocalDate d) throws Exception {
        // An empty oilcode asks for every grade; region and station come from the user, so a
        // company user's blank codes cover the whole company.
        return JsonParser.parseString(call("WS_Oil.asmx/GetOilDataInfo_Level1", "comp=JT&regioncode=" + u.getRegionCode()
                + "&stationid=" + u.getStationId() + "&begindate=" + d + "&enddate=" + d + "&oilcode=")).getAsJsonArray();
    }

    /**
     * With no codes every grade counts, which suits figures such as invoices that are not split by
     * grade; with codes {103}, only rows whose OilCode is 103 add to the total.
     */
    private static BigDecimal sum(JsonArray rows, String target, int... codes) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            int code = r.get("OilCode").getAsInt();
            if (r.get("TargetName").getAsString().equals(target) && (codes.length == 0 || java.util.Arrays.stream(codes).anyMatch(c -> c == code)))
                t = t.add(r.get("SaleNum").getAsBigDecimal());
        }
        return t;
    }

    private static void assertNum(BigDecimal expected, String shown) {
        // compareTo ignores scale, so a shown "12.50" matches 12.5; the shown text is the failure
        // message.
        assertEquals(shown, 0, expected.compareTo(new BigDecimal(shown)));
    }

    private static void assertOilCards(Activity a, JsonArray rows, int... codes) {
        for (Object[] c : OIL_CARDS) assertNum(sum(rows, (String) c[1], codes), num(a, (Integer) c[0]));
    }

    /** Opens home and waits until the dashboard shows the day's sales. */
    private static HomeActivity dashboard(String imei) throws Exception {
        HomeActivity home = home(imei);
        // Waiting for plain digits rules out loading or failure text on the sales card.
        waitUntil("the dashboard", () -> num(home, R.id.xiaoliang_saleView).matches("[0-9.]+"));
        return home;
    }

    private static LocalDate yesterday() {
        // Uses the JVM's default zone, the same zone that day() uses to read the date extras.
        return LocalDate.now().minusDays(1);
    }

    private static LocalDate day(Calendar c) {
        // Turns the Calendar that cards put in their "date" extra into a local date for
        // comparison.
        return c.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Moves the date pager as a swipe would and waits for that day's sales. */
    private static LocalDate page(HomeActivity home, UserInfo u, Runnable move) throws Exception {
        move.run();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The pager position is the day's epoch-day count, so item n is n days after the epoch.
        LocalDate d = LocalDate.ofEpochDay(pager.getCurrentItem());
        String sale = sum(figures(u, d), "OilSaleInfo", ALL).toPlainString();
        // The check is numeric against the new day's sales, so the old day's figure passes only
        // when the two days happen to be equal; it assumes every grade is ticked.
        waitUntil("sales of " + d, () -> num(home, R.id.xiaoliang_saleView).matches("[0-9.]+")
                && new BigDecimal(num(home, R.id.xiaoliang_saleView)).compareTo(new BigDecimal(sale)) == 0);
        return d;
    }

    @Test
    public void opensOnYesterdayWithEveryCardFromTheServer() throws Exception {
        HomeActivity home = dashboard(APPROVED_IMEI);
        LocalDate d = yesterday();
        JsonArray rows = figures(serverUser(APPROVED_IMEI), d);
        // The title pads the day to two digits: month 3, day 5 reads "3月05日指标".
        assertEquals(d.getMonthValue() + "月" + String.format("%02d", d.getDayOfMonth()) + "日指标", text(home, R.id.today_target_tv));
        assertOilCards(home, rows, ALL);
        assertNum(sum(rows, "InvoiceTodayIssueNumInfo"), text(home, R.id.kaiju_tv));
        assertNum(sum(rows, "InvoiceTodayIssueMoneyInfo"), text(home, R.id.kaiju_money_tv));
        assertNum(sum(rows, "InvoiceTodayOutLineInfo"), text(home, R.id.touji_tv));
        BigDecimal noOil = sum(rows, "NoOilMonthIncomeInfo");
        // The month's non-oil income is at least 10000 here, so the card switches to the
        // ten-thousand unit asserted below.
        assertTrue(noOil.compareTo(new BigDecimal(10000)) >= 0);
        // Shown in units of 10000, rounded half up to two places: 123456 becomes 12.35.
        assertNum(noOil.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP), num(home, R.id.no_oil_month_income_saleView));
        assertEquals("(万元)", unit(home, R.id.no_oil_month_income_saleView));
        // Percent of the monthly task done, rounded down: 450 sold against a task of 600 gives 75,
        // so "已完成75%".
        int rate = sum(rows, "OilMonthSaleInfo", ALL).multiply(new BigDecimal(100)).divide(sum(rows, "OilMonthSaleTaskInfo", ALL), 0, RoundingMode.DOWN).intValue();
        assertEquals("已完成" + rate + "%", ((TextView) home.findViewById(R.id.oilMonth_SaleView).findViewById(R.id.item_progress_tv)).getText().toString());
        // A company-level user also sees the company's stations and staff.
        JsonObject status = JsonParser.parseString(call("WS_Oil.asmx/GetStationStatusInfo_Level1", "comp=JT")).getAsJsonArray().get(0).getAsJsonObject();
        // The status line appears only after its own call returns, so it is waited for.
        waitUntil("the status line", () -> home.findViewById(R.id.title).getVisibility() == View.VISIBLE);
        assertTrue(text(home, R.id.title).endsWith("公司在职员工" + status.get("PersonNum").getAsInt() + "人"));
    }

    @Test
    public void regionUserSeesOnlyTheRegion() throws Exception {
        String imei = "860000000000002";
        HomeActivity home = dashboard(imei);
        UserInfo user = serverUser(imei);
        // This user's region code is "01", so the server answers for that region only.
        assertEquals("01", user.getRegionCode());
        JsonArray rows = figures(user, yesterday());
        assertOilCards(home, rows, ALL);
        // The region's sales differ from the company's, which shows that the scope really
        // narrowed.
        assertNotEquals(0, sum(figures(serverUser(APPROVED_IMEI), yesterday()), "OilSaleInfo").compareTo(sum(rows, "OilSaleInfo")));
        // Unlike the company user, a region user gets no status line.
        assertEquals(View.GONE, home.findViewById(R.id.title).getVisibility());
    }

    @Test
    public void arrowsAndSwipesShowThatDaysFigures() throws Exception {
        HomeActivity home = dashboard(APPROVED_IMEI);
        UserInfo user = serverUser(APPROVED_IMEI);
        ViewPager pager = home.findViewById(R.id.view_pager);
        LocalDate d = page(home, user, () -> home.findViewById(R.id.left_date_image).performClick());
        assertOilCards(home, figures(user, d), ALL);
        assertEquals(d.getMonthValue() + "月" + String.format("%02d", d.getDayOfMonth()) + "日指标", text(home, R.id.today_target_tv));
        // The reload that the arrow starts must also close its loading dialog.
        assertFalse("loading dialog left open", ShadowDialog.getLatestDialog().isShowing());
        // Lets the previous move settle before the pager is jumped three days back by hand, as a
        // swipe would move it.
        idleFor(100);
        d = page(home, user, () -> pager.setCurrentItem(pager.getCurrentItem() - 3));
        assertOilCards(home, figures(user, d), ALL);
    }

    @Test
    public void aYearsLossShowsAllItsDigits() throws Exception {
        // The server's 98# sells below cost: on the last day of a business year, 98# alone shows its loss.
        HomeActivity home = dashboard(APPROVED_IMEI);
        UserInfo user = serverUser(APPROVED_IMEI);
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The 25th of December of the year before yesterday's year.
        LocalDate dec25 = LocalDate.of(yesterday().getYear() - 1, 12, 25);
        page(home, user, () -> pager.setCurrentItem((int) dec25.toEpochDay()));
        // Unticks 0#, 92# and 95#, so only 98# (code 103) counts toward the year's profit.
        for (int box : new int[]{R.id.zero_radioBtn, R.id.ninetwo_radioBtn, R.id.ninefive_radioBtn}) home.findViewById(box).performClick();
        BigDecimal loss = sum(figures(user, dec25), "OilYearProfitInfo", 103);
        // The loss must be below -100000, so it has at least six whole digits to show.
        assertTrue(loss.toPlainString(), loss.compareTo(new BigDecimal(-100000)) < 0);
        // Integer parts must match, so the card shows the whole loss, not a shortened form.
        assertEquals(loss.toBigInteger(), new BigDecimal(num(home, R.id.year_profit_compView)).toBigInteger());
    }

    @Test
    @Config(instrumentedPackages = "com.leo.ws_oil.sys.ui.index")
    public void beforeSixTheArrowsStepDayByDayFromYesterday() throws Exception {
        // In an instrumented package System.currentTimeMillis reads Robolectric's clock: 03:00 today.
        SystemClock.setCurrentTimeMillis(LocalDate.now().atTime(3, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        HomeActivity home = dashboard(APPROVED_IMEI);
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Before six the dashboard still opens on yesterday.
        assertEquals(yesterday(), LocalDate.ofEpochDay(pager.getCurrentItem()));
        LocalDate d = page(home, serverUser(APPROVED_IMEI), () -> home.findViewById(R.id.left_date_image).performClick());
        // One tap on the left arrow goes exactly one day back.
        assertEquals(yesterday().minusDays(1), d);
    }

    @Test
    public void untickingAGradeLeavesItOutOfTheOilSums() throws Exception {
        HomeActivity home = dashboard(APPROVED_IMEI);
        JsonArray rows = figures(serverUser(APPROVED_IMEI), yesterday());
        String invoices = text(home, R.id.kaiju_tv);
        // Unticks 92#, code 102, which the sums below leave out.
        home.findViewById(R.id.ninetwo_radioBtn).performClick();
        assertOilCards(home, rows, 77, 101, 103);
        // Invoice counts are not split by grade, so unticking a grade leaves them unchanged.
        assertEquals(invoices, text(home, R.id.kaiju_tv));
    }

    @Test
    public void crudePriceGridShowsFourMarkets() throws Exception {
        HomeActivity home = dashboard(APPROVED_IMEI);
        JsonArray crude = JsonParser.parseString(call("WS_oIL.asmx/GetOilCrudePrice", "comp=JT&qdate=" + yesterday())).getAsJsonArray();
        // The grid has four rows, one for each market in the server's answer.
        assertEquals(4, crude.size());
        int[][] cells = {{R.id.tv12, R.id.tv22, R.id.tv32, R.id.tv42}, {R.id.tv13, R.id.tv23, R.id.tv33, R.id.tv43},
                {R.id.tv14, R.id.tv24, R.id.tv34, R.id.tv44}, {R.id.tv15, R.id.tv25, R.id.tv35, R.id.tv45}};
        // The grid fills in after its own call returns, so the first cell is waited for.
        waitUntil("the crude prices", () -> text(home, R.id.tv12).length() > 0);
        for (int i = 0; i < 4; i++) {
            JsonObject q = crude.get(i).getAsJsonObject();
            String way = q.get("PriceWay").getAsString();
            assertEquals(q.get("OilAddress").getAsString(), text(home, cells[i][0]));
            assertEquals(q.get("OilDate").getAsString(), text(home, cells[i][1]));
            assertEquals(q.get("OilPrice").getAsString(), text(home, cells[i][2]));
            assertEquals(way, text(home, cells[i][3]));
            // A rising arrow is red; any other direction uses the login_authorized colour.
            int color = home.getResources().getColor(way.equals("↑") ? R.color.red : R.color.login_authorized);
            assertEquals(color, ((TextView) home.findViewById(cells[i][3])).getCurrentTextColor());
        }
    }

    @Test
    public void notUploadedLineCountsTheDaysMissingStations() throws Exception {
        HomeActivity home = dashboard(APPROVED_IMEI);
        UserInfo user = serverUser(APPROVED_IMEI);
        LocalDate d = yesterday();
        // Walks back one day at a time, checking that each day with no missing stations hides the
        // line, and stops at the first day that has some.
        while (true) {
            int missing = JsonParser.parseString(call("WS_Oil.asmx/GetGatherInfo_Level1", "comp=JT&regioncode=&stationid=&begindate="
                    + d + "&enddate=" + d)).getAsJsonArray().size();
            if (missing == 0) {
                waitUntil("no not-uploaded line", () -> home.findViewById(R.id.not_post_tv).getVisibility() == View.GONE);
            } else {
                waitUntil("the not-uploaded line", () -> home.findViewById(R.id.not_post_tv).getVisibility() == View.VISIBLE);
                // The count in the line is the number of entries in the server's
                // GetGatherInfo_Level1 answer for that day.
                assertEquals("有" + missing + "个加油站的数据暂未上传", text(home, R.id.not_post_tv));
                assertEquals(View.VISIBLE, home.findViewById(R.id.not_post_image).getVisibility());
                return;
            }
            idleFor(100);
            d = page(home, user, () -> home.findViewById(R.id.left_date_image).performClick());
        }
    }

    @Test
    public void everyCardReadsFailureWhenTheServerIsDown() throws Exception {
        HomeActivity home = dashboard(APPROVED_IMEI);
        // With the server down, the reload that the arrow starts fails for every figure.
        ReplacementServer.stop();
        home.findViewById(R.id.left_date_image).performClick();
        waitUntil("the failure", () -> num(home, R.id.xiaoliang_saleView).equals("读取失败"));
        // The customer-stock card is not among the cards that the failure fills, as coded.
        for (Object[] c : OIL_CARDS) if ((Integer) c[0] != R.id.customer_saleView) assertEquals("读取失败", num(home, (Integer) c[0]));
        for (int id : new int[]{R.id.year_profit_compView, R.id.month_profit_compView, R.id.person_avg_profit_compView,
                R.id.today_profit_saleView, R.id.no_oil_today_income_saleView, R.id.no_oil_month_income_saleView, R.id.no_oil_year_income_saleView})
            assertEquals("读取失败", num(home, id));
        // On failure the non-oil today card keeps the plain currency unit.
        assertEquals("(元)", unit(home, R.id.no_oil_today_income_saleView));
        // The crude-price grid stays empty when its call fails.
        assertEquals("", text(home, R.id.tv12));
        // The loading dialog must close even when the load fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idleFor(10);
        // Returns the intent the tap started, or null when it started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachCardOpensItsScreenForTheDayAndGrades() throws Exception {
        HomeActivity home = dashboard(APPROVED_IMEI);
        home.findViewById(R.id.ninefive_radioBtn).performClick();
        // The expected checkedArray extra after the 95# box is clicked: only its third entry is 1.
        int[] checked = {0, 0, 1, 0};
        // Each entry gives the card, the screen it must start and its expected "type" extra, where
        // null means no such extra.
        Object[][] cards = {
                {R.id.xiaoliang_saleView, StatisticsActivity.class, "OilSaleInfo"}, {R.id.goujin_saleView, StatisticsActivity.class, "OilReceiveInfo"},
                {R.id.kucun_saleView, StatisticsActivity.class, "OilStoreInfo"}, {R.id.haosun_saleView, StatisticsActivity.class, "OilLossInfo"},
                {R.id.zhekou_saleView, StatisticsActivity.class, "OilTruckLossInfo"}, {R.id.customer_saleView, StatisticsActivity.class, "OilCustomerInfo"},
                {R.id.shouru_saleView, IncomeActivity.class, "income"},
                {R.id.oilMonth_SaleView, com.leo.ws_oil.sys.ui.month.sale.SaleActivity.class, 0},
                {R.id.oilYear_SaleView, com.leo.ws_oil.sys.ui.year.sale.SaleActivity.class, 0},
                {R.id.oilYear_line_SaleView, com.leo.ws_oil.sys.ui.year.sale.SaleActivity.class, 1},
                {R.id.no_oil_today_income_saleView, com.leo.ws_oil.sys.ui.nooilincome.NoOilInComeActivity.class, null},
                {R.id.no_oil_month_income_saleView, com.leo.ws_oil.sys.ui.month.nooilincome.NoOilInComeActivity.class, null},
                {R.id.no_oil_year_income_saleView, com.leo.ws_oil.sys.ui.year.nooilincome.NoOilInComeActivity.class, null},
                {R.id.not_post_tv, NotPostActivity.class, null}, {R.id.not_post_image, NotPostActivity.class, null},
                {R.id.invoice_view, InvoiceActivity.class, null},
                {R.id.invoice_num_view, InvoiceIssueActivity.class, null}, {R.id.invoice_money_view, InvoiceIssueActivity.class, null}};
        for (Object[] c : cards) {
            Intent i = tap(home, (Integer) c[0]);
            Class<?> screen = (Class<?>) c[1];
            assertEquals(screen.getName(), i.getComponent().getClassName());
            // Each card passes the pager's day, which here is yesterday.
            assertEquals(yesterday(), day((Calendar) i.getSerializableExtra("date")));
            assertEquals(c[2], i.getExtras().get("type"));
            // The not-uploaded, invoice and non-oil income screens get no grade array; every other
            // screen gets the checked array.
            boolean grades = screen != NotPostActivity.class && screen != InvoiceActivity.class && screen != InvoiceIssueActivity.class
                    && !screen.getSimpleName().equals("NoOilInComeActivity");
            assertArrayEquals(grades ? checked : null, i.getIntArrayExtra("checkedArray"));
        }
        // The direct monthly line card starts nothing and shows a toast that it has no drill-down.
        assertNull(tap(home, R.id.oilMonth_line_SaleView));
        assertEquals("暂无下钻功能！", lastToast());
        assertEquals(MessageListActivity.class.getName(), tap(home, R.id.right_imageView).getComponent().getClassName());
    }

    @Test
    public void monthAndYearCardsRollOverFromThe26th() throws Exception {
        HomeActivity home = dashboard(APPROVED_IMEI);
        ViewPager pager = home.findViewById(R.id.view_pager);
        LocalDate dec26 = LocalDate.of(yesterday().getYear() - 1, 12, 26);
        page(home, serverUser(APPROVED_IMEI), () -> pager.setCurrentItem((int) dec26.toEpochDay()));
        // From the 26th of December the monthly title already names January.
        assertEquals("1月指标", text(home, R.id.sale_line_tv));
        // Six days after the 26th of December is the 1st of January.
        LocalDate jan1 = dec26.plusDays(6);
        assertEquals(jan1, day((Calendar) tap(home, R.id.oilMonth_SaleView).getSerializableExtra("date")));
        assertEquals(jan1, day((Calendar) tap(home, R.id.oilYear_SaleView).getSerializableExtra("date")));
        // The daily card keeps the pager's own day; only the month and year cards move on to the
        // next period.
        assertEquals(dec26, day((Calendar) tap(home, R.id.xiaoliang_saleView).getSerializableExtra("date")));
    }
}
