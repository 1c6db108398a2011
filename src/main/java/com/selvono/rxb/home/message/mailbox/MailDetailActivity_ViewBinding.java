/*
 * Binds MailDetailActivity's views with ButterKnife: the back image, the textTital,
 * text_addresser, text_receiver, text_date and textTheme labels, the editContent field and a
 * RecyclerViewImplementsContextMenu list. The back, send and linear_root views are wired to
 * onClick through debouncing listeners. unbind nulls each bound field, detaches the three
 * listeners, and throws if the binding was already cleared.
 */
package com.selvono.rxb.home.message.mailbox;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.home.message.view.RecyclerViewImplementsContextMenu;

public final class MailDetailActivity_ViewBinding implements Unbinder {
  private MailDetailActivity target;

  private View view7f09048f;

  private View view7f090e16;

  private View view7f090654;

  public MailDetailActivity_ViewBinding(MailDetailActivity target) {
    // Looks views up under the window's decor view, so setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  public MailDetailActivity_ViewBinding(final MailDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the 'imgBack' text in
    // its message on a mismatch.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Assignments use the activity's exact field names, so renaming textTital or text_addresser
    // there needs the same change here.
    target.textTital = Utils.findRequiredViewAsType(source, R.id.text_tital, "field 'textTital'", TextView.class);
    target.text_addresser = Utils.findRequiredViewAsType(source, R.id.text_addresser, "field 'text_addresser'", TextView.class);
    target.text_receiver = Utils.findRequiredViewAsType(source, R.id.text_receiver, "field 'text_receiver'", TextView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.textTheme = Utils.findRequiredViewAsType(source, R.id.text_theme, "field 'textTheme'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    // The layout must declare this class or a subclass, and a plain RecyclerView fails the type
    // check and throws.
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerViewImplementsContextMenu.class);
    view = Utils.findRequiredView(source, R.id.text_send, "method 'onClick'");
    view7f090e16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the root layout reach the same onClick as back and send, so onClick must tell the
    // three apart by view id.
    view = Utils.findRequiredView(source, R.id.linear_root, "method 'onClick'");
    view7f090654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MailDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTital = null;
    target.text_addresser = null;
    target.text_receiver = null;
    target.text_date = null;
    target.textTheme = null;
    target.editContent = null;
    target.recyclerViewContent = null;

    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090e16.setOnClickListener(null);
    view7f090e16 = null;
    view7f090654.setOnClickListener(null);
    view7f090654 = null;
  }
}
