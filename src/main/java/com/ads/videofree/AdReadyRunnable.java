/*
 * Offers a rewarded video on the UI thread. If Unity Ads reports an ad ready, the player is asked
 * to confirm; otherwise a try-later notice appears. Both dialogs use the activity stored in
 * AdsHelper and ignore the back key.
 */
package com.ads.videofree;

import android.app.AlertDialog;

import com.unity3d.ads.UnityAds;

final class AdReadyRunnable implements Runnable {

    @Override
    public final void run() {
        if (UnityAds.isReady()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    AdsHelper.activity);
            builder.setTitle("Bonus Coins");
            builder.setMessage("Watch a sponsored video to earn " + 100 + " Coin?");
            // OK only starts the video; the 100 coins come later, from the finish callback in
            // AdsHelper.
            builder.setPositiveButton("OK", new ShowAdConfirmListener());
            builder.setCancelable(false);
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    AdsHelper.activity);
            builder.setTitle("Confirm");
            builder.setMessage("No ads.Please come back in a few minutes!");
            builder.setPositiveButton("OK", new CancelClickListener());
            builder.setCancelable(false);
            builder.show();
        }
    }

}
