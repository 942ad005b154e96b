package com.onevcat.uniwebview;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Stand-in for UniWebView's activity: Unity's player activity, nothing more.
 */
public class AndroidPlugin extends UnityPlayerActivity {
}
