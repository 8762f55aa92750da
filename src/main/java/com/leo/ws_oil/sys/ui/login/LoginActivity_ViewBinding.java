/*
 * Connects LoginActivity's annotated fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each view by id under the given root, casts it
 * to the field's type and assigns it, and gives the two buttons listeners that call onViewClicked.
 * unbind clears the fields and the listeners; calling it twice throws.
 */
package com.leo.ws_oil.sys.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leo.ws_oil.sys.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View authorizedBtnView;
  private View loginBtnView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.imei_Tv = Utils.findRequiredViewAsType(source, R.id.user_imei_tv, "field 'imei_Tv'", TextView.class);
    // The same view is kept in authorizedBtnView so unbind can remove its listener after the
    // activity field is cleared.
    view = Utils.findRequiredView(source, R.id.authorized_btn, "field 'authorizedBtn' and method 'onViewClicked'");
    target.authorizedBtn = Utils.castView(view, R.id.authorized_btn, "field 'authorizedBtn'", TextView.class);
    authorizedBtnView = view;
    // The debouncing listener drops clicks that come too close together, so a double tap does not
    // send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userUnitTv = Utils.findRequiredViewAsType(source, R.id.user_unit_tv, "field 'userUnitTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.parentView = Utils.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    target.parentView1 = Utils.findRequiredView(source, R.id.parent_view1, "field 'parentView1'");
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: it is null only after unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imei_Tv = null;
    target.authorizedBtn = null;
    target.userUnitTv = null;
    target.userNameTv = null;
    target.loginBtn = null;
    target.msgTv = null;
    target.parentView = null;
    target.parentView1 = null;
    target.ivLoginLogo = null;

    // Detaching the listeners stops a late click from reaching the activity after its fields are
    // null.
    authorizedBtnView.setOnClickListener(null);
    authorizedBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
