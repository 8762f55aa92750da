/*
 * Binds DeFragment1's seven detail TextViews from the inflated view and clears them again on
 * unbind. The constructor assigns every field in one pass. unbind nulls each one, which is what
 * lets the fragment's tvDetail1 check drop events that arrive after unbinding.
 */
package com.leo.ws_oil.sys.ui.warning.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leo.ws_oil.sys.R;

public class DeFragment1_ViewBinding implements Unbinder {
  private DeFragment1 target;

  @UiThread
  public DeFragment1_ViewBinding(DeFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // quoted field in the message, so the layout must contain all seven ids.
    target.tvDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_detail1, "field 'tvDetail1'", TextView.class);
    target.tvDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_detail2, "field 'tvDetail2'", TextView.class);
    target.tvDetail3 = Utils.findRequiredViewAsType(source, R.id.tv_detail3, "field 'tvDetail3'", TextView.class);
    target.tvDetail4 = Utils.findRequiredViewAsType(source, R.id.tv_detail4, "field 'tvDetail4'", TextView.class);
    target.tvDetail5 = Utils.findRequiredViewAsType(source, R.id.tv_detail5, "field 'tvDetail5'", TextView.class);
    target.tvDetail6 = Utils.findRequiredViewAsType(source, R.id.tv_detail6, "field 'tvDetail6'", TextView.class);
    target.tvDetail7 = Utils.findRequiredViewAsType(source, R.id.tv_detail7, "field 'tvDetail7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeFragment1 target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail1 = null;
    target.tvDetail2 = null;
    target.tvDetail3 = null;
    target.tvDetail4 = null;
    target.tvDetail5 = null;
    target.tvDetail6 = null;
    target.tvDetail7 = null;
  }
}
