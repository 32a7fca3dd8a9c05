package com.brarozo.fishing.game.drawable;

/**
 * getLocal and getAbsolute multiply local points by growth; getWorld does not. Pick the pair
 * matching the units the point was measured in.
 */
public interface Transformable {
	public void setPosition(float x, float y);
	/**
	 * Returns the scaled offset of the given local X coordinate from this drawable's position.
	 */
	public float getLocalX(float localX);
	/**
	 * Returns the scaled offset of the given local Y coordinate from this drawable's position.
	 */
	public float getLocalY(float localY);
	/**
	 * Converts local coordinates to world coordinates.
	 */
	public float getAbsoluteX(float localX);
	/**
	 * Converts local coordinates to world coordinates.
	 */
	public float getAbsoluteY(float localY);
	/**
	 * Converts local coordinates to world coordinates, ignoring growth.
	 */
	public float getWorldX(float localX);
	/**
	 * Converts local coordinates to world coordinates, ignoring growth.
	 */
	public float getWorldY(float localY);
}
