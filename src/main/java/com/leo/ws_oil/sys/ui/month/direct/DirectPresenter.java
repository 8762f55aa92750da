/*
 * Presenter for the direct screen, taking all behaviour from BasePresenterImpl.
 */
package com.leo.ws_oil.sys.ui.month.direct;

import com.leo.ws_oil.sys.mvp.BasePresenterImpl;

public class DirectPresenter extends BasePresenterImpl<DirectContract.View>
        implements DirectContract.Presenter {
}
