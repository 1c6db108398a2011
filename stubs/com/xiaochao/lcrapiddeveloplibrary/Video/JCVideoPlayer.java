// Stand-in for LCRapidDevelop's video player (com.xiaochao.lcrapiddeveloplibrary.Video, not
// served): a view that shows a thumbnail with a start button and plays the video of its url in
// place (android.widget.VideoView); one player plays at a time.
package com.xiaochao.lcrapiddeveloplibrary.Video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.lang.ref.WeakReference;

/**
 * Plays the url in a VideoView of its own, behind a thumbnail and a single start/pause button, and
 * lets only one player run at a time. The library's player also draws a seek bar, time labels and
 * a fullscreen button, and this stub has none of them.
 */
public class JCVideoPlayer extends FrameLayout implements View.OnClickListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static WeakReference<JCVideoPlayer> current;

    public ImageView thumbImageView;
    public ImageView startButton;

    protected VideoView videoView;
    protected String url;
    protected int currentState = CURRENT_STATE_NORMAL;
    private StartListener startListener;

    /** Told when the user starts this player. */
    public interface StartListener {
        void onStart();
    }

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        startButton.setOnClickListener(this);
        thumbImageView.setOnClickListener(this);
        videoView.setOnPreparedListener(mp -> {
            if (currentState == CURRENT_STATE_PREPARING) {
                setState(CURRENT_STATE_PLAYING);
            }
        });
        videoView.setOnCompletionListener(mp -> setState(CURRENT_STATE_AUTO_COMPLETE));
        videoView.setOnErrorListener((mp, what, extra) -> {
            setState(CURRENT_STATE_ERROR);
            return true;
        });
    }

    /** The video to play; objects[0], when given, is its title. */
    public boolean setUp(String url, Object... objects) {
        if (this.url != null && this.url.equals(url) && currentState != CURRENT_STATE_NORMAL) return false;
        release();
        this.url = url;
        return true;
    }

    public int getState() {
        return currentState;
    }

    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }

    @Override
    public void onClick(View v) {
        if (v != startButton && v != thumbImageView) return;
        switch (currentState) {
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PREPARING:
                videoView.pause();
                setState(CURRENT_STATE_PAUSE);
                break;
            case CURRENT_STATE_PAUSE:
                videoView.start();
                setState(CURRENT_STATE_PLAYING);
                break;
            default:
                startVideo();
        }
    }

    protected void startVideo() {
        if (url == null || url.isEmpty()) return;
        JCVideoPlayer playing = current == null ? null : current.get();
        if (playing != null && playing != this) playing.release();
        current = new WeakReference<>(this);
        videoView.setVideoPath(url);
        setState(CURRENT_STATE_PREPARING);
        videoView.start();
        if (startListener != null) startListener.onStart();
    }

    /** Stops playing and shows the thumbnail again. */
    public void release() {
        if (currentState != CURRENT_STATE_NORMAL) {
            videoView.stopPlayback();
        }
        setState(CURRENT_STATE_NORMAL);
    }

    /** Stops whichever player is playing. */
    public static void releaseAllVideos() {
        JCVideoPlayer playing = current == null ? null : current.get();
        if (playing != null) playing.release();
        current = null;
    }

    protected void setState(int state) {
        currentState = state;
        boolean showingVideo = state == CURRENT_STATE_PREPARING || state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        thumbImageView.setVisibility(showingVideo ? View.GONE : View.VISIBLE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPARING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPARING) release();
        super.onDetachedFromWindow();
    }
}
