/*
 * Button handler that only cancels its own dialog; the no-ads and reward dialogs both use it.
 */
package com.ads.videofree;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}

}
