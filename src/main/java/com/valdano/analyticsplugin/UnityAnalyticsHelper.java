/*
 * Sends app lifecycle and Unity-side events to Adobe Mobile and comScore analytics. onCreate must
 * run first: it sets the Adobe context, configures comScore and builds sdkVersion, which onResume
 * and both tracking methods attach to their data. onResume and onPause start and stop lifecycle
 * collection in both libraries, and TrackAction and TrackState turn a JSON object into Adobe
 * context data.
 */
package com.valdano.analyticsplugin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.comscore.analytics.comScore;
import com.unity3d.player.UnityPlayer;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityAnalyticsHelper {
	/**
	 * Empty until onCreate runs; it is built as adobeVersion:versionCode:versionName, so
	 * versionCode 7 and versionName 1.3 end it with :7:1.3.
	 */
	private static String sdkVersion = "";
	
	public static void main(String[] arg){
	}
	
	public static void onCreate(Bundle savedInstanceState){
		Config.setContext(UnityPlayer.currentActivity);
		Context context = UnityPlayer.currentActivity.getApplicationContext();
		PackageManager packageManager = context.getPackageManager();
		String packageName = context.getPackageName();
		// These defaults stay if the package lookup fails, which gives a suffix of :0:not set.
		String versionName = "not set";
		int versionCode = 0;
		try {
			versionName = packageManager.getPackageInfo(packageName, 0).versionName;
			versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		sdkVersion = Config.getVersion() + ":" + versionCode + ":" + versionName; 
		
		comScore.setAppContext(UnityPlayer.currentActivity.getApplicationContext());
		comScore.setAppName("agentgumball");
		comScore.setCustomerC2("YOUR_COMSCORE_C2");
		comScore.setPublisherSecret("YOUR_COMSCORE_PUBLISHER_SECRET");

	}
	
	public static void onResume(){
		// A new table is built on each resume, so it carries the current sdkVersion.
		Hashtable<String, Object> contextData = new Hashtable<String, Object>();
		contextData.put("appname", "agentgumball");
		contextData.put("sdkversion", sdkVersion);
		Config.collectLifecycleData(UnityPlayer.currentActivity, contextData);
        comScore.onEnterForeground();
	}
	
	public static void onPause(){
		Config.pauseCollectingLifecycleData();
		comScore.onExitForeground();
	}
	
	
	public static void TrackAction(String action, String jsonStr) throws JSONException{
		Hashtable<String, Object> table = new Hashtable<String, Object>();
		// Malformed JSON throws JSONException to the caller, and each top-level key becomes one
		// context-data entry.
		JSONObject obj = new JSONObject(jsonStr); 
		Iterator<?> it = obj.keys();
		while(it.hasNext()){
			String key = (String) it.next();
			Object value = obj.get(key);
			table.put(key, value);
			//if the key is "Products", also put the value into "&&products"
			if (key.equals("Products")) {
				// Products must be a JSON string, or this cast throws ClassCastException.
				table.put("&&products", (String) value);
			}
		}
		// This is added after the loop, so it overwrites any sdkVersion key that came from the
		// JSON.
		table.put("sdkVersion", sdkVersion);
		Analytics.trackAction(action, table);
	}
	
	/**
	 * Uses the same JSON-to-context-data mapping as TrackAction, but reports a state instead of an
	 * action.
	 */
	public static void TrackState(String state, String jsonStr) throws JSONException{
		Hashtable<String, Object> table = new Hashtable<String, Object>();
		JSONObject obj = new JSONObject(jsonStr); 
		Iterator<?> it = obj.keys();
		while(it.hasNext()){
			String key = (String) it.next();
			Object value = obj.get(key);
			table.put(key, value);
			//if the key is "Products", also put the value into "&&products"
			if (key.equals("Products")) {
				table.put("&&products", (String) value);
			}
		}
		table.put("sdkVersion", sdkVersion);
		Analytics.trackState(state, table);
	}

	
}
