/*
 * Holds the static state the ad classes share: the host activity used for dialogs and the SDK, and
 * the listener that receives rewards. attach must run before showRewardedAd, because it stores the
 * activity and initializes Unity Ads with a finish callback. showRewardedAd posts AdReadyRunnable
 * onto that activity's UI thread. A reward is granted only when the callback reports a completed
 * video, and a thank-you dialog follows.
 */
package com.ads.videofree;

import android.app.Activity;
import android.app.AlertDialog;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public final class AdsHelper {
    /**
     * Null until attach's runnable runs; while it is null, the exception from showRewardedAd is
     * swallowed by its catch.
     */
    static Activity activity;
    protected static RewardListener listener;
    public static boolean adsEnabled = true;

    public static void setListener(RewardListener rewardListener) {
        listener = rewardListener;
    }

    public static void attach(Activity host) {
        host.runOnUiThread(new Runnable() {
            public void run() {
                // Assigned inside the runnable, so initAds sees the host as soon as the task runs.
                AdsHelper.activity = host;
                AdsHelper.initAds();
            }
        });
    }

    public static void initAds() {
        IUnityAdsListener listener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                // Only a video watched to the end earns the reward.
                if (finishState != UnityAds.FinishState.COMPLETED) {
                    return;
                }
                // setListener must have been called by the time a video completes, or this call
                // has no target.
                AdsHelper.listener.grantAdReward();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Bonus Coins");
                builder.setMessage("Thanks for watching the sponsored video. You earned " +
                        100 + " Coin.");
                builder.setPositiveButton("OK", new CancelClickListener());
                builder.setCancelable(false);
                builder.show();
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        };
        UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", listener);
    }

    public static void showRewardedAd() {
        try {
            activity.runOnUiThread(new AdReadyRunnable());
        } catch (Exception e) {

        }
    }
}
