package com.leo.sys.utils;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;
import org.simpleframework.xml.core.PersistenceException;
import org.xmlpull.v1.XmlPullParserException;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Sorts a request's failure into a code.
 */
public class ExceptionUtil {
    /** No connection or unknown host. */
    public static final int NETWORK_ERROR = 10001;
    /** The server answered with an HTTP error. */
    public static final int HTTP_ERROR = 10002;
    /** The connection or the reply timed out. */
    public static final int TIMEOUT_ERROR = 10003;
    /** The reply could not be parsed. */
    public static final int PARSE_ERROR = 10004;
    public static final int UNKNOWN_ERROR = 10005;

    /**
     * Looks through the exception and its causes, since converters wrap parse errors.
     */
    public static int getExceptionCode(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof HttpException) return HTTP_ERROR;
            if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException
                    || t instanceof MalformedJsonException
                    || t instanceof PersistenceException || t instanceof XmlPullParserException
                    || isStaxError(t)) return PARSE_ERROR;
            if (t instanceof SocketTimeoutException) return TIMEOUT_ERROR;
            if (t instanceof SocketException || t instanceof UnknownHostException
                    || t instanceof InterruptedIOException) return NETWORK_ERROR;
        }
        return UNKNOWN_ERROR;
    }

    /**
     * The StAX parser that SimpleXML uses on a JVM; Android has no such class, so it is matched by
     * name.
     */
    private static boolean isStaxError(Throwable t) {
        for (Class<?> c = t.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals("javax.xml.stream.XMLStreamException")) return true;
        }
        return false;
    }
}
