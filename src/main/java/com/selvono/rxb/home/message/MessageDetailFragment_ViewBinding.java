/*
 * Fills a MessageDetailFragment's fields for its message list, refresh layout, text input, audio
 * toggle, record button and image button. Image taps go to btnImageClick and send taps go to
 * click. There is no constructor that takes only the target, so the fragment must pass its own
 * inflated root as source. unbind nulls each field and detaches both listeners, and it may run
 * only once.
 */
package com.selvono.rxb.home.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.home.message.test.SuperEasyRefreshLayout;
import com.selvono.rxb.view.audiorecordbutton.AudioRecordButton;
import com.quadanix.common.R;

/**
 * recyclerView resolves through the imported com.quadanix.common.R, while every other id is
 * qualified with com.selvono.rxb.R. Each must be present in the inflated layout, or binding throws.
 */
public class MessageDetailFragment_ViewBinding implements Unbinder {
  private MessageDetailFragment target;

  private View view2131296491;

  private View view2131296556;

  public MessageDetailFragment_ViewBinding(final MessageDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyyclerView'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SuperEasyRefreshLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.edit_content, "field 'editContent'", EditText.class);
    // textNotice and btnImage are stored as plain View, so no type check is made on them.
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.text_notice, "field 'textNotice'");
    target.textNotice = view;
    target.btnAudio = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.btnAudio, "field 'btnAudio'", CheckBox.class);
    target.mBtnAudioRecord = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.btn_audio_record, "field 'mBtnAudioRecord'", AudioRecordButton.class);
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.btnImage, "field 'btnImage' and method 'btnImageClick'");
    target.btnImage = view;
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnImageClick(p0);
      }
    });
    // The send button gets no field on the fragment; only the holder field below refers to it, so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.btn_send, "method 'click'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local so its fields can still be cleared after this.target is set to
    // null.
    MessageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyyclerView = null;
    target.swipe_refresh_layout = null;
    target.editContent = null;
    target.textNotice = null;
    target.btnAudio = null;
    target.mBtnAudioRecord = null;
    target.btnImage = null;

    // Detaching the listeners releases the anonymous classes that hold the fragment.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
