/*
 * Wires StudentCompanyAddressActivity's annotated view fields and its onClick method to views
 * found under a root view, and undoes that wiring in unbind. The Utils lookups fail at bind time
 * when a view is missing or has the wrong type. The two clickable views are kept in fields so
 * their listeners can be removed later.
 */
package com.selvono.rxb.home.sxpq;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentCompanyAddressActivity_ViewBinding implements Unbinder {
  private StudentCompanyAddressActivity target;

  /**
   * Title view kept only so that unbind can detach its click listener.
   */
  private View view2131299816;

  private View view2131299844;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set.
   */
  public StudentCompanyAddressActivity_ViewBinding(StudentCompanyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentCompanyAddressActivity_ViewBinding(final StudentCompanyAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mUserHead'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserJob = Utils.findRequiredViewAsType(source, R.id.user_job, "field 'mUserJob'", TextView.class);
    target.mUserCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'mUserCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_title, "field 'mPageName' and method 'onClick'");
    target.mPageName = Utils.castView(view, R.id.tv_common_title, "field 'mPageName'", TextView.class);
    view2131299816 = view;
    // Forwards clicks to target.onClick; the debouncing base drops a repeat tap that comes in
    // right after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", TextView.class);
    view2131299844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_address_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentCompanyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserHead = null;
    target.mUserName = null;
    target.mUserJob = null;
    target.mUserCompany = null;
    target.mPageName = null;
    target.mBtnAdd = null;
    target.mRecyclerView = null;

    view2131299816.setOnClickListener(null);
    view2131299816 = null;
    view2131299844.setOnClickListener(null);
    view2131299844 = null;
  }
}
