/*
 * Ties the base list view and presenter contracts to GatherInfo for the not-uploaded station
 * screen.
 */
package com.leo.ws_oil.sys.ui.notpost;

import com.leo.ws_oil.sys.bean.GatherInfo;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

public class NotPostContract {

    interface View extends BaseListContract.View<GatherInfo> {

    }

    interface Presenter extends BaseListContract.Presenter<NotPostContract.View> {
     }

}
