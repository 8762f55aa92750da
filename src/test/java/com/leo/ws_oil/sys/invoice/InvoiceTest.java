/*
 * Checks the dashboard's invoice cards against what the replacement server returns when called
 * directly through AppTest.call. The offline test starts at yesterday and steps the date back
 * until the server lists a station with offline invoices, then compares the shown rows with that
 * list. The issued test adds up the issued list, compares the sums with the dashboard's card, then
 * steps forward to today, which should come back empty. Both lists keep a title row at index 0 of
 * the adapter's data, so every loop over rows starts at 1. The h2000dp qualifier gives a
 * 2000dp-tall screen, so more rows are laid out at once.
 */
package com.leo.ws_oil.sys.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.InvoiceIssueInfo;
import com.leo.ws_oil.sys.bean.InvoiceOutLineInfo;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.invoice.InvoiceActivity;
import com.leo.ws_oil.sys.ui.invoiceissue.InvoiceIssueActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The dashboard's invoice cards, offline counts and invoices issued per station. */
@Config(qualifiers = "h2000dp")
public class InvoiceTest extends AppTest {

    @Test
    public void offlineCardRanksStationsWithOfflineInvoicesDayByDay() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        home.findViewById(R.id.invoice_view).performClick();
        // The offline card is expected to start its screen directly, with no network wait before
        // it.
        Activity offline = next();
        assertTrue(offline instanceof InvoiceActivity);
        assertEquals("脱机排行", text(offline, R.id.bar_title));

        // Some days have no offline invoices: the arrow goes back until one has.
        List<String> expected = new ArrayList<>();
        // The search stops at the first day with offline rows or after 20 days. The shown date
        // must be yesterday minus back days, so back = 2 means three days ago.
        for (int back = 0; back < 20 && expected.isEmpty(); back++) {
            if (back > 0) offline.findViewById(R.id.left_date_image).performClick();
            String day = text(offline, R.id.date_tv);
            assertEquals(LocalDate.now().minusDays(1 + back).toString(), day);
            expected = offlineRows(day);
            List<String> rows = expected;
            // The effectively final copy rows lets the lambda capture it. Both conditions must
            // hold, so rows still showing from the previous day cannot satisfy the wait.
            waitUntil("the rows of " + day, () -> loaded(offline) && rows.equals(shownRows(offline)));
        }
        assertTrue("no offline invoices in 20 days", !expected.isEmpty());
        // The decor view's texts run through the four header cells and then the rank 1 of the
        // first data row.
        assertTrue(shownText(offline.getWindow().getDecorView()).contains("序号\n片区名称\n站名称\n脱机数\n1\n"));
    }

    @Test
    public void issuedCardsListTheDaysInvoicesAndAnEmptyDayShowsNone() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        // The count card must be filled before it is clicked, because its text is read later as
        // the expected sum.
        waitUntil("the dashboard's invoices", () -> !text(home, R.id.kaiju_tv).isEmpty());
        home.findViewById(R.id.invoice_money_view).performClick();
        // The money card only has to open the issued screen. It is built and dropped, and the
        // count card's screen is the one that gets examined.
        assertTrue(next() instanceof InvoiceIssueActivity);
        home.findViewById(R.id.invoice_num_view).performClick();
        Activity issued = next();
        assertEquals("发票开具列表", text(issued, R.id.bar_title));
        waitUntil("the rows", () -> rows(issued).size() > 1);

        // One row a station, most invoices first, adding up to the dashboard's card.
        List<InvoiceIssueInfo> rows = rows(issued);
        double count = 0, money = 0;
        // Rows are compared in pairs from index 2, so each count must be no larger than the one
        // above it.
        for (int i = 1; i < rows.size(); i++) {
            if (i > 1) assertTrue(rows.get(i - 1).getIvoNum_Total() >= rows.get(i).getIvoNum_Total());
            count += rows.get(i).getIvoNum_Total();
            money += rows.get(i).getMoney_Total();
        }
        // The tolerances allow for rounding in the double sums.
        assertEquals(Double.parseDouble(text(home, R.id.kaiju_tv)), count, 0.001);
        assertEquals(Double.parseDouble(text(home, R.id.kaiju_money_tv)), money, 0.01);
        InvoiceIssueInfo top = rows.get(1);
        // The top station's cells appear in display order, each number formatted the way Java
        // string concatenation prints it.
        assertTrue(shownText(issued.getWindow().getDecorView()).contains("1\n" + top.getRegionName() + "\n"
                + top.getStationName() + "\n" + top.getIvoNum_Total() + "\n" + top.getMoney_Total() + "\n"));

        // Today is not uploaded yet.
        issued.findViewById(R.id.right_date_image).performClick();
        assertEquals(LocalDate.now().toString(), text(issued, R.id.date_tv));
        // Stepping right from yesterday reaches today, for which the server is expected to have no
        // rows.
        waitUntil("an empty day", () -> rows(issued).isEmpty());
        assertEquals("数据为空", lastToast());
    }

    /** Whether the screen's spinner and loading dialog are gone. */
    private static boolean loaded(Activity a) {
        // getLatestDialog covers the whole application, so a dialog left by another screen also
        // counts here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return !((SwipeRefreshLayout) a.findViewById(R.id.swipe_refresh)).isRefreshing() && (dialog == null || !dialog.isShowing());
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity a) {
        // The two screens use different ids for their lists.
        int list = a instanceof InvoiceActivity ? R.id.recyclerview : R.id.recycler_view;
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(list)).getAdapter()).getData();
    }

    /** Station and count of each row below the title row. */
    private static List<String> shownRows(Activity offline) {
        List<String> out = new ArrayList<>();
        List<InvoiceOutLineInfo> rows = rows(offline);
        // Each row becomes "station count", the same form offlineRows builds, so the two lists
        // compare with equals.
        for (int i = 1; i < rows.size(); i++) out.add(rows.get(i).getGisShowName() + " " + rows.get(i).getOutLineNum());
        return out;
    }

    /** The stations with offline invoices that day, as the server answers for the user's scope. */
    private static List<String> offlineRows(String day) throws Exception {
        List<String> out = new ArrayList<>();
        // Empty regioncode and stationid ask for the whole scope. Begin and end are the same day.
        String reply = call("WS_Invoice.asmx/GetInvoiceOutLineInfo", "comp=JT&regioncode=&stationid=&begindate=" + day + "&enddate=" + day);
        for (JsonElement e : JsonParser.parseString(reply).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            // Stations with zero offline invoices are left out of the expected list.
            if (row.get("OutLineNum").getAsInt() > 0) out.add(row.get("GisShowName").getAsString() + " " + row.get("OutLineNum").getAsInt());
        }
        return out;
    }
}
