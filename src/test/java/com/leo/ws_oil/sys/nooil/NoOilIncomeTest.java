/*
 * Exercises the dashboard's three non-oil cards (day, month and year) and the screens they lead
 * to, comparing what is shown with sums taken from the server through serverTotal. Every ranked
 * list is expected to keep a title row at index 0 and a 合计 total row last. waitForTotal waits for
 * that shape, and the loops add up only the rows between the two. Screens open through taps: tap
 * finds a view by its exact text, choose fires a popup-menu entry, and next builds whatever screen
 * the app started. The last test stops the server part way through to see how each screen handles
 * a failed request.
 */
package com.leo.ws_oil.sys.nooil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.leo.flexbox.widght.BaseTagView;
import com.leo.flexbox.widght.TagFlowLayout;
import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.NoOilDayIncome;
import com.leo.ws_oil.sys.bean.NoOilDetailBean;
import com.leo.ws_oil.sys.bean.NoOilInComeRankInfo;
import com.leo.ws_oil.sys.bean.NoOilMonthIncome;
import com.leo.ws_oil.sys.bean.NoOilYearIncome;
import com.leo.ws_oil.sys.ui.day.nooileveryday.NoOilEveryDayActivity;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.nooilincome.NoOilInComeActivity;
import com.leo.ws_oil.sys.ui.nooilincomedetail.NoOilInComeDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ReplacementServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dashboard's non-oil cards and the screens they lead to. */
@Config(qualifiers = "h2000dp")
public class NoOilIncomeTest extends AppTest {
    /**
     * Created by open on first use and then reused. JUnit makes a new instance for each test, so
     * each test signs in once and opens every card from the same home screen.
     */
    private HomeActivity home;

    @Test
    public void todayCardShowsTheDaysIncomeByCategoryInTableAndPie() throws Exception {
        Activity day = open(R.id.no_oil_today_income_saleView);
        assertTrue(day instanceof NoOilInComeActivity);
        assertEquals("非油收入排行", text(day, R.id.bar_title));
        // The list holds the title row, then one row per category, then the total.
        List<NoOilInComeRankInfo> rows = waitForTotal(day);

        double total = 0;
        // The bounds skip the title row at 0 and the total at size - 1.
        for (int i = 1; i < rows.size() - 1; i++) {
            total += rows.get(i).getAmount_Total();
            if (i > 1) assertTrue("ranked by income", rows.get(i - 1).getAmount_Total() >= rows.get(i).getAmount_Total());
        }
        // Asking the server for that single day with an empty superdeptid gives every category,
        // and their sum must match the screen's.
        assertEquals(serverTotal("GetNoOilSaleInfo_Level2", "begindate=" + date(day) + "&enddate=" + date(day) + "&superdeptid="), total, 0.001);
        assertEquals(total, rows.get(rows.size() - 1).getAmount_Total(), 0.001);
        // The total is shown as Java prints a double, right after the 合计 label.
        assertTrue(shownText(day.getWindow().getDecorView()).contains("合计\n" + total + "\n"));

        // The pie has one slice per category, its share of the day in percent.
        PieChart pie = day.findViewById(R.id.pie_char);
        // One slice per category, which is the rows minus the title and the total.
        assertEquals(rows.size() - 2, pie.getData().getEntryCount());
        // The slice at index 1 is matched to its category by its label, not by position in the
        // list.
        PieEntry slice = (PieEntry) pie.getData().getDataSetByIndex(0).getEntryForIndex(1);
        NoOilInComeRankInfo category = row(rows, slice.getLabel());
        // For example, a category worth 250 of a day's 1000 gives a slice of 25.
        assertEquals(category.getAmount_Total() * 100 / total, slice.getY(), 0.01);

        // Highlighting x = 1 in data set 0 selects the slice read above, and the test expects this
        // to start the detail screen.
        pie.highlightValue(1, 0);
        Activity detail = next();
        waitUntil("the tags", () -> !selectedTags(detail).isEmpty());
        // The detail screen opens with only the chosen category's tag selected.
        assertEquals(Arrays.asList(category.getSuperDeptName()), selectedTags(detail));
    }

    @Test
    public void categoryOpensItemRankingWhereTagsChangeTheRows() throws Exception {
        Activity day = open(R.id.no_oil_today_income_saleView);
        List<NoOilInComeRankInfo> categories = waitForTotal(day);
        // Index 1 is the top-ranked category, because index 0 is the title row.
        NoOilInComeRankInfo first = categories.get(1);
        tap(day, first.getSuperDeptName());
        Activity detail = next();
        assertTrue(detail instanceof NoOilInComeDetailActivity);
        assertEquals("非油排行", text(detail, R.id.bar_title));
        // The detail list ends in a row whose sale money is the sum of its items. The wait passes
        // when that sum equals the category's income.
        waitForItemsWorth(detail, first.getAmount_Total());
        assertEquals(Arrays.asList(first.getSuperDeptName()), selectedTags(detail));

        // Adding categories one by one adds their items; with every one chosen, 全部 is on too.
        double worth = first.getAmount_Total();
        // Each added category raises the items' total by exactly that category's income.
        for (int i = 2; i < categories.size() - 1; i++) {
            tap(detail, categories.get(i).getSuperDeptName());
            worth += categories.get(i).getAmount_Total();
            waitForItemsWorth(detail, worth);
        }
        // With all categories added, the running sum equals the category list's own total row.
        assertEquals(categories.get(categories.size() - 1).getAmount_Total(), worth, 0.001);
        // Five selected tags, counting 全部, are expected once every category is chosen.
        assertEquals(5, selectedTags(detail).size());

        // Turning 全部 off clears every tag and the rows; turning it on chooses all again.
        tap(detail, "全部");
        // A size of 1 means only the title row is left.
        waitUntil("no rows", () -> rows(detail).size() == 1);
        assertTrue(selectedTags(detail).isEmpty());
        assertEquals("数据为空", lastToast());
        tap(detail, "全部");
        waitForItemsWorth(detail, worth);
        assertEquals(5, selectedTags(detail).size());
    }

    @Test
    public void monthCardListsStationsThenAStationsDaysThenADaysCategories() throws Exception {
        Activity month = open(R.id.no_oil_month_income_saleView);
        assertEquals("非油月累收入排行", text(month, R.id.bar_title));
        List<NoOilMonthIncome> stations = waitForTotal(month);
        double amount = 0, task = 0;
        // Income and task are summed over the station rows so they can be checked against the
        // total row.
        for (int i = 1; i < stations.size() - 1; i++) {
            amount += stations.get(i).getAmount_Total();
            task += stations.get(i).getTaskNum();
        }
        NoOilMonthIncome total = stations.get(stations.size() - 1);
        assertEquals(amount, total.getAmount_Total(), 0.001);
        assertEquals(task, total.getTaskNum(), 0.001);
        // The total row shows income, task and completion in that order.
        assertTrue(shownText(month.getWindow().getDecorView()).contains(
                "合计\n" + total.getAmount_Total() + "\n" + total.getTaskNum() + "\n" + total.getCompletion() + "\n"));
        // The sublist from 1 also includes the total row, so every station and the total must show
        // their own completion.
        for (NoOilMonthIncome s : stations.subList(1, stations.size())) assertShowsCompletion(month, s.getAmount_Total(), s.getTaskNum());

        NoOilMonthIncome station = stations.get(1);
        tap(month, station.getStationName());
        Activity days = next();
        assertTrue(days instanceof NoOilEveryDayActivity);
        assertEquals(station.getStationName() + "收入统计", text(days, R.id.bar_title));
        List<NoOilDayIncome> dayRows = waitForTotal(days);
        // The station's days add up to its month income. Below, each rate is checked exactly:
        // income 123.45 and task 200 give 12345 / 200 = 61.725, which rounds half up to 61.73.
        assertEquals(station.getAmount_Total(), dayRows.get(dayRows.size() - 1).getAmount_Total(), 0.001);
        // Each day's rate, like the total's, is the day's income over its task.
        for (NoOilDayIncome d : dayRows.subList(1, dayRows.size()))
            assertEquals(d.getDay_Batch_Date(), BigDecimal.valueOf(d.getAmount_Total()).movePointRight(2).divide(BigDecimal.valueOf(d.getTaskNum()), 2, RoundingMode.HALF_UP).doubleValue(), d.getTaskRate(), 0);

        // The bar's menu keeps one category: each day shows that category's income alone.
        choose(days, "饮料");
        assertEquals("饮料", text(days, R.id.right_tv));
        NoOilDayIncome oneDay = (NoOilDayIncome) rows(days).get(1);
        assertEquals(dayRows.get(1).getDay_Batch_Date(), oneDay.getDay_Batch_Date());
        // A single category's income for the first day is strictly smaller than all categories'
        // income together.
        assertTrue(oneDay.getAmount_Total() < dayRows.get(1).getAmount_Total());
        tap(days, oneDay.getDay_Batch_Date());
        Activity categories = next();
        assertTrue(categories instanceof NoOilInComeActivity);
        assertEquals(station.getStationName() + "非油收入排行", text(categories, R.id.bar_title));
        // The categories screen opens on the day that was tapped, not on today.
        assertEquals(oneDay.getDay_Batch_Date(), date(categories));
        assertEquals(oneDay.getAmount_Total(), row(waitForTotal(categories), "饮料").getAmount_Total(), 0.001);
    }

    /** A two-place quotient whose product by 100 falls just below the whole number still shows that number. */
    @Test
    public void completionIsTheRoundedPercentage() {
        // In double arithmetic 0.29 * 100 is 28.999999999999996 and 0.57 * 100 is
        // 56.99999999999999. Truncating those would give 28 and 56, so the expected strings pin
        // the rounded result.
        assertEquals("29", new NoOilMonthIncome("合计", 100, 29).getCompletion());
        assertEquals("57", new NoOilYearIncome("合计", 100, 57).getCompletion());
    }

    @Test
    public void yearCardListsTheMonthsAndOpensOne() throws Exception {
        Activity year = open(R.id.no_oil_year_income_saleView);
        assertEquals("非油年累收入排行", text(year, R.id.bar_title));
        List<NoOilYearIncome> months = waitForTotal(year);
        // Fourteen rows: the title, twelve months and the total.
        assertEquals(14, months.size());
        double amount = 0;
        for (int i = 1; i <= 12; i++) {
            // Month labels are the year shown in the date bar plus a two-digit month, so i = 1
            // gives the year followed by -01.
            assertEquals(date(year) + String.format("-%02d", i), months.get(i).getFin_Month());
            amount += months.get(i).getAmount_Total();
        }
        assertEquals(amount, months.get(13).getAmount_Total(), 0.001);
        // The sublist 1 to 14 covers the twelve months and the total row.
        for (NoOilYearIncome m : months.subList(1, 14)) assertShowsCompletion(year, m.getAmount_Total(), m.getTaskNum());

        NoOilYearIncome january = months.get(1);
        tap(year, january.getFin_Month());
        Activity month = next();
        // The month screen opens on the tapped month.
        assertEquals(january.getFin_Month(), date(month));
        List<NoOilMonthIncome> stations = waitForTotal(month);
        assertEquals(january.getAmount_Total(), stations.get(stations.size() - 1).getAmount_Total(), 0.001);

        // The month arrow reloads the month before, the last of the year before.
        String previous = YearMonth.parse(january.getFin_Month()).minusMonths(1).toString();
        month.findViewById(R.id.left_date_image).performClick();
        assertEquals(previous, date(month));
        // The expected sum is fetched only after the click, and the wait compares the screen's
        // total with it.
        double expected = serverTotal("GetNoOilMonthSaleInfo", "month=" + previous);
        waitUntil("the month before", () -> isTotal(rows(month), expected));
    }

    @Test
    public void dayArrowsReloadAndAnEmptyDayShowsTheEmptyState() throws Exception {
        Activity day = open(R.id.no_oil_today_income_saleView);
        List<NoOilInComeRankInfo> rows = waitForTotal(day);
        double dayTotal = rows.get(rows.size() - 1).getAmount_Total();
        // The day screen's first date is read back from the date bar and used to compute the day
        // before.
        String before = LocalDate.parse(date(day)).minusDays(1).toString();
        day.findViewById(R.id.left_date_image).performClick();
        assertEquals(before, date(day));
        double expected = serverTotal("GetNoOilSaleInfo_Level2", "begindate=" + before + "&enddate=" + before + "&superdeptid=");
        waitUntil("the day before", () -> isTotal(rows(day), expected));

        // Today is not uploaded yet: no rows, no slices.
        day.findViewById(R.id.right_date_image).performClick();
        // Stepping right returns to the first day, whose total was recorded at the start.
        waitUntil("the day again", () -> isTotal(rows(day), dayTotal));
        day.findViewById(R.id.right_date_image).performClick();
        // Two steps right from the day before land one day after the first day. Since that must be
        // today, the screen is expected to open on yesterday.
        assertEquals(LocalDate.now().toString(), date(day));
        waitUntil("an empty day", () -> rows(day).isEmpty());
        // The pie chart keeps its data object but has no entries.
        assertEquals(0, ((PieChart) day.findViewById(R.id.pie_char)).getData().getEntryCount());
        assertEquals("数据为空", lastToast());
    }

    @Test
    public void unreachableServerEmptiesTheCategoriesAndTellsOnTheMonthList() throws Exception {
        Activity day = open(R.id.no_oil_today_income_saleView);
        waitForTotal(day);
        Activity month = open(R.id.no_oil_month_income_saleView);
        waitForTotal(month);
        // Both screens have already loaded, so only the next requests meet the stopped server.
        ReplacementServer.stop();

        day.findViewById(R.id.left_date_image).performClick();
        // The day screen just empties its list. The month screen is expected to also show the
        // network error toast.
        waitUntil("an empty list", () -> rows(day).isEmpty());
        month.findViewById(R.id.left_date_image).performClick();
        waitUntil("the error", () -> "网络连接错误".equals(lastToast()));
        assertTrue(rows(month).isEmpty());
    }

    // ---- helpers ----

    private Activity open(int card) throws Exception {
        if (home == null) home = home(APPROVED_IMEI);
        home.findViewById(card).performClick();
        return next();
    }

    /** Picks an entry of the bar's menu, as a tap on it would. */
    private static void choose(Activity a, String entry) throws Exception {
        // getDeclaredField looks only at the activity's own class, so the field must be declared
        // there and not in a superclass.
        Field field = a.getClass().getDeclaredField("popupMenu");
        field.setAccessible(true);
        Menu menu = ((PopupMenu) field.get(a)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (entry.contentEquals(menu.getItem(i).getTitle())) {
                // performIdentifierAction runs the item as a tap would, and flag 0 asks for no
                // extra behaviour.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        fail("no menu entry " + entry);
    }

    private static String date(Activity a) {
        return text(a, R.id.date_tv);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity a) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    /** Waits until the list ends in its total row and returns it. */
    private static <T> List<T> waitForTotal(Activity a) {
        // More than two rows means the title, at least one data row and the total; the last row
        // must be labelled 合计.
        waitUntil("the total row", () -> rows(a).size() > 2 && "合计".equals(label(rows(a).get(rows(a).size() - 1))));
        return rows(a);
    }

    /**
     * Each row type keeps its first column in a different getter, and any other type is read as a
     * year row.
     */
    private static String label(Object row) {
        if (row instanceof NoOilInComeRankInfo) return ((NoOilInComeRankInfo) row).getSuperDeptName();
        if (row instanceof NoOilMonthIncome) return ((NoOilMonthIncome) row).getStationName();
        if (row instanceof NoOilDayIncome) return ((NoOilDayIncome) row).getDay_Batch_Date();
        return ((NoOilYearIncome) row).getFin_Month();
    }

    private static boolean isTotal(List<?> rows, double amount) {
        // Fewer than three rows cannot hold the title, a data row and the total.
        if (rows.size() < 3 || !"合计".equals(label(rows.get(rows.size() - 1)))) return false;
        Object total = rows.get(rows.size() - 1);
        // Only the day and month screens call this, so their totals are either category rows or
        // station rows.
        double shown = total instanceof NoOilInComeRankInfo ? ((NoOilInComeRankInfo) total).getAmount_Total()
                : ((NoOilMonthIncome) total).getAmount_Total();
        return Math.abs(shown - amount) < 0.001;
    }

    private static NoOilInComeRankInfo row(List<NoOilInComeRankInfo> rows, String name) {
        for (NoOilInComeRankInfo r : rows) if (name.equals(r.getSuperDeptName())) return r;
        throw new AssertionError("no row " + name);
    }

    private static void waitForItemsWorth(Activity detail, double money) {
        waitUntil("items worth " + money, () -> {
            List<NoOilDetailBean> items = rows(detail);
            // More than two items is required before the last row is treated as the sum.
            return items.size() > 2 && Math.abs(items.get(items.size() - 1).getSaleMoney() - money) < 0.001;
        });
    }

    private static List<String> selectedTags(Activity detail) {
        TagFlowLayout tags = detail.findViewById(R.id.flex_boxLayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Every child of the tag layout is a tag view, and its selected state marks a chosen
            // category.
            BaseTagView<?> tag = (BaseTagView<?>) tags.getChildAt(i);
            if (tag.isSelected()) names.add(tag.getTextView().getText().toString());
        }
        return names;
    }

    /** Taps the text as a finger would: the view showing it, or the clickable view around it. */
    private static void tap(Activity a, String shown) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // findViewsWithText matches any text containing the string, ignoring case, so this
            // check keeps exact matches only. The loop below then climbs parents until it reaches
            // a clickable view, such as a list row around a plain TextView.
            if (!((TextView) v).getText().toString().equals(shown)) continue;
            while (!v.isClickable()) v = (View) v.getParent();
            v.performClick();
            return;
        }
        fail("nothing shows " + shown);
    }

    /** Some row shows the income, the task and the income over the task at two places as a whole percentage. */
    private static void assertShowsCompletion(Activity a, double amount, double task) {
        // A task of zero shows 0. Otherwise income 61.7 and task 200 give 0.3085, which is 0.31 at
        // two places and 31 as a whole percentage.
        String percent = task == 0 ? "0" : BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(task), 2, RoundingMode.HALF_UP).movePointRight(2).toBigInteger().toString();
        // Income and task print as Java doubles, so the row reads "61.7\n200.0\n31\n".
        String row = amount + "\n" + task + "\n" + percent + "\n";
        assertTrue(row, shownText(a.getWindow().getDecorView()).contains(row));
    }

    /** The sum of Amount_Total in the server's answer for the user's whole scope. */
    private static double serverTotal(String method, String form) throws Exception {
        double sum = 0;
        // Empty regioncode and stationid cover the user's whole scope, and every row's
        // Amount_Total is added.
        for (JsonElement e : JsonParser.parseString(call("WS_NoOil.asmx/" + method, "comp=JT&regioncode=&stationid=&" + form)).getAsJsonArray()) {
            sum += e.getAsJsonObject().get("Amount_Total").getAsDouble();
        }
        return sum;
    }
}
