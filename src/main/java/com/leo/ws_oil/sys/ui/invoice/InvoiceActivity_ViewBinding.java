/*
 * Looks up each annotated view of InvoiceActivity by id and fails with the quoted description when
 * a required view is missing or has the wrong type. It also attaches the back button's click
 * handler to onViewClicked. The one-argument constructor binds against the window's decor view, so
 * the layout must already be set. unbind() nulls every bound field and detaches the listener, and
 * a second call throws because target is cleared on the first.
 */
package com.leo.ws_oil.sys.ui.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leo.ws_oil.sys.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the same view.
   */
  private View leftImageViewRef;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_imageView, "field 'leftImageView' and method 'onViewClicked'");
    target.leftImageView = Utils.castView(view, R.id.left_imageView, "field 'leftImageView'", ImageView.class);
    leftImageViewRef = view;
    // ButterKnife's debouncing listener ignores clicks that follow too quickly, so a double tap
    // does not call closeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.right_imageView, "field 'rightImageView'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // Clearing target first makes unbind() one-shot: any later call fails here instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageView = null;
    target.barTitle = null;
    target.rightImageView = null;
    target.recyclerview = null;
    target.swipeRefresh = null;

    leftImageViewRef.setOnClickListener(null);
    leftImageViewRef = null;
  }
}
