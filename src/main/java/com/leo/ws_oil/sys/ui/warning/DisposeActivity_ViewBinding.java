/*
 * Binds DisposeActivity's view fields by id under a root view and routes clicks on the result,
 * add-point and commit views to onClickView. Each lookup fails if a required view is missing or
 * has the wrong type. unbind clears the fields and listeners and may run only once.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.view.BarView;

public class DisposeActivity_ViewBinding implements Unbinder {
  private DisposeActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View commitViewRef;

  private View addPointViewRef;

  private View resultViewRef;

  @UiThread
  public DisposeActivity_ViewBinding(DisposeActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisposeActivity_ViewBinding(final DisposeActivity target, View source) {
    this.target = target;

    View view;
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onClickView'");
    target.tvResult = Utils.castView(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    resultViewRef = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvIdeaTitle = Utils.findRequiredViewAsType(source, R.id.tv_idea_title, "field 'tvIdeaTitle'", TextView.class);
    target.edtIdea = Utils.findRequiredViewAsType(source, R.id.edt_idea, "field 'edtIdea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_point, "field 'tvAddPoint' and method 'onClickView'");
    target.tvAddPoint = Utils.castView(view, R.id.tv_add_point, "field 'tvAddPoint'", TextView.class);
    addPointViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClickView'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    commitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    target.tvPointStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvPointStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisposeActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.tvContent = null;
    target.tvResult = null;
    target.tvIdeaTitle = null;
    target.edtIdea = null;
    target.tvAddPoint = null;
    target.btnCommit = null;
    target.tvResultTitle = null;
    target.tvPointStatus = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    resultViewRef.setOnClickListener(null);
    resultViewRef = null;
    addPointViewRef.setOnClickListener(null);
    addPointViewRef = null;
    commitViewRef.setOnClickListener(null);
    commitViewRef = null;
  }
}
