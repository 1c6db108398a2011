/*
 * ButterKnife binder for AddStuSituationActivity that looks up the save button, an id text and a
 * content editor, and sends clicks on save and back to the activity's onClick; unbind clears them.
 */
package com.selvono.rxb.home.evaluation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

/**
 * Binds AddStuSituationActivity's views. The save button is the view with id text_save, and a
 * missing id fails at bind time.
 */
public final class AddStuSituationActivity_ViewBinding implements Unbinder {
  private AddStuSituationActivity target;

  private View textSaveView;

  private View clickView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public AddStuSituationActivity_ViewBinding(AddStuSituationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddStuSituationActivity_ViewBinding(final AddStuSituationActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.text_save, "field 'textSave' and method 'onClick'");
    target.textSave = Utils.castView(view, R.id.text_save, "field 'textSave'", TextView.class);
    textSaveView = view;
    // The debouncing wrapper ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    // Back is bound only for its click, with no activity field, and is kept here so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddStuSituationActivity target = this.target;
    // Throws on a second call because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSave = null;
    target.textId = null;
    target.editContent = null;

    textSaveView.setOnClickListener(null);
    textSaveView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
