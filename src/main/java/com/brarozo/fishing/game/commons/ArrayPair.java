package com.brarozo.fishing.game.commons;

/**
 * A pair of int and float arrays.
 */
public final class ArrayPair {

	/**
	 * Each array starts with two slots; the fields are public and may be replaced.
	 */
	public int[] modes = new int[2];
	public float[] values = new float[2];
}
