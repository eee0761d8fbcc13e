/*
 * Stand-in for the YouTube player library's player listener (see YouTubePlayerView).
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }
}
