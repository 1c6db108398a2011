/*
 * Binds the views of PresidentAfakeToFragment and routes clicks from five of them to
 * target.onClick through debounced listeners. Some fields come from ids that differ from the field
 * names: textTime is read from ctv_select_date, and textClass is cast to CheckedTextView, so the
 * fragment's field types must accept those casts. The clickable views are kept in private fields
 * so that unbind can detach their listeners and null the fragment fields. unbind throws if it is
 * called a second time.
 */
package com.selvono.rxb.presidenthome.attendance.afake;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class PresidentAfakeToFragment_ViewBinding implements Unbinder {
  private PresidentAfakeToFragment target;

  /**
   * Each of these five fields holds one clickable view found in the constructor, and unbind
   * dereferences all of them.
   */
  private View view2131299648;

  private View view2131299196;

  private View view2131299337;

  private View view2131297422;

  private View view2131297423;

  public PresidentAfakeToFragment_ViewBinding(final PresidentAfakeToFragment target, View source) {
    this.target = target;

    View view;
    // The lookup uses ctv_select_date while the description says textTime, so a missing
    // ctv_select_date is reported under the name textTime.
    view = Utils.findRequiredView(source, R.id.ctv_select_date, "field 'textTime' and method 'onClick'");
    target.textTime = Utils.castView(view, R.id.ctv_select_date, "field 'textTime'", TextView.class);
    view2131299648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPageId = Utils.findRequiredViewAsType(source, R.id.mTvPageId, "field 'mTvPageId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_class, "field 'textClass' and method 'onClick'");
    // castView throws if text_class is not a CheckedTextView, and the error message names the
    // field textClass.
    target.textClass = Utils.castView(view, R.id.text_class, "field 'textClass'", CheckedTextView.class);
    view2131299196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_grade, "field 'textGrade' and method 'onClick'");
    target.textGrade = Utils.castView(view, R.id.text_grade, "field 'textGrade'", TextView.class);
    view2131299337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    // img_add is cast to TextView, so the view in the layout must be a TextView or a subclass of
    // it.
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", TextView.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group, its two buttons and instructionsIv get no listener in this binding, only
    // their fields.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonReceive = Utils.findRequiredViewAsType(source, R.id.radio_button_receive, "field 'radioButtonReceive'", RadioButton.class);
    target.radioButtonPublish = Utils.findRequiredViewAsType(source, R.id.radio_button_publish, "field 'radioButtonPublish'", RadioButton.class);
    target.instructionsIv = Utils.findRequiredViewAsType(source, R.id.instructions_iv, "field 'instructionsIv'", ImageView.class);
    // img_back gets a click listener but no field, so the fragment has no binding field for this
    // view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PresidentAfakeToFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means a repeated unbind stops at the check
    // above instead of failing on the nulled view fields.
    this.target = null;

    target.textTime = null;
    target.mTvPageId = null;
    target.textClass = null;
    target.textGrade = null;
    target.img_add = null;
    target.radioGroup = null;
    target.radioButtonReceive = null;
    target.radioButtonPublish = null;
    target.instructionsIv = null;

    // Listeners are cleared so that the views stop holding the fragment through the target
    // captured by each anonymous listener.
    view2131299648.setOnClickListener(null);
    view2131299648 = null;
    view2131299196.setOnClickListener(null);
    view2131299196 = null;
    view2131299337.setOnClickListener(null);
    view2131299337 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
