package com.brarozo.fishing.game.utils;

import android.util.FloatMath;

/**
 * Geometry utility functions.
 */
public final class Geometry {
	/**
	 * Returns the angle of the vector (x, y) with respect to the positive y axis. Angle is measured counter-clock wise
	 * and returned in radians. len must be the length of the vector. If len is nearly zero, 0 is returned.
	 * 
	 * @param x
	 *            x-coordinate of vector (x, y).
	 * @param y
	 *            y-coordinate of vector (x, y).
	 * @param len
	 *            length of vector (x, y).
	 * @return Calculated angle in radians.
	 */
	public static double angleOf(final float x, final float y, final float len) {
		// len must be the true length, or x / len can leave acos's range and produce NaN.
		if (len < 0.00001) {
			return 0;
		}
		// y == 0 counts as positive.
		final int signY = (y < 0) ? -1 : 1;
		// acos gives the angle from the +x axis in [0, π]. The sign of y picks the half-plane, and
		// subtracting π/2 measures from +y. Examples: (0, 1) gives 0, (1, 0) gives -π/2, (-1, 0)
		// gives π/2.
		final double acos = Math.acos(x / len);
		double angle = (signY < 0) ? -acos : acos;
		angle -= (Math.PI / 2);
		// Wraps values below -π, so the result lies in [-π, π); (0, -1) gives exactly -π.
		if (angle < -Math.PI) {
			angle += (2 * Math.PI);
		}
		return angle;
	}

	/**
	 * Returns the cosine for the equivalent angle in degrees. The difference between this method and {@link Math#cos}
	 * is that the angle is in degrees, instead of radians.
	 * 
	 * @param angle
	 *            The angle, in degrees (NOT radians).
	 * @return The cosine of the angle.
	 */
	public static float cosDeg(final float angle) {
		// Degrees to radians: 90 becomes π/2.
		return FloatMath.cos((float) Math.PI * (angle / 180));
	}

	/**
	 * Returns the distance between 2 points.
	 * 
	 * @param x1
	 *            The first point's x-coordinate.
	 * @param y1
	 *            The first point's y-coordinate.
	 * @param x2
	 *            The second point's x-coordinate.
	 * @param y2
	 *            The second point's y-coordinate.
	 * @return The euclidian distance between (x1, y1) and (x2, y2).
	 */
	public static float distance(final float x1, final float y1, final float x2, final float y2) {
		final float dx = (x1 - x2);
		final float dy = (y1 - y2);
		return FloatMath.sqrt(dx * dx + dy * dy);
	}

	public static float normalizeAngle(float a) {
		// Maps into [-180, 180) only while a >= -180, since Java's % keeps the dividend's sign.
		// Example: 190 gives -170, but -200 stays -200.
		return ((a + 180) % 360) - 180;
	}

	/**
	 * Returns the angle between 2 points. Returns a number in the range -Math.PI - Math.PI.
	 * 
	 * @param x1
	 *            The first points x coordinate.
	 * @param y1
	 *            The first points y coordinate.
	 * @param x2
	 *            The second point's x coordinate.
	 * @param y2
	 *            The second point's y coordinate.
	 * @return The angle between the two points, in radians (-Math.PI - Math.PI).
	 */
	public static float angleBetween(final float x1, final float y1, final float x2, final float y2) {
		float a = 0;
		final float dy = (y2 - y1);
		final float dx = (x2 - x1);
		final float l = FloatMath.sqrt(dx * dx + dy * dy);
		// Points closer than 0.01 return 0.
		if (l < 0.01) {
			return 0;
		}
		// asin covers only [-π/2, π/2], so for dx < 0 the angle is mirrored across the y axis.
		// Example: dx = -1, dy = 1 gives 3π/4; dx = -1, dy = 0 gives -π.
		a = (float) Math.asin(dy / l);
		if (dx < 0) {
			a = a > 0 ? ((float) Math.PI - a) : (-(float) Math.PI - a);
		}
		return a;
	}

	/**
	 * Returns the sine for the equivalent angle in degrees. The difference between this method and {@link Math#sin} is
	 * that the angle is in degrees, instead of radians.
	 * 
	 * @param angle
	 *            The angle, in degrees (NOT radians).
	 * @return The sine of the angle.
	 */
	public static float sinDeg(final float angle) {
		return FloatMath.sin((float) Math.PI * (angle / 180));
	}
}
