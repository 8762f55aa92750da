/*
 * Assigns the fragment's RecyclerView from its inflated view and nulls it again on unbind(), which
 * may run only once.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leo.ws_oil.sys.R;

/**
 * Binds the fragment's list to its layout and releases it again in unbind().
 */
public class BmFragment_ViewBinding implements Unbinder {
  private BmFragment target;

  @UiThread
  public BmFragment_ViewBinding(BmFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BmFragment target = this.target;
    // Guards against a second unbind(), which would otherwise clear a field on a fragment already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
