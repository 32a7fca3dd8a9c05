/*
 * Stand-in for the in-app billing helper's purchase (com.android.vending.billing.util.e in the
 * obfuscated helper the game was built with). Only the members the game calls.
 */
package com.android.vending.billing.util;

/**
 * One purchase of a product.
 */
public class e {

	private final String sku;

	e(String sku) {
		this.sku = sku;
	}

	/** The product id. */
	public String a() {
		return sku;
	}
}
