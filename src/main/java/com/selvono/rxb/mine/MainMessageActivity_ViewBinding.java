/*
 * Binds the message screen's views to the activity through ButterKnife's Utils helpers. The
 * constructor looks up seven text views and a RoundImageView by resource id and writes them
 * straight into the activity's fields. It then attaches debouncing click listeners to eight views,
 * and every one of them forwards to the activity's single onClick, so onClick has to tell the
 * views apart by id. The binder keeps its own references to the clickable views so that unbind can
 * detach their listeners later. Construction must come first, and unbind may run only once after
 * it.
 */
package com.selvono.rxb.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.RoundImageView;

public class MainMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what marks the bindings as
   * already released.
   */
  private MainMessageActivity target;

  private View viewMyHeadPhoto;

  private View backView;

  private View relBirthdayView;

  private View relNameView;

  private View relSexView;

  private View relSetupView;

  private View relPhoneView;

  private View logoffAccountView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  public MainMessageActivity_ViewBinding(MainMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, makes ButterKnife throw,
   * and the quoted string only names the field or method in that error message.
   */
  public MainMessageActivity_ViewBinding(final MainMessageActivity target, View source) {
    this.target = target;

    target.textId = Utils.findRequiredViewAsType(source, 2131299816, "field 'textId'", TextView.class);
    target.text_sex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'text_sex'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, 2131299498, "field 'textPhone'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, 2131299441, "field 'textName'", TextView.class);
    target.text_birthday = Utils.findRequiredViewAsType(source, R.id.text_birthday, "field 'text_birthday'", TextView.class);
    target.textCountNum = Utils.findRequiredViewAsType(source, R.id.textCountNum, "field 'textCountNum'", TextView.class);
    target.textSchool = Utils.findRequiredViewAsType(source, R.id.textSchool, "field 'textSchool'", TextView.class);
    // The head photo is both a field and a click target, so it is found once as a plain View, cast
    // to RoundImageView for the field, and kept uncast for removing the listener.
    View view = Utils.findRequiredView(source, 2131298154, "field 'my_head_photo' and method 'onClick'");
    target.my_head_photo = Utils.castView(view, 2131298154, "field 'my_head_photo'", RoundImageView.class);
    viewMyHeadPhoto = view;
    // DebouncingOnClickListener ignores clicks until the main thread has re-enabled it after the
    // previous click, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for the onClick method have no field in the activity; the binder's
    // reference is the only handle unbind has for them.
    backView = Utils.findRequiredView(source, 2131297423, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    relBirthdayView = Utils.findRequiredView(source, R.id.rel_birthday, "method 'onClick'");
    relBirthdayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    relNameView = Utils.findRequiredView(source, R.id.rel_Name, "method 'onClick'");
    relNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    relSexView = Utils.findRequiredView(source, R.id.rel_sex, "method 'onClick'");
    relSexView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    relSetupView = Utils.findRequiredView(source, R.id.rel_setup, "method 'onClick'");
    relSetupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    relPhoneView = Utils.findRequiredView(source, R.id.relPhone, "method 'onClick'");
    relPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    logoffAccountView = Utils.findRequiredView(source, R.id.logoff_account, "method 'onClick'");
    logoffAccountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMessageActivity target = this.target;
    // The target is read into a local and checked before any field is touched, so a second call
    // throws instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree once the bindings
    // are released.
    target.textId = null;
    target.text_sex = null;
    target.textPhone = null;
    target.textName = null;
    target.text_birthday = null;
    target.textCountNum = null;
    target.textSchool = null;
    target.my_head_photo = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // captures the activity and would keep it reachable from any view that is still alive.
    viewMyHeadPhoto.setOnClickListener(null);
    viewMyHeadPhoto = null;
    backView.setOnClickListener(null);
    backView = null;
    relBirthdayView.setOnClickListener(null);
    relBirthdayView = null;
    relNameView.setOnClickListener(null);
    relNameView = null;
    relSexView.setOnClickListener(null);
    relSexView = null;
    relSetupView.setOnClickListener(null);
    relSetupView = null;
    relPhoneView.setOnClickListener(null);
    relPhoneView = null;
    logoffAccountView.setOnClickListener(null);
    logoffAccountView = null;
  }
}
