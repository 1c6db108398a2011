/*
 * Wires the views of PresidentAfakeLogFragment to its fields and click handling through
 * ButterKnife. The constructor looks up each view in the source layout and casts it into the
 * matching fragment field. For six clickable views it also attaches a DebouncingOnClickListener
 * that forwards the click to the one target.onClick, so that method must tell the views apart by
 * the View it receives. The clickable views are also kept in private fields, so that unbind, which
 * may run only once, can detach their listeners and null every fragment field.
 */
package com.selvono.rxb.presidenthome.attendance.afake;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class PresidentAfakeLogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind clears it; a null value marks the binding as already
   * released.
   */
  private PresidentAfakeLogFragment target;

  /**
   * The six View fields keep the clickable views, including the two with no fragment field, so
   * that unbind can remove every listener set in the constructor.
   */
  private View view2131299648;

  private View view2131299196;

  private View view2131299337;

  private View view2131297423;

  private View view2131297850;

  private View view2131297848;

  public PresidentAfakeLogFragment_ViewBinding(final PresidentAfakeLogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source layout, and the description
    // string names the field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.textTime, "field 'textTime' and method 'onClick'");
    target.textTime = Utils.castView(view, R.id.textTime, "field 'textTime'", TextView.class);
    view2131299648 = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread runs its
    // posted reset, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textEmpty, editSearch, textId and the list get no listener; findRequiredViewAsType finds and
    // casts in one step and throws if the view is missing or is not of the requested type.
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textClass, "field 'textClass' and method 'onClick'");
    target.textClass = Utils.castView(view, R.id.textClass, "field 'textClass'", TextView.class);
    view2131299196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textGrade, "field 'textGrade' and method 'onClick'");
    target.textGrade = Utils.castView(view, R.id.textGrade, "field 'textGrade'", TextView.class);
    view2131299337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    // The list is cast as a plain RecyclerView, so the fragment field must have a type that a
    // RecyclerView can be assigned to.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", RecyclerView.class);
    // linearSearch and textCancle have no field in the fragment. Only their listeners are attached and
    // later removed.
    view = Utils.findRequiredView(source, R.id.linearSearch, "method 'onClick'");
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCancle, "method 'onClick'");
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PresidentAfakeLogFragment target = this.target;
    // A second call fails here instead of going on to dereference view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view tree, so the views can
    // be collected while the fragment instance itself lives on.
    target.textTime = null;
    target.textEmpty = null;
    target.editSearch = null;
    target.textClass = null;
    target.textGrade = null;
    target.imgBack = null;
    target.textId = null;
    target.pullLoadMoreRecyclerView = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the final target and would otherwise keep the fragment reachable from the views.
    view2131299648.setOnClickListener(null);
    view2131299648 = null;
    view2131299196.setOnClickListener(null);
    view2131299196 = null;
    view2131299337.setOnClickListener(null);
    view2131299337 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
