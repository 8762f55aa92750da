/*
 * Part of the replacement for the app's two servers (the XML web service under
 * DataWS_JT/WebService/ and the JSON service under fcwapp/), which can't be had here.
 */
package server;

import java.util.Map;
import java.util.TreeMap;

/** A request's parameters (query string and url-encoded form body), looked up by any case. */
public final class Params {
    private final Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final String baseUrl;

    Params(Map<String, String> values, String baseUrl) {
        this.values.putAll(values);
        this.baseUrl = baseUrl;
    }

    /** The value, or "" when the parameter is absent (Retrofit leaves out null fields). */
    public String get(String name) {
        String v = values.get(name);
        return v == null ? "" : v;
    }

    public int getInt(String name, int def) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Scheme and host the client used, e.g. "http://127.0.0.1:8090". */
    public String baseUrl() {
        return baseUrl;
    }
}
