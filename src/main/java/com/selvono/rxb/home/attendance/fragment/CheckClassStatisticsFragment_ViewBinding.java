/*
 * Looks up the statistics fragment's radio group, both radio buttons and the instructions image by
 * id into its fields. Taps on the back image go through a debouncing listener to the fragment's
 * onClick. unbind nulls those fields and detaches the back listener. The radio group listener that
 * the fragment sets in initData is left alone.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanix.common.R;

/**
 * Binds the statistics layout using ids from com.quadanix.common.R, matching the fragment's import.
 */
public class CheckClassStatisticsFragment_ViewBinding implements Unbinder {
  private CheckClassStatisticsFragment target;

  private View backView;

  public CheckClassStatisticsFragment_ViewBinding(final CheckClassStatisticsFragment target,
      View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonReceive = Utils.findRequiredViewAsType(source, R.id.radio_button_receive, "field 'radioButtonReceive'", RadioButton.class);
    target.radioButtonPublish = Utils.findRequiredViewAsType(source, R.id.radio_button_publish, "field 'radioButtonPublish'", RadioButton.class);
    target.instructionsIv = Utils.findRequiredViewAsType(source, R.id.instructions_iv, "field 'instructionsIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckClassStatisticsFragment target = this.target;
    // Throws on a second call, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioButtonReceive = null;
    target.radioButtonPublish = null;
    target.instructionsIv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
