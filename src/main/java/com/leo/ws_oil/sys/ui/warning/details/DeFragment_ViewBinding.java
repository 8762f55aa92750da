/*
 * Binds DeFragment's five TextViews from the inflated view and nulls them on unbind. Clearing the
 * fields is what lets onEvent detect an unbound fragment through tvDispose.
 */
package com.leo.ws_oil.sys.ui.warning.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leo.ws_oil.sys.R;

public class DeFragment_ViewBinding implements Unbinder {
  private DeFragment target;

  @UiThread
  public DeFragment_ViewBinding(DeFragment target, View source) {
    this.target = target;

    // Each id must exist as a TextView in whichever layout the fragment inflated, or binding fails
    // with the quoted field name in the error.
    target.tvDispose = Utils.findRequiredViewAsType(source, R.id.tv_dispose, "field 'tvDispose'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_stationName, "field 'tvStationName'", TextView.class);
    target.tvRoadLineName = Utils.findRequiredViewAsType(source, R.id.tv_road_line_name, "field 'tvRoadLineName'", TextView.class);
    target.tvWarnType = Utils.findRequiredViewAsType(source, R.id.tv_warn_type, "field 'tvWarnType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the exception above instead
    // of touching the fragment again.
    this.target = null;

    target.tvDispose = null;
    target.tvStationName = null;
    target.tvRoadLineName = null;
    target.tvWarnType = null;
    target.tvContent = null;
  }
}
