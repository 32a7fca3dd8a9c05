package com.brarozo.fishing.game.utils;

import java.util.Random;

/**
 * Util functions for bounded randomization.
 */
public final class RandomUtils {
	/**
	 * The random number generator.
	 */
	public static Random Random;

	/**
	 * Returns a random float in the range 0.0 - range (non-inclusive).
	 * 
	 * @param range
	 *            The upper bound.
	 * @return A random float in the range [0.0, range).
	 */
	public static final float randomFloat(final float range) {
		// Random is public. Assigning it before the first call, for example to a seeded generator,
		// replaces the default.
		if (Random == null) {
			Random = new Random();
		}
		return Random.nextFloat() * range;
	}

	public static float randomRange(final float min, final float max) {
		if (Random == null) {
			Random = new Random();
		}
		// The range is [min, max). If max < min, the result falls in (max, min].
		return Random.nextFloat() * (max - min) + min;
	}

	/**
	 * Returns a random integer in the range 0 - range (non-inclusive).
	 * 
	 * @param range
	 *            The upper bound.
	 * @return A random integer in the range [0, range).
	 */
	public static int randomInt(final int range) {
		if (Random == null) {
			Random = new Random();
		}
		// range must be positive, or Random.nextInt throws IllegalArgumentException.
		return Random.nextInt(range);
	}

	/**
	 * Returns a random true or false value (50/50 chance).
	 * 
	 * @return A random boolean value.
	 */
	public static boolean randomBoolean() {
		if (Random == null) {
			Random = new Random();
		}
		return Random.nextFloat() > 0.5f;
	}

	/**
	 * Returns a random float in the range 0.0 - 1.0 (1.0 not included).
	 * 
	 * @return A random float in the range [0.0, 1.0).
	 */
	public static float randomUnit() {
		if (Random == null) {
			Random = new Random();
		}
		return Random.nextFloat();
	}

	public static float randomFloatUpTo(final float max) {
		if (Random == null) {
			Random = new Random();
		}
		return Random.nextFloat() * max;
	}

	public static float randomSpread(final float midpoint, final float halfspan) {
		if (Random == null) {
			Random = new Random();
		}
		// The range is [midpoint - halfspan, midpoint + halfspan). Example: 10 and 2 give [8, 12).
		return 2.0f * Random.nextFloat() * halfspan + midpoint - halfspan;
	}

	public static boolean chance(final float chance) {
		if (Random == null) {
			Random = new Random();
		}
		// A chance of 0 or less is never true, and a chance of 1 or more is always true.
		return Random.nextFloat() < chance;
	}
}
