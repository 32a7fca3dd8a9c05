/*
 * Stand-in for Unity Ads (com.unity3d.ads.UnityAds); there is no ad network here. Only the members
 * the game calls. An ad is ready once initialized, and showing it runs the listener's start and
 * finish (completed) at once, so the reward path runs.
 */
package com.unity3d.ads;

import android.app.Activity;

/**
 * Rewarded video ads of one placement.
 */
public class UnityAds {

	/** How a shown ad ended. */
	public enum FinishState {
		ERROR, SKIPPED, COMPLETED
	}

	/** Why the ads failed; the stand-in never fails. */
	public enum UnityAdsError {
	}

	private static final String PLACEMENT = "rewardedVideo";

	private static IUnityAdsListener listener;

	/** Keeps the listener and reports the placement ready. */
	public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
		listener = adsListener;
		listener.onUnityAdsReady(PLACEMENT);
	}

	public static boolean isReady() {
		return listener != null;
	}

	/** Plays the ad: the listener is told it started and then that it completed. */
	public static void show(Activity activity) {
		if (listener == null)
			return;
		listener.onUnityAdsStart(PLACEMENT);
		listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
	}
}
