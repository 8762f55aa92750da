package com.leo.sys.net.loadInterceptor;

/**
 * Told how far a download has read.
 */
public interface ProgressListener {
    /**
     * @param bytesRead     bytes read so far
     * @param contentLength the body's length, or -1 if unknown
     * @param done          true once the body is fully read
     */
    void update(long bytesRead, long contentLength, boolean done);
}
