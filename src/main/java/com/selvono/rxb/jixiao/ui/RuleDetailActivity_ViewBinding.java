/*
 * Looks up the rule detail screen's views by id, stores them in fields of the RuleDetailActivity,
 * and sends clicks from seven of those views to the activity's single onClick method. The
 * constructor does all lookups and listener wiring at once, and unbind reverses it. The binder
 * shares state with the activity through its fields and keeps its own references to the clickable
 * views. Construction must come first, and unbind may run only once after it.
 */
package com.selvono.rxb.jixiao.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

/**
 * Each lookup is required, so a layout missing any of these ids makes construction fail instead of
 * leaving a field null.
 */
public class RuleDetailActivity_ViewBinding implements Unbinder {
  private RuleDetailActivity target;

  /**
   * This and the next six View fields hold the clickable views so unbind can detach their
   * listeners. They are non-null from construction until unbind.
   */
  private View mBtnAmendView;

  private View mRuleStopView;

  private View mRuleInvokeView;

  private View mPageActionView;

  private View mPageAction2View;

  private View mBtnStaticsView;

  private View mBtnBackView;

  public RuleDetailActivity_ViewBinding(RuleDetailActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's
    // layout. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RuleDetailActivity_ViewBinding(final RuleDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable control. It is found first as a plain View, then cast for
    // the field, so one reference feeds the field, the saved copy and the listener.
    View view;
    target.mTvRuleName = Utils.findRequiredViewAsType(source, R.id.tv_eval_rule_detail_name, "field 'mTvRuleName'", TextView.class);
    target.mRuleBasicScore = Utils.findRequiredViewAsType(source, R.id.tv_eval_rule_detail_score, "field 'mRuleBasicScore'", TextView.class);
    target.mGroupContainer = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mGroupContainer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_eval_rule_btn_amend, "field 'mBtnAmend' and method 'onClick'");
    target.mBtnAmend = Utils.castView(view, R.id.tv_eval_rule_btn_amend, "field 'mBtnAmend'", TextView.class);
    mBtnAmendView = view;
    // The debouncing listener drops rapid repeated clicks before doClick runs, so a double tap
    // does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button calls the same onClick with the clicked view, so the activity has to tell
        // them apart by that view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eval_rule_btn_stop, "field 'mRuleStop' and method 'onClick'");
    target.mRuleStop = Utils.castView(view, R.id.tv_eval_rule_btn_stop, "field 'mRuleStop'", TextView.class);
    mRuleStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eval_rule_btn_invoke, "field 'mRuleInvoke' and method 'onClick'");
    target.mRuleInvoke = Utils.castView(view, R.id.tv_eval_rule_btn_invoke, "field 'mRuleInvoke'", TextView.class);
    mRuleInvokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mPageName is display-only and gets no click listener, unlike its neighbours.
    target.mPageName = Utils.findRequiredViewAsType(source, R.id.page_name, "field 'mPageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.page_action, "field 'mPageAction' and method 'onClick'");
    target.mPageAction = Utils.castView(view, R.id.page_action, "field 'mPageAction'", TextView.class);
    mPageActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action2, "field 'mPageAction2' and method 'onClick'");
    target.mPageAction2 = Utils.castView(view, R.id.btn_action2, "field 'mPageAction2'", TextView.class);
    mPageAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eval_statics, "field 'mBtnStatics' and method 'onClick'");
    target.mBtnStatics = Utils.castView(view, R.id.btn_eval_statics, "field 'mBtnStatics'", TextView.class);
    mBtnStaticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    mBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are ConstraintLayout Groups, so one visibility change on a field shows or hides every
    // view the group references.
    target.mBottomActionLayout = Utils.findRequiredViewAsType(source, R.id.rule_action_group, "field 'mBottomActionLayout'", Group.class);
    target.mRuleInfoLayout = Utils.findRequiredViewAsType(source, R.id.rule_info_group, "field 'mRuleInfoLayout'", Group.class);
  }

  @Override
  public void unbind() {
    RuleDetailActivity target = this.target;
    // The guard makes unbind single-use: a second call throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means any later call hits the guard above.
    this.target = null;

    target.mTvRuleName = null;
    target.mRuleBasicScore = null;
    target.mGroupContainer = null;
    target.mBtnAmend = null;
    target.mRuleStop = null;
    target.mRuleInvoke = null;
    target.mPageName = null;
    target.mPageAction = null;
    target.mPageAction2 = null;
    target.mBtnStatics = null;
    target.mBtnBack = null;
    target.mBottomActionLayout = null;
    target.mRuleInfoLayout = null;

    // Listeners are removed through the binder's saved views, not the activity's fields. Those
    // fields were already nulled above, which is why this order still works.
    mBtnAmendView.setOnClickListener(null);
    mBtnAmendView = null;
    mRuleStopView.setOnClickListener(null);
    mRuleStopView = null;
    mRuleInvokeView.setOnClickListener(null);
    mRuleInvokeView = null;
    mPageActionView.setOnClickListener(null);
    mPageActionView = null;
    mPageAction2View.setOnClickListener(null);
    mPageAction2View = null;
    mBtnStaticsView.setOnClickListener(null);
    mBtnStaticsView = null;
    mBtnBackView.setOnClickListener(null);
    mBtnBackView = null;
  }
}
