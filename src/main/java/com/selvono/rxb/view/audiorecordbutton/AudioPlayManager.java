/*
 * Holds one static MediaPlayer shared by all callers, with every method synchronized on the class.
 * playAudio releases any previous player before creating a new one, prepares it asynchronously and
 * starts it in the prepared callback. Completion, an error callback or a setup exception each
 * release the player and then notify the listener.
 */
package com.selvono.rxb.view.audiorecordbutton;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

/** Plays one voice message at a time (a local file or a URL). */
public class AudioPlayManager {

    public interface OnPlayAudioListener {
        void onPlay();

        void onComplete();

        void onError(String error);
    }

    private static MediaPlayer mediaPlayer;

    /** Stops what is playing and starts `path`; the listener hears start, end or failure. */
    public static synchronized void playAudio(Context context, String path, final OnPlayAudioListener listener) {
        release();
        MediaPlayer player = new MediaPlayer();
        // Stored before setup, so release() in the catch block or in the callbacks frees this
        // player.
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                mp.start();
                if (listener != null) listener.onPlay();
            });
            player.setOnCompletionListener(mp -> {
                release();
                if (listener != null) listener.onComplete();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                release();
                if (listener != null) listener.onError("播放失败");
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) listener.onError("播放失败");
        }
    }

    public static synchronized void pause() {
        if (mediaPlayer != null) {
            try {
                // An IllegalStateException from the player's current state is ignored, leaving the
                // player as it was.
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public static synchronized void release() {
        if (mediaPlayer != null) {
            try {
                // reset is attempted first; release runs either way, and clearing the field makes
                // a second call do nothing.
                mediaPlayer.reset();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
