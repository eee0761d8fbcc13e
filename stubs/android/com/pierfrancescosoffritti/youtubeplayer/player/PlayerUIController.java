/*
 * Stand-in for the YouTube player library's controls (see YouTubePlayerView): each show...(boolean)
 * shows or hides its control.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class PlayerUIController {

    final LinearLayout controls;
    final TextView currentTime;
    final SeekBar seekBar;
    final TextView duration;
    final Button youTubeButton;
    final Button fullscreenButton;

    PlayerUIController(Context context) {
        controls = new LinearLayout(context);
        controls.setBackgroundColor(0x99000000);
        // The time labels stay at 0:00 and the seek bar never moves here; the library's controls
        // follow playback.
        currentTime = text(context, "0:00");
        seekBar = new SeekBar(context);
        duration = text(context, "0:00");
        youTubeButton = new Button(context);
        youTubeButton.setText("YouTube");
        fullscreenButton = new Button(context);
        fullscreenButton.setText("Fullscreen");
        controls.addView(currentTime);
        controls.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        controls.addView(duration);
        controls.addView(youTubeButton);
        controls.addView(fullscreenButton);
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        return view;
    }

    private static void show(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCurrentTime(boolean show) {
        show(currentTime, show);
    }

    public void showSeekBar(boolean show) {
        show(seekBar, show);
    }

    public void showDuration(boolean show) {
        show(duration, show);
    }

    public void showYouTubeButton(boolean show) {
        show(youTubeButton, show);
    }

    public void showFullscreenButton(boolean show) {
        show(fullscreenButton, show);
    }
}
