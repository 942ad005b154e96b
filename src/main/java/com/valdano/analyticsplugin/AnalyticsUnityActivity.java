/*
 * Passes the create, pause and resume lifecycle events to UnityAnalyticsHelper, each after the
 * superclass has handled it.
 */
package com.valdano.analyticsplugin;

import android.os.Bundle;

import com.onevcat.uniwebview.AndroidPlugin;

public class AnalyticsUnityActivity extends AndroidPlugin {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onResume, because onResume reports the sdkVersion that this call builds.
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
