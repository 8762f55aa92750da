/*
 * Tests the ranking screens that open from the sales and truck-loss cards of the statistics
 * dashboard. Each test drives the real screens through bar and row taps, then compares the table
 * with rows rebuilt from the same web-service answers using helpers inherited from TableTest.
 * stations sums yesterday's records per region and station, ranked orders those sums, and
 * salesRows or the truck-loss test turns them into the expected rows. Screens are taken one after
 * another with next(), so each test's taps must happen in the order shown.
 */
package com.leo.ws_oil.sys.ui.sale;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.TableTest;
import com.leo.ws_oil.sys.ui.statistics.StatisticsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SaleTest extends TableTest {

    /** Per station of the region (all when null): the day's summed value and summed rate. */
    static Map<String, BigDecimal[]> stations(String path, String region) throws Exception {
        // A LinkedHashMap keeps keys in the order the service first returns them, and that order
        // decides ties after the later sort.
        Map<String, BigDecimal[]> out = new LinkedHashMap<>();
        // The query always asks for every region and station on yesterday alone, so the region
        // filter is applied here on the client side.
        for (JsonObject o : ask(path, "comp=JT&regioncode=&stationid=&oilcode=&begindate=" + yesterday() + "&enddate=" + yesterday())) {
            // A null region keeps every record, which is the expectation for the "全部" choice.
            if (region != null && !region.equals(o.get("RegionName").getAsString())) continue;
            // The key joins region and station with "|" so that equal station names in different
            // regions stay apart; salesRows splits the key again.
            String key = o.get("RegionName").getAsString() + "|" + o.get("StationName").getAsString();
            // Several records of one station fold into one pair. For example, TargetNum values of
            // 1.5 and 2.0 give a sum of 3.5, and the rates are summed the same way.
            BigDecimal[] sums = out.computeIfAbsent(key, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            sums[0] = sums[0].add(num(o, "TargetNum"));
            sums[1] = sums[1].add(num(o, "TargetRate"));
        }
        return out;
    }

    static List<Map.Entry<String, BigDecimal[]>> ranked(Map<String, BigDecimal[]> stations) {
        List<Map.Entry<String, BigDecimal[]>> list = new ArrayList<>(stations.entrySet());
        // The sort is descending on the summed value alone, and the rate plays no part. List.sort
        // is stable, so stations with equal sums keep the service's order.
        list.sort((x, y) -> y.getValue()[0].compareTo(x.getValue()[0]));
        return list;
    }

    /** The sales ranking rows: "n  【region】station" and "value 吨". */
    static List<String> salesRows(String region) throws Exception {
        List<String> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> e : ranked(stations("WS_Oil.asmx/GetOilSaleInfo_Level2", region))) {
            // The "|" must be escaped because split takes a regex, where a bare "|" means
            // alternation; names[0] is the region and names[1] the station.
            String[] names = e.getKey().split("\\|");
            // The rank is counted from the rows already added, so it starts at 1. For example, the
            // third station with a sum of 12.5 becomes "3  【region】station|" + shown(12.5) + " 吨",
            // and the "|" separates the two cells.
            rows.add((rows.size() + 1) + "  【" + names[0] + "】" + names[1] + "|" + shown(e.getValue()[0]) + " 吨");
        }
        return rows;
    }

    @Test
    public void barOpensItsRegionsStationsAndTheMenuShowsAll() throws Exception {
        Activity statistics = open(home(APPROVED_IMEI), R.id.xiaoliang_saleView);
        BarChart chart = statistics.findViewById(R.id.radar_char);
        // The chart has no data until its load arrives, and reading the entry earlier would fail.
        waitUntil("bars", () -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        Entry bar = chart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        // The bar's attached data object carries the region name, which every later assertion
        // about this screen uses.
        String region = bar.getData().toString();
        // Highlighting through this overload notifies the chart's selection listener, and that
        // listener is what starts SaleActivity.
        chart.highlightValue(bar.getX(), 0);

        SaleActivity a = (SaleActivity) next();
        Bundle extras = a.getIntent().getExtras();
        assertEquals(asList("销量", "吨", "OilSaleInfo", region), asList(extras.getString("title"),
                extras.getString("unit"), extras.getString("type"), extras.getString("regionName")));
        assertTrue(Arrays.equals(new int[]{0, 0, 0, 0}, extras.getIntArray("checkedArray")));
        assertEquals("销量排行", text(a, R.id.bar_title));
        assertEquals(region, text(a, R.id.right_tv));
        assertRows(a, salesRows(region));

        // Tapping the region label opens the popup menu, and the menu item with id 0 is expected
        // to switch the screen to all regions.
        tap(a, region);
        a.popupMenu.getMenu().performIdentifierAction(0, 0);
        assertEquals("全部", text(a, R.id.right_tv));
        assertRows(a, salesRows(null));
    }

    @Test
    public void stationRowOpensItsSalesByGradeAndPairMembers() throws Exception {
        Activity statistics = open(home(APPROVED_IMEI), R.id.xiaoliang_saleView);
        // More than two rows means the header, the total and at least one region row are present.
        waitUntil("regions", () -> rows(statistics).size() > 2);
        tap(statistics, "城区片区");
        Activity sale = next();
        assertRows(sale, salesRows("城区片区"));
        RecyclerView rv = sale.findViewById(R.id.recycler_view);
        // The click goes through the RecyclerView's view holder so that the row's own listener
        // runs; the adapter position is one past the row's index in rows(sale).
        rv.findViewHolderForAdapterPosition(rows(sale).indexOf(rowOf(sale, "解放路加油站")) + 1).itemView.performClick();

        Activity a = next();
        assertTrue(a instanceof StatisticsActivity);
        assertEquals("1002", a.getIntent().getStringExtra("stationId"));
        assertEquals("解放路加油站销售统计", text(a, R.id.bar_title));
        assertEquals(yesterday().toString(), text(a, R.id.date_tv));
        // The per-station _Ex answer is one object that holds three lists: the combined pair and
        // the members A and B.
        JsonObject sales = ask("WS_Oil.asmx/GetOilSaleInfo_Level2_Ex",
                "comp=JT&regioncode=&stationid=1002&oilcode=&begindate=" + yesterday() + "&enddate=" + yesterday()).get(0);
        assertRows(a, byGrade(sales, "groupSaleDataList"));
        assertEquals(asList("解放路加油站", "解放路A站", "解放路B站"), asList(text(a, R.id.stationName),
                text(a, R.id.stationNameA), text(a, R.id.stationNameB)));

        // Tapping a member name switches the table to that member's own list, while the same
        // answer serves as the expectation.
        tap(a, "解放路A站");
        assertRows(a, byGrade(sales, "stationSaleDataListA"));
        tap(a, "解放路B站");
        assertRows(a, byGrade(sales, "stationSaleDataListB"));
    }

    /**
     * Returns the first row that contains the station name, and fails the test by name when no row
     * matches.
     */
    private static String rowOf(Activity a, String station) {
        for (String row : rows(a)) if (row.contains(station)) return row;
        throw new AssertionError("no row of " + station);
    }

    /** One station's rows: its oils by sales, largest first, then the total. */
    static List<String> byGrade(JsonObject sales, String list) {
        // getAsJsonArray yields JsonElements, so each one is unwrapped before it is sorted.
        List<JsonObject> oils = new ArrayList<>();
        sales.getAsJsonArray(list).forEach(e -> oils.add(e.getAsJsonObject()));
        oils.sort((x, y) -> num(y, "TargetNum").compareTo(num(x, "TargetNum")));
        List<String> rows = new ArrayList<>(asList("排行|片区名称|销量(吨)"));
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : oils) {
            // The rank shows only from the fourth oil on. When the first oil is added the list
            // holds 1 row, and when the fourth is added it holds 4, so that row reads
            // "4|name|value".
            rows.add((rows.size() > 3 ? rows.size() + "|" : "") + o.get("OilName").getAsString() + "|" + shown(num(o, "TargetNum")));
            total = total.add(num(o, "TargetNum"));
        }
        rows.add("合计|" + shown(total));
        return rows;
    }

    @Test
    public void truckLossRegionListsStationsWithLossRates() throws Exception {
        Activity statistics = open(home(APPROVED_IMEI), R.id.zhekou_saleView);
        waitUntil("regions", () -> rows(statistics).size() > 2);
        // The first cell of the first data row is the region name, because the top ranks carry no
        // number cell.
        String region = rows(statistics).get(1).split("\\|")[0];
        tap(statistics, region);

        Activity a = next();
        assertEquals("运损排行", text(a, R.id.bar_title));
        List<String> rows = new ArrayList<>(asList("排行|片区名称|站名称|运损(升)|损耗率（‰）"));
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal[]> e : ranked(stations("WS_Oil.asmx/GetOilTruckLossInfo_Level2", region))) {
            // Stations whose summed loss is zero are left out of the expected table.
            if (e.getValue()[0].signum() == 0) continue;
            // The key "region|station" fills two cells; the summed loss and the summed rate
            // follow.
            rows.add(rows.size() + "|" + e.getKey() + "|" + shown(e.getValue()[0]) + "|" + shown(e.getValue()[1]));
            total = total.add(e.getValue()[0]);
        }
        // The total row's rate cell is expected as the fixed text 0.0, not as a sum of rates.
        rows.add("合计|" + shown(total) + "|0.0");
        assertRows(a, rows);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void stationRowsKeepTheirLookWhenTheListIsRefilteredWhileScrolled() throws Exception {
        // A phone held sideways: the truck-loss ranking of all regions is longer than the screen.
        Activity statistics = open(home(APPROVED_IMEI), R.id.zhekou_saleView);
        BarChart chart = statistics.findViewById(R.id.radar_char);
        waitUntil("bars", () -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        // Opening the all-region truck-loss ranking from the first bar gives a list long enough to
        // scroll in this landscape size.
        chart.highlightValue(chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getX(), 0);
        SaleActivity a = (SaleActivity) next();
        // The list is refiltered once, then scrolled 2000 px, then refiltered again, so that
        // recycled rows are rebound while the list is scrolled away from the top.
        a.popupMenu.getMenu().performIdentifierAction(0, 0);
        // Idling lets the reload and its layout run before the list is scrolled.
        idleFor(50);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        rv.scrollBy(0, 2000);
        a.popupMenu.getMenu().performIdentifierAction(0, 0);
        idleFor(50);
        int cell = a.getResources().getColor(R.color.color_item);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            for (int id : new int[]{R.id.tv_position, R.id.tv_name, R.id.tv_num}) {
                // Only rows past adapter position 1 are checked. The cast expects each cell
                // background to be a plain ColorDrawable.
                if (rv.getChildAdapterPosition(row) > 1) assertEquals(cell, ((ColorDrawable) row.findViewById(id).getBackground()).getColor());
            }
        }
    }
}
