/*
 * Binds the views of CreateTaskActivity's layout to its fields and sends clicks on seven of them
 * to its single onClick method, then undoes both in unbind. The constructor looks up each view by
 * resource id under the source view and throws if a required view is missing or has the wrong
 * type. Each clickable view is also kept in a private field here, so unbind can detach its
 * listener after the activity's own field has been nulled. Binding must run after the layout is
 * inflated, and unbind may run only once per binding.
 */
package com.selvono.rxb.jixiao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class CreateTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, which is how a second
   * unbind call is detected.
   */
  private CreateTaskActivity target;

  /**
   * This and the other View fields keep the clickable views, so unbind can remove their listeners
   * without relying on the activity's fields, which it nulls first.
   */
  private View imgBackView;

  private View targetView;

  private View addMemberView;

  private View addAuditStaffView;

  private View timeView;

  private View submitView;

  private View cancelView;

  public CreateTaskActivity_ViewBinding(CreateTaskActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CreateTaskActivity_ViewBinding(final CreateTaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if no view with this id exists under
    // source, so a layout change that drops the view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // Casts to ImageButton and throws with the field description if the view has another type.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    imgBackView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // posted re-enable runs, so a quick double tap calls onClick only once.
    imgBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same target.onClick, which must tell the buttons
        // apart by the id of the view passed in.
        target.onClick(p0);
      }
    });
    // Views without a click handler use the combined lookup-and-cast call, since nothing here
    // needs to keep a reference to them.
    target.mPageName = Utils.findRequiredViewAsType(source, R.id.page_name, "field 'mPageName'", TextView.class);
    target.tv_create_task_title = Utils.findRequiredViewAsType(source, R.id.tv_create_task_title, "field 'tv_create_task_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_task_target, "field 'tv_create_task_target' and method 'onClick'");
    target.tv_create_task_target = Utils.castView(view, R.id.tv_create_task_target, "field 'tv_create_task_target'", TextView.class);
    targetView = view;
    targetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_create_task_name = Utils.findRequiredViewAsType(source, R.id.edit_create_task_name, "field 'edit_create_task_name'", EditText.class);
    target.edit_score = Utils.findRequiredViewAsType(source, R.id.edit_score, "field 'edit_score'", EditText.class);
    target.edit_create_task_desc = Utils.findRequiredViewAsType(source, R.id.edit_create_task_desc, "field 'edit_create_task_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tv_add_member' and method 'onClick'");
    target.tv_add_member = Utils.castView(view, R.id.tv_add_member, "field 'tv_add_member'", TextView.class);
    addMemberView = view;
    addMemberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_create_task_member = Utils.findRequiredViewAsType(source, R.id.rv_create_task_member, "field 'rv_create_task_member'", RecyclerView.class);
    target.rb_create_task_file = Utils.findRequiredViewAsType(source, R.id.rb_create_task_file, "field 'rb_create_task_file'", RadioGroup.class);
    target.rb_file_need = Utils.findRequiredViewAsType(source, R.id.rb_file_need, "field 'rb_file_need'", RadioButton.class);
    target.rb_file_no_need = Utils.findRequiredViewAsType(source, R.id.rb_file_no_need, "field 'rb_file_no_need'", RadioButton.class);
    target.rb_create_task_score_rules = Utils.findRequiredViewAsType(source, R.id.rb_create_task_score_rules, "field 'rb_create_task_score_rules'", RadioGroup.class);
    target.rb_only_up_file_score = Utils.findRequiredViewAsType(source, R.id.rb_only_up_file_score, "field 'rb_only_up_file_score'", RadioButton.class);
    target.rb_up_file_score = Utils.findRequiredViewAsType(source, R.id.rb_up_file_score, "field 'rb_up_file_score'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_add_audit_staff, "field 'tv_add_audit_staff' and method 'onClick'");
    target.tv_add_audit_staff = Utils.castView(view, R.id.tv_add_audit_staff, "field 'tv_add_audit_staff'", TextView.class);
    addAuditStaffView = view;
    addAuditStaffView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the other views of this kind, this is stored only on the activity, so unbind just nulls
    // the activity field.
    target.ll_auto_r = Utils.findRequiredViewAsType(source, R.id.ll_auto_r, "field 'll_auto_r'", LinearLayout.class);
    target.rv_ct_auditors = Utils.findRequiredViewAsType(source, R.id.rv_ct_auditors, "field 'rv_ct_auditors'", RecyclerView.class);
    target.rb_manual_score = Utils.findRequiredViewAsType(source, R.id.rb_manual_score, "field 'rb_manual_score'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_ct_time, "field 'tv_ct_time' and method 'onClick'");
    target.tv_ct_time = Utils.castView(view, R.id.tv_ct_time, "field 'tv_ct_time'", TextView.class);
    timeView = view;
    timeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg_month = Utils.findRequiredViewAsType(source, R.id.rg_month, "field 'rg_month'", RadioGroup.class);
    target.rv_month_no_belong = Utils.findRequiredViewAsType(source, R.id.rv_month_no_belong, "field 'rv_month_no_belong'", RadioButton.class);
    target.rv_month_belong = Utils.findRequiredViewAsType(source, R.id.rv_month_belong, "field 'rv_month_belong'", RadioButton.class);
    target.ll_ct_month = Utils.findRequiredViewAsType(source, R.id.ll_ct_month, "field 'll_ct_month'", LinearLayout.class);
    target.rv_create_month = Utils.findRequiredViewAsType(source, R.id.rv_create_month, "field 'rv_create_month'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ct_submit_task, "field 'btn_ct_submit_task' and method 'onClick'");
    target.btn_ct_submit_task = Utils.castView(view, R.id.btn_ct_submit_task, "field 'btn_ct_submit_task'", Button.class);
    submitView = view;
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ct_cancel, "field 'btn_ct_cancel' and method 'onClick'");
    target.btn_ct_cancel = Utils.castView(view, R.id.btn_ct_cancel, "field 'btn_ct_cancel'", Button.class);
    cancelView = view;
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local, so the binding can be cleared before the activity's fields are
    // reset.
    CreateTaskActivity target = this.target;
    // A second unbind, or one after a failed constructor, throws here instead of acting on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.mPageName = null;
    target.tv_create_task_title = null;
    target.tv_create_task_target = null;
    target.edit_create_task_name = null;
    target.edit_score = null;
    target.edit_create_task_desc = null;
    target.tv_add_member = null;
    target.rv_create_task_member = null;
    target.rb_create_task_file = null;
    target.rb_file_need = null;
    target.rb_file_no_need = null;
    target.rb_create_task_score_rules = null;
    target.rb_only_up_file_score = null;
    target.rb_up_file_score = null;
    target.tv_add_audit_staff = null;
    target.ll_auto_r = null;
    target.rv_ct_auditors = null;
    target.rb_manual_score = null;
    target.tv_ct_time = null;
    target.rg_month = null;
    target.rv_month_no_belong = null;
    target.rv_month_belong = null;
    target.ll_ct_month = null;
    target.rv_create_month = null;
    target.btn_ct_submit_task = null;
    target.btn_ct_cancel = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views
    // stop referencing the activity; each view field is then nulled as well.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    targetView.setOnClickListener(null);
    targetView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    addAuditStaffView.setOnClickListener(null);
    addAuditStaffView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
