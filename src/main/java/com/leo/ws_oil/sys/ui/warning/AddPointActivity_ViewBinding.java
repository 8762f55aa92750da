/*
 * Binds the add-point screen's views to the fields of an AddPointActivity, and sends clicks on the
 * dispose-type, choose-user and commit views to its single onViewClicked handler. The constructors
 * look up each required view under the given root, and the lookup fails at once if a view is
 * absent or of the wrong type. The three clickable views are kept so that unbind can detach their
 * listeners. unbind may run only once per binding, and after it the activity's view fields are
 * null.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.view.BarView;

public class AddPointActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddPointActivity target;

  /**
   * Held only so unbind can clear this view's listener; the two refs below serve the same role.
   */
  private View disposeTypeViewRef;
  private View choiceUserViewRef;
  private View commitViewRef;

  @UiThread
  public AddPointActivity_ViewBinding(AddPointActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPointActivity_ViewBinding(final AddPointActivity target, View source) {
    this.target = target;

    View view;
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.edtPointNumber = Utils.findRequiredViewAsType(source, R.id.edt_point_number, "field 'edtPointNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dispose_type, "field 'tvDisposeType' and method 'onViewClicked'");
    target.tvDisposeType = Utils.castView(view, R.id.tv_dispose_type, "field 'tvDisposeType'", TextView.class);
    disposeTypeViewRef = view;
    // The debouncing listener ignores rapid repeated taps, and it passes the tapped view on to
    // onViewClicked, which is the only hint of which of the three views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_user, "field 'tvChoiceUser' and method 'onViewClicked'");
    target.tvChoiceUser = Utils.castView(view, R.id.tv_choice_user, "field 'tvChoiceUser'", TextView.class);
    choiceUserViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoiceUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_choice_user_title, "field 'tvChoiceUserTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPointActivity target = this.target;
    // A second call throws here instead of repeating the clean-up on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.edtPointNumber = null;
    target.tvDisposeType = null;
    target.radioGroup = null;
    target.tvChoiceUser = null;
    target.edtContent = null;
    target.tvCommit = null;
    target.tvChoiceUserTitle = null;

    disposeTypeViewRef.setOnClickListener(null);
    disposeTypeViewRef = null;
    choiceUserViewRef.setOnClickListener(null);
    choiceUserViewRef = null;
    commitViewRef.setOnClickListener(null);
    commitViewRef = null;
  }
}
