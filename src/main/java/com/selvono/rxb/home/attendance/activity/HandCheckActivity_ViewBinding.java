/*
 * Connects HandCheckActivity to its layout. The constructor looks up each required view under a
 * root view and stores it, cast to the field's type, in the activity's fields. Each clickable view
 * gets a debounced click listener, and every one of those listeners forwards to the activity's
 * single onClick(View). The clickable views are also kept in this object's own fields so that
 * unbind() can detach their listeners later. unbind() may run once; it clears the activity's
 * fields, the listeners and this object's references.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class HandCheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private HandCheckActivity target;

  /**
   * Each of the View fields below holds a clickable view only so that unbind() can remove its
   * click listener; all are written once in the constructor.
   */
  private View imgBackView;

  private View textEditView;

  private View searchRelativeView;

  private View relativeSearchView;

  private View recyclerSearchResultView;

  private View textSearchView;

  private View textStudentDetailView;

  private View relativeClassView;

  private View relativeStudentView;

  private View relativeDateView;

  private View relativeDateStrView;

  private View relativeDetailView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required-view lookups fail.
   */
  public HandCheckActivity_ViewBinding(HandCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandCheckActivity_ViewBinding(final HandCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field or method when the
    // id is absent under source. A layout missing any of these ids therefore fails here, not later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Every listener in this constructor calls the same target.onClick, so the activity has to
    // tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textEdit, "field 'textEdit' and method 'onClick'");
    target.textEdit = Utils.castView(view, R.id.textEdit, "field 'textEdit'", TextView.class);
    textEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textClass = Utils.findRequiredViewAsType(source, R.id.textClass, "field 'textClass'", TextView.class);
    target.text_student = Utils.findRequiredViewAsType(source, R.id.text_student, "field 'text_student'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textDateStr = Utils.findRequiredViewAsType(source, R.id.textDateStr, "field 'textDateStr'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.textDetail, "field 'textDetail'", TextView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.textScore, "field 'textScore'", TextView.class);
    target.imageNeiHan = Utils.findRequiredViewAsType(source, R.id.imageNeiHan, "field 'imageNeiHan'", ImageView.class);
    // searchRelative is stored as a plain View with no cast, so any view type under this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.search_relative, "field 'searchRelative' and method 'onClick'");
    target.searchRelative = view;
    searchRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relativeSearch, "field 'relativeSearch' and method 'onClick'");
    target.relativeSearch = view;
    relativeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    // The recycler is looked up under R.id.ecyclerViewrLeft but assigned to recyclerSearchResult;
    // it must be a PullLoadMoreRecyclerView or the cast throws.
    view = Utils.findRequiredView(source, R.id.ecyclerViewrLeft, "field 'recyclerSearchResult' and method 'onClick'");
    target.recyclerSearchResult = Utils.castView(view, R.id.ecyclerViewrLeft, "field 'recyclerSearchResult'", PullLoadMoreRecyclerView.class);
    recyclerSearchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textSearch, "field 'textSearch' and method 'onClick'");
    target.textSearch = Utils.castView(view, R.id.textSearch, "field 'textSearch'", TextView.class);
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_student_detail, "field 'text_student_detail' and method 'onClick'");
    target.text_student_detail = Utils.castView(view, R.id.text_student_detail, "field 'text_student_detail'", TextView.class);
    textStudentDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views are bound for clicks only. The activity has no field for them, so
    // these references are the only handles unbind() has.
    view = Utils.findRequiredView(source, R.id.relativeClass, "method 'onClick'");
    relativeClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeStudent, "method 'onClick'");
    relativeStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeDate, "method 'onClick'");
    relativeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeDateStr, "method 'onClick'");
    relativeDateStrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeDetail, "method 'onClick'");
    relativeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandCheckActivity target = this.target;
    // A second call throws because the first one nulled target; each binding must be paired with
    // exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and the field is nulled first, so this object no longer holds
    // the activity, while the lines below can still use it.
    this.target = null;

    // Clearing the activity's view fields lets the views be released while the activity object
    // lives on; activity code touching these fields afterwards sees null.
    target.imgBack = null;
    target.textId = null;
    target.textEdit = null;
    target.textClass = null;
    target.text_student = null;
    target.textDate = null;
    target.textDateStr = null;
    target.textDetail = null;
    target.textScore = null;
    target.imageNeiHan = null;
    target.searchRelative = null;
    target.edit_search = null;
    target.relativeSearch = null;
    target.textEmpty = null;
    target.recyclerSearchResult = null;
    target.textSearch = null;
    target.text_student_detail = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textEditView.setOnClickListener(null);
    textEditView = null;
    searchRelativeView.setOnClickListener(null);
    searchRelativeView = null;
    relativeSearchView.setOnClickListener(null);
    relativeSearchView = null;
    recyclerSearchResultView.setOnClickListener(null);
    recyclerSearchResultView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    textStudentDetailView.setOnClickListener(null);
    textStudentDetailView = null;
    relativeClassView.setOnClickListener(null);
    relativeClassView = null;
    relativeStudentView.setOnClickListener(null);
    relativeStudentView = null;
    relativeDateView.setOnClickListener(null);
    relativeDateView = null;
    relativeDateStrView.setOnClickListener(null);
    relativeDateStrView = null;
    relativeDetailView.setOnClickListener(null);
    relativeDetailView = null;
  }
}
