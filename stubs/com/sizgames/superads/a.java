/*
 * Stand-in for an internal class of the SuperAds library (com.sizgames.superads.a); there is no ad
 * network here. Only the member the game calls.
 */
package com.sizgames.superads;

public class a {

	/** Does nothing here. */
	public static void c() {
	}
}
