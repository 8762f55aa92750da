/*
 * Defines the list screen's contract: the view receives replacement rows and supplies request
 * parameters through getParams_2, and the presenter answers refresh requests.
 */
package com.leo.ws_oil.sys.ui.base;

import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class BaseListContract {
    public interface View<T> extends BaseView {
        void setNewData(List<T> data);
        Map<String, Object> getParams_2();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void onRefresh();
    }
}
