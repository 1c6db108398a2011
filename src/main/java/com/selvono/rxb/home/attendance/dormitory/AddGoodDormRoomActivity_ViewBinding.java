/*
 * Connects AddGoodDormRoomActivity's annotated fields to views found under a root view. It routes
 * clicks on the week label, location label, cancel, confirm and back views to onViewClicked. The
 * views that get listeners are also kept here so unbind can detach them; unbind then clears every
 * field it set and throws on a second call.
 */
package com.selvono.rxb.home.attendance.dormitory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class AddGoodDormRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddGoodDormRoomActivity target;

  /**
   * Each of these five fields holds a view that was given a click listener, kept only so unbind
   * can remove that listener.
   */
  private View view7f0801cc;

  private View view7f0801cf;

  private View view7f080093;

  private View view7f080090;

  private View view7f080606;

  /**
   * Uses the activity window's decor view as the root, so any view in the activity's layout can be
   * found.
   */
  public AddGoodDormRoomActivity_ViewBinding(AddGoodDormRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if its id is missing under the root, and the description string
   * names the field or method that needed the view.
   */
  public AddGoodDormRoomActivity_ViewBinding(final AddGoodDormRoomActivity target, View source) {
    this.target = target;

    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    View view;
    // For a view that is both a field and a click target, the view is found once, cast into the
    // field, stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.add_room_week, "field 'mRoomWeek' and method 'onViewClicked'");
    target.mRoomWeek = Utils.castView(view, R.id.add_room_week, "field 'mRoomWeek'", TextView.class);
    view7f0801cc = view;
    // The debouncing listener filters out rapid repeated clicks before passing the view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRoomTime = Utils.findRequiredViewAsType(source, R.id.add_room_time, "field 'mRoomTime'", TextView.class);
    target.mEtRoomComment = Utils.findRequiredViewAsType(source, R.id.add_room_comment, "field 'mEtRoomComment'", EditText.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_room_location, "field 'mRoomLocation' and method 'onViewClicked'");
    target.mRoomLocation = Utils.castView(view, R.id.add_room_location, "field 'mRoomLocation'", TextView.class);
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.add_room_result_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mWeekListView = Utils.findRequiredViewAsType(source, R.id.week_listview, "field 'mWeekListView'", ListView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dormMgr_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnMoreSelect = Utils.findRequiredViewAsType(source, R.id.btn_more_select, "field 'btnMoreSelect'", TextView.class);
    // The back view has no field in the activity; it is looked up only so the click listener can
    // be attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodDormRoomActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer holds the views.
    target.textId = null;
    target.titleRightImage = null;
    target.mRoomWeek = null;
    target.mRoomTime = null;
    target.mEtRoomComment = null;
    target.mCommentCount = null;
    target.mRoomLocation = null;
    target.mRecyclerview = null;
    target.mWeekListView = null;
    target.mDrawerLayout = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.btnMoreSelect = null;

    // Detaches each listener, since every listener holds the activity, and then drops the stored
    // view.
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f080606.setOnClickListener(null);
    view7f080606 = null;
  }
}
