/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player): why a player
 * could not start. See YouTubeBaseActivity.java.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
