/*
 * Part of the replacement for the app's two servers (the XML web service under
 * DataWS_JT/WebService/ and the JSON service under fcwapp/), which can't be had here.
 * WS_Invoice.asmx: invoices issued and offline (脱机) counts per station and day.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class InvoiceEndpoints {
    private InvoiceEndpoints() {
    }

    static void register() {
        ReplacementServer.route("WS_Invoice.asmx/GetInvoiceIssueInfo_Level2", p -> rows(p, true));
        ReplacementServer.route("WS_Invoice.asmx/GetInvoiceOutLineInfo", p -> rows(p, false));
    }

    /** One row per uploaded station in scope, the largest count first. */
    static String rows(Params p, boolean issued) {
        Facts f = Facts.get();
        LocalDate d = Facts.day(p.get("begindate"));
        List<JsonObject> rows = new ArrayList<>();
        for (Facts.Station s : f.scope(p)) {
            if (!f.has(s, d)) continue;
            int[] counts = f.invoiceCounts(s, d);
            JsonObject row = new JsonObject();
            row.addProperty("RegionCode", s.region);
            row.addProperty("RegionName", s.regionName);
            row.addProperty("Day_Batch_Date", d.toString());
            if (issued) {
                row.addProperty("StationName", s.name);
                row.addProperty("IvoNum_Total", counts[0]);
                row.addProperty("Money_Total", Facts.n(f.invoiceMoney(s, d), 2));
            } else {
                row.addProperty("stationid", s.id);
                row.addProperty("GisShowName", s.gis);
                row.addProperty("OutLineNum", counts[1]);
            }
            rows.add(row);
        }
        String key = issued ? "IvoNum_Total" : "OutLineNum";
        rows.sort((a, b) -> b.get(key).getAsInt() - a.get(key).getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return Facts.json(out);
    }
}
