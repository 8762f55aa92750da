/*
 * Connects RegisterActivity's annotated fields and click handler to the views in its layout, using
 * ButterKnife's helpers. The constructor looks up each required view by id and casts it to the
 * field's type, and it routes clicks on login_btn and get_imei_tv to onViewClicked through
 * debouncing listeners. unbind undoes this by clearing the fields and the listeners, and it may
 * run only once.
 */
package com.leo.ws_oil.sys.ui.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so that unbind can remove the click listener; the views without listeners need no
   * reference here.
   */
  private View loginBtnView;

  private View getImeiTvView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binding against the decor view searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if its id is missing, so a layout that lacks one of these
    // views fails at bind time.
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.iemiTv = Utils.findRequiredViewAsType(source, R.id.iemi_tv, "field 'iemiTv'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    // get_imei_tv has no field and is kept only as a listener target.
    view = Utils.findRequiredView(source, R.id.get_imei_tv, "method 'onViewClicked'");
    getImeiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.iemiTv = null;
    target.phoneEdt = null;
    target.nameTv = null;
    target.loginBtn = null;
    target.unitTv = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    getImeiTvView.setOnClickListener(null);
    getImeiTvView = null;
  }
}
