/*
 * Part of the replacement for the app's two servers (the XML web service under
 * DataWS_JT/WebService/ and the JSON service under fcwapp/), which can't be had here.
 */
package server;

/** One path of the replacement server: computes the reply's JSON text from the request. */
public interface Endpoint {
    String answer(Params p) throws Exception;
}
