/*
 * Connects the temporary-task detail screen's view fields to views found by id under a root view,
 * and sends clicks on the back button, the publish text and the file-list text to the activity's
 * onClick. The constructor looks up every view with the required-view helpers, so it can only run
 * once the layout holding all these ids is in place. The three clickable views are also kept in
 * fields so that unbind can remove their listeners. unbind nulls every field on the activity, and
 * the object can be unbound only once.
 */
package com.selvono.rxb.jixiao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class TemporaryTaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here marks the bindings as already
   * cleared.
   */
  private TemporaryTaskDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on this view.
   */
  private View view2131297423;

  private View view2131299844;

  private View view2131300472;

  public TemporaryTaskDetailsActivity_ViewBinding(TemporaryTaskDetailsActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable; the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TemporaryTaskDetailsActivity_ViewBinding(final TemporaryTaskDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is not found under the
    // source view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    view2131297423 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step, with no listener and no field
    // kept for unbinding.
    target.mPageName = Utils.findRequiredViewAsType(source, R.id.page_name, "field 'mPageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_publish, "field 'text_publish' and method 'onClick'");
    target.text_publish = Utils.castView(view, R.id.text_publish, "field 'text_publish'", TextView.class);
    view2131299844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_task_details_title = Utils.findRequiredViewAsType(source, R.id.tv_task_details_title, "field 'tv_task_details_title'", TextView.class);
    target.tv_task_details_author = Utils.findRequiredViewAsType(source, R.id.tv_task_details_author, "field 'tv_task_details_author'", TextView.class);
    target.textView30 = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'textView30'", TextView.class);
    target.tv_task_details_time = Utils.findRequiredViewAsType(source, R.id.tv_task_details_time, "field 'tv_task_details_time'", TextView.class);
    target.tv_task_details_score = Utils.findRequiredViewAsType(source, R.id.tv_task_details_score, "field 'tv_task_details_score'", TextView.class);
    target.tv_temp_file = Utils.findRequiredViewAsType(source, R.id.tv_temp_file, "field 'tv_temp_file'", TextView.class);
    target.tv_task_details_result = Utils.findRequiredViewAsType(source, R.id.tv_task_details_result, "field 'tv_task_details_result'", TextView.class);
    target.edit_task_details_desc = Utils.findRequiredViewAsType(source, R.id.edit_task_details_desc, "field 'edit_task_details_desc'", EditText.class);
    target.cb_details_world = Utils.findRequiredViewAsType(source, R.id.cb_details_world, "field 'cb_details_world'", TextView.class);
    target.cb_details_ppt = Utils.findRequiredViewAsType(source, R.id.cb_details_ppt, "field 'cb_details_ppt'", TextView.class);
    target.cb_details_xls = Utils.findRequiredViewAsType(source, R.id.cb_details_xls, "field 'cb_details_xls'", TextView.class);
    target.cb_details_video = Utils.findRequiredViewAsType(source, R.id.cb_details_video, "field 'cb_details_video'", TextView.class);
    target.cb_details_img = Utils.findRequiredViewAsType(source, R.id.cb_details_img, "field 'cb_details_img'", TextView.class);
    target.rb_details_rules_score = Utils.findRequiredViewAsType(source, R.id.rb_details_rules_score, "field 'rb_details_rules_score'", RadioButton.class);
    target.ll_22 = Utils.findRequiredViewAsType(source, R.id.ll_22, "field 'll_22'", LinearLayout.class);
    target.tv_task_details_by_time = Utils.findRequiredViewAsType(source, R.id.tv_task_details_by_time, "field 'tv_task_details_by_time'", TextView.class);
    target.ll_task_details_results = Utils.findRequiredViewAsType(source, R.id.ll_task_details_results, "field 'll_task_details_results'", LinearLayout.class);
    target.ll_task_details_file_list = Utils.findRequiredViewAsType(source, R.id.ll_task_details_file_list, "field 'll_task_details_file_list'", LinearLayout.class);
    target.btn_task_details_submit = Utils.findRequiredViewAsType(source, R.id.btn_task_details_submit, "field 'btn_task_details_submit'", Button.class);
    // The field name differs from its id: ll_upload_file_view is bound to the view with id ll_21.
    target.ll_upload_file_view = Utils.findRequiredViewAsType(source, R.id.ll_21, "field 'll_upload_file_view'", LinearLayout.class);
    target.ll_up_file = Utils.findRequiredViewAsType(source, R.id.ll_up_file, "field 'll_up_file'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_task_file_list, "field 'tv_task_file_list' and method 'onClick'");
    target.tv_task_file_list = Utils.castView(view, R.id.tv_task_file_list, "field 'tv_task_file_list'", TextView.class);
    view2131300472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemporaryTaskDetailsActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind sees the cleared state.
    this.target = null;

    target.img_back = null;
    target.mPageName = null;
    target.text_publish = null;
    target.tv_task_details_title = null;
    target.tv_task_details_author = null;
    target.textView30 = null;
    target.tv_task_details_time = null;
    target.tv_task_details_score = null;
    target.tv_temp_file = null;
    target.tv_task_details_result = null;
    target.edit_task_details_desc = null;
    target.cb_details_world = null;
    target.cb_details_ppt = null;
    target.cb_details_xls = null;
    target.cb_details_video = null;
    target.cb_details_img = null;
    target.rb_details_rules_score = null;
    target.ll_22 = null;
    target.tv_task_details_by_time = null;
    target.ll_task_details_results = null;
    target.ll_task_details_file_list = null;
    target.btn_task_details_submit = null;
    target.ll_upload_file_view = null;
    target.ll_up_file = null;
    target.tv_task_file_list = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131299844.setOnClickListener(null);
    view2131299844 = null;
    view2131300472.setOnClickListener(null);
    view2131300472 = null;
  }
}
