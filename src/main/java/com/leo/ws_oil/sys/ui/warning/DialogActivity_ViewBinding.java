/*
 * Assigns the activity's TabLayout, searching either the whole window or a given view, and nulls
 * the field on unbind(), which throws if called twice.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.leo.ws_oil.sys.R;

/**
 * Binds the activity's tab bar. findRequiredViewAsType throws if the id is missing or its view has
 * another type.
 */
public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target, View source) {
    this.target = target;

    // After this, tabLayout is non-null until unbind() runs.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
