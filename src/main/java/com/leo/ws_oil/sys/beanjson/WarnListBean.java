package com.leo.ws_oil.sys.beanjson;

import com.leo.ws_oil.sys.bean.Base;

/**
 * Element of the alarm list in LineBarDataBean and WarnAllData. Nothing reads its fields.
 */
public class WarnListBean extends Base {
}
