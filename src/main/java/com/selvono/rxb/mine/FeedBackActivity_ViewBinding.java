/*
 * Connects FeedBackActivity's bound fields and its onClick handler to the views in its layout. The
 * constructor looks up each required view by id, assigns it to the activity field, and attaches a
 * listener that forwards clicks to target.onClick. The clickable views are kept in their own
 * fields so unbind can remove the listeners and clear every reference. One binding instance can be
 * unbound only once.
 */
package com.selvono.rxb.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewPublish;

  private View viewSubmit;

  private View viewBack;

  private View viewCall;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    // text_publish is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.text_publish, "field 'text_publish' and method 'onClick'");
    target.text_publish = Utils.castView(view, R.id.text_publish, "field 'text_publish'", TextView.class);
    viewPublish = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editTextOpinion'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCall, "method 'onClick'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.text_publish = null;
    target.editTextOpinion = null;
    target.listView = null;

    // Listeners are cleared so the views no longer hold the activity through the anonymous
    // classes.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
