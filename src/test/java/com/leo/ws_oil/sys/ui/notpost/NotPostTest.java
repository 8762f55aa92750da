/*
 * Checks the screen that lists the stations that have not uploaded a day's data. It compares that
 * list with a GetGatherInfo_Level1 query for the same single day, going back from yesterday to the
 * latest day that has a gap, and it checks the empty day just before that.
 */
package com.leo.ws_oil.sys.ui.notpost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.TableTest;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class NotPostTest extends TableTest {
    private static final String TITLES = "片区代码|加油站编码|加油站名称";

    static List<JsonObject> missing(LocalDate day) throws Exception {
        // The begin and end dates are the same, so the query covers exactly one day.
        return ask("WS_Oil.asmx/GetGatherInfo_Level1", "comp=JT&regioncode=&stationid=&begindate=" + day + "&enddate=" + day);
    }

    @Test
    public void listsTheStationsMissingADaysUpload() throws Exception {
        Activity a = open(home(APPROVED_IMEI), R.id.not_post_image);
        assertEquals("未上传站统计", text(a, R.id.bar_title));
        assertEquals(yesterday().toString(), text(a, R.id.date_tv));

        // back to the latest day with a station missing, then one day further, where none is
        LocalDate day = yesterday();
        while (missing(day).isEmpty()) {
            // The search stops with a failure if no gap turns up within 30 days of yesterday.
            assertTrue("no station misses a day", day.isAfter(yesterday().minusDays(30)));
            arrow(a, R.id.left_date_image);
            // Each arrow tap moves the screen one day back, keeping it on the day being queried.
            day = day.minusDays(1);
        }
        List<String> rows = new ArrayList<>(asList(TITLES));
        for (JsonObject o : missing(day)) {
            rows.add(o.get("RegionCode").getAsString() + "|" + o.get("stationid").getAsString() + "|" + o.get("StationName").getAsString());
        }
        assertEquals(day.toString(), text(a, R.id.date_tv));
        assertRows(a, rows);

        arrow(a, R.id.left_date_image);
        // The day before has no gaps, so only the header remains and the 数据为空 toast shows.
        assertEquals(asList(), missing(day.minusDays(1)));
        assertRows(a, asList(TITLES));
        assertEquals("数据为空", lastToast());
    }
}
