/*
 * Adds no members and behaves exactly as BaseActivity.
 */
package com.leo.ws_oil.sys.base;

public class BaseTaskActivity extends BaseActivity {

}
