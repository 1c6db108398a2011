/*
 * ButterKnife binder for AddEvaluationActivity. The constructor looks up eight view fields and
 * three clickable views under a source view and routes all three clicks to onViewClicked, and
 * unbind reverses every assignment. Constructing it performs the binding, and unbind may run once.
 */
package com.selvono.rxb.home.evaluation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class AddEvaluationActivity_ViewBinding implements Unbinder {
  private AddEvaluationActivity target;

  private View textPublishView;

  private View clickView;

  private View changeZeRenRenView;

  /**
   * Searches the whole window by using its decor view as the source, so the activity's content
   * view must already be set.
   */
  public AddEvaluationActivity_ViewBinding(AddEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEvaluationActivity_ViewBinding(final AddEvaluationActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has a different type, naming
    // the field in the message, so a layout change fails here rather than at first use.
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    target.imagePic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'imagePic'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.text_publish, "field 'textPublish' and method 'onViewClicked'");
    target.textPublish = Utils.castView(view, R.id.text_publish, "field 'textPublish'", TextView.class);
    textPublishView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_core = Utils.findRequiredViewAsType(source, R.id.text_core, "field 'text_core'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textZeRenRen = Utils.findRequiredViewAsType(source, R.id.textZeRenRen, "field 'textZeRenRen'", TextView.class);
    target.editEvalution = Utils.findRequiredViewAsType(source, R.id.edit_evalution, "field 'editEvalution'", AppCompatEditText.class);
    // The back and change views are kept only as View fields, with no activity field, so unbind
    // can still detach their listeners.
    view = Utils.findRequiredView(source, R.id.click_back, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textChangeZeRenRen, "method 'onViewClicked'");
    changeZeRenRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEvaluationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.imagePic = null;
    target.textPublish = null;
    target.text_core = null;
    target.recyclerView = null;
    target.textName = null;
    target.textZeRenRen = null;
    target.editEvalution = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous click
    // handlers.
    textPublishView.setOnClickListener(null);
    textPublishView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    changeZeRenRenView.setOnClickListener(null);
    changeZeRenRenView = null;
  }
}
