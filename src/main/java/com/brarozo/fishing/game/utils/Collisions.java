/*
 * Proximity tests built from absolute axis distances, without square roots.
 */
package com.brarozo.fishing.game.utils;

/**
 * Collision detection methods for various geometric shapes.
 */
public final class Collisions {
	public static boolean isWithinRadius(final float x1, final float y1, final float x2, final float y2, final float radius) {
		final float dx = Math.abs(x1 - x2);
		final float dy = Math.abs(y1 - y2);
		// An octagon test: inside the square of half-side radius and dx + dy below about sqrt 2
		// times radius; dx = dy = 0.9 with radius 1 fails.
		return dx < radius && dy < radius && dx + dy < 1.4142f * radius;
	}

	public static boolean isWithinBox(final float x1, final float y1, final float x2, final float y2, final float w_half, final float h_half) {
		final float dx = Math.abs(x1 - x2);
		final float dy = Math.abs(y1 - y2);
		return dx < w_half && dy < h_half;
	}
}
