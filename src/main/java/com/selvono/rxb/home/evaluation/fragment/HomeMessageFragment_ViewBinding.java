/*
 * Wires the views of a HomeMessageFragment layout to the fragment and routes nine clickable views
 * to its single click(View) handler. The constructor looks up each view in the given root, stores
 * it in a fragment field or in a local field, and attaches a debounced listener. unbind reverses
 * this by nulling the fragment fields and detaching every listener. It can run only once per
 * binding, because the cleared target is used to detect a repeat call.
 */
package com.selvono.rxb.home.evaluation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class HomeMessageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being wired; unbind sets it to null and checks it, so a second unbind call fails
   * instead of silently passing.
   */
  private HomeMessageFragment target;

  /**
   * Each clickable view is also kept in one of these fields only so that unbind can detach its
   * listener later.
   */
  private View view2131297423;

  private View view2131299844;

  private View view2131298648;

  private View view2131298626;

  private View view2131298604;

  private View view2131298619;

  private View view2131298634;

  private View view2131298615;

  private View view2131298624;

  /**
   * Lookups run in a fixed sequence, and the first missing or wrongly typed view stops binding
   * with an exception, leaving later fields unset.
   */
  public HomeMessageFragment_ViewBinding(final HomeMessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is what
    // the error message names.
    view = Utils.findRequiredView(source, 2131297423, "field 'imgBack' and method 'click'");
    target.imgBack = Utils.castView(view, 2131297423, "field 'imgBack'", ImageView.class);
    view2131297423 = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Display-only fields get no listener and so need no extra field for unbind.
    target.textId = Utils.findRequiredViewAsType(source, 2131299816, "field 'textId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_edit, "field 'textEdit' and method 'click'");
    target.textEdit = Utils.castView(view, R.id.text_edit, "field 'textEdit'", TextView.class);
    view2131299844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a cast check against the given class, so a
    // layout change of widget type fails here rather than at first use.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.textDate = Utils.findRequiredViewAsType(source, 2131299793, "field 'textDate'", TextView.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", TextView.class);
    target.editFather = Utils.findRequiredViewAsType(source, R.id.edit_father, "field 'editFather'", EditText.class);
    target.editMather = Utils.findRequiredViewAsType(source, R.id.edit_mather, "field 'editMather'", EditText.class);
    target.edit_home_phone = Utils.findRequiredViewAsType(source, R.id.edit_home_phone, "field 'edit_home_phone'", EditText.class);
    target.editOther = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'editOther'", EditText.class);
    target.editAddr = Utils.findRequiredViewAsType(source, R.id.edit_addr, "field 'editAddr'", EditText.class);
    target.editHomeAddr = Utils.findRequiredViewAsType(source, R.id.edit_home_addr, "field 'editHomeAddr'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editRelation = Utils.findRequiredViewAsType(source, R.id.editRelation, "field 'editRelation'", EditText.class);
    // These rows are bound for clicks only: the fragment holds no field for them, and every one
    // reaches the same click method, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.relativeTime, "method 'click'");
    view2131298648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeOther, "method 'click'");
    view2131298626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeAddr, "method 'click'");
    view2131298604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMother, "method 'click'");
    view2131298619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativePhone, "method 'click'");
    view2131298634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeFather, "method 'click'");
    view2131298615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeName, "method 'click'");
    view2131298624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment's fields can
    // still be nulled below.
    HomeMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment object
    // itself lives on.
    target.imgBack = null;
    target.textId = null;
    target.textEdit = null;
    target.editName = null;
    target.textDate = null;
    target.editAge = null;
    target.editFather = null;
    target.editMather = null;
    target.edit_home_phone = null;
    target.editOther = null;
    target.editAddr = null;
    target.editHomeAddr = null;
    target.editPhone = null;
    target.editRelation = null;

    // Removing each listener drops the anonymous class that holds a reference to the fragment, and
    // then the view field is cleared as well.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131299844.setOnClickListener(null);
    view2131299844 = null;
    view2131298648.setOnClickListener(null);
    view2131298648 = null;
    view2131298626.setOnClickListener(null);
    view2131298626 = null;
    view2131298604.setOnClickListener(null);
    view2131298604 = null;
    view2131298619.setOnClickListener(null);
    view2131298619 = null;
    view2131298634.setOnClickListener(null);
    view2131298634 = null;
    view2131298615.setOnClickListener(null);
    view2131298615 = null;
    view2131298624.setOnClickListener(null);
    view2131298624 = null;
  }
}
