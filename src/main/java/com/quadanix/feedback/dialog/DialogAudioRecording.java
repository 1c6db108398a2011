/*
 * Records microphone audio to an MPEG-4/AAC file under the RXB folder of external storage for as
 * long as the dialog is on screen. show() starts a recording after the window appears, and
 * dismiss() stops it, so the dialog's lifetime is the recording's lifetime. mMediaRecorder and
 * filePath are the shared state: a recorder is created for each session, then released and nulled
 * when the session ends, and filePath is cleared each time. When setup or stopping fails, the
 * partial file is deleted and the dialog closes.
 */
package com.quadanix.feedback.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadanix.common.utils.FileUtilsCom;
import com.quadanix.feedback.R;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class DialogAudioRecording extends Dialog {
    //录音的保存地址
    final String audioSaveDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/RXB/";
    TextView tv_dialog_recording_tips;
    MediaRecorder mMediaRecorder;
    //录制时间
    int timeCount;
    //录音文件名称
    String fileName,filePath;
    boolean isRecording;
    Thread timeThread;
    public DialogAudioRecording(@NonNull Context context) {
        super(context);
        windowDeploy();
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Called from the constructor, before any content exists. The later CENTER gravity replaces
     * the earlier BOTTOM, and setLayout fixes the width to the screen's pixel width with the
     * height wrapping the content, so the transparent dialog spans the screen edge to edge.
     */
    public  void windowDeploy() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置宽度
        wl.width = display.getWidth();
        //设置高度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        //消除边框
        window.getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        // 设置宽度全屏
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = window.getContext().getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
    }

    @Override
    public void show() {
        // Forced here so that a tap outside cannot end the recording, whatever the caller set
        // before showing.
        setCanceledOnTouchOutside(false);
        super.show();
        // Runs after super.show(), which performs onCreate on first display, so the layout exists
        // when recording begins.
        startRecord();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_audio_recording, null);
        tv_dialog_recording_tips = rootView.findViewById(R.id.tv_dialog_recording_tips);
        setContentView(rootView);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops after the window is gone; when abortRecord has already released the recorder, this
        // call returns at once.
        stopRecord();
    }


    public void startRecord() {
        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();
        try {
            //设置麦克风
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            //以当前时间创建文件名
            fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".mp3";
            if (!FileUtilsCom.isFolderExist(FileUtilsCom.getFolderName(audioSaveDir)))
                FileUtilsCom.makeFolders(audioSaveDir);

            filePath = audioSaveDir + fileName;
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            Log.e("录音", e.getMessage());
            // Either failure releases the recorder, removes any file already created and closes
            // the dialog.
            abortRecord();
        } catch (IOException e) {
            Log.e("录音", e.getMessage());
            abortRecord();
        }
    }

    private void abortRecord() {
        discardRecording();
        dismiss();
    }

    /**
     * Callers must hold a non-null recorder, because release() is called unconditionally. Nulling
     * it afterwards makes a later stopRecord return early and a later startRecord build a fresh
     * recorder.
     */
    private void discardRecording() {
        mMediaRecorder.release();
        mMediaRecorder = null;
        if (filePath != null && !filePath.isEmpty()) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
        filePath = "";
    }


    //停止录音
    public void stopRecord() {
        // Null means no session is active or it was already ended, so repeated dismiss calls do
        // nothing here.
        if (mMediaRecorder == null)
            return;
        try {
            // stop() throws a RuntimeException when nothing valid was recorded, for example when
            // the dialog is closed right after opening. The file is then unusable, so the catch
            // resets the recorder and discards the file.
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            filePath = "";

        } catch (RuntimeException e) {
            Log.e("录音", e.toString());
            mMediaRecorder.reset();
            discardRecording();
        }
    }


}
