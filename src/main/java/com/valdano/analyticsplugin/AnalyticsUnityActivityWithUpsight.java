/*
 * Passes create, pause and resume events to UnityAnalyticsHelper after the superclass handles each
 * one, and first calls the banner helper during onCreate.
 */
package com.valdano.analyticsplugin;

import android.os.Bundle;

import com.onevcat.uniwebview.AndroidPluginWithUpsight;

import unnamed.banner_2;

public class AnalyticsUnityActivityWithUpsight extends AndroidPluginWithUpsight {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, unlike the helper calls, which all run after the superclass.
		banner_2.showBanner(this);
		super.onCreate(savedInstanceState);
		UnityAnalyticsHelper.onCreate(savedInstanceState);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		UnityAnalyticsHelper.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		UnityAnalyticsHelper.onResume();
	}

	
	
}
