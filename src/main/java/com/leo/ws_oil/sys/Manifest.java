/*
 * Declares one permission name string as a constant for code to reference.
 */
package com.leo.ws_oil.sys;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.leo.ws_oil.sys.jt.permission.JPUSH_MESSAGE";
  }
}
