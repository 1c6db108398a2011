/*
 * Binds five views of MessageFragment from a root view by id, and clears those fields again on
 * unbind.
 */
package com.selvono.rxb.home.message;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class MessageFragment_ViewBinding implements Unbinder{
  private MessageFragment target;

  /**
   * Each lookup throws an exception naming the field if the layout has no view with that id or the
   * view is not of the requested class, so a layout change surfaces at bind time.
   */
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.readedButton = Utils.findRequiredViewAsType(source, R.id.readedButton, "field 'readedButton'", RadioButton.class);
    target.unreadButton = Utils.findRequiredViewAsType(source, R.id.unreadButton, "field 'unreadButton'", RadioButton.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.textAgain = Utils.findRequiredViewAsType(source, R.id.textAgain, "field 'textAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.readedButton = null;
    target.unreadButton = null;
    target.textCount = null;
    target.textAgain = null;
  }
}
