/*
 * Stand-in for the in-app billing helper's result (com.android.vending.billing.util.c in the
 * obfuscated helper the game was built with). Only the members the game calls.
 */
package com.android.vending.billing.util;

/**
 * Outcome of a billing operation: a response code (0 is success) and a message.
 */
public class c {

	private final int response;
	private final String message;

	c(int response, String message) {
		this.response = response;
		this.message = message;
	}

	/** True when the operation failed or was cancelled. */
	public boolean a() {
		return !b();
	}

	/** True when the operation succeeded. */
	public boolean b() {
		return response == 0;
	}

	@Override
	public String toString() {
		return message + " (response " + response + ")";
	}
}
