/*
 * Tests the year sales and year direct-sales screens, rebuilding each expected table month by
 * month from the year services. year() picks the business year shown for the dashboard's day.
 * months sums sale and task per month in the service's order, and row formats each month or the
 * total with its completion percentage. The tests also check which rows open the month screen and
 * how a year without data looks.
 */
package com.leo.ws_oil.sys.ui.year.sale;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.TableTest;
import com.leo.ws_oil.sys.view.BoxView;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YearSaleTest extends TableTest {
    private static final String TITLES = "月份|销量(吨)|任务量(吨)|完成率(%)";

    /** The business year of the dashboard's day: from December 26 on, the next year. */
    static int year() {
        // A day from the 26th of December on counts toward the following year, while the 25th
        // still belongs to its own year.
        return yesterday().getMonthValue() == 12 && yesterday().getDayOfMonth() >= 26 ? yesterday().getYear() + 1 : yesterday().getYear();
    }

    static List<JsonObject> answer(boolean direct, int year) throws Exception {
        // The direct-sales service takes no region or station parameters; the other service is
        // asked for all regions and stations.
        return direct ? ask("WS_Oil.asmx/GetOilYearDirectSaleInfo_Level2", "comp=JT&oilcode=&year=" + year)
                : ask("WS_Oil.asmx/GetOilYearSaleInfo_Level2", "comp=JT&regioncode=&stationid=&oilcode=&year=" + year);
    }

    /** Months with the summed sale and task of all grades and their completion, then the total. */
    static List<String> months(boolean direct, int year) throws Exception {
        Map<String, BigDecimal[]> sums = new LinkedHashMap<>();
        for (JsonObject o : answer(direct, year)) {
            // Months are keyed by their Fin_Month text and are not sorted, so the expected order
            // is the service's order.
            BigDecimal[] s = sums.computeIfAbsent(o.get("Fin_Month").getAsString(), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            s[0] = s[0].add(num(o, "SaleNum"));
            s[1] = s[1].add(num(o, "TaskNum"));
        }
        BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO};
        List<String> rows = new ArrayList<>(asList(TITLES));
        for (Map.Entry<String, BigDecimal[]> e : sums.entrySet()) {
            rows.add(row(e.getKey(), e.getValue()));
            total[0] = total[0].add(e.getValue()[0]);
            total[1] = total[1].add(e.getValue()[1]);
        }
        rows.add(row("合计", total));
        return rows;
    }

    static String row(String name, BigDecimal[] s) {
        // Completion is sale divided by task, rounded half up to two decimals, moved two places
        // and truncated. For example, 2/3 gives 0.67 and then 67, and 1/8 gives 0.13 and then 13.
        // A zero task yields "0" instead of a division by zero.
        String completion = s[1].signum() == 0 ? "0" : s[0].divide(s[1], 2, RoundingMode.HALF_UP).movePointRight(2).toBigInteger().toString();
        return name + "|" + shown(s[0]) + "|" + shown(s[1]) + "|" + completion;
    }

    @Test
    public void yearCardShowsMonthsAndAMonthOpensItsRanking() throws Exception {
        Activity a = open(home(APPROVED_IMEI), R.id.oilYear_SaleView);
        assertEquals("年度销售排行", text(a, R.id.bar_title));
        assertEquals(String.valueOf(year()), text(a, R.id.date_tv));
        List<String> rows = months(false, year());
        // Fourteen rows means the header, twelve months and the total.
        assertEquals(14, rows.size());
        assertRows(a, rows);

        tap(a, "95#");
        // Tapping a grade box reloads the table in the background, so the test waits for the rows
        // to change before it taps more rows.
        waitUntil("the rows without 95#", () -> !rows(a).equals(rows));
        // The reload rebinds recycled rows: the titles and the total open nothing.
        tap(a, "月份");
        tap(a, "合计");
        // Neither the title row nor the total row may start an activity.
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());
        // A month row opens the month sales screen for that month, with the third grade box
        // checked.
        tap(a, year() + "-01");
        Activity month = next();
        assertTrue(month instanceof com.leo.ws_oil.sys.ui.month.sale.SaleActivity);
        assertEquals(year() + "-01", text(month, R.id.date_tv));
        assertTrue(Arrays.equals(new int[]{0, 0, 1, 0}, ((BoxView) month.findViewById(R.id.boxView)).getCheckArray()));
    }

    @Test
    public void directSalesOpenNoMonthAndAYearWithoutDataShowsTitlesOnly() throws Exception {
        Activity a = open(home(APPROVED_IMEI), R.id.oilYear_line_SaleView);
        assertEquals("年度直销销售排行", text(a, R.id.bar_title));
        assertRows(a, months(true, year()));
        tap(a, year() + "-01");
        // Direct-sales month rows start no activity.
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());

        int year = year();
        // Each step goes back one year and checks the label, until the direct service has no data
        // for that year. If the current year is already empty, no arrow is tapped.
        while (!answer(true, year).isEmpty()) {
            arrow(a, R.id.left_date_image);
            year--;
            assertEquals(String.valueOf(year), text(a, R.id.date_tv));
        }
        assertRows(a, asList(TITLES));
        assertEquals("数据为空", lastToast());
    }
}
