/*
 * Wraps one static billing helper in a purchase-then-consume chain. setup must run first, since
 * every other method calls through helper. purchase records the product and hands purchaseListener
 * to the helper; that listener calls refreshInventory for the matching product. inventoryListener
 * then passes the stored product to the helper with consumeListener, which notifies the registered
 * PurchaseCallback. All state is static, so a later purchase call changes the product that earlier
 * listeners compare against.
 */
package com.game.fishing.paymeninapp;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.util.b;
import com.android.vending.billing.util.c;
import com.android.vending.billing.util.d;
import com.android.vending.billing.util.e;

public final class BillingManager {
	
	/**
	 * Debug tag, for logging.
	 */
	private static final String TAG = "inappbilling";
	
	/**
	 * Base64-encoded public key of the app, used by the billing helper.
	 */
	private static final String key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	public static int requestCode = 0;
	private static Activity activity;
	/**
	 * Holds the last product passed to purchase; the purchase and inventory listeners both read
	 * it.
	 */
	static String productId = "android.test.purchased";
	
	/**
	 * Used to talk to Google Play.
	 */
	static b helper;
	
	/**
	 * Purchase completion callback.
	 */
	protected static PurchaseCallback callback;
	
	static b.d purchaseListener = new b.d() {
		
		@Override
		public final void a(c result, e purchase) {
			// The purchase is ignored when result.a() is true or when its product differs from
			// productId.
			if (result.a()) {
				return;
			} else if (purchase.a().equals(BillingManager.productId)) {
				refreshInventory();
			}
		}
	};
	
	static b.f inventoryListener = new b.f() {
		
		@Override
		public final void a(c result, d inventory) {
			if (result.a()) {
				
			} else {
				// Consume the purchased product.
				try {
					helper.a(inventory.b(BillingManager.productId), BillingManager.consumeListener);
				} catch (b.a e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	static b.b_2 consumeListener = new b.b_2() {
		
		@Override
		public final void a(c result) {
			// setCallback must have been called before this runs, since callback is read without a
			// null check.
			if (result.b()) {
				callback.onPurchaseVerified();
			}
		}
	};
	
	
	public static void refreshInventory() {
		try {
			helper.a(inventoryListener);
		} catch (b.a e) {
			e.printStackTrace();
		}
	}
	
	public static void setup(Activity activity) {
		BillingManager.activity = activity;
		helper = new b(activity, key);
		b.e listener = new b.e() {
			
			// Receives result of the inApp setup.
			@Override
			public final void a(c result) {
				if (!result.b()) {
					Log.d(TAG, "In-app Billing setup failed: " + result);
				} else {
					Log.d(TAG, "In-app Billing is set up OK");
				}
			}
		};
		helper.a(listener);
	}
	
	public static void setCallback(PurchaseCallback callback) {
		BillingManager.callback = callback;
	}
	
	public static void purchase(String productId) {
		BillingManager.productId = productId;
		try {
			// Exceptions of type b.a are printed and not passed on, so callers receive no failure
			// signal from this method.
			helper.a(activity, productId, purchaseListener, "mypurchasetoken");
		} catch (b.a e) {
			e.printStackTrace();
		}
	}
	
	public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (!helper.a(requestCode, resultCode, data)) {
			return false;
		} else {
			return true;
		}
	}
	
	public static void dispose() {
		if (helper != null)
			try {
				helper.a();
			} catch (b.a e) {
				e.printStackTrace();
			}
		// helper is cleared even when disposal throws, so setup must be called again before any
		// further use.
		helper = null;
	}
}
