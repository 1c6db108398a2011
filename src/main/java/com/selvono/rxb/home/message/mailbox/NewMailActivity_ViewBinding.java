/*
 * Wires a NewMailActivity to its layout: it looks up the views under a root view, stores them in
 * the activity's fields, and sends clicks on the publish text, the back icon and the receiver row
 * to the activity's OnClick method. The constructor must run before unbind. unbind clears the
 * fields and detaches the three listeners, and it can succeed only once.
 */
package com.selvono.rxb.home.message.mailbox;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class NewMailActivity_ViewBinding implements Unbinder {
  private NewMailActivity target;

  private View textPublishView;

  private View clickView;

  private View relativeReceiverView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public NewMailActivity_ViewBinding(NewMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMailActivity_ViewBinding(final NewMailActivity target, View source) {
    this.target = target;

    View view;
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    // text_publish is both a bound field and a click source, so it is looked up once, cast for the
    // field and kept in textPublishView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.text_publish, "field 'textPublish' and method 'OnClick'");
    target.textPublish = Utils.castView(view, R.id.text_publish, "field 'textPublish'", TextView.class);
    textPublishView = view;
    // The debouncing listener drops a click that comes in right after another, so a fast double
    // tap on publish reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.textSchoolName = Utils.findRequiredViewAsType(source, R.id.text_receiver, "field 'textSchoolName'", TextView.class);
    target.textSender = Utils.findRequiredViewAsType(source, R.id.textsender, "field 'textSender'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.checkHide = Utils.findRequiredViewAsType(source, R.id.check_hide, "field 'checkHide'", RadioGroup.class);
    target.radioShow = Utils.findRequiredViewAsType(source, R.id.radio_show, "field 'radioShow'", RadioButton.class);
    // The back icon and the receiver row have no activity field; they are kept here only so unbind
    // can remove their listeners.
    clickView = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    relativeReceiverView = Utils.findRequiredView(source, R.id.relative_receiver, "method 'OnClick'");
    relativeReceiverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind call hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.textId = null;
    target.textPublish = null;
    target.textSchoolName = null;
    target.textSender = null;
    target.textTitle = null;
    target.editContent = null;
    target.checkHide = null;
    target.radioShow = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    textPublishView.setOnClickListener(null);
    textPublishView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    relativeReceiverView.setOnClickListener(null);
    relativeReceiverView = null;
  }
}
