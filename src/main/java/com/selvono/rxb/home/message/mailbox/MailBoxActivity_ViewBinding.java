/*
 * Connects MailBoxActivity's fields and click handler to its layout with ButterKnife. The
 * constructor finds the title, both letter views, the back view and the own-mail view. Each
 * clickable view is kept in a field of its own, and its clicks go through a debouncing listener to
 * target.onClick. unbind undoes this by clearing the activity's fields and every listener, and
 * works only once per binding.
 */
package com.selvono.rxb.home.message.mailbox;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class MailBoxActivity_ViewBinding implements Unbinder {
  private MailBoxActivity target;

  private View view7f09048f;

  private View view7f09049b;

  private View view7f0904a4;

  private View view7f09049e;

  public MailBoxActivity_ViewBinding(MailBoxActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MailBoxActivity_ViewBinding(final MailBoxActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.mTextTitle, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_letter, "field 'imgLetter' and method 'onClick'");
    target.imgLetter = view;
    view7f09049b = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_teacher_letter, "field 'imgTeacherLetter' and method 'onClick'");
    target.imgTeacherLetter = view;
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back and img_my_mail have no activity field, so these binding fields are the only
    // references unbind uses for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_mail, "method 'onClick'");
    view7f09049e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MailBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.imgLetter = null;
    target.imgTeacherLetter = null;

    // Each anonymous listener captures the activity, so detaching them stops the views from
    // keeping it reachable.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f09049e.setOnClickListener(null);
    view7f09049e = null;
  }
}
