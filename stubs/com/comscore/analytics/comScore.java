package com.comscore.analytics;

import android.content.Context;

/**
 * Stand-in for comScore's 3.x API: keeps what it is given and whether the app is in the foreground.
 */
public class comScore {
	public static Context appContext;
	public static String appName, customerC2, publisherSecret;
	public static boolean inForeground;

	public static void setAppContext(Context context) {
		appContext = context;
	}

	public static void setAppName(String name) {
		appName = name;
	}

	public static void setCustomerC2(String c2) {
		customerC2 = c2;
	}

	public static void setPublisherSecret(String secret) {
		publisherSecret = secret;
	}

	public static void onEnterForeground() {
		inForeground = true;
	}

	public static void onExitForeground() {
		inForeground = false;
	}
}
