/*
 * Broadcast receiver whose handler is empty, so each broadcast it gets is accepted and dropped.
 */
package com.brarozo.fishing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReferrerReceiver extends BroadcastReceiver
{

	public ReferrerReceiver()
	{
	}

	@Override
	public void onReceive(Context con, Intent paramIntent)
	{
	}
}
