/*
 * Holds the three values of one download-progress update, each set and read on its own.
 */
package com.leo.ws_oil.sys.bean;

/**
 * Download state for the progress notification: sizes in bytes and progress in percent.
 */
public class DownLoadBean {
    private int progress;
    private long currentFileSize;
    private long totalFileSize;

    public int getProgress() {
        return progress;
    }

    /**
     * Stored as given and never computed from the two sizes, so whoever sets the sizes sets this
     * too: 512 of 2048 bytes is passed as 25.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(long currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public long getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(long totalFileSize) {
        this.totalFileSize = totalFileSize;
    }
}
