/*
 * Looks up the activity's views by id from a root view, stores them in its fields, and sends
 * clicks on the title, search and filter views to onViewClicked. unbind clears those fields and
 * removes the click listeners.
 */
package com.selvono.rxb.home.dorm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.home.contact.SearchEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AddStudentToDormActivity_ViewBinding implements Unbinder {
  private AddStudentToDormActivity target;

  private View view2131299816;

  private View view2131299844;

  private View view2131296526;

  @UiThread
  public AddStudentToDormActivity_ViewBinding(AddStudentToDormActivity target) {
    // With no root given, the window's decor view is used as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStudentToDormActivity_ViewBinding(final AddStudentToDormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.text_id, "field 'textId' and method 'onViewClicked'");
    target.textId = Utils.castView(view, R.id.text_id, "field 'textId'", TextView.class);
    view2131299816 = view;
    // The debouncing listener drops rapid repeat clicks. All three clickable views share
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'mSearchEditText'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.text_publish, "field 'textPublish' and method 'onViewClicked'");
    target.textPublish = Utils.castView(view, R.id.text_publish, "field 'textPublish'", TextView.class);
    view2131299844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_class, "field 'mBtnFilterClass' and method 'onViewClicked'");
    target.mBtnFilterClass = Utils.castView(view, R.id.btn_filter_class, "field 'mBtnFilterClass'", TextView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mAllResultRecyclerview = Utils.findRequiredViewAsType(source, R.id.all_result_recyclerview, "field 'mAllResultRecyclerview'", RecyclerView.class);
    target.mSearchResultRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_result_recyclerview, "field 'mSearchResultRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStudentToDormActivity target = this.target;
    // target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.mSearchEditText = null;
    target.textPublish = null;
    target.mBtnFilterClass = null;
    target.mPtrClassicFrameLayout = null;
    target.mAllResultRecyclerview = null;
    target.mSearchResultRecyclerview = null;

    // The clickable views are kept in fields only so their listeners can be removed here, which
    // drops their references to the activity.
    view2131299816.setOnClickListener(null);
    view2131299816 = null;
    view2131299844.setOnClickListener(null);
    view2131299844 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
