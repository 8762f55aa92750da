/*
 * Declares a screen that pairs the DirectContract view type with DirectPresenter as the type
 * arguments of MVPBaseActivity, overriding its bundle, layout and view setup hooks.
 */
package com.leo.ws_oil.sys.ui.month.direct;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.leo.ws_oil.sys.mvp.MVPBaseActivity;

public class DirectActivity extends MVPBaseActivity<DirectContract.View,DirectPresenter>
        implements DirectContract.View{


    @Override
    protected void initBundle(@NonNull Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

}
