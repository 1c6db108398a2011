/*
 * Turns a press, hold and release into a voice recording. ACTION_DOWN runs start, which creates
 * the folder and a .aac file named by the current millis, then starts a MediaRecorder. Moving
 * flips canceling when the finger goes more than one button height above the top. UP or CANCEL
 * runs finish, which stops and releases the recorder and then either deletes the file with an
 * error message or hands path and length to recordFinish. recorder stays non-null from a
 * successful start until stopRecorder, and finish and onDestory both check it first.
 */
package com.selvono.rxb.view.audiorecordbutton;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

/**
 * Hold to talk: pressing starts a recording (AAC in the folder given to init), lifting the finger
 * ends it and hands the file and its length in milliseconds to the listener; sliding the finger
 * up off the button cancels it, and a recording shorter than one second is refused.
 */
public class AudioRecordButton extends AppCompatButton {

    public interface OnRecordingListener {
        void recordFinish(String audioFilePath, long audioTimeMillis);

        void recordError(String errorMsg);
    }

    /**
     * Checked as length < MIN_MILLIS, so a 999 ms recording is deleted as too short and a 1000 ms
     * one is accepted.
     */
    private static final long MIN_MILLIS = 1000;
    /**
     * Null until init is called; start then falls back to the app cache directory.
     */
    private String dir;
    private OnRecordingListener listener;
    private MediaRecorder recorder;
    /**
     * Kept after finish, so deleteFile and recordFinish work on the file of the latest start.
     */
    private File file;
    /**
     * Set only after recorder.start returned, so prepare time is not counted in the length.
     */
    private long startTime;
    /**
     * Reset by every start and read by finish on ACTION_UP.
     */
    private boolean canceling;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("按住 说话");
    }

    /** The folder the recordings go to. */
    public void init(String dirPath) {
        dir = dirPath;
    }

    public void setRecordingListener(OnRecordingListener listener) {
        this.listener = listener;
    }

    /** Plays voice messages through the loudspeaker (true) or the earpiece (false). */
    public void setSpeakerphoneOn1(boolean on) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        // Normal mode with speakerphone on routes playback to the loudspeaker; in-communication
        // mode with speakerphone off routes it to the earpiece.
        am.setMode(on ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION);
        am.setSpeakerphoneOn(on);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Touch Y is relative to the button's top, so the cancel line sits one button
                // height above it: on a 150 px tall button, y = -151 cancels and y = -150 does
                // not. The label changes only when the state flips, not on every move.
                boolean out = event.getY() < -getHeight();
                if (out != canceling) {
                    canceling = out;
                    setText(out ? "松开手指 取消发送" : "松开 结束");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL means the gesture was taken away, so it always discards the
                // recording, wherever the finger is.
                finish(canceling || event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                return true;
        }
        // Other actions, such as extra pointers, get the default button handling.
        return super.onTouchEvent(event);
    }

    private void start() {
        canceling = false;
        File folder = new File(dir != null ? dir : getContext().getCacheDir().getAbsolutePath());
        // mkdirs runs only for a missing folder; on failure recorder stays null, so the following
        // release does nothing in finish beyond resetting the label.
        if (!folder.exists() && !folder.mkdirs()) {
            error("无法保存录音");
            return;
        }
        file = new File(folder, System.currentTimeMillis() + ".aac");
        try {
            // The setters must run in this order (source, format, encoder, output file) before
            // prepare and start. Any failure lands in the catch, which releases the half-built
            // recorder and nulls it.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            setText("松开 结束");
        } catch (Exception e) {
            stopRecorder();
            error("录音失败");
        }
    }

    private void finish(boolean cancel) {
        setText("按住 说话");
        // No recorder means start failed; the label has still been reset above.
        if (recorder == null) return;
        // Measured before stopping, so stop time is not counted.
        long length = System.currentTimeMillis() - startTime;
        boolean stopped = stopRecorder();
        // A cancel wins and reports nothing; then a failed stop, then a short length, each
        // deleting the file. Only the remaining case reaches the listener, and with no listener
        // set the file is kept.
        if (cancel) {
            deleteFile();
        } else if (!stopped) {
            deleteFile();
            error("录音失败");
        } else if (length < MIN_MILLIS) {
            deleteFile();
            error("录音时间太短");
        } else if (listener != null) {
            listener.recordFinish(file.getAbsolutePath(), length);
        }
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for example
     * right after start. release and the null still run, and false is returned; with no recorder
     * the result is true.
     */
    private boolean stopRecorder() {
        boolean ok = true;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                ok = false;
            }
            recorder.release();
            recorder = null;
        }
        return ok;
    }

    private void deleteFile() {
        if (file != null) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    private void error(String msg) {
        if (listener != null) listener.recordError(msg);
    }

    /** Drops a recording still running (the screen is going away). */
    public void onDestory() {
        // Only acts while a recording runs; the file is deleted without telling the listener.
        if (recorder != null) {
            stopRecorder();
            deleteFile();
        }
    }
}
