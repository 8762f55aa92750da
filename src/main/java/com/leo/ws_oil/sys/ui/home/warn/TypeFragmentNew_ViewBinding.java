/*
 * Binds TypeFragmentNew's three panel fields to views found in the source layout and sends their
 * clicks to onViewClick. unbind reverses this once: it clears the target's fields, removes the
 * listeners and throws if called again.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.view.WarnView;

public class TypeFragmentNew_ViewBinding implements Unbinder {
  private TypeFragmentNew target;

  /**
   * Raw view references are kept so unbind can remove the listeners after the target's fields are
   * cleared.
   */
  private View warnView1Ref;

  private View warnView2Ref;

  private View warnView3Ref;

  @UiThread
  public TypeFragmentNew_ViewBinding(final TypeFragmentNew target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout; the description text goes into that error.
    view = Utils.findRequiredView(source, R.id.warnView1, "field 'warnView1' and method 'onViewClick'");
    target.warnView1 = Utils.castView(view, R.id.warnView1, "field 'warnView1'", WarnView.class);
    warnView1Ref = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.warnView2, "field 'warnView2' and method 'onViewClick'");
    target.warnView2 = Utils.castView(view, R.id.warnView2, "field 'warnView2'", WarnView.class);
    warnView2Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.warnView3, "field 'warnView3' and method 'onViewClick'");
    target.warnView3 = Utils.castView(view, R.id.warnView3, "field 'warnView3'", WarnView.class);
    warnView3Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragmentNew target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, both onGenData handlers in TypeFragmentNew skip their view updates.
    target.warnView1 = null;
    target.warnView2 = null;
    target.warnView3 = null;

    warnView1Ref.setOnClickListener(null);
    warnView1Ref = null;
    warnView2Ref.setOnClickListener(null);
    warnView2Ref = null;
    warnView3Ref.setOnClickListener(null);
    warnView3Ref = null;
  }
}
