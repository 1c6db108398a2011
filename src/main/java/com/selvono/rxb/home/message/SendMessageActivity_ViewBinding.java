/*
 * Looks up each required view of SendMessageActivity by id under a source view, casts it and
 * stores it in the activity's fields. It also attaches debounced click listeners that send taps to
 * the activity's click, linearAudioClick or imgDeleteAudioClick handlers. The views that carry
 * listeners are also kept in this class's own fields, so that unbind can detach every listener,
 * including those on views the activity has no field for. Construct once after the layout is in
 * place. Call unbind at most once, because a second call throws.
 */
package com.selvono.rxb.home.message;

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

public final class SendMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that the bindings were
   * already cleared.
   */
  private SendMessageActivity target;

  /**
   * Each ...Click field holds the view a listener was set on, so unbind can remove it without
   * going through the activity, whose fields are nulled first.
   */
  private View imgBackClick;

  private View imgRadioClick;

  private View viewRootClick;

  private View viewSendClick;

  private View linearAudioClick;

  private View textTargetClick;

  private View imgDeleteAudioClick;

  private View relativeTargetClick;

  private View relativeTypeClick;

  private View radioClassClick;

  private View radioStudentClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup fails.
   */
  public SendMessageActivity_ViewBinding(SendMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendMessageActivity_ViewBinding(final SendMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, because this one view fills a field
    // and triggers click; Butter Knife puts it in the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'click'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // The debouncing listener drops rapid repeat taps; since many views share click, the handler
    // has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRadio, "field 'imgRadio' and method 'click'");
    target.imgRadio = Utils.castView(view, R.id.imgRadio, "field 'imgRadio'", ImageView.class);
    imgRadioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound only as a field; taps on this view reach no handler.
    target.iv_audio_sound = Utils.findRequiredViewAsType(source, R.id.iv_audio_sound, "field 'iv_audio_sound'", ImageView.class);
    // Stored as a plain View, so no cast is needed and any widget type in the layout is accepted.
    view = Utils.findRequiredView(source, R.id.linear_root, "field 'viewRoot' and method 'click'");
    target.viewRoot = view;
    viewRootClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_send, "field 'viewSend' and method 'click'");
    target.viewSend = view;
    viewSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Unlike the shared click, taps here go to a separate audio handler.
    view = Utils.findRequiredView(source, R.id.linearAudio, "field 'linearAudio' and method 'linearAudioClick'");
    target.linearAudio = view;
    linearAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAudioClick(p0);
      }
    });
    target.textAudioTime = Utils.findRequiredViewAsType(source, R.id.textAudioTime, "field 'textAudioTime'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.radioRange = Utils.findRequiredViewAsType(source, R.id.radio_range, "field 'radioRange'", RadioGroup.class);
    // The cast fails if the layout declares a different class under this id.
    target.mBtnAudioRecord = Utils.findRequiredViewAsType(source, R.id.btn_audio_record, "field 'mBtnAudioRecord'", AudioRecordButton.class);
    view = Utils.findRequiredView(source, R.id.text_target, "field 'textTarget' and method 'click'");
    target.textTarget = Utils.castView(view, R.id.text_target, "field 'textTarget'", TextView.class);
    textTargetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.editMsgTitle = Utils.findRequiredViewAsType(source, R.id.edit_msg_title, "field 'editMsgTitle'", AppCompatAutoCompleteTextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.radioNeedConfirm = Utils.findRequiredViewAsType(source, R.id.radioNeedConfirm, "field 'radioNeedConfirm'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.bottomAudio = Utils.findRequiredView(source, R.id.bottomAudio, "field 'bottomAudio'");
    // Bound for its handler only; the activity never gets a field for this view.
    view = Utils.findRequiredView(source, R.id.imgDeleteAudio, "method 'imgDeleteAudioClick'");
    imgDeleteAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgDeleteAudioClick(p0);
      }
    });
    // The remaining four views all feed the shared click handler.
    view = Utils.findRequiredView(source, R.id.relativeTarget, "method 'click'");
    relativeTargetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_type, "method 'click'");
    relativeTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_class, "method 'click'");
    radioClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_student, "method 'click'");
    radioStudentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target before any other work means a repeated unbind hits the exception
    // instead of nulling fields twice.
    SendMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity holds no views after unbinding.
    target.imgBack = null;
    target.imgRadio = null;
    target.iv_audio_sound = null;
    target.viewRoot = null;
    target.viewSend = null;
    target.linearAudio = null;
    target.textAudioTime = null;
    target.textType = null;
    target.radioRange = null;
    target.mBtnAudioRecord = null;
    target.textTarget = null;
    target.editMsgTitle = null;
    target.editContent = null;
    target.radioNeedConfirm = null;
    target.recyclerView = null;
    target.bottomAudio = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    imgRadioClick.setOnClickListener(null);
    imgRadioClick = null;
    viewRootClick.setOnClickListener(null);
    viewRootClick = null;
    viewSendClick.setOnClickListener(null);
    viewSendClick = null;
    linearAudioClick.setOnClickListener(null);
    linearAudioClick = null;
    textTargetClick.setOnClickListener(null);
    textTargetClick = null;
    imgDeleteAudioClick.setOnClickListener(null);
    imgDeleteAudioClick = null;
    relativeTargetClick.setOnClickListener(null);
    relativeTargetClick = null;
    relativeTypeClick.setOnClickListener(null);
    relativeTypeClick = null;
    radioClassClick.setOnClickListener(null);
    radioClassClick = null;
    radioStudentClick.setOnClickListener(null);
    radioStudentClick = null;
  }
}
