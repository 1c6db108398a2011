/*
 * Looks up LoginActivity's views inside a root view, assigns them to the activity's fields, and
 * routes clicks on the login button, the forgot-password text and the register text to the
 * activity's handlers. unbind reverses this by nulling the fields and detaching the three
 * listeners, which is why those clicked views are kept in fields.
 */
package com.selvono.rxb.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.wavaview.WaveView;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090112;

  private View view7f090bfd;

  private View view7f090ccf;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout lacks the view, whereas
    // findRequiredView throws if its view is missing.
    target.etPhName = Utils.findOptionalViewAsType(source, R.id.et_phName, "field 'etPhName'", EditText.class);
    target.etPwd = Utils.findOptionalViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    // The same looked-up view serves both as the btnLogin field and as the login click target.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ImageView.class);
    view7f090112 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageView3 = Utils.findOptionalViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.wave_view2 = Utils.findOptionalViewAsType(source, R.id.wave_view2, "field 'wave_view2'", WaveView.class);
    target.cb_login_auto = Utils.findOptionalViewAsType(source, R.id.cb_login_auto, "field 'cb_login_auto'", CheckBox.class);
    target.textProtocol = Utils.findOptionalViewAsType(source, R.id.textProtocol, "field 'textProtocol'", TextView.class);
    target.sw_host = Utils.findOptionalViewAsType(source, R.id.sw_host, "field 'sw_host'", Switch.class);
    view = Utils.findRequiredView(source, R.id.textForgetPass, "method 'onForgetClicked'");
    view7f090bfd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textRegister, "method 'onRegisterClicked'");
    view7f090ccf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so a second call to unbind throws IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhName = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.imageView3 = null;
    target.wave_view2 = null;
    target.cb_login_auto = null;
    target.textProtocol = null;
    target.sw_host = null;

    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090bfd.setOnClickListener(null);
    view7f090bfd = null;
    view7f090ccf.setOnClickListener(null);
    view7f090ccf = null;
  }
}
