/*
 * Confirm-button handler: it starts the Unity Ads video on the stored activity, then dismisses the
 * prompt.
 */
package com.ads.videofree;

import android.content.DialogInterface;

import com.unity3d.ads.UnityAds;

final class ShowAdConfirmListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		UnityAds.show(AdsHelper.activity);
		dialogInterface.cancel();
	}

}
