/*
 * Stand-in for the in-app billing helper (com.android.vending.billing.util.b in the obfuscated
 * helper the game was built with); there is no billing service here. Only the members the game
 * calls. Setup succeeds; a purchase flow ends unpaid (the user cancelled, nothing is owned), unless
 * a test has called setPaidForTest(true); nothing in the game calls that.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Billing helper: setup, purchase flow, inventory query, consume and dispose.
 */
public class b {

	/** Thrown when an operation cannot start. */
	public static class a extends Exception {
		public a(String message) {
			super(message);
		}
	}

	/** Told when setup has finished. */
	public interface e {
		void a(c result);
	}

	/** Told when a purchase flow has finished; the purchase is null unless it was paid. */
	public interface d {
		void a(c result, com.android.vending.billing.util.e purchase);
	}

	/** Told when an inventory query has finished. */
	public interface f {
		void a(c result, com.android.vending.billing.util.d inventory);
	}

	/** Told when a consume has finished. */
	public interface b_2 {
		void a(c result);
	}

	private static boolean paid;

	private final Handler main = new Handler(Looper.getMainLooper());
	private final com.android.vending.billing.util.d owned = new com.android.vending.billing.util.d();
	private boolean disposed;

	public b(Activity activity, String publicKey) {
	}

	/** For tests only: makes every later purchase flow end paid (true) or unpaid (false). */
	public static void setPaidForTest(boolean paidFlows) {
		paid = paidFlows;
	}

	/** Setup; always succeeds. */
	public void a(e listener) {
		listener.a(new c(0, "Setup successful."));
	}

	/**
	 * Purchase flow. Its result arrives later on the main thread, as it would after the store's
	 * screen: unpaid it is a cancel with no purchase.
	 */
	public void a(Activity activity, final String sku, final d listener, String payload) throws a {
		checkNotDisposed();
		main.post(new Runnable() {
			public void run() {
				if (disposed)
					return;
				if (!paid) {
					listener.a(new c(1, "Purchase cancelled."), null);
					return;
				}
				com.android.vending.billing.util.e purchase = new com.android.vending.billing.util.e(sku);
				owned.add(purchase);
				listener.a(new c(0, "Purchase successful."), purchase);
			}
		});
	}

	/** Inventory query: the purchases made and not yet consumed. */
	public void a(f listener) throws a {
		checkNotDisposed();
		listener.a(new c(0, "Inventory refresh successful."), owned);
	}

	/** Consume: succeeds only for an owned purchase. */
	public void a(com.android.vending.billing.util.e purchase, b_2 listener) throws a {
		checkNotDisposed();
		if (purchase == null || owned.remove(purchase.a()) == null)
			listener.a(new c(8, "Item not owned."));
		else
			listener.a(new c(0, "Successful consume of sku " + purchase.a()));
	}

	/** No purchase flow waits for an activity result here, so none is handled. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** Dispose; later operations throw. */
	public void a() throws a {
		disposed = true;
	}

	private void checkNotDisposed() throws a {
		if (disposed)
			throw new a("billing helper disposed");
	}
}
