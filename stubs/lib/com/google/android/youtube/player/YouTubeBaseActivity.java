/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which the
 * registry does not serve; playback is a host of its own. The activity a player view lives in.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
