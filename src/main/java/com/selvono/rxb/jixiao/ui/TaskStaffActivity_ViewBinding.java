/*
 * Copies three optional views of the staff screen into TaskStaffActivity fields, with no click
 * listeners, and unbind nulls them again. An optional lookup leaves its field null when the layout
 * lacks that id, so activity code must check these fields before use.
 */
package com.selvono.rxb.jixiao.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.home.contact.WaveSideBarView;

public class TaskStaffActivity_ViewBinding implements Unbinder {
  private TaskStaffActivity target;

  public TaskStaffActivity_ViewBinding(TaskStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskStaffActivity_ViewBinding(TaskStaffActivity target, View source) {
    this.target = target;

    target.mPageAction = Utils.findOptionalViewAsType(source, R.id.page_action, "field 'mPageAction'", TextView.class);
    target.rv_task_staffs = Utils.findOptionalViewAsType(source, R.id.rv_task_staffs, "field 'rv_task_staffs'", RecyclerView.class);
    target.mWaveSideBarView = Utils.findOptionalViewAsType(source, R.id.sidebar, "field 'mWaveSideBarView'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    TaskStaffActivity target = this.target;
    // Bindings are single-use: calling unbind twice throws instead of repeating the reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageAction = null;
    target.rv_task_staffs = null;
    target.mWaveSideBarView = null;
  }
}
