/*
 * Stand-in for the SuperAds interstitial and "more games" library (com.sizgames.superads.SuperAds);
 * there is no ad network here. Only the members the game calls: showing ads does nothing, and
 * back on the menu finishes the activity, so it leaves the game.
 */
package com.sizgames.superads;

import android.app.Activity;

public class SuperAds {

	private static Activity activity;

	public static void init(Activity host) {
		activity = host;
	}

	public static void setAppId(String appId) {
	}

	/** Shows an interstitial; there is none. */
	public static void showAd() {
	}

	/** Shows the "more games" page; there is none. */
	public static void showMore() {
	}

	/** Back on the menu: finishes the activity given to init. */
	public static void onBackPressed() {
		if (activity != null)
			activity.finish();
	}
}
