package com.leo.ws_oil.sys.bean;

/**
 * One entry of an alarm's handling log. handleTime is "yyyy-MM-dd HH:mm:ss"; reason and
 * suggestion may be empty.
 */
public class WarnLogBean extends Base {
    private String handleTime;
    private String content;
    private String reason;
    private String suggestion;
    private String attachment;

    public String getHandleTime() {
        return handleTime;
    }

    public String getContent() {
        return content;
    }

    public String getReason() {
        return reason;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getAttachment() {
        return attachment;
    }
}
