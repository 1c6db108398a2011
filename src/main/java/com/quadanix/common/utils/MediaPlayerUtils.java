/*
 * Plays one audio source at a time through a shared static player, and separately measures an
 * audio file's length as a whole-second string using a short-lived player of its own.
 */
package com.quadanix.common.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaPlayerUtils {
    private static MediaPlayer player;
    static int audioTime;
    /**
     * Null or empty URLs return before the shared player is touched, so any current playback
     * continues.
     */
    public static void play(Context context, String audioUrl){
        if(audioUrl==null||audioUrl.equals("")){
            return;
        }
        // Releasing the previous instance stops what it was playing, so each new call replaces
        // earlier playback.
        if (null != player) {
            player.release();
            player = null;
        }
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            player.stop();
            player.reset();
            player.setDataSource(audioUrl);
            // prepare() is synchronous and blocks until the source is ready, which is why start()
            // can follow directly.
            player.prepare();
            if (!player.isPlaying()) {
                player.start();// 启动MediaPlayer
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.release();// 释放MediaPlayer资源
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String audioLength(Context context, String audioUrl){
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            // Any failure to set or prepare the source frees this player and yields an empty
            // string.
            return "";
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                String s = mp.getDuration()/1000 +"''";
            }
        });
        // Duration is in milliseconds and rounded up, so 2300 ms gives ceil(2.3) = 3 and the
        // string 3''.
        String s = (int) (Math.ceil(mediaPlayer.getDuration() / 1000d)) +"''";
        mediaPlayer.stop();// release后不能再stop
        mediaPlayer.release();// 释放MediaPlayer资源
        return s;
    }
}
