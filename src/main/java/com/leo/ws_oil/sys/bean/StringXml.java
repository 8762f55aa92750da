package com.leo.ws_oil.sys.bean;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Body of every web-service reply, {@code <string xmlns="http://tempuri.org/">…</string>}. value is
 * the element's text, usually JSON, and stays null when the element is empty.
 */
@Root(name = "string", strict = false)
public class StringXml extends Base {

    @Text(required = false)
    private String value;

    public StringXml() {
    }

    public String getValue() {
        return value;
    }
}
