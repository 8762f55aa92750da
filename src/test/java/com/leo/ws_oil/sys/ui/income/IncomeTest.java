/*
 * Checks the income ranking screens against the server's own GetOilIncomeMoneyInfo_Level2 answer
 * for yesterday. payTypes rebuilds the pay-type table the way the screen lays it out: it sums each
 * pay type over the ticked grades, sorts the sums largest first, drops the zero ones, adds rank
 * text and appends the total. The first test ticks and unticks grades and moves a day forward. The
 * second opens the station ranking by highlighting a pie slice, then opens one station's own
 * income screen.
 */
package com.leo.ws_oil.sys.ui.income;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.TableTest;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.income.station.StationActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IncomeTest extends TableTest {
    /**
     * PAY and NAMES run in parallel: index i gives both the "_Money" field prefix and the name the
     * screen shows for that pay type.
     */
    private static final String[] PAY = {"DZQ", "IC", "QT", "XJ", "WX", "ZFB", "YLK"};
    private static final String[] NAMES = {"电子劵", "IC卡", "其他", "现金", "微信", "支付宝", "银联卡"};

    static List<JsonObject> income(String station) throws Exception {
        return ask("WS_Oil.asmx/GetOilIncomeMoneyInfo_Level2", "comp=JT&regioncode=&stationid=" + station
                + "&oilcode=&begindate=" + yesterday() + "&enddate=" + yesterday());
    }

    /** Pay types summed over the grades in use, largest first, then the total. */
    static List<String> payTypes(String station, List<Integer> codes) throws Exception {
        BigDecimal[] sums = new BigDecimal[PAY.length];
        Arrays.fill(sums, BigDecimal.ZERO);
        for (JsonObject o : income(station)) {
            int code = o.get("OilCode").getAsInt();
            // The grade check sits in the loop condition, so a row whose OilCode is not ticked
            // adds nothing to any sum.
            for (int i = 0; i < PAY.length && codes.contains(code); i++) {
                sums[i] = sums[i].add(num(o, PAY[i] + "_Money"));
            }
        }
        List<Integer> order = new ArrayList<>(asList(0, 1, 2, 3, 4, 5, 6));
        // The comparator puts larger sums first: with sums 5, 9 and 0 at indexes 0, 1 and 2, the
        // order becomes 1, 0, 2.
        order.sort((x, y) -> sums[x].doubleValue() < sums[y].doubleValue() ? 1 : -1);
        // Zeros are dropped after sorting; signum also treats a scaled zero such as 0.00 as zero.
        order.removeIf(i -> sums[i].signum() == 0);
        List<String> rows = new ArrayList<>(asList("排行|支付方式|收入(元)"));
        BigDecimal total = BigDecimal.ZERO;
        for (int i : order) {
            // The first three ranks carry no rank text. The header takes one slot, so the fourth
            // pay type is added when the list already holds four entries and reads "4|name|sum".
            rows.add((rows.size() > 3 ? rows.size() + "|" : "") + NAMES[i] + "|" + shown(sums[i]));
            total = total.add(sums[i]);
        }
        // The total uses the same double formatting as the rows, e.g. 0 prints as "0.0".
        rows.add("合计|" + shown(total));
        return rows;
    }

    @Test
    public void incomeCardRanksPayTypesForItsDayAndGrades() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        // Unticks 0# on the dashboard before opening the card, so the screen starts with grades
        // 102, 101 and 103 only.
        home.findViewById(R.id.zero_radioBtn).performClick();
        Activity a = open(home, R.id.shouru_saleView);

        assertEquals("收入排行", text(a, R.id.bar_title));
        assertEquals(yesterday().toString(), text(a, R.id.date_tv));
        assertRows(a, payTypes("", asList(102, 101, 103)));
        assertTrue(rows(a).stream().anyMatch(r -> r.contains("电子劵")));

        // Ticking 0# on the income screen brings grade 77 back into every sum.
        tap(a, "0#");
        assertRows(a, payTypes("", asList(77, 102, 101, 103)));
        // With every grade ticked, the total row must also equal the sum of the server's
        // Total_Money over all rows.
        BigDecimal all = income("").stream().map(o -> num(o, "Total_Money")).reduce(BigDecimal.ZERO, BigDecimal::add);
        List<String> shownRows = rows(a);
        assertEquals("合计|" + shown(all), shownRows.get(shownRows.size() - 1));
        // One day forward from yesterday has no income, so only the header and a "0.0" total
        // remain.
        arrow(a, R.id.right_date_image);
        assertRows(a, asList("排行|支付方式|收入(元)", "合计|0.0"));
    }

    @Test
    public void sliceOpensStationRankingAndAStationOpensItsIncome() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        // Unticks 98#, which is grade 103, so the station sums below leave that grade out.
        home.findViewById(R.id.nineeight_radioBtn).performClick();
        Activity income = open(home, R.id.shouru_saleView);
        PieChart pie = income.findViewById(R.id.pie_char);
        waitUntil("slices", () -> pie.getData() != null && pie.getData().getEntryCount() > 0);
        // Highlighting slice 0 acts as a tap on it and starts the station ranking.
        pie.highlightValue(0, 0);

        Activity a = next();
        assertTrue(a instanceof StationActivity);
        assertEquals("收入排行", text(a, R.id.bar_title));
        assertEquals(yesterday().toString(), text(a, R.id.date_tv));
        // Keyed by region and station name, so each station's ticked grades merge into one sum;
        // the key's "|" matches the row's cell separator.
        Map<String, BigDecimal> byStation = new LinkedHashMap<>();
        for (JsonObject o : income("")) {
            if (o.get("OilCode").getAsInt() != 103) {
                byStation.merge(o.get("RegionName").getAsString() + "|" + o.get("StationName").getAsString(),
                        num(o, "Total_Money"), BigDecimal::add);
            }
        }
        List<Map.Entry<String, BigDecimal>> ranked = new ArrayList<>(byStation.entrySet());
        ranked.sort((x, y) -> y.getValue().compareTo(x.getValue()));
        List<String> rows = new ArrayList<>(asList("排行|片区名称|站名称|收入(元)"));
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> e : ranked) {
            // Unlike the pay-type table, every station row carries its rank, starting at 1.
            rows.add(rows.size() + "|" + e.getKey() + "|" + shown(e.getValue()));
            total = total.add(e.getValue());
        }
        rows.add("合计|" + shown(total));
        assertRows(a, rows);
        // Unticking and ticking 0# again rebinds recycled rows: the title row opens nothing.
        tap(a, "0#");
        tap(a, "0#");
        assertRows(a, rows);
        tap(a, "站名称");
        // Tapping a title cell must start no screen.
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());

        tap(a, "东环加油站");
        Activity station = next();
        // The station screen receives the tapped station's id, which is passed to payTypes below
        // so the server is asked for that station only.
        assertEquals("1003", station.getIntent().getStringExtra("stationId"));
        assertEquals("东环加油站收入统计", text(station, R.id.bar_title));
        // 98# is still unticked on the station screen, so its table covers grades 77, 102 and 101.
        assertRows(station, payTypes("1003", asList(77, 102, 101)));
        ((PieChart) station.findViewById(R.id.pie_char)).highlightValue(0, 0);
        // A slice on the single-station screen opens nothing further.
        assertNull(shadowOf(station.getApplication()).getNextStartedActivity());
    }
}
