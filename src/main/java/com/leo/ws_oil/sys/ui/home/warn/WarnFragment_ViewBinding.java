/*
 * Binds WarnFragment's bar, grid, refresh layout and app bar by id from its layout, writes them
 * into the fragment's package-visible fields, and clears them in unbind. The date radio group is
 * not among them, since the fragment finds it in its header view. unbind may run only once: a
 * second call throws because the target reference is already null.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.view.BarView;

public class WarnFragment_ViewBinding implements Unbinder {
  private WarnFragment target;

  @UiThread
  public WarnFragment_ViewBinding(WarnFragment target, View source) {
    this.target = target;

    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
  }
}
