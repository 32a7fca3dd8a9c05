/*
 * Stand-in for the Unity Ads listener interface (com.unity3d.ads.IUnityAdsListener); there is no
 * ad network here. Only the members the game implements.
 */
package com.unity3d.ads;

/**
 * Told about the ads of the placement: ready, started, finished, failed.
 */
public interface IUnityAdsListener {

	void onUnityAdsReady(String placementId);

	void onUnityAdsStart(String placementId);

	void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

	void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
