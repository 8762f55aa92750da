/*
 * Five int constants from 10001 to 10005; the underscores are digit separators only, so 1_00_03 is
 * 10003.
 */
package com.leo.ws_oil.sys.ui.home.warn;

public class FragmentIdConfig {
public static final int WARN_ALARM = 1_0001;
public static final int WARN_SECOND = 1_0002;
public static final int WARN_THIRD = 1_00_03;
public static final int WARN_DONE = 1_00_04;
public static final int WARN_LOG = 1_00_05;
}
