/*
 * Plays a video in an embedded YouTube player, taking the video id from the "sq_user" preferences.
 * The window is made secure, fullscreen and kept on before the layout is inflated. The player
 * shows the current time, a seek bar, the duration and a fullscreen button, but no YouTube button.
 * When the player reports ready, the stored id is loaded from 0 seconds, and onDestroy releases
 * the player.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bellezo.qrcodescanner.databinding.ActivityLiveClassPlayerBinding;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;

public class PlayYoutubeVideoNew extends AppCompatActivity {

    String TAG = "PlayYoutubeVideoNew";

    ActivityLiveClassPlayerBinding binding;
    String videoId;
    String link;
    String live_class_id;
    String title;
    String subject_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing FLAG_SECURE as both value and mask sets only that flag, keeping the window out
        // of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = ActivityLiveClassPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences sh_user           = getSharedPreferences("sq_user", Context.MODE_PRIVATE);
        sh_user.getString("uid",null);
        sh_user.getString("connection_key",null);
        String video_id                     = sh_user.getString("video_id", null);
        Log.e("Video ID = ",String.valueOf(video_id));

        // A view-binding field is null when the inflated layout lacks that view; in that case only
        // the id is logged.
        if (binding.youTubePlayerView != null) {
            binding.youTubePlayerView.getPlayerUIController().showCurrentTime(true);
            binding.youTubePlayerView.getPlayerUIController().showSeekBar(true);
            binding.youTubePlayerView.getPlayerUIController().showDuration(true);
            binding.youTubePlayerView.getPlayerUIController().showYouTubeButton(false);
            binding.youTubePlayerView.getPlayerUIController().showFullscreenButton(true);

            // The listener is attached only after initialization completes, and loadVideo waits
            // for onReady, so the id is never sent to a player that is not ready.
            binding.youTubePlayerView.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    initializedYouTubePlayer.loadVideo(video_id, 0f);
                    Log.e("initializedPlayer ID = ",String.valueOf(video_id));
                }
            }), true);
        }else {
            Log.e("youTubePlayerView ID = ",String.valueOf(video_id));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same null check as onCreate, so release runs only on a player that was set up.
        if (binding.youTubePlayerView != null) {
            binding.youTubePlayerView.release();
        }
    }

}
