/*
 * Binds TypeSearchActivity's category list, search field and three buttons from a root view, and
 * routes clicks on the buttons to target.onClick. Typed fields are looked up by id and checked
 * against the expected class. The clickable views are also kept here so their listeners can be
 * removed later. unbind nulls both these references and the activity's bound fields, and may run
 * only once.
 */
package com.selvono.rxb.home.evaluation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class TypeSearchActivity_ViewBinding implements Unbinder {
  private TypeSearchActivity target;

  private View btnToSearchView;
  private View textCancleView;
  private View textConfimView;

  public TypeSearchActivity_ViewBinding(TypeSearchActivity target) {
    // Searches from the decor view, so the activity's layout has to be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TypeSearchActivity_ViewBinding(final TypeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field when the id is missing or the view is not of the
    // requested class.
    target.personClassListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'personClassListView'", ListView.class);
    target.personEditSearch = Utils.findRequiredViewAsType(source, R.id.personEditSearch, "field 'personEditSearch'", EditText.class);
    // One lookup serves both the field and the click listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_to_search, "field 'btn_to_search' and method 'onClick'");
    target.btn_to_search = Utils.castView(view, R.id.btn_to_search, "field 'btn_to_search'", Button.class);
    btnToSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancle, "field 'text_cancle' and method 'onClick'");
    target.text_cancle = Utils.castView(view, R.id.text_cancle, "field 'text_cancle'", TextView.class);
    textCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confim, "field 'text_confim' and method 'onClick'");
    target.text_confim = Utils.castView(view, R.id.text_confim, "field 'text_confim'", TextView.class);
    textConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    TypeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.personClassListView = null;
    target.personEditSearch = null;
    target.btn_to_search = null;
    target.text_cancle = null;
    target.text_confim = null;

    // Removing each listener drops the reference it holds to the activity.
    btnToSearchView.setOnClickListener(null);
    btnToSearchView = null;
    textCancleView.setOnClickListener(null);
    textCancleView = null;
    textConfimView.setOnClickListener(null);
    textConfimView = null;
  }
}
