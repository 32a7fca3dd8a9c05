package com.game.fishing.paymeninapp;

/**
 * Callback for completed purchases.
 */
public interface PurchaseCallback {
	/**
	 * Called when a purchased item has been consumed successfully.
	 */
	void onPurchaseVerified();
}
