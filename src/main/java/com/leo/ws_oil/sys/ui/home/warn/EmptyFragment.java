/*
 * A fragment whose only content is the fragment_empty layout, supplied through getLayoutId.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseFragment;

public class EmptyFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }
}
