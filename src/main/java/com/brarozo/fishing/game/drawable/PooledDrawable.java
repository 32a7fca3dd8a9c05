/*
 * Holds position, rotation, scale and visibility state on top of the pool base class; scales
 * default to 1, and the setters only store values.
 */
package com.brarozo.fishing.game.drawable;

public abstract class PooledDrawable extends org.anddev.andengine.util.pool.c {
	protected float pivotX, pivotY;
	protected float originX, originY;
	protected float scaleX = 1, scaleY = 1, scaleZ = 1;
	public float x = 0, y = 0, z = 0;
	public float rotation = 0;
	public float scale = 1;
	public boolean visible = true;


	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}


	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
}
