package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad banner: keeps the activity it was last asked to show a banner for.
 */
public class banner_2 {
	public static Activity shownFor;

	public static void showBanner(Activity activity) {
		shownFor = activity;
	}
}
