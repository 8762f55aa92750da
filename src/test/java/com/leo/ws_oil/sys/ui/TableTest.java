package com.leo.ws_oil.sys.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.home.HomeActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The oil drill-down screens as a phone in China sees them (the server's days are China days),
 * on a screen tall enough that every table row is laid out.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class TableTest extends AppTest {
    protected static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");

    /** The day the dashboard opens on. */
    protected static LocalDate yesterday() {
        return LocalDate.now(CHINA).minusDays(1);
    }

    /** Taps a dashboard card and builds the screen that it started. */
    protected static Activity open(HomeActivity home, int card) {
        home.findViewById(card).performClick();
        return next();
    }

    /** Taps the visible text, as a finger would. */
    protected static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no " + text, v);
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps a date arrow, which must be enabled, and waits until the reload has ended. */
    protected static void arrow(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("arrow disabled", v.isEnabled());
        v.performClick();
        waitUntil("reload", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    /** The table's rows (adapter positions 1 on), each row's shown texts joined by "|". */
    protected static List<String> rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            rows.add(h == null ? "?" : String.join("|", texts(h.itemView, new ArrayList<>())));
        }
        return rows;
    }

    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString().replace("\n", ""));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Waits (up to 15 s) until the table shows these rows, then checks them. */
    protected static void assertRows(Activity a, List<String> expected) {
        long end = System.currentTimeMillis() + 15000;
        while (!expected.equals(rows(a)) && System.currentTimeMillis() < end) {
            idleFor(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, rows(a));
    }

    /** The server's answer to one call of the XML service: its array's objects, or its object. */
    protected static List<JsonObject> ask(String path, String form) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        JsonElement answer = JsonParser.parseString(call(path, form));
        for (JsonElement e : answer.isJsonArray() ? answer.getAsJsonArray() : asList(answer)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    protected static BigDecimal num(JsonObject o, String field) {
        return o.get(field).getAsBigDecimal();
    }

    /** A number as the app prints a double. */
    protected static String shown(BigDecimal n) {
        return String.valueOf(n.doubleValue());
    }
}
