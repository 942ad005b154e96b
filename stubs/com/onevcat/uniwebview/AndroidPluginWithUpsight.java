package com.onevcat.uniwebview;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Stand-in for UniWebView's Upsight activity: Unity's player activity, nothing more.
 */
public class AndroidPluginWithUpsight extends UnityPlayerActivity {
}
