/*
 * Binds MasterSendMessageActivity's layout to its fields and click handlers with ButterKnife, and
 * undoes that in unbind. The constructor looks up each required view under the given root, stores
 * some in the activity's fields and wraps others in debouncing listeners. Most clicks go to the
 * activity's click method, while the audio area and the delete-audio image have their own
 * handlers. Views that received a listener are also kept here so unbind can detach them after the
 * activity's fields are nulled. unbind may run only once.
 */
package com.selvono.rxb.presidenthome.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.audiorecordbutton.AudioRecordButton;

public final class MasterSendMessageActivity_ViewBinding implements Unbinder {
  private MasterSendMessageActivity target;

  /**
   * These references are kept only for detaching listeners in unbind. Views bound as fields
   * without a listener have no entry here.
   */
  private View view2131297423;

  private View view2131297876;

  private View view2131299862;

  private View view2131298436;

  private View view2131298425;

  private View view2131298434;

  private View view2131299874;

  private View view2131297816;

  private View view2131297397;

  private View view2131298664;

  public MasterSendMessageActivity_ViewBinding(MasterSendMessageActivity target) {
    // Searches from the window's decor view, so binding must follow setContentView or each
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MasterSendMessageActivity_ViewBinding(final MasterSendMessageActivity target, View source) {
    this.target = target;

    View view;
    // If imgBack is missing, findRequiredView throws an IllegalStateException whose message
    // includes the field and method description. castView likewise throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'click'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // linear_root and text_send are stored as plain View fields, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.linear_root, "field 'viewRoot' and method 'click'");
    target.viewRoot = view;
    view2131297876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_send, "field 'viewSend' and method 'click'");
    target.viewSend = view;
    view2131299862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // textType and radioRange are only looked up and cast. They receive no listener here, so
    // nothing for them is kept for unbind.
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.radioRange = Utils.findRequiredViewAsType(source, R.id.radio_range, "field 'radioRange'", RadioGroup.class);
    // The three radio buttons also report their clicks to click, so click must tell them apart by
    // the view it receives. Their group, radioRange, has no listener of its own.
    view = Utils.findRequiredView(source, R.id.radio_school, "field 'radioSchool' and method 'click'");
    target.radioSchool = Utils.castView(view, R.id.radio_school, "field 'radioSchool'", RadioButton.class);
    view2131298436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_class, "field 'radioClass' and method 'click'");
    target.radioClass = Utils.castView(view, R.id.radio_class, "field 'radioClass'", RadioButton.class);
    view2131298425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_person, "field 'radioPerson' and method 'click'");
    target.radioPerson = Utils.castView(view, R.id.radio_person, "field 'radioPerson'", RadioButton.class);
    view2131298434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mBtnAudioRecord = Utils.findRequiredViewAsType(source, R.id.btn_audio_record, "field 'mBtnAudioRecord'", AudioRecordButton.class);
    view = Utils.findRequiredView(source, R.id.text_target, "field 'textTarget' and method 'click'");
    target.textTarget = Utils.castView(view, R.id.text_target, "field 'textTarget'", TextView.class);
    view2131299874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.editMsgTitle = Utils.findRequiredViewAsType(source, R.id.edit_msg_title, "field 'editMsgTitle'", AppCompatAutoCompleteTextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The audio area goes to linearAudioClick rather than to click, so its handling stays separate
    // from the shared handler.
    view = Utils.findRequiredView(source, R.id.linearAudio, "field 'linearAudio' and method 'linearAudioClick'");
    target.linearAudio = view;
    view2131297816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAudioClick(p0);
      }
    });
    target.textAudioTime = Utils.findRequiredViewAsType(source, R.id.textAudioTime, "field 'textAudioTime'", TextView.class);
    target.iv_audio_sound = Utils.findRequiredViewAsType(source, R.id.iv_audio_sound, "field 'iv_audio_sound'", ImageView.class);
    target.radioNeedConfirm = Utils.findRequiredViewAsType(source, R.id.radioNeedConfirm, "field 'radioNeedConfirm'", RadioButton.class);
    // imgDeleteAudio and relative_type get listeners but no activity field; this class holds them
    // only so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.imgDeleteAudio, "method 'imgDeleteAudioClick'");
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgDeleteAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_type, "method 'click'");
    view2131298664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy because this.target is nulled before the activity's fields are cleared.
    MasterSendMessageActivity target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity no longer holds the views, and any use of these
    // fields after unbind fails with a NullPointerException.
    target.imgBack = null;
    target.viewRoot = null;
    target.viewSend = null;
    target.textType = null;
    target.radioRange = null;
    target.radioSchool = null;
    target.radioClass = null;
    target.radioPerson = null;
    target.mBtnAudioRecord = null;
    target.textTarget = null;
    target.editMsgTitle = null;
    target.editContent = null;
    target.recyclerView = null;
    target.linearAudio = null;
    target.textAudioTime = null;
    target.iv_audio_sound = null;
    target.radioNeedConfirm = null;

    // Listeners are removed through the held references because each anonymous listener captures
    // the activity and would otherwise keep it reachable from its view.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
    view2131299862.setOnClickListener(null);
    view2131299862 = null;
    view2131298436.setOnClickListener(null);
    view2131298436 = null;
    view2131298425.setOnClickListener(null);
    view2131298425 = null;
    view2131298434.setOnClickListener(null);
    view2131298434 = null;
    view2131299874.setOnClickListener(null);
    view2131299874 = null;
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131298664.setOnClickListener(null);
    view2131298664 = null;
  }
}
