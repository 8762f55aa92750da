package com.leo.ws_oil.sys;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.leo.ws_oil.sys.jt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jtxiaomi";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0.10";
  // Field from product flavor: jtxiaomi
  public static final String str_comp = "JT";
}
