/*
 * Tests the dashboard's region sales ranking and its customer-stock screen against the web
 * service's data. ranking rebuilds the expected table for one day and a set of oil codes, summing
 * sales per region and sorting them largest first. The tests change grade boxes, the radio choice
 * and the date arrows, and after each change they compare the screen's rows with a fresh
 * expectation. A day that has no data must show only the headers and the empty-data toast.
 */
package com.leo.ws_oil.sys.ui.statistics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.TableTest;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.view.BoxView;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatisticsTest extends TableTest {

    /** The regions by the day's summed sales of these oil codes, largest first, then the total. */
    static List<String> ranking(LocalDate day, List<Integer> codes) throws Exception {
        // merge adds each record's TargetNum to its region's running sum, and regions keep the
        // order in which they first appear.
        Map<String, BigDecimal> byRegion = new LinkedHashMap<>();
        for (JsonObject o : ask("WS_Oil.asmx/GetOilSaleInfo_Level2",
                "comp=JT&regioncode=&stationid=&oilcode=&begindate=" + day + "&enddate=" + day)) {
            // Only records whose OilCode is in the given list count toward a region.
            if (codes.contains(o.get("OilCode").getAsInt())) {
                byRegion.merge(o.get("RegionName").getAsString(), num(o, "TargetNum"), BigDecimal::add);
            }
        }
        List<Map.Entry<String, BigDecimal>> ranked = new ArrayList<>(byRegion.entrySet());
        // The stable sort keeps equal sums in the service's order.
        ranked.sort((x, y) -> y.getValue().compareTo(x.getValue()));
        List<String> rows = new ArrayList<>(asList("排行|片区名称|销量(吨)"));
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> e : ranked) {
            // the first three ranks show a medal instead of their number
            rows.add((rows.size() > 3 ? rows.size() + "|" : "") + e.getKey() + "|" + shown(e.getValue()));
            total = total.add(e.getValue());
        }
        // With no matching records, the list holds only the header and a zero total, which is what
        // the empty-day check expects.
        rows.add("合计|" + shown(total));
        return rows;
    }

    @Test
    public void salesCardRanksRegionsForItsDayAndGrades() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        // The radio is chosen before the card opens, so the screen starts with only the fourth box
        // checked and three oil codes summed.
        home.findViewById(R.id.nineeight_radioBtn).performClick();
        Activity a = open(home, R.id.xiaoliang_saleView);

        assertEquals("片区销量排行", text(a, R.id.bar_title));
        assertEquals(yesterday().toString(), text(a, R.id.date_tv));
        assertTrue(Arrays.equals(new int[]{0, 0, 0, 1}, ((BoxView) a.findViewById(R.id.boxView)).getCheckArray()));
        assertRows(a, ranking(yesterday(), asList(77, 102, 101)));
        // The bar chart must hold exactly three entries for this choice.
        assertEquals(3, ((BarChart) a.findViewById(R.id.radar_char)).getData().getEntryCount());
    }

    @Test
    public void gradeBoxesAndDateArrowsReloadAndTodayIsEmpty() throws Exception {
        Activity a = open(home(APPROVED_IMEI), R.id.xiaoliang_saleView);
        // With no radio chosen, the default expectation sums four codes.
        assertRows(a, ranking(yesterday(), asList(77, 102, 101, 103)));

        tap(a, "0#");
        // Unchecking "0#" takes code 77 out of the expected sum and reloads the same day.
        assertRows(a, ranking(yesterday(), asList(102, 101, 103)));
        // The left arrow moves one day back and keeps the current box selection.
        arrow(a, R.id.left_date_image);
        assertEquals(yesterday().minusDays(1).toString(), text(a, R.id.date_tv));
        assertRows(a, ranking(yesterday().minusDays(1), asList(102, 101, 103)));

        // Two right arrows reach the day after yesterday. There the forward arrow turns disabled
        // and the answer holds no data.
        arrow(a, R.id.right_date_image);
        arrow(a, R.id.right_date_image);
        assertFalse(a.findViewById(R.id.right_date_image).isEnabled());
        assertRows(a, asList("排行|片区名称|销量(吨)", "合计|0.0"));
        assertEquals("数据为空", lastToast());
        // The chart title is hidden when no data comes back.
        assertEquals(View.GONE, a.findViewById(R.id.chart_title1).getVisibility());
    }

    @Test
    public void customerCardShowsEachOilsStockThenTotals() throws Exception {
        Activity a = open(home(APPROVED_IMEI), R.id.customer_saleView);
        assertEquals("客存量排行", text(a, R.id.bar_title));
        assertEquals("客存排行", ((PieChart) a.findViewById(R.id.pie_char)).getCenterText());

        List<String> rows = new ArrayList<>(asList("油品名称|期初|配送|购进|库存"));
        String[] fields = {"InitNum", "ReceiveNum", "PurchaseNum", "LastNum"};
        BigDecimal[] totals = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        // Unlike the sales ranking, this query carries no region or station parameters.
        for (JsonObject o : ask("WS_Oil.asmx/GetOilCustomerInfo_Level2",
                "comp=JT&oilcode=&begindate=" + yesterday() + "&enddate=" + yesterday())) {
            StringBuilder row = new StringBuilder(o.get("OilName").getAsString());
            // The four fields follow the column order of the header, and each one adds to its own
            // total.
            for (int i = 0; i < 4; i++) {
                row.append('|').append(shown(num(o, fields[i])));
                totals[i] = totals[i].add(num(o, fields[i]));
            }
            rows.add(row.toString());
        }
        rows.add("合计|" + shown(totals[0]) + "|" + shown(totals[1]) + "|" + shown(totals[2]) + "|" + shown(totals[3]));
        // Six rows means the header, four oil records and the total, so the data must hold exactly
        // four records for yesterday.
        assertEquals(6, rows.size());
        assertRows(a, rows);

        arrow(a, R.id.right_date_image);
        // On an empty day this table drops even its total row, unlike the sales ranking, which
        // keeps "合计|0.0".
        assertRows(a, asList("油品名称|期初|配送|购进|库存"));
        assertEquals("数据为空", lastToast());
    }
}
