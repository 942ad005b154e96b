/*
 * Robolectric tests that drive the plugin's Unity activities and UnityAnalyticsHelper, then check
 * what reached Adobe Mobile and comScore. Adobe's queued hits are read back from its debug log
 * through adobeLog, while comScore's and banner_2's static fields record what the plugin passed
 * them. setUp must run before any activity is built so that Adobe takes the local config. Those
 * static fields are shared between tests and are not reset.
 */
package com.valdano.analyticsplugin;

import static org.junit.Assert.*;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.comscore.analytics.comScore;
import com.valdano.agentgumball.Manifest;

import java.io.ByteArrayInputStream;

import org.json.JSONException;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import unnamed.banner_2;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsPluginTest {
	/**
	 * URL-encoded text that follows the sdkVersion key in a hit: "=" plus Adobe's version plus
	 * ":1:1.0" encoded as %3A. It is matched both after the launch hit's "sdkversion" and after
	 * the context-data key "sdkVersion".
	 */
	private static final String SDK_VERSION = "=" + Config.getVersion() + "%3A1%3A1.0";
	private static final String LIFECYCLE = "internalaction=Lifecycle";
	/**
	 * The "stale" sdkVersion lets assertSent check that the app's own value replaces the caller's.
	 */
	private static final String JSON = "{\"Products\":\"gumball\",\"sdkVersion\":\"stale\"}";

	@Before
	public void setUp() {
		// Adobe keeps the first config that it is given: this machine, not the app's server.
		Config.overrideConfigStream(new ByteArrayInputStream(
				"{\"analytics\":{\"rsids\":\"test\",\"server\":\"127.0.0.1\",\"lifecycleTimeout\":0}}".getBytes()));
		Config.setDebugLogging(true);
	}

	/** Adobe's log of this test, with the hits that it queued. */
	private static String adobeLog() {
		Analytics.getQueueSize(); // waits for Adobe's executor
		return ShadowLog.getLogsForTag("ADBMobile").toString();
	}

	@Test
	public void activityFeedsAdobeAndComScore() {
		var activity = Robolectric.buildActivity(AnalyticsUnityActivity.class).create();
		assertEquals("agentgumball YOUR_COMSCORE_C2 YOUR_COMSCORE_PUBLISHER_SECRET",
				comScore.appName + " " + comScore.customerC2 + " " + comScore.publisherSecret);
		activity.resume();
		assertTrue(comScore.inForeground);
		String launch = adobeLog();
		assertTrue(launch, launch.contains("sdkversion" + SDK_VERSION + "&appname=agentgumball"));
		activity.pause();
		assertFalse(comScore.inForeground);
		// Only a paused lifecycle makes the next resume a new launch.
		activity.resume().pause();
		// Splitting on LIFECYCLE gives one piece more than its occurrences, so one extra launch
		// adds exactly one piece. For example, one lifecycle hit gives 2 pieces and the second
		// launch makes 3.
		assertEquals(launch.split(LIFECYCLE).length + 1, adobeLog().split(LIFECYCLE).length);
	}

	@Test
	public void upsightActivityShowsBannerFirst() {
		// The Upsight activity shows its banner for the activity itself but gives comScore the
		// application context.
		var activity = Robolectric.buildActivity(AnalyticsUnityActivityWithUpsight.class).create().resume();
		assertSame(activity.get(), banner_2.shownFor);
		assertSame(activity.get().getApplicationContext(), comScore.appContext);
		assertTrue(comScore.inForeground);
		activity.pause();
		assertFalse(comScore.inForeground);
	}

	/** Each JSON key is context data, Products is also &&products, and sdkVersion is the app's. */
	private static void assertSent(String call) {
		String hit = adobeLog();
		assertTrue(hit, hit.contains(call) && hit.contains("&Products=gumball") && hit.contains("&products=gumball")
				&& hit.contains("sdkVersion" + SDK_VERSION) && !hit.contains("stale"));
	}

	@Test
	public void trackActionSendsJsonAsContextData() throws JSONException {
		Robolectric.buildActivity(AnalyticsUnityActivity.class).create();
		UnityAnalyticsHelper.TrackAction("Buy", JSON);
		assertSent("action=Buy");
		long queued = Analytics.getQueueSize();
		// A JSON array is not an object, so TrackAction throws before anything is queued and the
		// queue size stays the same.
		assertThrows(JSONException.class, () -> UnityAnalyticsHelper.TrackAction("Buy", "[\"gumball\"]"));
		assertEquals(queued, Analytics.getQueueSize());
	}

	@Test
	public void trackStateSendsJsonAsContextData() throws JSONException {
		Robolectric.buildActivity(AnalyticsUnityActivity.class).create();
		UnityAnalyticsHelper.TrackState("Shop", JSON);
		assertSent("pageName=Shop");
	}

	@Test
	public void appDeclaresAndUsesItsC2dPermission() throws Exception {
		var packages = RuntimeEnvironment.getApplication().getPackageManager();
		// The C2D_MESSAGE permission must be signature-level and must be the app's first requested
		// permission.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, packages.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
		assertEquals(Manifest.permission.C2D_MESSAGE,
				packages.getPackageInfo("com.valdano.agentgumball", PackageManager.GET_PERMISSIONS).requestedPermissions[0]);
	}
}
