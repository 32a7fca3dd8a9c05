/*
 * Stand-in for the in-app billing helper's inventory (com.android.vending.billing.util.d in the
 * obfuscated helper the game was built with). Only the members the game calls.
 */
package com.android.vending.billing.util;

import java.util.HashMap;

/**
 * The purchases the user owns, by product id.
 */
public class d {

	private final HashMap<String, e> purchases = new HashMap<String, e>();

	void add(e purchase) {
		purchases.put(purchase.a(), purchase);
	}

	e remove(String sku) {
		return purchases.remove(sku);
	}

	/** The owned purchase of the product, or null. */
	public e b(String sku) {
		return purchases.get(sku);
	}
}
