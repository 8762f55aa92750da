/*
 * Groups the direct screen's view interface and a presenter interface typed to that view.
 */
package com.leo.ws_oil.sys.ui.month.direct;

import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

public class DirectContract {

    interface  View extends BaseView {
    }
    interface Presenter extends BasePresenter<View> {

    }
}
